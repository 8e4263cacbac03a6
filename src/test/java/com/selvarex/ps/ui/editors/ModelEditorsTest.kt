package com.selvarex.ps.ui.editors

import android.content.DialogInterface
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selvarex.ps.MainActivity
import com.selvarex.ps.R
import com.selvarex.ps.ui.editors.EditorHost.click
import com.selvarex.ps.ui.editors.EditorHost.clickItem
import com.selvarex.ps.ui.editors.EditorHost.context
import com.selvarex.ps.ui.editors.EditorHost.idle
import com.selvarex.ps.ui.editors.EditorHost.nav
import com.selvarex.ps.ui.editors.EditorHost.previewPicture
import com.selvarex.ps.ui.editors.EditorHost.view
import com.selvarex.ps.ui.editors.EditorHost.waitFor
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/**
 * The editors over TFLite models (cartoon, style, segmentation), through their fragments in the
 * graph. The model runner's stand-in is an identity model (README, Stand-ins).
 */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ModelEditorsTest {
    @Before
    fun setUp() = EditorHost.setUp()

    /** A photo, red on its left half and green on its right. */
    private fun photo(width: Int, height: Int): File {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        for (x in 0 until width) for (y in 0 until height) bitmap.setPixel(x, y, if (x < width / 2) Color.RED else Color.GREEN)
        return File(context.cacheDir, "model${System.nanoTime()}.png").apply {
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun open(destination: Int, photo: File, block: (MainActivity) -> Unit) =
        EditorHost.open(destination, Bundle().apply {
            putString("origin", photo.absolutePath)
            putBoolean("singleFeature", true)
        }, block)

    private fun near(expected: Int, actual: Int) {
        assertEquals(Color.red(expected).toFloat(), Color.red(actual).toFloat(), 2f)
        assertEquals(Color.green(expected).toFloat(), Color.green(actual).toFloat(), 2f)
        assertEquals(Color.blue(expected).toFloat(), Color.blue(actual).toFloat(), 2f)
    }

    /** The photo goes through the model at 224 × 224 and comes back at its own size. */
    @Test
    fun cartoonSavesThePhotoThroughTheModelAtItsSize() = open(R.id.cartoonFragment, photo(300, 200)) { activity ->
        waitFor { (activity.view<ImageView>(R.id.image).drawable as? BitmapDrawable)?.bitmap?.width == 300 }
        activity.click(R.id.save)
        val saved = BitmapFactory.decodeFile(activity.previewPicture())
        assertEquals(300 to 200, saved.width to saved.height)
        near(Color.RED, saved.getPixel(40, 100))
        near(Color.GREEN, saved.getPixel(260, 100))
        // Leaving the preview goes back to the cartoon screen, which stays.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(R.id.cartoonFragment, activity.nav().currentDestination!!.id)
    }

    /** The 26 styles are listed; the picked one styles the photo, saved at the photo's size. */
    @Test
    fun styleSavesTheStyledPhotoAtItsSize() = open(R.id.styleFragment, photo(200, 100)) { activity ->
        assertEquals(26, activity.view<RecyclerView>(R.id.style_recycler).adapter!!.itemCount)
        activity.clickItem(R.id.style_recycler, 3)
        waitFor { (activity.view<ImageView>(R.id.image).drawable as? BitmapDrawable)?.bitmap?.width == 200 }
        activity.click(R.id.save)
        val saved = BitmapFactory.decodeFile(activity.previewPicture())
        assertEquals(200 to 100, saved.width to saved.height)
        near(Color.GREEN, saved.getPixel(180, 50))
    }

    /**
     * Under the identity model a pixel's labels score its red, green and blue: red is background.
     * The mask keeps the green half; the picked background shows where the red half was.
     */
    @Test
    fun segmentationDrawsTheMaskOverThePickedBackground() = open(R.id.segmentationFragment, photo(64, 48)) { activity ->
        val image = activity.view<ImageView>(R.id.image)
        waitFor { (image.drawable as? BitmapDrawable)?.bitmap?.let { Color.alpha(it.getPixel(4, 24)) == 0 } == true }
        val mask = (image.drawable as BitmapDrawable).bitmap
        assertEquals(Color.GREEN, mask.getPixel(60, 24))
        waitFor { (activity.view<RecyclerView>(R.id.background_recycler).adapter?.itemCount ?: 0) > 0 }
        activity.clickItem(R.id.background_recycler, 0)
        waitFor { (image.drawable as BitmapDrawable).bitmap.let { Color.alpha(it.getPixel(4, 24)) == 255 } }
        activity.click(R.id.save)
        val saved = BitmapFactory.decodeFile(activity.previewPicture())
        assertEquals(64 to 48, saved.width to saved.height)
        val background = BitmapFactory.decodeStream(context.assets.open("blendlooks_styles/W4.png")).getPixel(0, 0)
        near(background, saved.getPixel(4, 24))
        assertEquals(Color.GREEN, saved.getPixel(60, 24))
    }
}
