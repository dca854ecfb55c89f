/*
 * Top bar that inflates its layout into itself with data binding and turns taps on three child
 * views into callbacks on an optional TopViewListener. Construction runs init, which attaches the
 * click handlers; each handler calls setScaleOnTouch on its view, then notifies whichever listener
 * setOnTopViewListener last stored.
 */
package com.ralvilio.minimagnifier.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.binding.FrameBindingBase
import com.ralvilio.minimagnifier.R

class TopView constructor(context: Context, attributeSet: AttributeSet) : RelativeLayout(context, attributeSet) {
    /**
     * Nullable, so taps made before a listener is set, or after it is cleared with null, are
     * dropped.
     */
    private var topViewListener: TopViewListener? = null

    init {
        init(context, attributeSet)
    }

    @SuppressLint("ClickableViewAccessibility")
    fun setScaleOnTouch(targetView: View, scale: Float = 0.8f, duration: Long = 100L) {
        targetView.setOnTouchListener { view, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    targetView.animate().scaleX(scale).scaleY(scale).setDuration(duration).start()
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    targetView.animate().scaleX(1.0f).scaleY(1.0f).setDuration(duration).start()
                }
            }
            // Passing the event to the view's own onTouchEvent keeps its normal click handling,
            // and that result decides whether the gesture is consumed.
            targetView.onTouchEvent(motionEvent)
        }
    }

    fun init(context: Context, attributeSet: AttributeSet) {
        val binding =
            DataBindingUtil.inflate<FrameBindingBase>(LayoutInflater.from(context), R.layout.view_top, this, true)
        binding.imageOne.setOnClickListener {
            setScaleOnTouch(binding.imageOne)
            topViewListener?.onBackPageClicked()
        }
        binding.frameContainer.setOnClickListener {
            setScaleOnTouch(binding.frameContainer)
            topViewListener?.onSettingClicked()
        }
        binding.imageTwo.setOnClickListener {
            setScaleOnTouch(binding.imageTwo)
            topViewListener?.onBlClicked()
        }
    }

    fun setOnTopViewListener(topViewListener: TopViewListener?) {
        this.topViewListener = topViewListener
    }

    interface TopViewListener {
        fun onBackPageClicked()

        fun onSettingClicked()

        fun onBlClicked()
    }
}
