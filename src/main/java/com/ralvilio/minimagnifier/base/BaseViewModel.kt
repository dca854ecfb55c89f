/*
 * Subclasses turn navigation into events. startActivity and finish post to LiveEvents in
 * UIChangeLiveData, and an observing activity handles each event once. The lifecycle hooks are
 * empty, so a subclass overrides only the ones it needs. lifecycleProvider stays null until
 * injectLifecycleProvider is called.
 */
package com.ralvilio.minimagnifier.base

import android.app.Application
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import app.callback.LifecycleCallback
import app.callback.LiveEvent

/**
 * Base of the screens' view models: follows the activity's lifecycle and asks the activity, through
 * [uiChangeLiveData], to start screens and to finish.
 */
open class BaseViewModel(application: Application) : AndroidViewModel(application), LifecycleCallback {

    /**
     * The getter returns the Application each time, so this context outlives any activity.
     */
    val context: Context
        get() = getApplication()

    val uiChangeLiveData = UIChangeLiveData()

    var lifecycleProvider: LifecycleOwner? = null

    fun injectLifecycleProvider(lifecycleProvider: LifecycleOwner) {
        this.lifecycleProvider = lifecycleProvider
    }

    fun startActivity(cls: Class<*>) {
        // Passes no bundle and request code -1 to the same event that startActivityForResult uses.
        startActivityForResult(cls, null, -1)
    }

    fun startActivityForResult(cls: Class<*>, bundle: Bundle?, requestCode: Int) {
        // postValue may be called on any thread and delivers on the main thread. Two posts made
        // before delivery merge, so only the last map arrives. Its keys are CLASS, BUNDLE and
        // REQUEST.
        uiChangeLiveData.startActivityEvent().postValue(mapOf("CLASS" to cls, "BUNDLE" to bundle, "REQUEST" to requestCode))
    }

    fun finish() {
        // Posts null because only the event matters; it is still delivered as a change.
        uiChangeLiveData.finishEvent().postValue(null)
    }

    open fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    }

    override fun onCreate() {
    }

    override fun onStart() {
    }

    override fun onResume() {
    }

    override fun onPause() {
    }

    override fun onStop() {
    }

    override fun onDestroy() {
    }

    override fun onAny(owner: LifecycleOwner?, event: Lifecycle.Event?) {
    }

    /**
     * Every event here is a LiveEvent, so an activity that subscribes again after a restart does
     * not replay a start or finish it already handled.
     */
    class UIChangeLiveData {
        private val startActivityEvent = LiveEvent<Map<String, Any?>>()
        private val finishWithResultEvent = LiveEvent<Int>()
        private val finishEvent = LiveEvent<Void>()
        private val onBackPressedEvent = LiveEvent<Void>()
        private val setResultEvent = LiveEvent<Map<String, String>>()

        fun startActivityEvent() = startActivityEvent
        fun finishWithResultEvent() = finishWithResultEvent
        fun finishEvent() = finishEvent
        fun onBackPressedEvent() = onBackPressedEvent
        fun setResultEvent() = setResultEvent
    }
}
