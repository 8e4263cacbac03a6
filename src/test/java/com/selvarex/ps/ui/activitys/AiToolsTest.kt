/*
 * Drives each AI tool activity under Robolectric with native graphics. A generated photo file goes
 * in through the intent extra that the tool reads. The test clicks the tool's start button, idles
 * the main looper until the result controls appear, clicks save and decodes the single PNG left in
 * Constants.outPutPath. StandIns.ai is shared by every test, so setUp resets its failure code and
 * recorded options first. Checks then read pixels of the saved image and the one options map the
 * tool sent, and one test makes the job fail to check the error toast and a retry.
 */
package com.selvarex.ps.ui.activitys

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.king.drawboard.view.DrawBoardView
import com.selvarex.ps.R
import com.selvarex.ps.standin.StandIns
import com.selvarex.ps.tools.Constants
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/** The AI tools through their activities, as the picker starts them, against the AI jobs stand-in: the PNG they write. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AiToolsTest {
    /**
     * Runs before each test so no file or option from an earlier test is left over: saved() needs
     * exactly one PNG, and the option checks use single(), so leftovers would fail both.
     */
    @Before
    fun setUp() {
        startRest()
        // A null failWith lets jobs succeed; in this class only the failure test sets it to a
        // code.
        StandIns.ai.failWith = null
        StandIns.ai.options.clear()
        File(Constants.outPutPath).deleteRecursively()
    }

    /** A [size]² photo of [background] with a centred square of [subject] (half the side), as a file the picker hands on. */
    private fun photo(background: Int, subject: Int, size: Int = 40): String {
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888).apply { eraseColor(background) }
        // With the default size 40 the subject covers x and y from 10 until 30, so pixel (20, 20)
        // is subject and (2, 2) is background.
        for (y in size / 4 until size * 3 / 4) for (x in size / 4 until size * 3 / 4) bitmap.setPixel(x, y, subject)
        // nanoTime in the name keeps files from separate calls apart in the shared cache folder.
        val file = File(app.cacheDir, "photo_${System.nanoTime()}.png")
        // PNG is lossless, so the tool decodes exactly the colours set above.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /**
     * The extra key differs per tool (IMG or PATH); setup() takes the activity to resumed before
     * the test clicks anything.
     */
    private fun <T : Activity> start(type: Class<T>, extra: String, path: String): T =
        Robolectric.buildActivity(type, Intent(app, type).putExtra(extra, path)).setup().get()

    /** Idles the main looper, its clock moving on, until [condition] holds (the stand-in answers on its own threads). */
    private fun until(what: String, condition: () -> Boolean) {
        // Waits at most 20 seconds of wall time, after which the final assertTrue fails with the
        // what message.
        val end = System.currentTimeMillis() + 20_000
        while (!condition() && System.currentTimeMillis() < end) {
            // Each round moves the looper clock 100 ms so posted and delayed main-thread work
            // runs, and the short sleep lets the job threads progress.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        // Checks once more, so a condition that turns true right at the deadline still passes.
        assertTrue(what, condition())
    }

    /** The one PNG written into the output folder, decoded (once it is written whole). */
    private fun saved(): Bitmap {
        // A lambda, so each call lists the folder afresh; orEmpty() covers a folder that does not
        // exist yet.
        val files = { File(Constants.outPutPath).listFiles().orEmpty() }
        // Keeps waiting while the file is missing, more than one is present, or the PNG does not
        // decode yet because it is still being written.
        until("a PNG in ${Constants.outPutPath}") { files().singleOrNull()?.let { BitmapFactory.decodeFile(it.path) } != null }
        assertTrue(files().single().name, files().single().name.matches(Regex("ps_.+\\.png")))
        return BitmapFactory.decodeFile(files().single().path)
    }

    /**
     * True only for VISIBLE; INVISIBLE and GONE both count as hidden.
     */
    private fun Activity.visible(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun colourSavesTheTintedPhoto() {
        // Dark grey background with a light grey subject, so a tint shows as unequal channels.
        val activity = start(ColourActivity::class.java, "IMG", photo(Color.rgb(40, 40, 40), Color.rgb(200, 200, 200)))
        activity.click(R.id.paintClick)
        until("colourised") { activity.visible(R.id.saveClick) }
        activity.click(R.id.saveClick)
        val png = saved()
        assertEquals(40, png.width)
        val light = png.getPixel(20, 20)
        // (20, 20) lies in the subject square; the tint counts as warm when red > green > blue.
        assertTrue("warm tint", Color.red(light) > Color.green(light) && Color.green(light) > Color.blue(light))
        // Exactly one job was sent, and its only option is mode natural.
        assertEquals(mapOf("mode" to "natural"), StandIns.ai.options.single())
    }

    @Test
    fun superResolutionSavesTwiceTheSize() {
        // A size-30 photo puts the yellow square at 7 until 22; doubled to 60 it spans about 14 to
        // 44, so (30, 30) is yellow and (2, 2) stays blue.
        val activity = start(SuperResolutionActivity::class.java, "PATH", photo(Color.BLUE, Color.YELLOW, size = 30))
        activity.click(R.id.startClick)
        until("upscaled") { activity.visible(R.id.saveClick) }
        activity.click(R.id.saveClick)
        val png = saved()
        assertEquals(60, png.width)
        assertEquals(60, png.height)
        assertEquals(Color.YELLOW, png.getPixel(30, 30))
        assertEquals(Color.BLUE, png.getPixel(2, 2))
    }

    @Test
    fun clearMarkFillsTheBrushedArea() {
        val activity = start(ClearMarkActivity::class.java, "IMG", photo(Color.GREEN, Color.RED))
        val board = activity.findViewById<DrawBoardView>(R.id.drawBoardView)
        // The board gets its mask asynchronously; strokes before then have nothing to paint on.
        until("mask on the board") { board.imageBitmap != null }
        // Lays out and draws the board once so it has a size and a fitted scale before touches
        // arrive.
        board.layout(0, 0, 400, 400)
        board.draw(Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)))
        // A stroke down the red square, wide enough to cover it (the board shows the 40 px photo 10× larger).
        board.setLineStrokeWidth(300f)
        val down = SystemClock.uptimeMillis()
        // At 10× the red square sits at 100 to 300 on the board; a 300-wide stroke down x = 200
        // from y 100 to 300 covers x 50 to 350.
        board.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 200f, 100f, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(down, down + 10, MotionEvent.ACTION_MOVE, 200f, 300f, 0))
        board.dispatchTouchEvent(MotionEvent.obtain(down, down + 20, MotionEvent.ACTION_UP, 200f, 300f, 0))
        activity.click(R.id.startClick)
        until("erased") { activity.visible(R.id.saveClick) }
        activity.click(R.id.saveClick)
        val png = saved()
        // (20, 20) was red; the brushed area comes back filled with green.
        assertEquals(Color.GREEN, png.getPixel(20, 20))
    }

    @Test
    fun idPhotoPutsTheSubjectOnTheChosenColour() {
        val activity = start(IdentificationActivity::class.java, "IMG", photo(Color.WHITE, Color.rgb(120, 60, 20)))
        // The colour is picked before segmenting, so the cut-out is placed on blue.
        activity.click(R.id.blueClick)
        activity.click(R.id.segmentClick)
        until("cut out") { activity.visible(R.id.exportClick) }
        // Segmenting here sends mode quality, unlike the natural and balanced modes of the other
        // tools.
        assertEquals(mapOf("mode" to "quality"), StandIns.ai.options.single())
        activity.click(R.id.exportClick)
        val png = saved()
        // A set of every distinct colour in the export, so the checks ignore where each colour
        // lies.
        val colours = IntArray(png.width * png.height).also { png.getPixels(it, 0, png.width, 0, 0, png.width, png.height) }.toSet()
        assertTrue("blue background", Color.rgb(0x3D, 0x7F, 0xFF) in colours)
        assertTrue("brown subject", Color.rgb(120, 60, 20) in colours)
        assertTrue("no white left", Color.WHITE !in colours)
    }

    @Test
    fun aFailedJobShowsItsErrorAndAllowsAnotherTry() {
        // Set before the tool starts, so the first job fails with this code.
        StandIns.ai.failWith = "quota_exceeded"
        val activity = start(SuperResolutionActivity::class.java, "PATH", photo(Color.BLUE, Color.YELLOW))
        activity.click(R.id.startClick)
        // The toast carries the failure code after the job failed: prefix.
        until("error shown") { toast() == "job failed: quota_exceeded" }
        // After a failure, start can be clicked again and no result is offered for saving.
        assertTrue(activity.findViewById<View>(R.id.startClick).isClickable)
        assertTrue(!activity.visible(R.id.saveClick))
        // Clearing the code lets the retry on the same activity succeed.
        StandIns.ai.failWith = null
        activity.click(R.id.startClick)
        until("upscaled on the second try") { activity.visible(R.id.saveClick) }
    }

    @Test
    fun clippingCutsTheSubjectOut() {
        val activity = start(ClippingActivity::class.java, "PATH", photo(Color.WHITE, Color.RED))
        activity.click(R.id.autoClick)
        // This tool signals completion through loadingText matching the clipping_handle_ok string,
        // not through a save button appearing.
        until("cut out") { activity.findViewById<TextView>(R.id.loadingText).text == activity.getString(R.string.clipping_handle_ok) }
        assertEquals(mapOf("mode" to "balanced"), StandIns.ai.options.single())
        activity.click(R.id.img_save)
        val png = saved()
        val pixels = IntArray(png.width * png.height).also { png.getPixels(it, 0, png.width, 0, 0, png.width, png.height) }
        assertTrue("red subject kept", pixels.any { it == Color.RED })
        assertTrue("background gone", pixels.none { it == Color.WHITE })
        // Pixel (0, 0) is in the background region, which must be fully transparent after the cut.
        assertTrue("transparent around", Color.alpha(pixels[0]) == 0)
    }
}
