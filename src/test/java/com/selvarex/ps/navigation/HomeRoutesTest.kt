/*
 * Hosts the Compose NavGraph in a HostActivity built fresh for each test, then goes from the home
 * screen into each route and checks a text its page shows. setUp calls startAccount, installs the
 * test media provider, grants photo access and adds one green 64×64 photo, so the home grid and
 * the pickers have something to list. A test first seeds data-store settings through home, before
 * the activity exists. It then drives the UI with tile, pickPhoto and reach, and reads the results
 * back through stored. All waiting goes through waitFor, which advances the paused main looper and
 * treats a query that throws as not yet true.
 */
package com.selvarex.ps.navigation

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import androidx.activity.compose.setContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.unit.dp
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.dataStore
import com.evrimex.imageedit.TestMediaProvider
import com.evrimex.imageedit.grantPhotos
import com.evrimex.imageedit.isPhotoTile
import com.selvarex.ps.theme.AppTheme
import com.selvarex.ps.ui.home.navigation.AdobeHomeNavigation
import com.selvarex.ps.user.HostActivity
import com.selvarex.ps.user.context
import com.selvarex.ps.user.startAccount
import com.selvarex.ps.user.stored
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The Compose program from its home screen (NavGraph as the launcher hosts it), a photo in MediaStore. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w600dp-h2400dp")
class HomeRoutesTest {
    /**
     * The empty rule launches no activity; home() builds one and sets its content.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    /** A picker or frame-strip cell (no description), or a photo of the home grid (an "Image" in the image role). */
    private val photo = (isPhotoTile and SemanticsMatcher.keyNotDefined(SemanticsProperties.ContentDescription)) or
        (hasClickAction() and hasContentDescription("Image") and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Image))

    @Before
    fun setUp() {
        startAccount()
        TestMediaProvider.install()
        grantPhotos()
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        // The timestamp only fixes this photo's order; gridTabsFilterThePhotos adds a second photo
        // with a later one.
        TestMediaProvider.addPhoto(context, "PS_1.png", "Pictures", 1_700_000_000, bitmap)
    }

    /**
     * Set only by home(), so backHome and the activity checks need home() called first.
     */
    private lateinit var activity: HostActivity

    /**
     * The settings go into the data store before the activity is built, so the first composition
     * already sees them. Only the home route waits for "快速操作"; other start routes return at once,
     * and the test awaits its own text.
     */
    private fun home(vararg settings: Preferences.Pair<*>, start: String = AdobeHomeNavigation.route) {
        runBlocking { context.dataStore.edit { it.putAll(*settings) } }
        activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        activity.setContent { AppTheme { NavGraph(startDestination = start) } }
        if (start == AdobeHomeNavigation.route) await("快速操作")
    }

    private fun backHome() {
        activity.onBackPressedDispatcher.onBackPressed()
        await("快速操作")
    }

    // Until the first frame, the page has no semantics tree yet to look into.
    private fun waitFor(what: () -> Boolean) = rule.waitUntil(30_000) {
        // Each poll runs 50 ms of virtual time, for up to 30 s in all.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        // A query that throws, for example before the first frame exists, counts as false, and the
        // poll tries again.
        runCatching(what).getOrDefault(false)
    }

    private fun await(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    private fun gone(text: String) = waitFor { rule.onAllNodesWithText(text).fetchSemanticsNodes().isEmpty() }

    /** Taps the tile drawn above a caption (the captions themselves take no taps). */
    private fun tile(caption: String) {
        // Takes the first caption node with exactly this text that has no click action, which
        // skips any clickable node showing the same words.
        val bounds = rule.onAllNodes(hasText(caption, substring = false) and !hasClickAction()).onFirst().fetchSemanticsNode().boundsInRoot
        // Taps 20 dp above the caption's top edge, centred horizontally. For example, with a
        // caption top at 300 px and a density of 2, the tap lands at y = 260.
        rule.onRoot().performTouchInput { click(Offset(bounds.center.x, bounds.top - 20.dp.toPx())) }
    }

    private fun pickPhoto() {
        // Waits for at least one node matching the photo matcher, then clicks the first one.
        waitFor { rule.onAllNodes(photo).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(photo).onFirst().performClick()
    }

    /** Opens a route from the home screen, picks the photo if the page asks, and waits for its page. */
    private fun reach(caption: String, shows: String, pick: Boolean = true) {
        tile(caption)
        // Waiting for the home text to disappear confirms navigation has left home before the
        // picker is searched.
        gone("快速操作")
        if (pick) pickPhoto()
        await(shows)
    }

    @Test
    fun photoOfTheGridOpensItsFunctions() {
        home()
        pickPhoto()
        await("智能橡皮擦")
        rule.onNodeWithText("照片上色").assertExists()
    }

    @Test
    fun gridTabsFilterThePhotos() {
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        TestMediaProvider.addPhoto(context, "IMG_2.png", "Camera", 1_700_000_100, bitmap)
        home()
        // Waits until the grid shows both photos, then counts every matching node.
        waitFor { rule.onAllNodes(photo).fetchSemanticsNodes().size >= 2 }
        val all = rule.onAllNodes(photo).fetchSemanticsNodes().size
        rule.onNode(hasText("相机") and hasClickAction()).performClick()
        // The "相机" tab must lower the count by exactly one.
        waitFor { rule.onAllNodes(photo).fetchSemanticsNodes().size == all - 1 }
        rule.onNode(hasText("我的项目") and hasClickAction()).performClick()
        rule.waitForIdle()
        // After switching to the "我的项目" tab, the count must stay one below the full count.
        assertEquals(all - 1, rule.onAllNodes(photo).fetchSemanticsNodes().size)
    }

    @Test
    fun frameOfTheHomeStripOpensTheFramePage() {
        home()
        waitFor { rule.onAllNodes(photo).fetchSemanticsNodes().size >= 2 }
        rule.onAllNodes(photo).onLast().performClick()
        gone("快速操作")
        // Clicks the second node with the Button role on the page that just opened.
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, androidx.compose.ui.semantics.Role.Button))[1].performClick()
        waitFor { rule.onAllNodes(photo).fetchSemanticsNodes().isNotEmpty() }
        // This path counts one use.
        assertEquals(1, stored(PreferencesKeys.USAGE_TIMES))
    }

    @Test
    fun allOpensThePickerAndItsPhotoTheFunctions() {
        home()
        rule.onAllNodesWithText("全部").onFirst().performClick()
        await("相册")
        pickPhoto()
        await("智能橡皮擦")
    }

    @Test
    fun mineTabShowsTheUsersOwnPhotos() {
        home()
        rule.onNodeWithText("我的").performClick()
        gone("快速操作")
        waitFor { rule.onAllNodesWithContentDescription("Image").fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodesWithContentDescription("Image").onFirst().performClick()
        await("智能橡皮擦")
    }

    @Test
    fun photoEditOpensTheEditor() = run { home(); reach("相片编辑", "裁剪") }

    @Test
    fun bannerTapOpensTheMarketWhileSkipIsOnElseTheEditor() {
        // SKIP_SWITCH sends a banner tap to the store page of PACKAGE_NAME, which the market URI
        // below checks.
        home(PreferencesKeys.SKIP_SWITCH to true, PreferencesKeys.PACKAGE_NAME to "com.example.app")
        rule.onAllNodesWithContentDescription("Image").onFirst().performClick()
        // peek leaves the intent queued.
        waitFor { shadowOf(activity).peekNextStartedActivity()?.dataString == "market://details?id=com.example.app" }
        // Turning the switch off while the page is shown makes the next banner tap go to the
        // editor instead.
        runBlocking { context.dataStore.edit { it[PreferencesKeys.SKIP_SWITCH] = false } }
        rule.onAllNodesWithContentDescription("Image").onFirst().performClick()
        gone("快速操作")
        pickPhoto()
        await("裁剪")
    }

    @Test
    fun cameraOpensTheCameraPage() {
        home()
        // The camera page asks for no photo, so tile is used instead of reach.
        tile("相机")
        // The page first asks for the camera (its popup over the page).
        await("需要相机权限来拍照")
    }

    @Test
    fun smartEraseOpensTheCleaner() = run { home(); reach("智能擦除", "Clean") }

    @Test
    fun photoStackOpensTheStackPage() = run { home(); reach("照片贴图", "透明") }

    @Test
    fun resolutionOpensTheResolutionPage() = run { home(); reach("分辨率", "解锁比例") }

    @Test
    fun collageListOpensAFrame() {
        home()
        // This page needs no pick, and its heading repeats the tile's caption.
        reach("相片拼贴", "相片拼贴", pick = false)
        rule.onAllNodesWithContentDescription("Frame").onFirst().performClick()
        // The heading disappearing shows that the frame page has replaced the list.
        gone("相片拼贴")
        // The frame page's pick buttons open the picker with the photo.
        rule.onAllNodes(SemanticsMatcher.expectValue(SemanticsProperties.Role, androidx.compose.ui.semantics.Role.Button))[1].performClick()
        waitFor { rule.onAllNodes(photo).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun eraserOpensTheCleaner() = run { home(); reach("橡皮擦", "Clean") }

    @Test
    fun removeBackgroundOpensItsPage() = run { home(); reach("背景移除", "Remove") }

    @Test
    fun filterOpensTheEditorsFilters() = run { home(); reach("滤镜", "黑白") }

    @Test
    fun colouriseOpensItsPage() = run { home(); reach("黑白上色", "上色") }

    @Test
    fun superResolutionOpensItsPage() = run { home(); reach("超分辨率", "超分辨率") }

    @Test
    fun cartoonOpensTheAnimePage() = run { home(); reach("卡通化", "Anime") }

    @Test
    fun customerServiceTitleOpensItsDialog() {
        home()
        rule.onNodeWithText("客服").performClick()
        await("在线客服")
    }

    @Test
    fun vipIconOpensMineAndItsLogin() {
        home()
        rule.onNodeWithContentDescription("会员").performClick()
        await("联系客服")
        rule.onNodeWithText("登录").performClick()
        await("忘记密码")
    }

    @Test
    fun guideStartsHome() {
        home(start = "guide")
        rule.onNodeWithText("开始使用").performClick()
        await("快速操作")
    }

    @Test
    fun aiWorkshopOpensTextToImageForALoggedInUser() {
        // A token and VIP are seeded so that the page treats the user as logged in.
        home(PreferencesKeys.TOKEN to "t1", PreferencesKeys.IS_VIP to true, start = "stable_diffusion")
        await("文生图")
        // A tap that lands while the page is still coming in is dropped: tap again until the task page shows.
        waitFor {
            // The || stops clicking once the task page shows. Each click returns false through
            // let, so the poll runs again.
            rule.onAllNodesWithText("创建任务").fetchSemanticsNodes().isNotEmpty() ||
                rule.onAllNodesWithText("文生图").onFirst().performClick().let { false }
        }
    }

    @Test
    fun vipOnlyRoutesOpenPayWhilePaymentIsOnAndTheUserIsNoVip() {
        // Payment on with no VIP, so a paid route opens the "会员服务协议" page instead.
        home(PreferencesKeys.PAY_SWITCH to true)
        tile("相片编辑")
        await("会员服务协议")
        assertEquals(null, stored(PreferencesKeys.IS_VIP))
    }

    @Test
    fun vipPassesTheTrialGateWithoutCountingAUse() {
        // The one trial is already used, yet VIP still passes, and USAGE_TIMES must stay at 1.
        home(PreferencesKeys.PAY_SWITCH to true, PreferencesKeys.IS_VIP to true, PreferencesKeys.TRIAL_TIMES to 1, PreferencesKeys.USAGE_TIMES to 1)
        reach("相片编辑", "裁剪")
        backHome()
        reach("智能擦除", "Clean")
        assertEquals(1, stored(PreferencesKeys.USAGE_TIMES))
    }

    @Test
    fun eachTrialUseIsCountedOnceThenPayOpens() {
        // One trial and none used yet: the first entry is allowed and counted.
        home(PreferencesKeys.PAY_SWITCH to true, PreferencesKeys.TRIAL_TIMES to 1, PreferencesKeys.USAGE_TIMES to 0)
        tile("照片贴图")
        await("相册")
        // The count is written without blocking, so the test waits for it to reach 1.
        waitFor { stored(PreferencesKeys.USAGE_TIMES) == 1 }
        backHome()
        tile("照片贴图")
        // The second entry finds the trial used up and opens pay, without counting again.
        await("会员服务协议")
        assertEquals(1, stored(PreferencesKeys.USAGE_TIMES))
    }

    @Test
    fun withPaymentOffEveryRouteIsFreeOnceTheTrialsAreUsed() {
        // With payment off, both routes open even though the one trial is used.
        home(PreferencesKeys.PAY_SWITCH to false, PreferencesKeys.TRIAL_TIMES to 1, PreferencesKeys.USAGE_TIMES to 1)
        reach("分辨率", "解锁比例")
        backHome()
        reach("智能擦除", "Clean")
    }

    @Test
    fun textToImageAsksANotLoggedInUserToLogInFirst() {
        // No TOKEN is seeded, and UNIQUELY_ID is "device-1", the value the login must store as the
        // token.
        home(PreferencesKeys.IS_VIP to true, PreferencesKeys.UNIQUELY_ID to "device-1", start = "stable_diffusion")
        await("文生图")
        rule.onNodeWithText("文生图").performClick()
        await("您还未登录")
        // Pressing the login button must store the device id as TOKEN.
        rule.onNodeWithText("使用 vivo 账户登录").performClick()
        waitFor { stored(PreferencesKeys.TOKEN) == "device-1" }
    }
}
