/*
 * Creates, on first use, a main-looper Handler and two started ThreadWorker threads, one for
 * background work and one for publisher callbacks, and offers zero-delay posting to each. Each
 * worker is started before initHandler so that its looper exists when its Handler is built.
 */
package com.ironsource.environment.thread

import android.os.Handler
import android.os.Looper

object ThreadHelper {

    @JvmField
    val mMainHandler = Handler(Looper.getMainLooper())
    @JvmField
    val backgroundThread: ThreadWorker
    @JvmField
    val callbackThread: ThreadWorker

    /**
     * Lets callers build their own Handler on the background thread without going through
     * postOnBackground.
     */
    @JvmStatic
    val backgroundLooper: Looper
        get() = backgroundThread.looper

    init {
        val tempBackgroundThread = ThreadWorker("isadplayer-background")
        tempBackgroundThread.start()
        tempBackgroundThread.initHandler()
        backgroundThread = tempBackgroundThread

        val tempCallbackThread = ThreadWorker("isadplayer-publisher-callbacks")
        tempCallbackThread.start()
        tempCallbackThread.initHandler()
        callbackThread = tempCallbackThread
    }

    fun postOnMain(runnable: Runnable) {
        mMainHandler.postDelayed(runnable, 0)
    }

    fun postOnBackground(runnable: Runnable) {
        backgroundThread.postDelayed(runnable, 0)
    }

    fun postOnCallback(runnable: Runnable) {
        callbackThread.postDelayed(runnable, 0)
    }
}
