/*
 * Ties CameraViewModel to the camera views. call builds a CameraControl on the preview with the
 * view model as its listener. setupViews turns the view model's LiveData into a permission
 * request, slider ranges and positions, a toast on error and a cancel of the record press. Torch
 * changes go straight to CameraControl.enableTorch through a property callback that onDestroy
 * removes, and onStop releases the camera.
 */
package com.ralvilio.minimagnifier.camerax

import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.databinding.Observable
import app.binding.CameraActivityBinding
import camera.CameraControl
import com.blankj.utilcode.util.ToastUtils
import com.ralvilio.minimagnifier.R
import com.ralvilio.minimagnifier.base.BaseActivity
import com.ralvilio.minimagnifier.camerax.viewmodel.CameraViewModel
import state.CameraState

/**
 * The camera screen: asks for the camera permission, shows the preview once it is granted, and
 * carries out what CameraViewModel posts (photo result, camera state and values, torch).
 */
class CameraActivity : BaseActivity<CameraActivityBinding, CameraViewModel>() {

    // Asked once per screen: a refusal is not asked again, its toast stays the answer.
    private var permissionAsked = false

    /**
     * Reads the flag itself rather than propertyId, so any change notice re-applies the current
     * value. A null view model or flag counts as off.
     */
    private val torchCallback = object : Observable.OnPropertyChangedCallback() {
        override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
            viewModel?.cameraControl?.enableTorch(viewModel?.torchEnabled?.get() == true)
        }
    }

    override fun resolveLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_camera
    }

    override fun getVariableId(): Int {
        return 1
    }

    override fun call() {
        // The view model is passed as the CameraListener, so camera state, zoom, value and photo
        // callbacks reach it.
        viewModel?.cameraControl = CameraControl(this, binding!!.cameraPreview, viewModel!!)
    }

    override fun setupViews() {
        val viewModel = viewModel!!
        val binding = binding!!
        viewModel.permissionDenied.observe(this) {
            if (!permissionAsked) {
                permissionAsked = true
                ActivityCompat.requestPermissions(this, CameraViewModel.REQUIRED_PERMISSIONS, 1)
            }
        }
        // The preview's surface is made now; once it exists the preview reports onCameraReady.
        viewModel.permissionGranted.observe(this) { binding.cameraPreview.visibility = View.VISIBLE }
        // An empty result is ignored; only a non-empty one is passed to openPhotoResult.
        viewModel.captureResult.observe(this) { if (it.isNotEmpty()) viewModel.openPhotoResult(true, it) }
        viewModel.cameraStatus.observe(this) { state ->
            val params = viewModel.cameraControl?.camera?.parameters
            // Ranges come from the opened camera: exposure runs from its min to max compensation,
            // and zoom from 1 to its last ratio over 100. For example, a last ratio of 400 gives 1
            // to 4. A camera with no ratios falls back to 100, a range of 1 to 1.
            if (state == CameraState.OPENED && params != null) {
                binding.rangeSeekBar.setRange(params.minExposureCompensation.toFloat(), params.maxExposureCompensation.toFloat())
                binding.verticalRangeSeekBar.setRange(1f, (params.zoomRatios?.last() ?: 100) / 100f)
            } else if (state == CameraState.ERROR) {
                ToastUtils.showShort(R.string.camera_error)
            }
        }
        viewModel.cameraValue.observe(this) { it?.let(binding.rangeSeekBar::setProgress) }
        // The ratio arrives times 100, as the camera reports it, so 250 puts the slider at 2.5;
        // null values are skipped.
        viewModel.zoomRatio.observe(this) { it?.let { ratio -> binding.verticalRangeSeekBar.setProgress(ratio / 100f) } }
        // Ends the record button's press in progress: its listener hears onRecordCancel.
        viewModel.recordingStopped.observe(this) {
            // A synthetic cancel at time 0 and point 0,0. RecordButton only passes it on while
            // recording is enabled and its listener allows it.
            binding.recordButton.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0f, 0f, 0))
        }
        viewModel.torchEnabled.addOnPropertyChangedCallback(torchCallback)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The permissions are checked anew whatever the request code or grant results.
        viewModel?.checkPermissions()
    }

    override fun onStop() {
        super.onStop()
        // Frees the camera whenever the screen is hidden; stop returns at once if no camera is
        // open.
        viewModel?.cameraControl?.stop()
    }

    override fun onDestroy() {
        // Removed so the view model, which outlives the activity, keeps no callback that refers to
        // this screen.
        viewModel?.torchEnabled?.removeOnPropertyChangedCallback(torchCallback)
        super.onDestroy()
    }
}
