/*
 * Robolectric tests of the intro screen. slide() reads the arguments of the one fragment shown, so
 * the test walks four slides with the next button, records each slide's image and then checks that
 * done or skip finishes the activity.
 */
package com.ralvilio.minimagnifier.intro

import com.ralvilio.minimagnifier.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class IntroTest {

    private fun open() = Robolectric.buildActivity(IntroActivity::class.java).setup().get()

    /**
     * single() throws unless exactly one fragment is attached, so each read sees only the current
     * slide.
     */
    private fun IntroActivity.slide() = supportFragmentManager.fragments.single().requireArguments()

    @Test
    fun showsFourSlidesInOrderThenDoneCloses() {
        val activity = open()
        val images = mutableListOf<Int>()
        repeat(4) {
            // Every slide's title argument must equal the skip string.
            assertEquals(activity.getString(R.string.skip), activity.slide().getCharSequence("title"))
            images += activity.slide().getInt("imageDrawable")
            if (it < 3) activity.nextButton.performClick()
        }
        // The images must come in the order 1, 4, 2, 3, not in numeric order.
        assertEquals(listOf(R.drawable.intro_1, R.drawable.intro_4, R.drawable.intro_2, R.drawable.intro_3), images)
        assertFalse(activity.isFinishing)
        activity.doneButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun skipCloses() {
        val activity = open()
        activity.skipButton.performClick()
        assertTrue(activity.isFinishing)
    }
}
