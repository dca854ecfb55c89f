/*
 * Gives process-wide access to two Handler-backed queues: the main looper and one started
 * background ThreadWorker. The init block starts the worker before initHandler, because the
 * Handler is built from the thread's looper, which exists only once the thread runs. post and
 * postImmediate are zero-delay shortcuts. removeCallbacks touches only the main queue, so
 * background runnables cannot be withdrawn through it.
 */
package com.ironsource.environment.thread

import android.os.Handler
import android.os.Looper

object BackgroundExecutor {
    @JvmField
    val mMainHandler: Handler
    @JvmField
    val backgroundThread: ThreadWorker

    init {
        mMainHandler = Handler(Looper.getMainLooper())
        val tempBackgroundThread = ThreadWorker("background")
        tempBackgroundThread.start()
        tempBackgroundThread.initHandler()
        backgroundThread = tempBackgroundThread
    }

    @JvmStatic
    fun removeCallbacks(runnable: Runnable) {
        mMainHandler.removeCallbacks(runnable)
    }

    @JvmStatic
    fun postOnMainDelayed(runnable: Runnable, delay: Long) {
        mMainHandler.postDelayed(runnable, delay)
    }

    @JvmStatic
    fun postOnBackgroundDelayed(runnable: Runnable, delay: Long) {
        backgroundThread.postDelayed(runnable, delay)
    }

    fun post(runnable: Runnable) {
        postOnMainDelayed(runnable, 0)
    }

    fun postImmediate(runnable: Runnable) {
        postOnBackgroundDelayed(runnable, 0)
    }
}
