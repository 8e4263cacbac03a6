/*
 * Exercises the video pages under native graphics. They cover frames taken from a bundled asset
 * clip, a shared link's video fetched through the REST helper, a Lottie template filled with
 * picked photos and encoded, the pay gate on frame export, and a player timeline built from
 * metadata the test registers. Every page is built through start, which records its controller in
 * started. tearDown goes through that list newest first and pauses, stops and destroys each page,
 * catching failures so that one page that fails to close does not leave the others open.
 */
package com.selvarex.ps.ui.activitys

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.provider.MediaStore
import android.view.View
import android.widget.VideoView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrimex.imageedit.TestMediaProvider
import com.selvarex.ps.R
import com.selvarex.ps.TestMediaStore
import com.selvarex.ps.tools.Constants
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.jcodec.api.FrameGrab
import org.jcodec.common.io.NIOUtils
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import org.robolectric.shadows.util.DataSource

/** The video tools: frames of a picked video (FFmpegKit's stand-in over jcodec), and a shared link's video fetched, played and saved. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class VideoToolsTest {
    /**
     * Controllers of the pages built by start, in order of creation, for tearDown.
     */
    private val started = ArrayList<ActivityController<*>>()

    @Before
    fun setUp() {
        startRest()
        TestMediaStore.install()
    }

    /** Every page ends with its test: players, animations and progress loops stop. */
    @After
    fun tearDown() = started.reversed().forEach { runCatching { it.pause().stop().destroy() } }

    /**
     * The controller is added before setup runs, so a page whose setup throws is still closed in
     * tearDown.
     */
    private fun <T : Activity> start(type: Class<T>, intent: Intent): T =
        Robolectric.buildActivity(type, intent).also { started += it }.setup().visible().get()

    /** The red one-second template video (96×64): ten frames at fps=10 scaled to 720 wide; the shown one saved as ps_*.png. */
    @Test
    fun framesOfAVideoAndTheChosenOneSavedAsPng() {
        val video = File(app.cacheDir, "clip.mp4")
        // The asset is copied to a real file because the page takes a file path in its PATH extra.
        app.assets.open("model/pld2/pld2.mp4").use { input -> video.outputStream().use { input.copyTo(it) } }
        val page = start(VideoFrameActivity::class.java, Intent(app, VideoFrameActivity::class.java).putExtra("PATH", video.path))
        val strip = page.findViewById<RecyclerView>(R.id.recyclerThumbnails)
        // Ten thumbnails: one second of video sampled at ten frames a second.
        waitFor("frames shown") { strip.adapter?.itemCount == 10 }
        page.click(R.id.saveClick)
        // The last file the media provider received is the one this click saved.
        val (name, frame) = TestMediaProvider.saved(app).last()
        assertTrue(name, name.startsWith("ps_") && name.endsWith(".png"))
        assertEquals(720, frame.width)
        // The 96 × 64 frame scaled to 720 wide keeps its aspect: 720 × 64 / 96 = 480.
        assertEquals(480, frame.height)
        val pixel = frame.getPixel(360, 240)
        // The centre pixel is checked against ranges, not one exact colour.
        assertTrue("red: ${Integer.toHexString(pixel)}", Color.red(pixel) > 200 && Color.green(pixel) < 60 && Color.blue(pixel) < 60)
    }

    /** A pasted share text: its link posted to downloadVideo, the video fetched and played, then saved as ps_*.mp4. */
    @Test
    fun sharedLinkIsFetchedPlayedAndSaved() {
        val page = start(VideoExtractActivity::class.java, Intent(app, VideoExtractActivity::class.java))
        // The link sits among other words and numbers; only the https URL should reach the server.
        page.type(R.id.urlEdit, "7.99 复制打开抖音，看看【小猫的作品】 https://v.douyin.com/iAbC123/ 02/03 abc:/")
        page.click(R.id.extractClick)
        // peek leaves the started intent in place, so nextStartedActivity below can still take it
        // for the player page.
        waitFor("player opened") { shadowOf(page).peekNextStartedActivity() != null }
        // Exactly one link was posted, without the text around it.
        assertEquals(listOf("https://v.douyin.com/iAbC123/"), rest.videoLinks)
        val play = start(VideoExtractPlayActivity::class.java, shadowOf(page).nextStartedActivity)
        val video = play.findViewById<VideoView>(R.id.videoView)
        // The wait ends once the VideoView has been given a URI ending in .mp4.
        waitFor("playing the download") { shadowOf(video).videoURIString?.endsWith(".mp4") == true }
        play.click(R.id.saveClick)
        waitFor("saved") { toast() == app.getString(R.string.video_extract_save_success) }
        val uri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI
        // The rows are sorted by _id, so moveToLast lands on the newest insert, the one this save
        // made.
        val name = app.contentResolver.query(uri, arrayOf(MediaStore.MediaColumns.DISPLAY_NAME, "_id"), null, null, "_id")!!.use {
            assertTrue(it.moveToLast()); it.getString(0) to it.getLong(1)
        }
        assertTrue(name.first, name.first.startsWith("ps_") && name.first.endsWith(".mp4"))
        val saved = app.contentResolver.openInputStream(android.content.ContentUris.withAppendedId(uri, name.second))!!.use { it.readBytes() }
        // The saved video must match, byte for byte, the only video the REST helper holds.
        assertArrayEquals(rest.videos.values.single(), saved)
    }

    /** Template pld2 (two Lottie images): two photos picked, then its animation's frames encoded to ps_*.mp4 in DCIM/ps. */
    @Test
    fun pickedPhotosFillTheTemplateAndItIsEncodedToMp4() {
        TestMediaStore.photo(app, "red", Color.RED)
        TestMediaStore.photo(app, "blue", Color.BLUE)
        // Emptying the output folder lets single() below find only this test's video.
        File(Constants.outPutPath).deleteRecursively()
        val page = start(VideoModelActivity::class.java, Intent(app, VideoModelActivity::class.java).putExtra("NAME", "pld2"))
        page.click(R.id.selButton)
        val request = shadowOf(page).nextStartedActivityForResult
        // The page asks the picker for as many photos as the template has images: two for pld2.
        assertEquals(2, request.intent.getIntExtra("SIZE", 0))
        val picker = start(SelectPicActivity::class.java, request.intent)
        val gallery = picker.findViewById<RecyclerView>(R.id.recycler_gallery)
        gallery.tap(0)
        gallery.tap(1)
        picker.click(R.id.btn_done)
        // The picker's result code and intent are passed to the page through its shadow, in place
        // of the system's result delivery.
        shadowOf(page).receiveResult(request.intent, shadowOf(picker).resultCode, shadowOf(picker).resultIntent)
        waitFor("template filled") { page.findViewById<View>(R.id.imgSave).visibility == View.VISIBLE }
        page.click(R.id.imgSave)
        waitFor("encoded") { toast() == "已保存到相册" }
        val video = File(Constants.outPutPath).listFiles()!!.single { it.name.startsWith("ps_") && it.name.endsWith(".mp4") }
        val grab = FrameGrab.createFrameGrab(NIOUtils.readableChannel(video))
        var frames = 0
        // Frames are counted until nativeFrame returns null at the end of the stream.
        while (grab.nativeFrame != null) frames++
        // Every frame the page rendered (60 a second of the half-second animation) is in the video.
        val rendered = File(page.cacheDir, "lottie_frames").list()!!.size
        // At least 29 frames shows that the half-second animation was rendered in full, at about
        // 30 frames.
        assertTrue("$rendered frames", rendered >= 29)
        assertEquals(rendered, frames)
        // The picked photos stand in the template's two images.
        val first = android.graphics.BitmapFactory.decodeFile(File(page.cacheDir, "lottie_frames/frame_00000.png").path)
        // Samples are taken at a quarter and at three quarters of the width, at mid height, and
        // compared as a set, so either photo may fill either image.
        assertEquals(setOf(Color.RED, Color.BLUE), setOf(first.getPixel(first.width / 4, first.height / 2), first.getPixel(first.width * 3 / 4, first.height / 2)))
    }

    /** Export gate: with the pay switch on and no payment, the chosen frame is not saved and the pay page opens. */
    @Test
    fun unpaidFrameExportOpensThePayPage() {
        // The pay switch is on and no pay_status is stored, so the gate treats the user as unpaid.
        app.getSharedPreferences("command", 0).edit().putBoolean("command_key", true).commit()
        val video = File(app.cacheDir, "clip.mp4")
        app.assets.open("model/pld3/pld3.mp4").use { input -> video.outputStream().use { input.copyTo(it) } }
        val page = start(VideoFrameActivity::class.java, Intent(app, VideoFrameActivity::class.java).putExtra("PATH", video.path))
        waitFor("frames shown") { page.findViewById<RecyclerView>(R.id.recyclerThumbnails).adapter?.itemCount == 10 }
        page.click(R.id.saveClick)
        assertEquals(PayActivity::class.java.name, shadowOf(page).nextStartedActivity.component!!.className)
        // The refused export leaves the media provider with nothing saved.
        assertTrue(TestMediaProvider.saved(app).isEmpty())
    }

    /** The player page: one timeline frame a second of the video, shown under the playhead. */
    @Test
    fun playerTimelineShowsAFrameEachSecond() {
        // A one-byte file is enough: the shadow retriever answers from the metadata and frames
        // registered for this data source.
        val video = File(app.cacheDir, "clip3.mp4").apply { writeBytes(byteArrayOf(0)) }
        val source = DataSource.toDataSource(app, android.net.Uri.fromFile(video))
        // A duration of 3000 ms gives three timeline frames, one at each whole second.
        ShadowMediaMetadataRetriever.addMetadata(source, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000")
        for (second in 0..2) {
            // Frame times are in microseconds: 0, 1 000 000 and 2 000 000.
            ShadowMediaMetadataRetriever.addFrame(source, second * 1_000_000L, android.graphics.Bitmap.createBitmap(32, 24, android.graphics.Bitmap.Config.ARGB_8888))
        }
        val page = start(TestActivity::class.java, Intent(app, TestActivity::class.java).putExtra("TEST", video.path))
        val timeline = page.findViewById<RecyclerView>(R.id.rvTimeline)
        waitFor("timeline filled") { timeline.adapter?.itemCount == 3 }
    }
}
