/*
 * Layout that reports each touch event it receives to an optional TranslateListener, then lets
 * RelativeLayout handle it as usual.
 */
package com.ralvilio.minimagnifier.widget

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.RelativeLayout

class TranslateView constructor(context: Context, attributeSet: AttributeSet) :
    RelativeLayout(context, attributeSet) {

    private var translateListener: TranslateListener? = null

    override fun onTouchEvent(motionEvent: MotionEvent?): Boolean {
        if (translateListener == null) {
            return super.onTouchEvent(motionEvent)
        }
        translateListener?.onTranslateTouch()
        // If this default result is false, as for a non-clickable view on ACTION_DOWN, later
        // events of that gesture skip this view.
        return super.onTouchEvent(motionEvent)
    }

    fun setOnTranslateTouchListener(translateListener: TranslateListener?) {
        this.translateListener = translateListener
    }

    interface TranslateListener {
        fun onTranslateTouch()
    }
}
