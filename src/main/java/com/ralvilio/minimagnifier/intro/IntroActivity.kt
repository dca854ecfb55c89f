/*
 * Shows a full-screen, four-page onboarding carousel with parallax page transitions. Pressing
 * either done or skip closes it. onCreate hides the system bars, adds the pages in the order
 * shown, then sets the transformer; both button callbacks let the base class handle the press
 * before finishing the activity.
 */
package com.ralvilio.minimagnifier.intro

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import com.github.appintro.AppIntro2
import com.github.appintro.AppIntroFragment
import com.github.appintro.AppIntroPageTransformerType
import com.hekz.magnifyhelper.ka.R

class IntroActivity : AppIntro2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Sticky immersive mode keeps the status and navigation bars hidden; an edge swipe reveals
        // them only briefly before they hide again.
        window.decorView.systemUiVisibility = (
                View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                        or View.SYSTEM_UI_FLAG_FULLSCREEN
                        or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION)

        // Every page passes the same title string and the same remaining arguments, and only the
        // image drawable differs. Pages appear in the order they are added, so intro_4 is the
        // second page.
        addSlide(
            AppIntroFragment.createInstance(getString(R.string.skip), null, R.drawable.intro_1,0,
            R.color.black,0,0,0,R.drawable.skip)
        )
        addSlide(
            AppIntroFragment.createInstance(getString(R.string.skip), null, R.drawable.intro_4,0,
            R.color.black,0,0,0,R.drawable.skip)
        )
        addSlide(
            AppIntroFragment.createInstance(getString(R.string.skip), null, R.drawable.intro_2,0,
            R.color.black,0,0,0,R.drawable.skip)
        )

        addSlide(
            AppIntroFragment.createInstance(getString(R.string.skip), null, R.drawable.intro_3,0,
            R.color.black,0,0,0,R.drawable.skip)
        )
        setTransformer(AppIntroPageTransformerType.Parallax())



    }
    override fun onDonePressed(currentFragment: Fragment?) {
        super.onDonePressed(currentFragment)
        finish()
    }
    override fun onSkipPressed(currentFragment: Fragment?) {
        super.onSkipPressed(currentFragment)
        finish()
    }
}
