package state

/**
 * What the camera engine reports about the device: open and previewing, released, or failed to open.
 */
enum class CameraState {
    OPENED,
    CLOSED,
    ERROR
}
