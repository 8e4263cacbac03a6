/*
 * Exercises the View-based activities one job at a time under Robolectric. Each screen is built
 * directly from an intent rather than by following the app's own starts. setUp resets the REST
 * backend, clears the SharedPreferences files the screens read, grants permissions, empties the
 * external cache and re-enables ButterKnife clicks. A test opens a screen with open, acts with
 * press, tap or type, and then checks one of three things: the next intent through started, the
 * backend's recorded state, or the PNG the screen writes to the external cache through saved. The
 * main looper is paused, so actions are followed by idle so that their posted work runs before the
 * asserts.
 */
package com.selvarex.ps.activitys

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import com.selvarex.ps.R
import com.selvarex.ps.fragments.MineFragment
import com.selvarex.ps.fragments.VideoFragment
import com.selvarex.ps.standin.RestBackend
import com.selvarex.ps.ui.activitys.LoginActivity
import com.selvarex.ps.ui.activitys.PHONE
import com.selvarex.ps.ui.activitys.PayActivity
import com.selvarex.ps.ui.activitys.app
import com.selvarex.ps.ui.activitys.loggedIn
import com.selvarex.ps.ui.activitys.rest
import com.selvarex.ps.ui.activitys.startRest
import com.selvarex.ps.ui.activitys.toast
import com.selvarex.ps.ui.activitys.type
import com.selvarex.ps.ui.activitys.waitFor
import com.xinlan.imageeditlibrary.editimage.EditImageActivity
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

/** The Java screens' jobs, each through its activity, against the REST stand-in. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class JavaScreensTest {
    /**
     * Each read pops the next started intent off the application's queue, so reading it consumes
     * it. A bare "started" statement throws one intent away to reach the following one, and it
     * returns null when the queue is empty.
     */
    private val started get() = shadowOf(app as android.app.Application).nextStartedActivity

    @Before
    fun setUp() {
        startRest()
        // Both switches are "1" for every test; the splash test later sets hua_status to "0" for
        // its second run.
        rest.oldSwitch.putAll(mapOf("hua_status" to "1", "version_status" to "1"))
        // commit() writes synchronously, so the files are empty before any activity reads them.
        for (file in listOf("version", "history", "play", "FirstRun", "save_location")) {
            app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().commit()
        }
        shadowOf(app as android.app.Application).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_CONTACTS,
            Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
        )
        // saved() expects exactly one PNG in this directory, so a file left over from an earlier
        // test would break its single() call.
        cache().deleteRecursively()
        // What the splash stores from the switches, and the guide's play count.
        prefs("version", "version_key", "1")
        prefs("play", "play_status", "0")
        // ButterKnife's click listeners take one click per main-looper pass; a test that ended before the pass leaves it off.
        butterknife.internal.DebouncingOnClickListener::class.java.getDeclaredField("enabled").apply { isAccessible = true }.setBoolean(null, true)
    }

    /**
     * The assert fails when the view has no click listener, because performClick returns false in
     * that case. The idle afterwards lets the handler's posted work run.
     */
    private fun Activity.press(id: Int) {
        assertTrue(findViewById<View>(id).performClick())
        idle()
    }

    /**
     * The !! turns a missing external storage directory into an immediate failure.
     */
    private fun cache() = app.externalCacheDir!!

    /**
     * Always writes the same file name, so each call overwrites the last photo. The 40 px width is
     * what slideAndSave later expects in the saved output.
     */
    private fun photo(color: Int): String {
        val file = File(app.cacheDir, "photo.png")
        val bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /**
     * One idle pass can miss results that background threads post afterwards. Three passes with 20
     * ms of real sleep in between give those threads time to post, and each later pass runs what
     * they posted.
     */
    private fun idle() = repeat(3) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(20) }

    /**
     * setClass overwrites the intent's target, so callers can pass a bare Intent with extras or an
     * intent taken from started. setup() takes the activity through create, start, resume and
     * visible.
     */
    private fun <T : Activity> open(type: Class<T>, intent: Intent = Intent(app, type)): T =
        Robolectric.buildActivity(type, intent.setClass(app, type)).setup().get().also { idle() }

    /**
     * The list has no view holders until it is measured and laid out, so it is forced to 1080×1920
     * px first. The !! fails if the position does not fit in that area.
     */
    private fun RecyclerView.tap(position: Int) {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
        findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun saved(): Bitmap {
        // First waits for any PNG to appear; single() then throws if the screen wrote more than
        // one.
        waitFor("saved") { cache().listFiles()?.any { it.name.endsWith(".png") } == true }
        return BitmapFactory.decodeFile(cache().listFiles()!!.single { it.name.endsWith(".png") }.path)
    }

    private fun prefs(file: String, key: String, value: String) =
        app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().putString(key, value).commit()

    @Test
    fun splashAsksTheSwitchesThenGoesToTheGuideOnceAndToTheHub() {
        // Ad on: the ad loader has no ad, so the splash goes straight on, the first time to the guide.
        open(SplashActivity::class.java)
        // peek does not consume the intent, so started on the next line still reads the same one.
        waitFor("guide") { shadowOf(app as android.app.Application).peekNextStartedActivity() != null }
        assertEquals(GuidanceActivity::class.java.name, started.component!!.className)
        // The splash copies hua_status "1" into command_key.
        assertEquals("1", app.getSharedPreferences("command", 0).getString("command_key", null))
        val guide = open(GuidanceActivity::class.java)
        guide.findViewById<androidx.viewpager.widget.ViewPager>(R.id.mViewPager).currentItem = 2
        idle()
        guide.findViewById<View>(R.id.btn_start).performClick()
        // No idle is needed here: the intent is already queued when performClick returns.
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        // Ad off: the 3 s countdown, then the hub.
        rest.oldSwitch["hua_status"] = "0"
        val splash = open(SplashActivity::class.java)
        waitFor("switches") { app.getSharedPreferences("command", 0).getString("command_key", null) == "0" }
        // The switches have arrived, but the countdown has not run yet, so nothing has been
        // started.
        assertEquals(null, shadowOf(app as android.app.Application).peekNextStartedActivity())
        // Four seconds of virtual time pass the 3-second countdown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        assertTrue(splash.isFinishing)
        val hub = open(MainActivity::class.java)
        assertEquals(6, hub.findViewById<RecyclerView>(R.id.recyclerview).adapter!!.itemCount)
        // The start command (README) keeps what shows: target/java-screens.png
        val root = hub.window.decorView
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/java-screens.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        hub.press(R.id.mine_rb)
        // After the tab press, exactly one fragment is visible, and it must be the MineFragment.
        assertTrue(hub.supportFragmentManager.fragments.single { !it.isHidden } is MineFragment)
    }

    /** Home: a tile opens the picker, and the picked photo goes to the tile's editor; the edit tile to xinlan's editor, saving to DCIM. */
    @Test
    fun homeTilesOpenThePickerThenTheirEditor() {
        val path = photo(Color.RED)
        val hub = open(MainActivity::class.java)
        // Both path fields point at the same file, so the result carries the photo path in each.
        val pick = { LocalMedia().apply { this.path = path; androidQToPath = path } }
        hub.findViewById<RecyclerView>(R.id.recyclerview).tap(0)
        assertTrue(started.component!!.className.startsWith("com.luck.picture.lib."))
        // The static listener is called directly with the chosen media, as if the picker had
        // returned it.
        PictureSelectionConfig.listener.onResult(listOf(pick()))
        val filter = started
        assertEquals(FilterActivity::class.java.name, filter.component!!.className)
        assertEquals(path, filter.getStringExtra("imgUrl"))
        Thread.sleep(600) // the picker takes one open per half second
        hub.press(R.id.img_edit_click)
        // Throws away the picker intent. The editor start is then read from the activity's
        // for-result queue, which is separate from the app queue.
        started
        PictureSelectionConfig.listener.onResult(listOf(pick()))
        val edit = shadowOf(hub).nextStartedActivityForResult
        assertEquals(EditImageActivity::class.java.name, edit.intent.component!!.className)
        val out = File(edit.intent.getStringExtra(EditImageActivity.EXTRA_OUTPUT)!!)
        // The output file must sit in a folder named DCIM.
        assertEquals("DCIM", out.parentFile!!.name)
        val editor = Robolectric.buildActivity(EditImageActivity::class.java, edit.intent).setup().get()
        val save = ArrayList<View>().also { editor.window.decorView.findViewsWithText(it, "保存", View.FIND_VIEWS_WITH_TEXT) }.single()
        save.performClick()
        val jpeg = BitmapFactory.decodeFile(out.path).getPixel(5, 5)
        // The margins (red above 240, green below 16) allow for lossy encoding while still
        // requiring the output to be red.
        assertTrue(Color.red(jpeg) > 240 && Color.green(jpeg) < 16)
    }

    @Test
    fun filterSavesTheFilteredPhotoToTheCache() {
        val screen = open(FilterActivity::class.java, Intent().putExtra("imgUrl", photo(Color.rgb(200, 40, 40))))
        // Taps the third filter.
        screen.findViewById<RecyclerView>(R.id.filter_recyclerview).tap(2)
        // Waits for the preview bitmap to turn grey, which shows as a pixel whose red equals its
        // green. The input was rgb(200, 40, 40), so that equality only holds after filtering.
        waitFor("filtered") { (screen.findViewById<View>(R.id.filter_img) as android.widget.ImageView).drawable.let { it is android.graphics.drawable.BitmapDrawable && it.bitmap.getPixel(1, 1).let { c -> Color.red(c) == Color.green(c) } } }
        screen.press(R.id.output_click)
        val pixel = saved().getPixel(5, 5)
        // Equal red, green and blue means the saved file is grey as well.
        assertEquals(Color.red(pixel), Color.green(pixel))
        assertEquals(Color.red(pixel), Color.blue(pixel))
    }

    /**
     * Shared by the exposure and noise screens. It sets the bar to 15 and checks the label text;
     * both callers expect "5" for progress 15. The saved width must stay 40, the width photo()
     * makes.
     */
    private fun <T : Activity> slideAndSave(type: Class<T>, bar: Int, label: Int, expected: String) {
        val screen = open(type, Intent().putExtra("imgUrl", photo(Color.BLUE)))
        screen.findViewById<SeekBar>(bar).progress = 15
        assertEquals(expected, screen.findViewById<TextView>(label).text.toString())
        screen.press(R.id.output_click)
        assertEquals(40, saved().width)
    }

    @Test
    fun exposureSavesThePhotoToTheCache() = slideAndSave(ExposureActivity::class.java, R.id.intensity_sb, R.id.intensity_tv, "5")

    @Test
    fun noiseSavesThePhotoToTheCache() = slideAndSave(NoisypointActivity::class.java, R.id.noisypoint_sb, R.id.noisypoint_tv, "5")

    @Test
    fun tagsSaveThePhotoWithItsStickers() {
        val screen = open(TagsActivity::class.java, Intent().putExtra("imgUrl", photo(Color.WHITE)))
        screen.findViewById<RecyclerView>(R.id.bom_recyclerview).tap(0)
        val frame = screen.findViewById<android.view.ViewGroup>(R.id.filter_rl)
        // Two children: the photo and the one sticker just added.
        assertEquals(2, frame.childCount)
        idle()
        screen.press(R.id.output_click)
        val sticker = BitmapFactory.decodeResource(screen.resources, R.drawable.img1)
        // Passes only if the saved image has the sticker resource's centre pixel at the same
        // coordinates, which checks that the sticker was drawn into the output.
        assertEquals(sticker.getPixel(sticker.width / 2, sticker.height / 2), saved().getPixel(sticker.width / 2, sticker.height / 2))
        assertTrue(screen.isFinishing)
    }

    @Test
    fun textSavesThePhotoWithItsCaption() {
        val screen = open(TextActivity::class.java, Intent().putExtra("imgUrl", photo(Color.BLUE)))
        screen.type(R.id.caption_edit, "你好世界")
        assertEquals("你好世界", screen.findViewById<TextView>(R.id.caption_tv).text.toString())
        screen.press(R.id.output_click)
        val shot = saved()
        val caption = screen.findViewById<View>(R.id.caption_tv)
        // Reads one full row at the caption view's vertical centre, computed as its top plus half
        // its height.
        val row = IntArray(shot.width).also { shot.getPixels(it, 0, shot.width, 0, caption.top + caption.height / 2, shot.width, 1) }
        // The photo is pure blue with zero red and green, so any near-white pixel in this row must
        // come from the caption text.
        assertTrue(row.any { Color.red(it) > 200 && Color.blue(it) > 200 && Color.green(it) > 200 })
    }

    /** Lessons from playDetail, played by VideoActivity, which keeps them for My likes; all videos lists its rows. */
    @Test
    fun lessonsPlayAndGoIntoMyLikes() {
        val hub = open(MainActivity::class.java)
        hub.press(R.id.video_rb)
        val tab = hub.supportFragmentManager.fragments.single { it is VideoFragment }
        val list = tab.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // The list fills from the backend without blocking, so the test waits until all 9 rows are
        // there.
        waitFor("lessons") { list.adapter!!.itemCount == 9 }
        list.tap(1)
        val intent = started
        assertEquals("269", intent.getStringExtra("id"))
        val video = open(VideoActivity::class.java, intent)
        waitFor("title") { video.findViewById<TextView>(R.id.tv_nav_title).text == "课程269-2" }
        // The video address is the backend's base URL plus the lesson's path.
        assertEquals("${rest.url}api/v1/videos/269/1.mp4", shadowOf(video.findViewById<android.widget.VideoView>(R.id.video_view)).videoURIString)
        val likes = open(MyLikeActivity::class.java)
        val liked = likes.findViewById<RecyclerView>(R.id.left_recyclerview)
        // After the lesson above has played, My likes holds exactly that one entry.
        assertEquals(1, liked.adapter!!.itemCount)
        liked.tap(0)
        assertEquals("269", started.getStringExtra("id"))
        tab.requireView().findViewById<View>(R.id.look_all_click).performClick()
        assertEquals(AllVideoActivity::class.java.name, started.component!!.className)
    }

    @Test
    fun profileLoadsAndSavesAgainstTheServer() {
        loggedIn()
        rest.users.getValue(PHONE).nickname = "小明"
        val hub = open(MainActivity::class.java)
        hub.press(R.id.mine_rb)
        val mine = hub.supportFragmentManager.fragments.single { it is MineFragment }.requireView()
        // The nickname was changed on the backend before the hub opened, so showing it proves the
        // profile was loaded from the server.
        waitFor("profile shown") { mine.findViewById<TextView>(R.id.mine_name_tv).text == "小明" }
        val edit = open(EditMineDataActivity::class.java)
        waitFor("profile loaded") { edit.findViewById<TextView>(R.id.username_edit).text.toString() == "小明" }
        // The avatar's picker is the first of the process: no other screen has set its image engine.
        PictureSelectionConfig.imageEngine = null
        edit.press(R.id.head_click)
        assertTrue(started.component!!.className.startsWith("com.luck.picture.lib."))
        val avatar = photo(Color.GREEN)
        // compressPath is set as well as path, and the saved avatar must equal this local path.
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = avatar; compressPath = avatar }))
        edit.type(R.id.signature_edit, "爱修图")
        edit.press(R.id.save_click)
        // The screen finishes only after the save round trip, so the backend is checked after this
        // wait.
        waitFor("saved") { edit.isFinishing }
        assertEquals("爱修图", rest.users.getValue(PHONE).signature)
        assertEquals(avatar, rest.users.getValue(PHONE).avatar)
        val feedback = open(FeedBackActivity::class.java)
        feedback.press(R.id.submit_btn)
        // Submitting with empty fields must be refused with this toast, and the screen stays open.
        assertEquals("请输入手机号", toast())
        feedback.type(R.id.phone_et, PHONE)
        feedback.type(R.id.content_et, "很好")
        idle()
        feedback.press(R.id.submit_btn)
        assertTrue(feedback.isFinishing)
    }

    @Test
    fun forgetChecksTheCodeThenSetsTheNewPassword() {
        // The user starts with the password "old", so the final assert shows that the reset
        // replaced it.
        rest.users[PHONE] = RestBackend.User("old", "d")
        val forget = open(ForgetActivity::class.java)
        forget.type(R.id.phone_edit, PHONE)
        forget.press(R.id.get_code_click)
        // The backend keys codes by purpose and phone, as "forget_password:" followed by the
        // number.
        waitFor("code sent") { rest.codes.containsKey("forget_password:$PHONE") }
        forget.type(R.id.password_edit, "new-one")
        // The wrong code "x" must be refused with the toast "验证码错误".
        forget.type(R.id.code_edit, "x")
        idle()
        forget.press(R.id.push_click)
        waitFor("refused") { toast() == "验证码错误" }
        // The real code is read back from the backend.
        forget.type(R.id.code_edit, rest.codes.getValue("forget_password:$PHONE"))
        idle()
        forget.press(R.id.push_click)
        waitFor("reset") { forget.isFinishing }
        assertEquals("new-one", rest.users.getValue(PHONE).password)
    }

    /** Saving asks for login (no token), then pay (unpaid), when the pay switch is on; a server version above the installed one gates the tiles. */
    @Test
    fun gatesStayInForce() {
        // command_key "1" turns the pay switch on, and pay_status_key "0" marks the user as
        // unpaid. Both are stored as strings here.
        prefs("command", "command_key", "1")
        prefs("pay_status", "pay_status_key", "0")
        val screen = open(ExposureActivity::class.java, Intent().putExtra("imgUrl", photo(Color.BLUE)))
        screen.press(R.id.output_click)
        // No token yet, so saving opens LoginActivity first.
        assertEquals(LoginActivity::class.java.name, started.component!!.className)
        loggedIn()
        idle()
        screen.press(R.id.output_click)
        // Once logged in but unpaid, saving opens PayActivity.
        assertEquals(PayActivity::class.java.name, started.component!!.className)
        // The activity screens' login stores VIP as a Boolean: unpaid still counts as unpaid.
        app.getSharedPreferences("pay_status", 0).edit().putBoolean("pay_status_key", false).commit()
        idle()
        screen.press(R.id.output_click)
        assertEquals(PayActivity::class.java.name, started.component!!.className)
        // None of the blocked saves wrote a file.
        assertEquals(null, cache().listFiles()?.firstOrNull())
        // Review mode: switch off, but the server's version is above the installed one.
        prefs("command", "command_key", "0")
        prefs("pay_status", "pay_status_key", "0")
        // setUp stored "1"; "5" puts the server's version above the installed one.
        prefs("version", "version_key", "5")
        val hub = open(MainActivity::class.java)
        hub.findViewById<RecyclerView>(R.id.recyclerview).tap(1)
        // Throws away the picker intent so that the next read returns whatever follows the pick.
        started
        PictureSelectionConfig.listener.onResult(listOf(LocalMedia().apply { path = "p"; androidQToPath = "p" }))
        assertEquals(PayActivity::class.java.name, started.component!!.className)
    }
}
