/*
 * A FrameLayout whose height can be driven to a target value by an animator. On every frame, the
 * animator rewrites layoutParams.height and requests a new layout.
 */
package com.ralvilio.minimagnifier.widget

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.widget.FrameLayout

class AutoTranslateView(context: Context, attrs: AttributeSet?): FrameLayout(context, attrs) {

    /**
     * Cleared by the first animateHeight call, even when that call does not change the height.
     */
    private var firstLayout = true

    @SuppressLint("Recycle")
    fun animateHeight(newHeight: Int, duration: Int) {
        Log.d("Constraints", "measuredHeight=${height}height${newHeight}")
        // Each branch animates from the current height to newHeight. The last branch is reached
        // only when the two are equal, e.g. 300 and 300, so the swapped argument order still gives
        // a constant 300.
        val animator = if (height > newHeight) {
            ValueAnimator.ofInt(height, newHeight)
        } else if (newHeight == 0 && height > 0) {
            ValueAnimator.ofInt(height, newHeight)
        } else if (newHeight > 0 && height == 0) {
            ValueAnimator.ofInt(height, newHeight)
        } else if (height != 0 && height < newHeight) {
            ValueAnimator.ofInt(height, newHeight)
        } else {
            ValueAnimator.ofInt(newHeight, height)
        }
        animator.addUpdateListener { animation ->
            val animatedValue = animation.animatedValue as Int
            Log.d("Constraints","animatedValue=${animatedValue}")
            // Before the view has layout params, the height update is skipped, but requestLayout
            // still runs.
            layoutParams?.height = animatedValue
            requestLayout()
        }
        // The first change is applied at once, later ones are animated
        if (firstLayout) {
            animator.duration = 0
            firstLayout = false
        } else {
            animator.duration = 200
        }
        animator.start()
    }

}
