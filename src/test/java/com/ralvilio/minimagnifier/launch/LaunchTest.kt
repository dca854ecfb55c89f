/*
 * Robolectric tests of app start and the launch screen. They cover a first-time user, who sees the
 * agreement while the SDK is only pre-initialised, and a returning user, whose app start
 * initialises the SDK and applies open_other. They also check that agreeing needs the check box
 * before it records consent and moves on to the camera, and that the progress timer stops once the
 * screen is destroyed. idle advances the main looper's clock, so timers run without real waiting.
 * resetSettings empties open_other after each test because AppConfig.instance is shared across
 * them.
 */
package com.ralvilio.minimagnifier.launch

import android.os.Looper
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.StringUtils
import com.hekz.magnifyhelper.ad.core.AdsClient
import com.hekz.magnifyhelper.init.InitSdk
import com.ralvilio.minimagnifier.GlassApp
import com.ralvilio.minimagnifier.R
import com.ralvilio.minimagnifier.camerax.CameraActivity
import com.ralvilio.minimagnifier.web.WebActivity
import com.tenjin.android.TenjinSDK
import config.AppConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import storage.PrefsStore
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class LaunchTest {

    /**
     * Advances the paused main looper's clock by the given seconds and runs the messages that come
     * due; 0 runs only what is due now.
     */
    private fun idle(seconds: Long = 0) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds))

    private fun launch() = Robolectric.buildActivity(LaunchActivity::class.java).setup().get().also { idle() }

    /**
     * Reads the message text out of the latest toast's view; the !! throws if that toast has no
     * view.
     */
    private fun toastText() = ShadowToast.getLatestToast().view!!.findViewById<TextView>(android.R.id.message).text.toString()

    @After
    fun resetSettings() {
        // open_other is reset to an empty string rather than removed.
        AppConfig.instance.settings.setProperty("open_other", "")
    }

    @Test
    fun appStartsAndAsksFirstLaunchUserToAgree() {
        assertTrue(RuntimeEnvironment.getApplication() is GlassApp)
        val activity = launch()
        assertEquals(View.VISIBLE, activity.binding!!.button.visibility)
        // not agreed yet: the SDK was only pre-initialised, with the camera screen as its main screen
        assertEquals(CameraActivity::class.java, InitSdk.main)
        assertNull(InitSdk.isInitCompleted().value)
        assertNull(InitSdk.storeType)
    }

    @Test
    fun appStartOfAgreedUserInitialisesSdkAndAppliesOpenOther() {
        // With the first launch marked done, calling GlassApp.onCreate again replays app start as
        // a returning user; open_other "true" is what must give the other store type.
        PrefsStore.putBoolean("first launch", false)
        AppConfig.instance.settings.setProperty("open_other", "true")
        (RuntimeEnvironment.getApplication() as GlassApp).onCreate()
        assertEquals(true, InitSdk.isInitCompleted().value)
        assertTrue(AdsClient.hasInit())
        assertEquals(TenjinSDK.AppStoreType.other, InitSdk.storeType)
    }

    @Test
    fun agreeNeedsTheCheckBoxThenInitialisesRecordsAndOpensCamera() {
        val activity = launch()
        val binding = activity.binding!!
        binding.checkBox.performClick()
        idle()
        // After one click the box is unchecked, so the next press must only show the must-agree
        // toast and keep the button visible.
        assertFalse(binding.checkBox.isChecked)
        binding.button.performClick()
        idle()
        assertEquals(StringUtils.getString(R.string.agreement_toast_must_agree), toastText())
        assertEquals(View.VISIBLE, binding.button.visibility)

        // The second click checks the box. The press must then hide the button, show the progress
        // bar, complete SDK init and store first launch as false, without starting any screen yet.
        binding.checkBox.performClick()
        binding.button.performClick()
        idle()
        assertEquals(View.INVISIBLE, binding.button.visibility)
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        assertEquals(true, InitSdk.isInitCompleted().value)
        assertFalse(PrefsStore.getBoolean("first launch", true))
        assertNull(shadowOf(activity).nextStartedActivity)

        // the splash ad has no placement id, so it fails and the bar completes without waiting 25 s
        idle(5)
        assertEquals(CameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun returningUserSkipsTheAgreementAndGoesOn() {
        PrefsStore.putBoolean("first launch", false)
        val activity = launch()
        assertEquals(View.INVISIBLE, activity.binding!!.button.visibility)
        assertEquals(View.VISIBLE, activity.binding!!.progressBar.visibility)
        // Idling 26 seconds runs the launch timer past its 25-second span, by which time the
        // camera screen has been started.
        idle(26)
        assertEquals(CameraActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun leavingBeforeTheTimerEndsStopsIt() {
        PrefsStore.putBoolean("first launch", false)
        val controller = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        idle(1)
        // The progress after one second is the baseline; after pause, stop and destroy, another 26
        // seconds must not change it.
        val progress = controller.get().binding!!.progressBar.progress
        controller.pause().stop().destroy()
        idle(26)
        assertEquals(progress, controller.get().binding!!.progressBar.progress)
    }

    @Test
    fun privacyLinkOpensWebScreen() {
        val activity = launch()
        // The subtitle text carries the privacy link.
        activity.binding!!.subtitleText.performClick()
        idle()
        assertEquals(WebActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }
}
