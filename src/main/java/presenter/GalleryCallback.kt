package presenter

/**
 * What the gallery presenter reports back to its screen.
 */
interface GalleryCallback {

    /** The checked photos were deleted from disk. */
    fun delete()

    /** The selection was cleared. */
    fun onRefresh()

    /** The screen was left for the device's album. */
    fun onClose()
}
