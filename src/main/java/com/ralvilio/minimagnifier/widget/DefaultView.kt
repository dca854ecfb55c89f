/*
 * A FrameLayout that inflates a data-bound layout into itself and shows an empty, error, loading
 * or blank state, chosen through the mode property. The constructor inflates the layout, stores
 * the binding, makes the subtitle text act as a reload button and then sets mode to 3, so later
 * mode changes can use the binding. A tap on the subtitle switches to loading unless the empty
 * state is shown, then calls reloadClickListener. The three text properties are read only when
 * mode is set, so they need values before the mode that shows them.
 */
package com.ralvilio.minimagnifier.widget

import app.binding.ConstraintBindingBase
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.ralvilio.minimagnifier.R

class DefaultView : FrameLayout {

    interface OnReloadClickListener {
        fun onReload()
    }

    /**
     * Assigned in initView, which the constructor calls, so the mode setter can use it once
     * construction has finished.
     */
    lateinit var binding: ConstraintBindingBase

    var reloadClickListener: OnReloadClickListener? = null

    // 0 shows the empty text, 1 the error text, 2 the loading text with a spinning image; any other value clears the view.
    var mode: Int = 3
        set(value) {
            field = value

            // Every branch sets all three images, so no image from the previous state stays
            // visible; imageFirst is the only animated one, and the branches other than 2 stop its
            // spin.
            when (value) {
                0 -> {
                    this.binding.imageFirst.visibility = View.INVISIBLE
                    this.binding.imageSecond.visibility = View.VISIBLE
                    this.binding.imageThird.visibility = View.INVISIBLE
                    this.binding.imageFirst.clearAnimation()
                    this.binding.titleText.text = emptyText
                    this.binding.titleText.visibility = View.VISIBLE
                    this.binding.subtitleText.visibility = View.VISIBLE
                    this.binding.subtitleText.text = context.getString(
                            R.string.btn_reload
                    )
                }
                1 -> {
                    this.binding.imageFirst.visibility = View.INVISIBLE
                    this.binding.imageSecond.visibility = View.INVISIBLE
                    this.binding.imageThird.visibility = View.VISIBLE
                    this.binding.imageFirst.clearAnimation()
                    this.binding.titleText.text = errorText
                    this.binding.titleText.visibility = View.VISIBLE
                    this.binding.subtitleText.visibility = View.VISIBLE
                    this.binding.subtitleText.text = context.getString(
                            R.string.btn_reload
                    )
                }
                2 -> {
                    this.binding.imageFirst.visibility = View.VISIBLE
                    this.binding.imageSecond.visibility = View.INVISIBLE
                    this.binding.imageThird.visibility = View.INVISIBLE
                    // A fresh animation is loaded on each set to 2, so setting 2 again restarts
                    // the rotation.
                    this.binding.imageFirst.startAnimation(
                            AnimationUtils.loadAnimation(
                                context,
                                R.anim.rotate_360
                            )
                    )
                    this.binding.titleText.text = loadingText
                    this.binding.titleText.visibility = View.VISIBLE
                    // An INVISIBLE view gets no touches, so the reload text cannot be tapped while
                    // loading.
                    this.binding.subtitleText.visibility = View.INVISIBLE
                    this.binding.subtitleText.text = context.getString(
                            R.string.btn_reload
                    )
                }
                else -> {
                    this.binding.imageFirst.visibility = View.INVISIBLE
                    this.binding.imageSecond.visibility = View.INVISIBLE
                    this.binding.imageThird.visibility = View.INVISIBLE
                    this.binding.imageFirst.clearAnimation()
                    // The title is emptied but left visible, so it still occupies its place in the
                    // layout.
                    this.binding.titleText.text = ""
                    this.binding.titleText.visibility = View.VISIBLE
                    this.binding.subtitleText.visibility = View.INVISIBLE
                }
            }
        }

    /**
     * Changing these texts does not update what is shown until mode is set again.
     */
    var errorText: String = ""
    var emptyText: String = ""
    var loadingText: String = ""

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initView(context)
    }

    private fun initView(context: Context) {
        val binding: ConstraintBindingBase =
            DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.default_layout,
                this,
                true
            )
        this.binding = binding
        binding.subtitleText.setOnClickListener { onReloadButtonClick(it) }
        // The declaration's initializer writes the backing field without running the setter, so
        // this assignment is what hides the images and subtitle at start.
        mode = 3
    }

    private fun onReloadButtonClick(view: View) {
        // From the error state a tap shows loading, for example mode 1 becomes 2, while the empty
        // state stays as it is and only the listener fires.
        if (mode != 0) {
            mode = 2
        }
        // The listener runs after the mode change, so the loading state is already on screen when
        // onReload runs.
        reloadClickListener?.onReload()
    }
}
