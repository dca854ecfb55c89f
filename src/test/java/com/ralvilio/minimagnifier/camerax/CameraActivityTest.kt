/*
 * Robolectric tests of CameraActivity on the android.hardware.Camera shadow, covering permissions,
 * the zoom label, the exposure and zoom sliders, the torch, capture, top-bar actions, navigation
 * and touch listeners. Tests launch the activity with or without the CAMERA grant and fire
 * surfaceCreated on the preview's fake holder, after which the view model's camera is open. They
 * then write shadow parameters (zoom ratios 100 to 400, exposure, torch) and check how UI actions
 * change those same parameters. The main looper is idled after actions whose effects are posted.
 */
package com.ralvilio.minimagnifier.camerax

import android.Manifest
import android.content.pm.PackageManager
import android.hardware.Camera
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import app.binding.CameraActivityBindingImpl
import com.ralvilio.minimagnifier.R
import com.ralvilio.minimagnifier.camerax.viewmodel.CameraViewModel
import com.ralvilio.minimagnifier.gallery.GalleryActivity
import com.ralvilio.minimagnifier.intro.IntroActivity
import com.ralvilio.minimagnifier.web.WebActivity
import com.ralvilio.minimagnifier.widget.RecordButton
import com.ralvilio.minimagnifier.widget.TranslateView
import org.junit.Assert.assertArrayEquals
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
import org.robolectric.shadows.ShadowCamera
import org.robolectric.shadows.ShadowToast
import java.io.File

@Suppress("DEPRECATION")
@RunWith(RobolectricTestRunner::class)
class CameraActivityTest {

    private val app = RuntimeEnvironment.getApplication()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun launch(granted: Boolean): CameraActivity {
        // The grant is made before setup, so the activity sees it from its first lifecycle calls.
        if (granted) shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        return Robolectric.buildActivity(CameraActivity::class.java).setup().get()
    }

    /**
     * Gives access to flashButton, captureButton, translateView and the navigation buttons.
     */
    private fun views(a: CameraActivity) = a.binding as CameraActivityBindingImpl

    /**
     * Throws unless the view model, its camera control and an opened camera all exist, so call it
     * only after a granted launch and surfaceCreated.
     */
    private fun camera(a: CameraActivity) = a.viewModel!!.cameraControl!!.camera!!

    /** The preview's surface comes into being, as the window would make it. */
    private fun surfaceCreated(a: CameraActivity) {
        val preview = a.binding!!.cameraPreview
        // Calling surfaceCreated on every callback the preview registered runs the same path that
        // real surface creation would.
        shadowOf(preview).fakeSurfaceHolder.callbacks.forEach { it.surfaceCreated(preview.holder) }
    }

    /** A started camera that reports zoom steps X1 to X4, exposure -6..6 and a torch. */
    private fun startedCamera(): CameraActivity {
        val a = launch(true)
        surfaceCreated(a)
        // The tests treat this object as live: later assertions read values that the activity
        // writes into it.
        val params = camera(a).parameters
        params.set("zoom-supported", "true")
        // max-zoom 3 allows indexes 0 to 3 into zoom-ratios, so index 0 is 100 and index 3 is 400.
        params.set("max-zoom", "3")
        params.set("zoom-ratios", "100,200,300,400")
        params.zoom = 0
        params.exposureCompensation = 0
        shadowOf(params).setSupportedFlashModes(Camera.Parameters.FLASH_MODE_OFF, Camera.Parameters.FLASH_MODE_TORCH)
        idle()
        return a
    }

    /**
     * The current ratio in hundredths, looked up by zoom index; e.g. zoom 1 gives 200.
     */
    private fun zoomRatio(a: CameraActivity) = camera(a).parameters.let { it.zoomRatios[it.zoom] }

    /**
     * Sends one single-pointer event at (x, y) with timestamps 0 and returns whether the view
     * consumed it.
     */
    private fun touch(v: View, action: Int, x: Float = 1f, y: Float = 1f) =
        v.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0))

    /**
     * Null when there is no toast or when the toast has no default message view.
     */
    private fun toastText() =
        ShadowToast.getLatestToast()?.view?.findViewById<TextView>(android.R.id.message)?.text?.toString()

    /**
     * Without the grant, the activity toasts, asks for exactly the view model's required
     * permissions and keeps the preview invisible. The granted result then shows the preview, and
     * the camera previews once the surface appears.
     */
    @Test
    fun missingPermissionToastsAsksAndStartsTheCameraOnceGranted() {
        val a = launch(false)
        idle()
        assertEquals(app.getString(R.string.permissions_required), toastText())
        val request = shadowOf(a).lastRequestedPermission
        assertArrayEquals(CameraViewModel.REQUIRED_PERMISSIONS, request.requestedPermissions)
        assertEquals(View.INVISIBLE, a.binding!!.cameraPreview.visibility)

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA)
        a.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_GRANTED))
        idle()
        assertEquals(View.VISIBLE, a.binding!!.cameraPreview.visibility)
        surfaceCreated(a)
        assertTrue(shadowOf(camera(a)).isPreviewing)
    }

    @Test
    fun cameraReadyWithoutPermissionDoesNotOpenTheCamera() {
        val a = launch(false)
        idle()
        // Surface creation alone must not open the camera while the permission is missing.
        surfaceCreated(a)
        assertNull(a.viewModel!!.cameraControl!!.camera)
    }

    @Test
    fun zoomLabelCyclesX1X2X4AndZoomsTheCamera() {
        val a = startedCamera()
        val label = a.binding!!.labelText
        assertEquals("X1", label.text)
        // Each click moves X1 to X2 to X4 and back to X1, skipping 300 although it is supported,
        // and sets the camera to the matching ratio.
        for ((text, ratio) in listOf("X2" to 200, "X4" to 400, "X1" to 100)) {
            label.performClick()
            idle()
            assertEquals(text, label.text)
            assertEquals(ratio, zoomRatio(a))
        }
    }

    @Test
    fun slidersReachTheCameraOnlyForUserMovesOfAWholeStep() {
        val a = startedCamera()
        val exposure = a.binding!!.rangeSeekBar
        // Maps an exposure value to an x on a slider spanning -6 to 6 across its width; e.g. 3.1
        // lands at 9.1/12 of the width.
        val x = { value: Float -> (value + 6) / 12 * exposure.width }
        val params = camera(a).parameters
        // A user press at 3.1 reaches the camera as exposure 3.
        touch(exposure, MotionEvent.ACTION_DOWN, x(3.1f))
        assertEquals(3, params.exposureCompensation)
        params.exposureCompensation = 0
        // Moving from 3.1 to 3.6 is less than a whole step, and setProgress is not a user move, so
        // exposure stays at the reset 0.
        touch(exposure, MotionEvent.ACTION_MOVE, x(3.6f))
        exposure.setProgress(-5f)
        assertEquals(0, params.exposureCompensation)
        // A move to -2.5 is more than a step away and arrives as -2.
        touch(exposure, MotionEvent.ACTION_MOVE, x(-2.5f))
        assertEquals(-2, params.exposureCompensation)

        val sensitivity = a.binding!!.verticalRangeSeekBar
        // Maps a zoom value from 1 to 4 to a y with 4 at the top; e.g. 2.5 gives 1 - 1.5/3, which
        // is halfway down.
        val y = { value: Float -> (1 - (value - 1) / 3) * sensitivity.height }
        touch(sensitivity, MotionEvent.ACTION_DOWN, 1f, y(2.5f))
        assertEquals(200, zoomRatio(a))
        params.zoom = 0
        // After index 0 is reset, moving from 2.5 to 2.9 is less than a step, so the ratio stays
        // 100.
        touch(sensitivity, MotionEvent.ACTION_MOVE, 1f, y(2.9f))
        assertEquals(100, zoomRatio(a))
    }

    @Test
    fun flashButtonTogglesTheTorchAndHidesTheExposureSliderWhileOn() {
        val a = startedCamera()
        val flash = views(a).flashButton
        assertEquals(View.VISIBLE, a.binding!!.rangeSeekBar.visibility)
        // With the torch on, the exposure slider is hidden; a second click turns the flash mode
        // back off.
        flash.performClick()
        idle()
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, camera(a).parameters.flashMode)
        assertTrue(a.viewModel!!.torchEnabled.get()!!)
        assertEquals(View.GONE, a.binding!!.rangeSeekBar.visibility)
        flash.performClick()
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, camera(a).parameters.flashMode)
    }

    @Test
    fun captureSavesUnderFilesDirAndOpensThePhotoScreenAtX1() {
        val a = startedCamera()
        // Zoom is raised to X2 first so the test can see capture return it to X1.
        a.binding!!.labelText.performClick()
        idle()
        views(a).captureButton.performClick()
        idle()
        // Capture starts MXLKRI002Activity with the saved photo's path in photoUri, and the file
        // sits directly under filesDir.
        val started = shadowOf(a).nextStartedActivity
        assertEquals(MXLKRI002Activity::class.java.name, started.component!!.className)
        val photo = File(started.getStringExtra("photoUri")!!)
        assertTrue(photo.isFile)
        assertEquals(app.filesDir, photo.parentFile)
        assertEquals("X1", a.binding!!.labelText.text)
        assertEquals(100, zoomRatio(a))
    }

    @Test
    fun captureWithoutCameraToastsItsMessage() {
        // Permission is granted but no surface is created, so no camera is open; capture only
        // toasts and starts nothing.
        val a = launch(true)
        idle()
        views(a).captureButton.performClick()
        idle()
        assertEquals(app.getString(R.string.camera_not_ready), toastText())
        assertNull(shadowOf(a).nextStartedActivity)
    }

    @Test
    fun topBarResetsSwitchesAndStopsRecording() {
        val a = startedCamera()
        val top = a.binding!!.topView
        // Exposure 4 and zoom index 2 (ratio 300) are written straight to the parameters;
        // fl_back_page must reset both.
        camera(a).parameters.exposureCompensation = 4
        camera(a).parameters.zoom = 2
        top.findViewById<View>(R.id.fl_back_page).performClick()
        assertEquals(0, camera(a).parameters.exposureCompensation)
        assertEquals(100, zoomRatio(a))

        val cancels = mutableListOf<Unit>()
        // With sound on and a probe listener installed, fl_bl must cancel recording exactly once.
        a.viewModel!!.soundEnabled.set(true)
        a.viewModel!!.recordButtonListener.set(object : RecordProbe() {
            override fun onRecordCancel() { cancels.add(Unit) }
        })
        idle()
        top.findViewById<View>(R.id.fl_bl).performClick()
        idle()
        assertEquals(1, cancels.size)

        // Registering two camera infos gives fl_setting a second camera; it must reopen with id 1
        // and preview again.
        ShadowCamera.addCameraInfo(0, Camera.CameraInfo())
        ShadowCamera.addCameraInfo(1, Camera.CameraInfo())
        top.findViewById<View>(R.id.fl_setting).performClick()
        assertEquals(1, ShadowCamera.getLastOpenedCameraId())
        assertTrue(shadowOf(camera(a)).isPreviewing)
    }

    @Test
    fun galleryIntroAndWebOpenAfterTheZoomIsResetToX1() {
        val a = launch(true)
        idle()
        val views = views(a)
        // For each of gallery, intro and web, the test zooms to X2 and taps the button. It then
        // expects that screen to be started and the label back at X1, with no surface created.
        for ((view, screen) in listOf(views.galleryButton to GalleryActivity::class.java,
                views.introButton to IntroActivity::class.java, views.webText to WebActivity::class.java)) {
            views.labelText.performClick()
            idle()
            assertEquals("X2", views.labelText.text)
            view.performClick()
            idle()
            assertEquals(screen.name, shadowOf(a).nextStartedActivity.component!!.className)
            assertEquals("X1", views.labelText.text)
        }
    }

    @Test
    fun recordButtonTranslateViewAndPreviewReportTouches() {
        val a = startedCamera()
        val events = mutableListOf<String>()
        a.viewModel!!.recordButtonListener.set(object : RecordProbe() {
            override fun onRecordProgress(progress: Int) { events.add("progress") }
            override fun onRecordEnd() { events.add("end") }
        })
        a.viewModel!!.translateListener.set(object : TranslateView.TranslateListener {
            override fun onTranslateTouch() { events.add("translate") }
        })
        idle()
        val record = a.binding!!.recordButton
        // Before sound is enabled, the record button does not consume the press and nothing is
        // reported.
        assertFalse(touch(record, MotionEvent.ACTION_DOWN))
        assertEquals(emptyList<String>(), events)
        a.viewModel!!.soundEnabled.set(true)
        idle()
        // Once sound is enabled, a press and a release give progress then end, and a press on
        // translateView adds translate.
        touch(record, MotionEvent.ACTION_DOWN)
        touch(record, MotionEvent.ACTION_UP)
        touch(views(a).translateView, MotionEvent.ACTION_DOWN)
        assertEquals(listOf("progress", "end", "translate"), events)

        // A tap on the preview sets one focus area and requests autofocus.
        touch(a.binding!!.cameraPreview, MotionEvent.ACTION_DOWN, 10f, 10f)
        assertEquals(1, camera(a).parameters.focusAreas!!.size)
        assertTrue(shadowOf(camera(a)).hasRequestedAutoFocus())
    }

    /**
     * Reports recording as enabled and ignores every callback; tests override only the callbacks
     * they count.
     */
    private open class RecordProbe : RecordButton.OnRecordListener {
        override fun isRecordEnabled() = true
        override fun onRecordProgress(progress: Int) {}
        override fun onRecordEnd() {}
        override fun onRecordCancel() {}
        override fun onRecordZoom(percentage: Float) {}
    }
}
