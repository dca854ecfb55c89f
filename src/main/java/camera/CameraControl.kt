package camera

import android.content.Context
import android.graphics.Rect
import android.hardware.Camera
import android.view.SurfaceView
import com.ralvilio.minimagnifier.R
import listener.CameraListener
import state.CameraState
import java.io.File
import java.io.IOException

/**
 * The app's camera engine over the platform camera (android.hardware.Camera): previews on
 * [preview], zooms, sets exposure, focus and torch within what the camera reports, and saves
 * photos under the app's files directory. The sensitivity is the magnification as a factor (the
 * vertical slider); a quick zoom step sets it to a whole factor.
 */
@Suppress("DEPRECATION")
class CameraControl(private val context: Context, private val preview: SurfaceView, private val listener: CameraListener) {

    var camera: Camera? = null
        private set
    private var cameraId = 0
    private var torch = false

    fun start() {
        stop()
        camera = try {
            Camera.open(cameraId)
        } catch (e: RuntimeException) {
            null
        }
        val cam = camera ?: return listener.onCameraStateChanged(CameraState.ERROR)
        cam.setPreviewDisplay(preview.holder)
        cam.startPreview()
        listener.onCameraStateChanged(CameraState.OPENED)
        enableTorch(torch)
        listener.onCameraValueChanged(true)
    }

    fun stop() {
        val cam = camera ?: return
        camera = null
        cam.release()
        listener.onCameraStateChanged(CameraState.CLOSED)
    }

    fun takePhoto() {
        val cam = camera ?: return listener.onPhotoResult(false, context.getString(R.string.camera_not_ready))
        cam.takePicture(null, null) { data, _ ->
            cam.startPreview()
            val file = File(context.filesDir, "IMG_${System.currentTimeMillis()}.jpg")
            try {
                file.writeBytes(data)
                listener.onPhotoResult(true, file.absolutePath)
            } catch (e: IOException) {
                listener.onPhotoResult(false, e.toString())
            }
        }
    }

    fun setZoom(factor: Int) = setSensitivity(factor.toFloat())

    /** Zooms to the highest step the camera reports at or below [value] times (else its first step). */
    fun setSensitivity(value: Float) {
        update { params ->
            if (!params.isZoomSupported) return
            params.zoom = params.zoomRatios.indexOfLast { it <= value * 100 }.coerceAtLeast(0)
            listener.onZoomChanged(params.zoomRatios[params.zoom])
        }
    }

    fun setExposure(value: Int) {
        update { params ->
            params.exposureCompensation = value.coerceIn(params.minExposureCompensation, params.maxExposureCompensation)
        }
    }

    /** The exposure compensation, or with exposure false the zoom factor; null while no camera is open. */
    fun getCameraValue(exposure: Boolean): Float? {
        val params = camera?.parameters ?: return null
        return if (exposure) params.exposureCompensation.toFloat() else params.zoomRatios?.get(params.zoom)?.div(100f)
    }

    /** Back to the first zoom step and no exposure compensation. */
    fun reset() {
        setExposure(0)
        setSensitivity(0f)
        listener.onCameraValueChanged(true)
    }

    fun switchCamera() {
        cameraId = (cameraId + 1) % Camera.getNumberOfCameras()
        start()
    }

    /** Focuses and meters on the preview point x, y; lock also holds the exposure found there. */
    fun focusAt(x: Float, y: Float, lock: Boolean) {
        update { params ->
            if (params.maxNumFocusAreas == 0) return
            val cx = (x / preview.width * 2000 - 1000).toInt().coerceIn(-900, 900)
            val cy = (y / preview.height * 2000 - 1000).toInt().coerceIn(-900, 900)
            params.focusAreas = listOf(Camera.Area(Rect(cx - 100, cy - 100, cx + 100, cy + 100), 1000))
            if (params.maxNumMeteringAreas > 0) params.meteringAreas = params.focusAreas
            if (params.isAutoExposureLockSupported) params.autoExposureLock = lock
        }
        camera?.cancelAutoFocus()
        camera?.autoFocus(null)
    }

    /** Turns the torch on or off where the camera reports a torch mode; kept for the next start. */
    fun enableTorch(on: Boolean) {
        torch = on
        update { params ->
            if (params.supportedFlashModes?.contains(Camera.Parameters.FLASH_MODE_TORCH) != true) return
            params.flashMode = if (on) Camera.Parameters.FLASH_MODE_TORCH else Camera.Parameters.FLASH_MODE_OFF
        }
    }

    private inline fun update(change: (Camera.Parameters) -> Unit) {
        val cam = camera ?: return
        cam.parameters = cam.parameters.also(change)
    }
}
