package presenter

import android.app.Activity
import android.content.Intent
import android.provider.MediaStore
import com.luck.picture.lib.entity.LocalMedia
import java.io.File

/**
 * The gallery's actions on the photos that the screen lists in mediaList.
 */
class GalleryPresenter(
    private val activity: Activity,
    private val mediaList: List<LocalMedia>,
    private val callback: GalleryCallback?
) {

    /** Opens the device's own photo album. */
    fun openAlbum() {
        activity.startActivity(Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI))
        callback?.onClose()
    }

    /** Unchecks every photo. */
    fun goBack() {
        mediaList.forEach { it.isChecked = false }
        callback?.onRefresh()
    }

    /** Deletes the checked photos from disk. */
    fun confirm() {
        mediaList.filter { it.isChecked }.forEach { File(it.realPath ?: it.path).delete() }
        callback?.delete()
    }
}
