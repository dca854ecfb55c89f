/*
 * A HandlerThread whose postDelayed quietly drops runnables until initHandler, called after
 * start(), has attached a Handler to the thread's looper.
 */
package com.ironsource.environment.thread

import android.os.Handler
import android.os.HandlerThread

class ThreadWorker(name: String) : HandlerThread(name) {
    @JvmField
    var handler: Handler? = null

    fun initHandler() {
        handler = Handler(looper)
    }

    fun postDelayed(runnable: Runnable, delay: Long) {
        if (handler == null) {
            return
        }

        handler!!.postDelayed(runnable, delay)
    }
}
