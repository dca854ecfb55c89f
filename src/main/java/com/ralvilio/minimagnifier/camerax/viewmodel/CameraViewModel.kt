/*
 * Drives the magnifier camera screen. The view model is itself the listener for the record button,
 * preview, top bar, translate view and camera, and it wraps itself in observable fields so layouts
 * can bind those widgets back to it. UI events are forwarded to the externally assigned
 * cameraControl, and results are published through LiveEvents for the activity to observe.
 * onCreate builds the app state and then checks permissions, posting either permissionGranted or
 * permissionDenied. Quick zoom cycles 1 → 2 → 4 → 1, applying one factor to both zoom and
 * sensitivity, and every navigation away first resets it to 1.
 */
package com.ralvilio.minimagnifier.camerax.viewmodel

import state.CameraState

import state.AppState
import camera.CameraControl
import listener.CameraListener

import android.Manifest
import android.app.Application
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.ObservableField

import app.callback.LiveEvent

import com.blankj.utilcode.util.ToastUtils
import com.jaygoo.widget.RangeSeekBar
import com.ralvilio.minimagnifier.R
import com.ralvilio.minimagnifier.base.BaseViewModel
import com.ralvilio.minimagnifier.camerax.MXLKRI002Activity
import com.ralvilio.minimagnifier.gallery.GalleryActivity
import com.ralvilio.minimagnifier.intro.IntroActivity
import com.ralvilio.minimagnifier.web.WebActivity
import com.ralvilio.minimagnifier.widget.CameraPreView
import com.ralvilio.minimagnifier.widget.RecordButton
import com.ralvilio.minimagnifier.widget.TopView
import com.ralvilio.minimagnifier.widget.TranslateView

import seekbar.RangeChangedListener

class CameraViewModel(application: Application) : BaseViewModel(application),
    RecordButton.OnRecordListener,
    CameraPreView.OnCameraPreViewListener,
    TopView.TopViewListener,
    CameraListener,
    TranslateView.TranslateListener {

    companion object {
        // Storage permission is only needed up to Android 9
        val REQUIRED_PERMISSIONS = mutableListOf(
            Manifest.permission.CAMERA
        ).apply {
            if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
            }
        }.toTypedArray()
    }

    //签署权限
    val permissionDenied = LiveEvent<Boolean>()

    //签署权限
    val permissionGranted = LiveEvent<Boolean>()

    private var appState: AppState? = null
    /**
     * Never assigned in this class; every camera call goes through ?., so events that arrive
     * before it is set are silently dropped.
     */
    var cameraControl: CameraControl? = null

    val recordButtonListener = ObservableField<RecordButton.OnRecordListener>(this)
    val soundEnabled: ObservableField<Boolean> = ObservableField(false)
    val previewListener = ObservableField<CameraPreView.OnCameraPreViewListener>(this)
    val topViewListener = ObservableField<TopView.TopViewListener>(this)
    val zoomRatio = LiveEvent<Int>()
    val cameraStatus = LiveEvent<CameraState>()
    val cameraValue = LiveEvent<Float>()
    val captureResult = LiveEvent<String>()


    val translateListener = ObservableField<TranslateView.TranslateListener>(this)

    val recordingStopped = LiveEvent<Boolean>()

    override fun onCreate() {
        super.onCreate()
        // The app state is created before the permission check, which may post permissionGranted at
        // once.
        appState = AppState.with(context)

        checkPermissions()
    }

    fun hasPermissions(): Boolean {
        return REQUIRED_PERMISSIONS.all {
            ContextCompat.checkSelfPermission(context, it) ==
                    PackageManager.PERMISSION_GRANTED
        }
    }

    val webClickListener: ObservableField<View.OnClickListener> = ObservableField(
        View.OnClickListener {
            // Zoom is put back to 1 before leaving the screen; openIntro, galleryClickListener and
            // openPhotoResult do the same.
            resetZoom()
            startActivity(WebActivity::class.java)
        }
    )

    val introClickListener: ObservableField<View.OnClickListener> = ObservableField(
        View.OnClickListener {
            openIntro()
        }
    )


    val galleryClickListener: ObservableField<View.OnClickListener> = ObservableField(
        View.OnClickListener {
            resetZoom()
            startActivity(GalleryActivity::class.java)
        }
    )

    val captureClickListener: ObservableField<View.OnClickListener> = ObservableField(
        View.OnClickListener {
            cameraControl?.takePhoto()
        }
    )

    fun openIntro() {
        resetZoom()
        startActivity(IntroActivity::class.java)
    }

    val quickZoomClickListener: ObservableField<View.OnClickListener> = ObservableField(
        View.OnClickListener {
            // Stays null when quickZoom has no value, and applyQuickZoom then does nothing.
            // Otherwise 1 becomes 2, 2 becomes 4, and 4 or any other value (for example 3) wraps
            // to 1.
            var quickZoomInt: Int? = null
            Log.e("glass", "quickZoomOnClickListener:quickZoomInt:" + quickZoom.value)
            quickZoom.value?.let {
                quickZoomInt = when (it) {
                    1 -> 2
                    2 -> 4
                    else -> 1
                }
            }
            applyQuickZoom(quickZoomInt)
        }
    )


    val torchEnabled: ObservableField<Boolean> = ObservableField(false)
    /**
     * Flips the bound flag, which starts false; if get() returns null the flag is left unchanged.
     */
    val torchClickListener: ObservableField<View.OnClickListener> = ObservableField(
        View.OnClickListener { torchEnabled.get()?.let { v -> torchEnabled.set(!v) } }
    )

    fun resetZoom() {
        val resetZoomInt = 1
        applyQuickZoom(resetZoomInt)
        quickZoom.postValue(resetZoomInt)
    }


    /**
     * The same factor feeds zoom, sensitivity and the label, so 4 gives setZoom(4),
     * setSensitivity(4.0f) and "X4".
     */
    fun applyQuickZoom(quickZoomInt: Int?) {
        Log.e("glass", "quickZoom:quickZoomInt:" + quickZoomInt)
        if (quickZoomInt == null) return
        quickZoom.postValue(quickZoomInt)
        cameraControl?.setZoom(quickZoomInt)
        cameraControl?.setSensitivity(quickZoomInt.toFloat())
        zoomLabel.set("X" + quickZoomInt)
    }

    /**
     * Assigned directly rather than posted, and zoomLabel on the next line is built from it, so
     * this field must stay declared before zoomLabel.
     */
    val quickZoom = LiveEvent<Int>().apply {
        value = 1
    }
    val zoomLabel = ObservableField("X" + quickZoom.value)

    /**
     * Whole-number values last sent to the camera from each slider, starting at 0, used to skip
     * repeated calls.
     */
    var exposureValue: Int = 0
    var sensitivityValue: Int = 0

    val exposureSliderListener: ObservableField<RangeChangedListener> = ObservableField(
        object : RangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                Log.e("CameraXApp", "evsb  leftValue:${leftValue}    rightValue:${rightValue}   isFromUser:${isFromUser}")
                // Only user drags reach the camera, and only when the truncated value changes:
                // dragging 2.3 then 2.9 sends 2 once, and an initial move to 0.4 sends nothing
                // because it matches the starting 0.
                if (isFromUser) {
                    if (exposureValue != leftValue.toInt()) {
                        exposureValue = leftValue.toInt()
                        cameraControl?.setExposure(leftValue.toInt())
                    }
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
        }
    )

    val sensitivitySliderListener: ObservableField<RangeChangedListener> = ObservableField(
        object : RangeChangedListener {
            override fun onRangeChanged(
                view: RangeSeekBar,
                leftValue: Float,
                rightValue: Float,
                isFromUser: Boolean
            ) {
                Log.e("CameraXApp", "ssb  leftValue:${leftValue}    rightValue:${rightValue}   isFromUser:${isFromUser}")
                if (isFromUser) {
                    if (sensitivityValue != leftValue.toInt()) {
                        sensitivityValue = leftValue.toInt()
                        // The change check uses the truncated value, but the float is passed on,
                        // so the first value seen in each whole step (for example 3.2) is what the
                        // camera receives.
                        cameraControl?.setSensitivity(leftValue)
                    }
                }
            }

            override fun onStartTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }

            override fun onStopTrackingTouch(view: RangeSeekBar, isLeft: Boolean) {
            }
        }
    )

    /**
     * On failure a short toast is shown and permissionDenied is posted; nothing is requested here.
     */
    fun checkPermissions() {
        if (hasPermissions()) {
            onPermissionGranted()
        } else {
            ToastUtils.showShort(R.string.permissions_required)
            permissionDenied.postValue(true)
        }
    }

    /**
     * Passes the path and capture flag under the keys the target activity reads, with request code
     * 1.
     */
    fun openPhotoResult(isTakePhoto: Boolean, path: String) {
        resetZoom()
        val bundle = Bundle()
        bundle.putString("photoUri", path)
        bundle.putBoolean("is_take_photo", isTakePhoto)
        startActivityForResult(MXLKRI002Activity::class.java, bundle, 1)
    }

    /**
     * On success the message is posted as the capture result; on failure an empty string is posted
     * and the message is shown as a toast.
     */
    override fun onPhotoResult(isSuccess: Boolean, msg: String) {
        Log.d("CameraXApp", "the take picture status is${isSuccess} and the url is or error${msg}")
        if (isSuccess)
            captureResult.postValue(msg)
        else {
            captureResult.postValue("")
            ToastUtils.showShort(msg)
        }
    }

    override fun isRecordEnabled(): Boolean {
        return true
    }

    override fun onRecordProgress(progress: Int) {
    }

    override fun onRecordEnd() {

    }

    override fun onRecordCancel() {
    }

    override fun onRecordZoom(percentage: Float) {
    }

    override fun onCameraValueChanged(changing: Boolean) {
        // Posts null when no controller is set.
        cameraValue.postValue(cameraControl?.getCameraValue(changing))
    }

    override fun onBackPageClicked() {
        cameraControl?.reset()
    }

    override fun onZoomChanged(ratio: Int?) {
        zoomRatio.postValue(ratio)
    }

    override fun onSettingClicked() {
        cameraControl?.switchCamera()
    }

    override fun onBlClicked() {
        recordingStopped.postValue(true)
    }

    override fun onTranslateTouch() {
    }

    override fun onCameraStateChanged(cameraState: CameraState) {
        cameraStatus.postValue(cameraState)
    }

    override fun onPreviewMove(x: Float, y: Float) {
        cameraControl?.focusAt(x, y, false)
    }

    /**
     * The camera starts only once every required permission is held; otherwise the check runs
     * again and reports denial.
     */
    override fun onCameraReady() {
        if (hasPermissions()) {
            cameraControl?.start()
        } else {
            checkPermissions()
        }
    }

    fun onPermissionGranted() {
        permissionGranted.postValue(true)
    }
}
