/*
 * Checks the image tool activities end to end. Each test writes a photo through TestMediaStore or
 * into the cache, starts a tool with its path under PATH (IMG for the text tool), drives the
 * widgets and decodes the single ps_ file of the expected extension in Constants.outPutPath. setUp
 * grants the media permissions and clears that folder, so written() sees only this test's output.
 * frames() advances the main looper 500 ms after taps, and saved() waits until the file decodes.
 * Most photos are a single colour, so size and centre colour are enough to check the result.
 */
package com.selvarex.ps.ui.activitys

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selvarex.ps.R
import com.selvarex.ps.TestMediaStore
import com.selvarex.ps.tools.Constants
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/** The image tools, each started with the path the picker hands on, each checked by the file it writes. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageToolsTest {

    @Before
    fun setUp() {
        startRest()
        TestMediaStore.install()
        // The permissions are granted before any tool starts, so saving is not held up by a
        // permission request.
        shadowOf(app as Application).grantPermissions(*Constants.notCameraPermissions, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        File(Constants.outPutPath).deleteRecursively()
    }

    /**
     * Defaults to a red 64×48 photo, which gives the resolution and crop tests a 4:3 ratio.
     */
    private fun photo(color: Int = Color.RED, width: Int = 64, height: Int = 48): String =
        TestMediaStore.photo(app, "pick", color, width, height).absolutePath

    private fun <T : Activity> start(type: Class<T>, path: String, key: String = "PATH"): T =
        Robolectric.buildActivity(type, Intent(app, type).putExtra(key, path)).setup().get()

    private fun frames() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun saved(ext: String = "png"): File {
        // Waits for one matching file that also decodes, so a file still being written is not
        // picked up.
        waitFor("ps_*.$ext written") { written(ext).singleOrNull()?.let { BitmapFactory.decodeFile(it.path) } != null }
        return written(ext).single()
    }

    /**
     * Only names matching ps_ plus the extension count, and orEmpty() turns a missing folder into
     * an empty list.
     */
    private fun written(ext: String) =
        File(Constants.outPutPath).listFiles { f -> f.name.matches(Regex("ps_.+\\.$ext")) }.orEmpty().toList()

    private fun RecyclerView.tap(position: Int) {
        // Scrolling first gets the holder at that position bound; the !! fails the test if it
        // still is not.
        scrollToPosition(position)
        frames()
        assertTrue(findViewHolderForAdapterPosition(position)!!.itemView.performClick())
        frames()
    }

    private fun Bitmap.center() = getPixel(width / 2, height / 2)

    @Test
    fun resolutionSavesTheTypedSizeKeepingTheRatio() {
        val tool = start(ResolutionActivity::class.java, photo(Color.BLUE, 64, 48))
        // With the ratio lock on, width 32 on a 64×48 photo gives height 32 × 48 / 64 = 24.
        tool.type(R.id.widthInput, "32")
        assertEquals("24", tool.findViewById<android.widget.EditText>(R.id.heightInput).text.toString())
        tool.click(R.id.exportBtn)
        val png = BitmapFactory.decodeFile(saved().path)
        assertEquals(32 to 24, png.width to png.height)
        assertEquals(Color.BLUE, png.center())
    }

    /** A zero side is refused; with the lock off the other side stays as typed. */
    @Test
    fun resolutionBounds() {
        val tool = start(ResolutionActivity::class.java, photo(Color.BLUE, 64, 48))
        tool.type(R.id.widthInput, "0")
        tool.click(R.id.exportBtn)
        // A zero side is refused with a toast and nothing is written.
        assertEquals("请输入有效宽高", toast())
        assertTrue(written("png").isEmpty())
        // Turns the ratio lock off, so width 10 leaves the height at 48.
        tool.click(R.id.lockRatioBtn)
        tool.type(R.id.widthInput, "10")
        tool.click(R.id.exportBtn)
        val png = BitmapFactory.decodeFile(saved().path)
        assertEquals(10 to 48, png.width to png.height)
    }

    @Test
    fun compressionWritesTheChosenFormat() {
        val tool = start(CompressionActivity::class.java, photo(Color.GREEN, 40, 30))
        // Choosing PNG keeps the size at 40×30 and the colour exact, since PNG is lossless.
        tool.findViewById<android.widget.RadioButton>(R.id.pngFormat).performClick()
        tool.click(R.id.exportBtn)
        val png = BitmapFactory.decodeFile(saved().path)
        assertEquals(40 to 30, png.width to png.height)
        assertEquals(Color.GREEN, png.center())
    }

    @Test
    fun cropSavesTheChosenRatio() {
        val tool = start(CropActivity::class.java, photo(Color.MAGENTA, 64, 48))
        // Read before cropping, because ratio item 2 should give a square whose side equals the
        // height of the bitmap shown.
        val shown = tool.originalBitmap
        tool.findViewById<RecyclerView>(R.id.list_resize).tap(2)
        tool.click(R.id.crop_confirm)
        val png = BitmapFactory.decodeFile(saved().path)
        assertEquals(shown.height to shown.height, png.width to png.height)
        assertEquals(Color.MAGENTA, png.center())
    }

    @Test
    fun imageEditSavesTheFilteredPhoto() {
        val tool = start(ImageEditActivity::class.java, photo(Color.rgb(200, 60, 40)))
        tool.findViewById<RecyclerView>(R.id.list_options).tap(0)
        // The positions are fixed indices into the option, filter and type lists, and the wait
        // below expects black and white from them.
        tool.findViewById<RecyclerView>(R.id.filter_names).tap(15)
        tool.findViewById<RecyclerView>(R.id.list_filterstype).tap(0)
        // Continues once the displayed pixel's red channel differs from the original, so the
        // filter has been applied on screen.
        waitFor("black and white shown") { Color.red(tool.originalBitmap.getPixel(0, 0)) != Color.red(mainPixel(tool)) }
        // The filter is confirmed before saving, so the saved file has it.
        tool.click(R.id.confirmClick)
        tool.click(R.id.img_save)
        val pixel = BitmapFactory.decodeFile(saved().path).center()
        // Equal red, green and blue mean a grey pixel.
        assertEquals(Color.red(pixel), Color.green(pixel))
        assertEquals(Color.green(pixel), Color.blue(pixel))
    }

    private fun mainPixel(tool: Activity): Int {
        val image = tool.findViewById<android.widget.ImageView>(R.id.img_main)
        // Assumes img_main holds a BitmapDrawable; any other drawable fails the cast.
        val bitmap = (image.drawable as android.graphics.drawable.BitmapDrawable).bitmap
        return bitmap.getPixel(0, 0)
    }

    /** The pay switch on and nothing paid: saving opens the pay page and writes nothing. */
    @Test
    fun saveStaysBehindThePayGate() {
        // commit() writes synchronously, so the switch is set before the activity starts and reads
        // it.
        app.getSharedPreferences("command", 0).edit().putBoolean("command_key", true).commit()
        val tool = start(ImageEditActivity::class.java, photo())
        tool.click(R.id.img_save)
        frames()
        // Saving starts PayActivity instead, and the check below confirms no PNG was written.
        assertEquals(PayActivity::class.java.name, shadowOf(tool).nextStartedActivity.component!!.className)
        assertTrue(written("png").isEmpty())
    }

    @Test
    fun stickerBrushStrokeIsSavedIntoThePhoto() {
        val tool = start(StickerActivity::class.java, photo(Color.RED, 64, 48))
        // The brush mode and colour are chosen before the layer is taken, so the stroke paints
        // blue.
        tool.click(R.id.paintClick)
        tool.click(R.id.blueClick)
        frames()
        // The last child of allImageLayout is taken as the layer that receives the stroke.
        val layer = tool.findViewById<android.view.ViewGroup>(R.id.allImageLayout).let { it.getChildAt(it.childCount - 1) }
        // Across the middle of the photo as shown (scaled to fit the layer's height, centred).
        stroke(layer, 0f, layer.height / 2f, layer.width.toFloat(), layer.height / 2f)
        tool.click(R.id.confirmClick)
        frames()
        tool.click(R.id.img_save)
        val png = BitmapFactory.decodeFile(saved().path)
        assertEquals(Color.BLUE, png.center())
        // The stroke must stay thin: on a 64-wide output the pixel 20 px above the centre, at y =
        // 4, is still red.
        assertEquals(Color.RED, png.getPixel(png.width / 2, png.height / 2 - png.width * 20 / 64))
    }

    private fun stroke(view: View, x0: Float, y0: Float, x1: Float, y1: Float) {
        val t = android.os.SystemClock.uptimeMillis()
        // Actions 0, 2 and 1 are MotionEvent's DOWN, MOVE and UP; the midpoint move gives the view
        // a path between the ends.
        for ((action, x, y) in listOf(Triple(0, x0, y0), Triple(2, (x0 + x1) / 2, (y0 + y1) / 2), Triple(2, x1, y1), Triple(1, x1, y1))) {
            val event = android.view.MotionEvent.obtain(t, t, action, x, y, 0)
            view.dispatchTouchEvent(event)
            // Each event is recycled once dispatched, since obtain() takes it from a pool.
            event.recycle()
        }
    }

    @Test
    fun longPuzzleSavesTheStrip() {
        val tool = start(LongPuzzleActivity::class.java, photo(Color.CYAN, 64, 48))
        // Lets the puzzle view lay out so its width is known when saving.
        frames()
        tool.click(R.id.img_save)
        val png = BitmapFactory.decodeFile(saved().path)
        assertEquals(tool.findViewById<View>(R.id.verticalPuzzleView).width, png.width)
        // The photo is scaled to the view's width, so its centre row is width × 48 / 64 / 2, which
        // is 24 for a 64-wide view.
        assertEquals(Color.CYAN, png.getPixel(png.width / 2, png.width * 48 / 64 / 2))
    }

    @Test
    fun blendSavesTheMultipliedTexture() {
        val tool = start(BlendingActivity::class.java, photo(Color.WHITE, 64, 48))
        tool.click(R.id.ll_blend)
        // Blend type 7 on a white photo: white leaves a multiplied texture unchanged, so the saved
        // centre must equal the texture's centre.
        tool.findViewById<RecyclerView>(R.id.list_blend_type).tap(7)
        tool.click(R.id.img_save)
        val texture = BitmapFactory.decodeResource(app.resources, R.drawable.blend_1)
        assertEquals(texture.center(), BitmapFactory.decodeFile(saved().path).center())
    }

    /** The brushed stripe goes to the AI stand-in's smart erase; the filled-in result is saved. */
    @Test
    fun textModifyErasesTheBrushedStripeAndSaves() {
        val file = File(app.cacheDir, "text.png")
        val source = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        // A blue stripe at x 30 to 33 down the whole height; (32, 24) lies inside it.
        for (x in 30 until 34) for (y in 0 until 48) source.setPixel(x, y, Color.BLUE)
        file.outputStream().use { source.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // This tool reads its path from IMG, not PATH.
        val tool = start(TextModifyActivity::class.java, file.path, "IMG")
        tool.click(R.id.eraseModeClick)
        val board = tool.findViewById<com.king.drawboard.view.DrawBoardView>(R.id.drawBoardView)
        // The mode switch hands the board a fresh mask from a background thread: paint once it is there.
        Thread.sleep(300)
        frames()
        // Draws and strokes again on each try until the mask pixel under the stripe is opaque,
        // because the mask arrives at an unknown time.
        waitFor("stripe brushed on the mask") {
            // Drawn once, as on a screen before the finger touches it: the board maps touches by its drawn fit.
            board.draw(android.graphics.Canvas(Bitmap.createBitmap(board.width, board.height, Bitmap.Config.ARGB_8888)))
            stroke(board, board.width / 2f, 0f, board.width / 2f, board.height.toFloat())
            board.imageBitmap?.getPixel(32, 24)?.let(Color::alpha) == 255
        }
        tool.click(R.id.eraseConfirmClick)
        // The stripe pixel turns red once the filled-in result is shown.
        waitFor("erased photo shown") { tool.imageBitmap!!.getPixel(32, 24) == Color.RED }
        tool.click(R.id.imgSave)
        val png = BitmapFactory.decodeFile(saved().path)
        assertEquals(64 to 48, png.width to png.height)
        assertEquals(Color.RED, png.getPixel(32, 24))
    }

    /** Lower quality writes a smaller JPEG; webp is written as webp. */
    @Test
    fun compressionQualityAndFormat() {
        val tool = start(CompressionActivity::class.java, noisy())
        val seek = tool.findViewById<SeekBar>(R.id.qualitySeekBar)
        seek.progress = 100
        tool.click(R.id.exportBtn)
        // The file is deleted after its size is read, so the next saved() finds only the
        // low-quality file.
        val best = saved("jpg").let { f -> f.length().also { f.delete() } }
        seek.progress = 5
        tool.click(R.id.exportBtn)
        // Quality 5 must give a smaller JPEG than quality 100 for the same noisy photo.
        assertTrue(saved("jpg").length() < best)
        tool.findViewById<android.widget.RadioButton>(R.id.webpFormat).performClick()
        tool.click(R.id.exportBtn)
        // The WebP export keeps the 64-pixel width.
        assertEquals(64, BitmapFactory.decodeFile(saved("webp").path).width)
    }

    private fun noisy(): String {
        val file = File(app.cacheDir, "noisy.png")
        // A fixed seed gives the same noise on every run, so the size comparison is repeatable.
        val random = java.util.Random(7)
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
        // OR with BLACK forces alpha 255; noise makes JPEG size depend strongly on quality.
        for (x in 0 until 64) for (y in 0 until 64) bitmap.setPixel(x, y, random.nextInt() or Color.BLACK)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }
}
