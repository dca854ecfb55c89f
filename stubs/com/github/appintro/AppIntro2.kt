// Stand-in for the AppIntro library (com.github.appintro, not served): slides shown one at a time with Skip, Next and Done.
package com.github.appintro

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

open class AppIntro2 : AppCompatActivity() {

    private val slides = ArrayList<Fragment>()
    var currentIndex = 0
        private set
    var pageTransformer: AppIntroPageTransformerType? = null
        private set
    private lateinit var container: FrameLayout
    lateinit var skipButton: Button
    lateinit var nextButton: Button
    lateinit var doneButton: Button

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        container = FrameLayout(this).apply { id = View.generateViewId() }
        skipButton = Button(this).apply { text = "Skip"; setOnClickListener { onSkipPressed(slides[currentIndex]) } }
        nextButton = Button(this).apply { text = "Next"; setOnClickListener { showSlide(currentIndex + 1) } }
        doneButton = Button(this).apply { text = "Done"; setOnClickListener { onDonePressed(slides[currentIndex]) } }
        val bar = LinearLayout(this).apply { addView(skipButton); addView(nextButton); addView(doneButton) }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(container, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            addView(bar)
        })
    }

    override fun onPostCreate(savedInstanceState: Bundle?) {
        super.onPostCreate(savedInstanceState)
        if (slides.isNotEmpty()) showSlide(0)
    }

    fun addSlide(fragment: Fragment) {
        slides.add(fragment)
    }

    /**
     * The transformer is only stored here: slides change by plain fragment replacement with no
     * swipe or animation, while the library applies it to its swiping pager.
     */
    fun setTransformer(transformer: AppIntroPageTransformerType) {
        pageTransformer = transformer
    }

    private fun showSlide(index: Int) {
        currentIndex = index
        supportFragmentManager.beginTransaction().replace(container.id, slides[index]).commitNow()
        val last = index == slides.size - 1
        nextButton.visibility = if (last) View.GONE else View.VISIBLE
        doneButton.visibility = if (last) View.VISIBLE else View.GONE
    }

    open fun onSkipPressed(currentFragment: Fragment?) {
    }

    open fun onDonePressed(currentFragment: Fragment?) {
    }
}
