package com.ralvilio.minimagnifier.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A press-and-hold button. While enabled, and while its listener allows it, a press reports its
 * progress (milliseconds held), the upward drag as a zoom share of the button's height, and its
 * end or cancel. Touches are ignored while disabled.
 */
class RecordButton(context: Context, attributeSet: AttributeSet) : View(context, attributeSet) {

    private var listener: OnRecordListener? = null
    private var recordEnabled = false
    private var downY = 0f

    fun setRecordEnable(enable: Boolean) {
        recordEnabled = enable
    }

    fun setOnRecordListener(listener: OnRecordListener?) {
        this.listener = listener
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val listener = listener
        if (!recordEnabled || listener == null || !listener.isRecordEnabled()) return false
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
                listener.onRecordProgress(0)
            }
            MotionEvent.ACTION_MOVE -> {
                listener.onRecordProgress((event.eventTime - event.downTime).toInt())
                listener.onRecordZoom(((downY - event.y) / height).coerceIn(0f, 1f))
            }
            MotionEvent.ACTION_UP -> listener.onRecordEnd()
            MotionEvent.ACTION_CANCEL -> listener.onRecordCancel()
        }
        return true
    }

    interface OnRecordListener {
        fun isRecordEnabled(): Boolean

        fun onRecordProgress(progress: Int)

        fun onRecordEnd()

        fun onRecordCancel()

        fun onRecordZoom(percentage: Float)
    }
}
