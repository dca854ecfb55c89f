/*
 * Robolectric test, with native graphics, of MXLKRI002Activity. It writes an 8 by 6 JPEG under
 * filesDir and launches the activity with that path in photoUri. It then waits for the image view
 * to load the photo and checks that each tap on secondImage turns it a quarter turn, through 90,
 * 180 and 270 back to 0. A final tap on firstImage must finish the activity.
 */
package com.ralvilio.minimagnifier.camerax

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class MXLKRI002ActivityTest {

    @Test
    fun showsThePhotoTurnsItAQuarterPerTapAndCloses() {
        val app = RuntimeEnvironment.getApplication()
        val photo = File(app.filesDir, "photo.jpg")
        photo.outputStream().use { Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val intent = Intent(app, MXLKRI002Activity::class.java).putExtra("photoUri", photo.absolutePath)
        val a = Robolectric.buildActivity(MXLKRI002Activity::class.java, intent).setup().get()
        val binding = a.binding!!
        // The path given in the intent is what the view model shows as displayText.
        assertEquals(photo.absolutePath, a.viewModel!!.displayText.get())
        // the image view reads the photo's size in the background, then loads the photo on its first draw
        repeat(100) { if (binding.imageView.sWidth == 0) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        val screen = a.window.decorView
        // The bitmap only serves as a draw target; its pixels are never read.
        screen.draw(Canvas(Bitmap.createBitmap(screen.width, screen.height, Bitmap.Config.ARGB_8888)))
        // Each wait polls up to 100 times with 20 ms sleeps, about two seconds, idling the main
        // looper between polls so background results can be delivered.
        repeat(100) { if (!binding.imageView.isImageLoaded) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) } }
        assertTrue(binding.imageView.isImageLoaded)
        // Angles wrap after 270 back to 0, so four taps restore the first orientation.
        for (angle in listOf(90, 180, 270, 0)) {
            binding.secondImage.performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(angle, binding.imageView.orientation)
        }
        binding.firstImage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(a.isFinishing)
    }
}
