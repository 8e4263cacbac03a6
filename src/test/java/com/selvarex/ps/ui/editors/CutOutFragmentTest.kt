/*
 * Tests the cut-out editor's DrawView on a two-colour 64 × 48 photo, green for x below 32 and
 * white from 32 on. cutOut builds and saves that PNG, opens the cut-out fragment alone, and waits
 * until the view has both a bitmap and a width. touch maps photo pixels to view coordinates for a
 * photo fitted and centred in the view, sends a down, any moves and an up, and then idles so the
 * view can apply the stroke.
 */
package com.selvarex.ps.ui.editors

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selvarex.ps.MainActivity
import com.selvarex.ps.R
import com.selvarex.ps.ui.editors.EditorHost.click
import com.selvarex.ps.ui.editors.EditorHost.context
import com.selvarex.ps.ui.editors.EditorHost.idle
import com.selvarex.ps.ui.editors.EditorHost.previewPicture
import com.selvarex.ps.ui.editors.EditorHost.view
import com.selvarex.ps.ui.editors.EditorHost.waitFor
import com.velrinex.picture.cutout.DrawView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CutOutFragmentTest {
    @Before
    fun setUp() = EditorHost.setUp()

    /** A 64 × 48 photo: green on the left half, white on the right. */
    private fun cutOut(block: (MainActivity, DrawView) -> Unit) {
        val photo = File(context.cacheDir, "two.png")
        // All white first; the loop then paints columns 0 to 31 green, the left half.
        val bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        for (x in 0 until 32) for (y in 0 until 48) bitmap.setPixel(x, y, Color.GREEN)
        photo.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        EditorHost.open(R.id.cutOutFragment, Bundle().apply {
            putString("origin", photo.absolutePath)
            putBoolean("singleFeature", true)
        }) { activity ->
            val draw = activity.view<DrawView>(R.id.draw_view)
            waitFor { draw.currentBitmap != null && draw.width > 0 }
            block(activity, draw)
        }
    }

    /** Touches the draw view along the photo's points (x, y in photo pixels). */
    private fun DrawView.touch(vararg points: Pair<Float, Float>) {
        // The photo is fitted whole and centred: the smaller scale, with the spare space split
        // evenly. A 1080 × 1920 view gives scale min(16.875, 40) = 16.875, left 0 and top (1920 −
        // 810) / 2 = 555.
        val scale = minOf(width / 64f, height / 48f)
        val left = (width - 64 * scale) / 2
        val top = (height - 48 * scale) / 2
        // One timestamp serves as the down time and the event time for every event of the stroke.
        val t = SystemClock.uptimeMillis()
        points.forEachIndexed { i, (x, y) ->
            val action = when (i) { 0 -> MotionEvent.ACTION_DOWN; points.lastIndex -> MotionEvent.ACTION_UP; else -> MotionEvent.ACTION_MOVE }
            dispatchTouchEvent(MotionEvent.obtain(t, t, action, left + x * scale, top + y * scale, 0))
        }
        idle()
    }

    /** Auto clear on the white half clears it and the saved PNG keeps only the green half. */
    @Test
    fun autoClearRemovesTheTouchedColourAndSavesTheCutOut() = cutOut { activity, draw ->
        activity.click(R.id.auto_radio)
        // Down and up at the same spot make a tap at (48, 24), in the white half.
        draw.touch(48f to 24f, 48f to 24f)
        // The clear lands asynchronously, so the test waits for the pixel to turn transparent.
        waitFor { draw.currentBitmap!!.getPixel(48, 24) == Color.TRANSPARENT }
        activity.click(R.id.save)
        val saved = BitmapFactory.decodeFile(activity.previewPicture())
        assertEquals(64, saved.width)
        // (60, 40) lies in the white half, which is cleared; (10, 10) lies in the green half,
        // which is kept.
        assertEquals(Color.TRANSPARENT, saved.getPixel(60, 40))
        assertEquals(Color.GREEN, saved.getPixel(10, 10))
    }

    /** A manual stroke clears along its path; undo and redo step through the clears. */
    @Test
    fun manualStrokesUndoAndRedo() = cutOut { activity, draw ->
        val undo = activity.view<View>(R.id.undo)
        val redo = activity.view<View>(R.id.redo)
        // Nothing has been cleared yet, so there is nothing to undo.
        assertFalse(undo.isEnabled)
        // The stroke crosses the full width at y 10; row 40 stays green.
        draw.touch(0f to 10f, 30f to 10f, 63f to 10f)
        assertEquals(0, Color.alpha(draw.currentBitmap!!.getPixel(16, 10)))
        assertEquals(Color.GREEN, draw.currentBitmap!!.getPixel(16, 40))
        assertTrue(undo.isEnabled)
        activity.click(R.id.undo)
        assertEquals(Color.GREEN, draw.currentBitmap!!.getPixel(16, 10))
        assertTrue(redo.isEnabled)
        activity.click(R.id.redo)
        assertEquals(0, Color.alpha(draw.currentBitmap!!.getPixel(16, 10)))
        // Undo leaves a step that could be redone, until the new stroke below.
        activity.click(R.id.undo)
        // A new clear drops what could be redone.
        draw.touch(10f to 40f, 50f to 40f)
        assertFalse(redo.isEnabled)
        assertEquals(Color.GREEN, draw.currentBitmap!!.getPixel(16, 10))
        // In zoom mode the touches clear nothing.
        activity.click(R.id.zoom_radio)
        draw.touch(10f to 20f, 50f to 20f)
        assertEquals(Color.GREEN, draw.currentBitmap!!.getPixel(16, 20))
    }
}
