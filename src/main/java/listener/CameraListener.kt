package listener

import state.CameraState

/**
 * What the camera engine reports back to the screen.
 */
interface CameraListener {

    /** On success msg is the saved photo's path, on failure the error text. */
    fun onPhotoResult(isSuccess: Boolean, msg: String)

    /** A value read by getCameraValue(exposure) changed without the user moving its slider. */
    fun onCameraValueChanged(changing: Boolean)

    /** The zoom now in use, in hundredths (200 is X2). */
    fun onZoomChanged(ratio: Int?)

    fun onCameraStateChanged(cameraState: CameraState)
}
