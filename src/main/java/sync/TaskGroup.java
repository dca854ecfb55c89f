/*
 * Counts pending tasks and runs queued callbacks once that count falls to zero. enter raises the
 * count. leave lowers it, and on reaching zero or below takes every waiting callback and runs it
 * outside the lock. whenDone queues work while any task is pending; otherwise it runs the work at
 * once on the caller's thread.
 */
package sync;

import java.util.ArrayList;
import java.util.List;

/**
 * Counts entered tasks; whenDone work runs once every enter has had its leave.
 */
public class TaskGroup {
    private int pending;
    private final List<Runnable> waiting = new ArrayList<>();

    public synchronized void enter() {
        pending++;
    }

    public void leave() {
        List<Runnable> ready;
        synchronized (this) {
            if (--pending > 0) {
                return;
            }
            // The queue is copied and cleared under the lock, so each callback runs once even if
            // several leave calls race.
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        // Running outside the lock keeps other threads' enter and whenDone calls from blocking
        // while callbacks run.
        for (Runnable r : ready) {
            r.run();
        }
    }

    public void whenDone(Runnable work) {
        synchronized (this) {
            if (pending > 0) {
                waiting.add(work);
                return;
            }
        }
        work.run();
    }
}
