/*
 * Robolectric tests of the gallery screen. Each test writes tiny JPEGs into the app's files
 * directory, opens GalleryActivity and waits with awaitGrid until the adapter holds the expected
 * number of photos. The tests then check the three-column grid, the selection header that taps
 * show and hide, deletion of a checked photo after the screen is recreated, clearing of the
 * selection, and the album and close buttons. awaitGrid must follow every open because the grid
 * fills only after off-thread work and main-looper idling.
 */
package com.ralvilio.minimagnifier.gallery

import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.GalleryBinding
import com.ralvilio.minimagnifier.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class GalleryTest {

    private val filesDir: File get() = RuntimeEnvironment.getApplication().filesDir

    /**
     * Encodes a 4x4 bitmap as a JPEG at quality 90 and returns the file, so each photo is small
     * but a real image file.
     */
    private fun photo(name: String) = File(filesDir, name).also { file ->
        file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
    }

    /** Lets the loader's background work and the main looper run until the grid shows [count] photos. */
    private fun GalleryActivity.awaitGrid(count: Int) {
        // Polls at most 100 times with 20 ms sleeps, about two seconds, since the listing is not
        // ready when setup returns; if the count never matches, the final assert reports the
        // actual count.
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter!!.itemCount == count) return
            Thread.sleep(20)
        }
        assertEquals(count, adapter!!.itemCount)
    }

    private fun open(count: Int) = Robolectric.buildActivity(GalleryActivity::class.java).setup().get().also { it.awaitGrid(count) }

    private fun GalleryActivity.tapPhoto(position: Int) {
        // Measuring and laying out at 1080x1920 makes the RecyclerView create and bind its rows;
        // without this, findViewHolderForAdapterPosition returns null and the !! throws.
        recyclerView!!.measure(0, 0)
        recyclerView!!.layout(0, 0, 1080, 1920)
        recyclerView!!.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<View>(R.id.ivPicture).performClick()
        // Runs whatever the click posted to the main looper before the caller asserts on the
        // header.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun listsTheAppsPhotosInThreeColumns() {
        photo("a.jpg")
        photo("b.jpg")
        val activity = open(2)
        assertEquals(3, (activity.recyclerView!!.layoutManager as GridLayoutManager).spanCount)
    }

    @Test
    fun noPhotosGivesAnEmptyGrid() {
        // The only check is awaitGrid's own assert: with no photo files, the grid must settle at
        // zero items.
        open(0)
    }

    @Test
    fun tappingAPhotoTogglesTheSelectionHeader() {
        photo("a.jpg")
        val activity = open(1)
        val binding = activity.binding!!
        activity.tapPhoto(0)
        assertEquals(View.VISIBLE, binding.countText.visibility)
        assertEquals(View.VISIBLE, binding.titleText.visibility)
        assertEquals(View.VISIBLE, binding.imageView.visibility)
        // A second tap on the same photo unchecks it, so the count text goes back to INVISIBLE.
        activity.tapPhoto(0)
        assertEquals(View.INVISIBLE, binding.countText.visibility)
    }

    @Test
    fun confirmDeletesTheCheckedPhotosAndReloadsAfterTheScreenIsRecreated() {
        val kept = photo("a.jpg")
        val deleted = photo("b.jpg")
        val controller = Robolectric.buildActivity(GalleryActivity::class.java).setup()
        controller.get().awaitGrid(2)
        // The photos must be listed again in the recreated instance before any selection is made
        // on it.
        val activity = controller.recreate().get().also { it.awaitGrid(2) }
        // The order of the two photos is not assumed, so the position of the one to delete is
        // looked up by its path.
        val position = (0..1).first { activity.adapter!!.data[it].realPath == deleted.absolutePath }
        activity.tapPhoto(position)
        // Tapping the count text confirms the deletion; the grid must then shrink to one row, with
        // only the checked file gone from disk.
        activity.binding!!.countText.performClick()
        activity.awaitGrid(1)
        assertFalse(deleted.exists())
        assertTrue(kept.exists())
    }

    @Test
    fun backClearsTheSelection() {
        photo("a.jpg")
        val activity = open(1)
        activity.tapPhoto(0)
        // The header's image view acts as back here: it unchecks the photo and hides the count
        // again.
        activity.binding!!.imageView.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.adapter!!.data[0].isChecked)
        assertEquals(View.INVISIBLE, activity.binding!!.countText.visibility)
    }

    @Test
    fun albumOpensTheDeviceAlbumAndCloseFinishes() {
        val activity = open(0)
        // The title text opens the device album through an ACTION_PICK intent, which Robolectric
        // records instead of starting.
        activity.binding!!.titleText.performClick()
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).nextStartedActivity.action)
        (activity.binding as GalleryBinding).previewImage.performClick()
        // The previewImage click, reached through the GalleryBinding cast, must leave the activity
        // finishing once the looper idles.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }
}
