/*
 * Tests the crop editor built on UCropView, both opened alone and reached from the edit hub. crop
 * writes a 64 × 48 red photo, opens the crop fragment with origin and the given singleFeature
 * flag, and waits until the crop image view has a drawable before running the test body. size
 * decodes a saved file and returns its width and height.
 */
package com.selvarex.ps.ui.editors

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selvarex.ps.MainActivity
import com.selvarex.ps.R
import com.selvarex.ps.TestMediaStore
import com.selvarex.ps.ui.editors.EditorHost.click
import com.selvarex.ps.ui.editors.EditorHost.clickItem
import com.selvarex.ps.ui.editors.EditorHost.context
import com.selvarex.ps.ui.editors.EditorHost.idle
import com.selvarex.ps.ui.editors.EditorHost.nav
import com.selvarex.ps.ui.editors.EditorHost.previewPicture
import com.selvarex.ps.ui.editors.EditorHost.view
import com.selvarex.ps.ui.editors.EditorHost.waitFor
import com.velrinex.picture.crop.UCropView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CropFragmentTest {
    @Before
    fun setUp() = EditorHost.setUp()

    private fun crop(singleFeature: Boolean, block: (MainActivity) -> Unit) {
        val photo = TestMediaStore.photo(context, "crop", Color.RED, 64, 48)
        EditorHost.open(R.id.cropFragment, Bundle().apply {
            putString("origin", photo.absolutePath)
            putBoolean("singleFeature", singleFeature)
        }) {
            // Until the drawable is set, the photo is not loaded and ratio or rotation clicks have
            // nothing to act on.
            waitFor { it.view<UCropView>(R.id.crop_view).cropImageView.drawable != null }
            block(it)
        }
    }

    private fun size(path: String) = BitmapFactory.decodeFile(path).let { it.width to it.height }

    /** The 1:1 ratio saves the largest square of the photo, shown by the preview. */
    @Test
    fun cropSavesTheSquareOfThePhotoToThePreview() = crop(singleFeature = true) { activity ->
        activity.clickItem(R.id.ratio_recycler_view, 3)
        activity.click(R.id.save)
        val saved = BitmapFactory.decodeFile(activity.previewPicture())
        // The largest square of a 64 × 48 photo is 48 × 48; its centre (24, 24) is still red.
        assertEquals(48, saved.width)
        assertEquals(48, saved.height)
        assertEquals(Color.RED, saved.getPixel(24, 24))
    }

    /** Through the edit hub: 3:1, the wheel, reset and rotate 90° shape the file the hub gets back. */
    @Test
    fun ratiosAndRotationShapeTheCropThatGoesBackToTheEditHub() {
        val photo = TestMediaStore.photo(context, "hub", Color.GREEN, 64, 48)
        // The hub is opened first and the crop is reached by navigation, so saving returns to the
        // hub rather than ending the flow.
        EditorHost.open(R.id.editFragment, Bundle().apply { putString("origin", photo.absolutePath) }) { activity ->
            activity.nav().navigate(R.id.action_editFragment_to_cropFragment, Bundle().apply { putString("origin", photo.absolutePath) })
            idle()
            val image = activity.view<UCropView>(R.id.crop_view).cropImageView
            waitFor { image.drawable != null }
            // Fourteen ratio choices; the last one, index 13, is the 3:1 ratio used below.
            assertEquals(14, activity.view<RecyclerView>(R.id.ratio_recycler_view).adapter!!.itemCount)
            activity.clickItem(R.id.ratio_recycler_view, 13)
            // The wheel turns by its scroll distance / 42.
            val wheel = activity.view<View>(R.id.horizontal_progress)
            val t = SystemClock.uptimeMillis()
            // Down at x 100 and a move to x 16 scroll the wheel by 84 pixels, and 84 / 42 gives
            // the 2° checked below.
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100f, 10f, 0))
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_MOVE, 16f, 10f, 0))
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 16f, 10f, 0))
            assertEquals(2f, image.currentAngle, 0.01f)
            assertEquals("2.0°", activity.view<TextView>(R.id.rotate).text.toString())
            // cancel_dress sets the angle back to 0.
            activity.click(R.id.cancel_dress)
            assertEquals(0f, image.currentAngle)
            activity.click(R.id.rotate_90_angle)
            // The 90° button leaves the angle at −90.
            assertEquals(-90f, image.currentAngle)
            activity.click(R.id.save)
            // Saving in the crop hands the file back and returns to the edit fragment.
            waitFor { activity.nav().currentDestination!!.id == R.id.editFragment }
            idle()
            // The returned crop counts as an edit, so undo becomes enabled in the hub.
            assertTrue(activity.view<View>(R.id.undo).isEnabled)
            // The hub's own save writes the picture that previewPicture reads.
            activity.click(R.id.save)
            // The photo turned upright is 48 wide: its 3:1 frame is 48 × 16.
            assertEquals(48 to 16, size(activity.previewPicture()))
        }
    }
}
