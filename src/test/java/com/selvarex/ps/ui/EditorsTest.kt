/*
 * Drives each photo editor inside a MainActivity that Robolectric launches. A generated PNG with
 * stripes or a gradient goes to the editor as the navigation argument "origin". The editor is then
 * worked through its own views and its save button is clicked. The test reads the picture that the
 * preview destination was opened with. The helpers run in this order: main launches the activity
 * and idles, open navigates to the editor, click and clickItem act and then idle, and previewed
 * waits for the preview before it decodes the saved file. The pixel checks prove that each edit
 * lands on the full-size photo. GraphicsMode NATIVE makes bitmaps and canvases hold real drawn
 * pixels, which those checks need.
 */
package com.selvarex.ps.ui

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selvarex.ps.MainActivity
import com.selvarex.ps.R
import com.selvarex.ps.ui.policy.PolicyDialog
import com.velrinex.defray.tools.Quick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import java.io.File

/** The editors, each through MainActivity and its destination in the graph. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class EditorsTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Gives work posted from other threads time to reach the main looper. It runs five rounds of
     * the queued main-thread tasks with a 50 ms sleep after each, then one last run, about a
     * quarter of a second in all.
     */
    private fun idle() {
        repeat(5) { ShadowLooper.idleMainLooper(); Thread.sleep(50) }
        ShadowLooper.idleMainLooper()
    }

    private fun waitFor(condition: () -> Boolean) {
        // Polls up to 100 times with an idle() round after each failed check, so a condition gets
        // about 25 seconds. It returns as soon as the condition holds.
        repeat(100) { if (condition()) return; idle() }
        // Checks once more so that a condition that never held fails the test here.
        assertTrue(condition())
    }

    /** A photo of four vertical stripes (red, green, blue, white), so warps and blends show. */
    private fun photo(width: Int = 160, height: Int = 120): File {
        val colors = intArrayOf(Color.RED, Color.GREEN, Color.BLUE, Color.WHITE)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // x * 4 / width picks the stripe and y plays no part. At the default width of 160, x 0 to
        // 39 is red, 40 to 79 green, 80 to 119 blue and 120 to 159 white.
        for (x in 0 until width) for (y in 0 until height) bitmap.setPixel(x, y, colors[x * 4 / width])
        // The nanoTime suffix gives each call its own file in the cache directory.
        return File(context.cacheDir, "photo${System.nanoTime()}.png").apply {
            // PNG is lossless, so the stripe colours stay exact for the single-pixel equality
            // checks.
            outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    private fun MainActivity.nav(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The primary navigation fragment of the nav host's child manager is the destination on
     * screen. The !! fails at once if none is set.
     */
    private fun MainActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Searches only inside the current destination's view, so an id used on two screens finds the
     * one shown. A missing view fails through !!.
     */
    private fun <T : View> MainActivity.view(id: Int): T = current().requireView().findViewById<T>(id)!!

    private fun MainActivity.click(id: Int) {
        view<View>(id).performClick()
        // Idles after the click because a handler may start work whose result comes back through
        // the main looper.
        idle()
    }

    private fun main(block: (MainActivity) -> Unit) {
        // Sets PolicyDialog.POLICY_FLAG through Quick before each launch, so every test starts
        // from the same flag.
        Quick.encode(PolicyDialog.POLICY_FLAG, true)
        // use closes the scenario after the block. onActivity runs the block on the main thread,
        // and idle() first lets the start-up work settle.
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            s.onActivity { idle(); block(it) }
        }
    }

    /** The saved picture the preview was opened with (the singleFeature path). */
    private fun MainActivity.previewed(): Bitmap {
        // Saving can reach previewFragment only after background work, so this waits for that
        // destination first.
        waitFor { nav().currentDestination!!.id == R.id.previewFragment }
        // The file comes from the preview's own "cachePicture" argument, so the test checks the
        // picture as it was written and not as the preview draws it.
        return BitmapFactory.decodeFile(nav().currentBackStackEntry!!.arguments!!.getString("cachePicture"))
    }

    /** Back from the preview, its leave dialog confirmed: the editor is shown again. */
    private fun MainActivity.leavePreview() {
        // Back from the preview raises a dialog instead of leaving. idle() lets the dialog show
        // before its positive button is clicked.
        onBackPressedDispatcher.onBackPressed()
        idle()
        (org.robolectric.shadows.ShadowDialog.getLatestDialog() as androidx.appcompat.app.AlertDialog)
            .getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }

    /**
     * Passes the photo's absolute path as "origin" together with the singleFeature flag. extra
     * adds arguments for one screen only, such as layerType for the layer editor.
     */
    private fun MainActivity.open(destination: Int, origin: File, single: Boolean = true, extra: Bundle.() -> Unit = {}) {
        nav().navigate(destination, Bundle().apply {
            putString("origin", origin.absolutePath); putBoolean("singleFeature", single); extra()
        })
        idle()
    }

    /** Clicks the item at [position] of the recycler view [id] of the current screen. */
    private fun MainActivity.clickItem(id: Int, position: Int) {
        val recycler = view<androidx.recyclerview.widget.RecyclerView>(id)
        // A recycler in a test has no size, so it is measured and laid out at 1080 by 1920.
        // Without this no view holders are bound, findViewHolderForAdapterPosition returns null
        // and the !! fails.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * One gesture in three events 10 ms apart: down at the start point, a single move straight to
     * the end point, and up there.
     */
    private fun drag(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x1, y1, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x1, y1, 0))
    }

    @Test
    fun thinFaceWarpsWhereDraggedAndSavesTheFullSizePhoto() {
        val origin = photo()
        main { activity ->
            activity.open(R.id.thinFragment, origin)
            val face = activity.view<View>(R.id.image)
            // The view is measured and laid out at exactly the photo's 160 by 120 and drawn once,
            // so it has a size and a layout before the drag touches it.
            face.measure(View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY))
            face.layout(0, 0, 160, 120)
            face.draw(android.graphics.Canvas(Bitmap.createBitmap(160, 120, Bitmap.Config.ARGB_8888)))
            // Push the red stripe's edge (x=40) 20 px to the right.
            drag(face, 40f, 60f, 60f, 60f)
            activity.click(R.id.save)
            val saved = activity.previewed()
            // A width of 160 shows that save wrote the full-size photo. (45, 60) was green and now
            // reads red. (45, 5), far above the drag's y of 60, stays green, and (100, 60) stays
            // blue, so the warp stays near the drag.
            assertEquals(160, saved.width)
            assertEquals(Color.RED, saved.getPixel(45, 60))
            assertEquals(Color.GREEN, saved.getPixel(45, 5))
            assertEquals(Color.BLUE, saved.getPixel(100, 60))
        }
    }

    @Test
    fun pixelateDrawsTheShapesAndScalesThemFromThePreviewToTheFullSizePhoto() {
        // 1024 px wide: the preview is decoded at half size, so save doubles the layer's values.
        val gradient = Bitmap.createBitmap(1024, 64, Bitmap.Config.ARGB_8888)
        // Red rises with x as x / 4, so x 0 to 1023 spans red 0 to 255. For example, x=36 gives
        // red 9 and x=45 gives red 11.
        for (x in 0 until 1024) for (y in 0 until 64) gradient.setPixel(x, y, Color.rgb(x / 4, 0, 0))
        val origin = File(context.cacheDir, "gradient.png").apply {
            outputStream().use { gradient.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        main { activity ->
            activity.open(R.id.pixelFragment, origin)
            // This popup is built only to get real MenuItem objects. The square item goes straight
            // to the current destination as its OnMenuItemClickListener, and the cast fails if the
            // destination does not implement it.
            val menu = androidx.appcompat.widget.PopupMenu(activity, activity.view(R.id.add_shape)).apply {
                menuInflater.inflate(R.menu.menu_pixel_shapes, menu)
            }.menu
            (activity.current() as androidx.appcompat.widget.PopupMenu.OnMenuItemClickListener)
                .onMenuItemClick(menu.findItem(R.id.menu_square))
            idle()
            activity.click(R.id.save)
            val saved = activity.previewed()
            // A width of 1024 shows the save ran at full size even though the editor shows a
            // half-size preview.
            assertEquals(1024, saved.width)
            // Square 16 (8 on the preview) in cells of 32 (16) shifted by 20 (10): the cell
            // centred at x=36 covers 28 until 44 in its centre's colour.
            assertEquals(Color.rgb(9, 0, 0), saved.getPixel(42, 32))
            // x=45 is past that cell's end at 44, so it keeps its own gradient value 45 / 4 = 11
            // instead of the cell's 9.
            assertEquals(Color.rgb(11, 0, 0), saved.getPixel(45, 32))
            // Saving again after the preview's back gives the same picture: the shapes keep their values.
            activity.leavePreview()
            // Back at pixelFragment, a second save must give an equal picture. sameAs compares the
            // size, the config and every pixel.
            waitFor { activity.nav().currentDestination!!.id == R.id.pixelFragment }
            activity.click(R.id.save)
            assertTrue(saved.sameAs(activity.previewed()))
        }
    }

    @Test
    fun filterShowsASliderForAdjustableFiltersAndSavesTheChosenFilterAtFullSize() {
        val origin = photo()
        main { activity ->
            activity.open(R.id.filterFragment, origin)
            // The filter list fills in the background, so the test waits for all 12 items before
            // clicking.
            waitFor { activity.view<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter!!.itemCount == 12 }
            // Sepia has an intensity slider from 0 to 1, grayscale none.
            activity.clickItem(R.id.recycler_view, 0)
            waitFor { activity.view<View>(R.id.slider_layout).visibility == View.VISIBLE }
            val slider = activity.view<com.google.android.material.slider.Slider>(R.id.slider)
            // Item 0's slider runs from 0 to 1 and opens at its top value.
            assertEquals(listOf(0f, 1f, 1f), listOf(slider.valueFrom, slider.valueTo, slider.value))
            // Item 2 has no slider, so choosing it hides the slider layout.
            activity.clickItem(R.id.recycler_view, 2)
            waitFor { activity.view<View>(R.id.slider_layout).visibility == View.GONE }
            activity.click(R.id.save)
            val saved = activity.previewed()
            assertEquals(160, saved.width)
            // (10, 10) lies in the red stripe. After the filter it is no longer red and its three
            // channels are equal, so it is a grey.
            val red = saved.getPixel(10, 10)
            assertNotEquals(Color.RED, red)
            assertEquals(Color.red(red), Color.green(red))
            assertEquals(Color.red(red), Color.blue(red))
        }
    }

    @Test
    fun specialBlendsThePickedOverlayAtTheSlidersAlphaOverTheFullSizePhoto() {
        val origin = photo()
        main { activity ->
            activity.open(R.id.specialFragment, origin)
            // ?. lets the wait keep polling while the adapter is unset, until all 20 overlays are
            // listed.
            waitFor { activity.view<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view).adapter?.itemCount == 20 }
            assertEquals(7, activity.view<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).tabCount)
            // B1, the first overlay, is plain (242, 24, 24); picking it loads it at alpha 200.
            activity.clickItem(R.id.recycler_view, 0)
            waitFor { activity.view<android.widget.ImageView>(R.id.special_image).drawable != null }
            // Halving the slider halves the overlay's alpha in the saved blend.
            activity.view<com.google.android.material.slider.Slider>(R.id.slider).value = 0.5f
            activity.click(R.id.save)
            val saved = activity.previewed()
            assertEquals(160, saved.width)
            // Save blends as the preview shows it: the overlay's 200 at the slider's 0.5, over the green stripe.
            val a = 200 / 255f * 0.5f
            // Worked example: a = 200 / 255 × 0.5 ≈ 0.392, and the green stripe is (0, 255, 0).
            // Red ≈ 242 × 0.392 ≈ 95 and green ≈ 255 × 0.608 + 24 × 0.392 ≈ 164, each within 3.
            val green = saved.getPixel(60, 60)
            assertEquals(242 * a, Color.red(green).toFloat(), 3f)
            assertEquals(255 * (1 - a) + 24 * a, Color.green(green).toFloat(), 3f)
            // Leaving the preview makes the editor's view again: it stays, with its tabs once.
            activity.leavePreview()
            // The confirm returns to specialFragment and no further back. The tab count still
            // being 7 shows that rebuilding the view did not add the tabs a second time.
            assertEquals(R.id.specialFragment, activity.nav().currentDestination!!.id)
            assertEquals(7, activity.view<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).tabCount)
        }
    }

    @Test
    fun stickerLayerPutsThePickedStickerOverThePhotoAndSavesIt() {
        val origin = photo()
        main { activity ->
            activity.open(R.id.layerFragment, origin) { putSerializable("layerType", com.selvarex.ps.ui.layer.Layer.Sticker) }
            // The wait allows a null view while the sticker list is still missing.
            waitFor { activity.current().view?.findViewById<View>(R.id.sticker_recycler_view) != null }
            assertEquals(10, activity.view<com.google.android.material.tabs.TabLayout>(R.id.tab_layout).tabCount)
            // 85 stickers, then the emojis.
            assertEquals(85 + 8, activity.view<androidx.recyclerview.widget.RecyclerView>(R.id.sticker_recycler_view).adapter!!.itemCount)
            // Picks the first sticker, the one with the plain colour checked below.
            activity.clickItem(R.id.sticker_recycler_view, 0)
            activity.click(R.id.save)
            val saved = activity.previewed()
            // The first sticker, plain (229, 45, 45), sits in the middle of the green/blue photo.
            val middle = saved.getPixel(saved.width / 2, saved.height / 2)
            // The centre of the 160 by 120 photo is (80, 60), which lies in the blue stripe. A red
            // of about 229 there shows the sticker covers it.
            assertEquals(229f, Color.red(middle).toFloat(), 3f)
            assertEquals(45f, Color.green(middle).toFloat(), 3f)
        }
    }
}
