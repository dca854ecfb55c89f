/*
 * Checks that a whenDone callback waits until leave has matched each enter, that it then runs
 * exactly once, and that whenDone on a group with nothing entered runs at once.
 */
package sync;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import java.util.concurrent.atomic.AtomicInteger;

public class TaskGroupTest {
    @Test
    public void whenDoneWaitsForEveryLeaveThenRunsOnce() {
        TaskGroup group = new TaskGroup();
        AtomicInteger runs = new AtomicInteger();
        group.enter();
        group.enter();
        group.whenDone(runs::incrementAndGet);
        group.leave();
        assertEquals(0, runs.get());
        group.leave();
        assertEquals(1, runs.get());
        group.whenDone(runs::incrementAndGet);
        assertEquals(2, runs.get());
    }
}
