/*
 * Drives the launcher activity under Robolectric with native drawing on a 411×891 dp screen, from
 * the consent dialog to the home screen. It also checks what each path leaves in the data store.
 * Each test calls startAccount() first and then polls with await, which advances the paused main
 * looper so that posted and delayed work can run while the Compose rule waits. Two tests draw a
 * window into a bitmap: one saves the home screen as a PNG, and the other measures how dark the
 * dialog is.
 */
package com.selvarex.ps

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrimex.datastore.PreferencesKeys
import androidx.datastore.preferences.core.edit
import com.evrimex.datastore.dataStore
import com.selvarex.ps.standin.RestBackend
import com.selvarex.ps.standin.StandIns
import com.selvarex.ps.user.context
import com.selvarex.ps.user.startAccount
import kotlinx.coroutines.runBlocking
import com.selvarex.ps.user.stored
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h891dp")
class StartTest {
    /**
     * The rule launches LauncherActivity before each test body runs, and it gives access to both
     * its Compose tree and the activity object.
     */
    @get:Rule
    val rule = createAndroidComposeRule<LauncherActivity>()

    /**
     * Polls for up to 15 seconds. Each check first runs 100 ms of virtual time on the paused main
     * looper, because queued and delayed tasks don't run otherwise. The check passes as soon as at
     * least one node's text is exactly the given string.
     */
    private fun await(text: String) = rule.waitUntil(15_000) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
    }

    @Test
    fun launcherReachesHomeThroughTheConsentDialog() {
        startAccount()
        await("同意")
        // Clicking this button is what moves the dialog on; the next await confirms the home
        // screen's "快速操作" text is shown.
        rule.onNodeWithText("同意").performClick()
        await("快速操作")
        // Accepting the dialog must leave POLICY_FLAG at true; consentLinkOpensThePrivacyPolicy
        // checks that only opening the link leaves it unset.
        assertEquals(true, stored(PreferencesKeys.POLICY_FLAG))
        // The backend set-up ran: the device id is stored and the switches came from the stand-in.
        assertNotNull(stored(PreferencesKeys.UNIQUELY_ID))
        // PAY_SWITCH can still be unset when the home screen first appears, so the test waits up
        // to 10 s for it instead of asserting at once.
        rule.waitUntil(10_000) { stored(PreferencesKeys.PAY_SWITCH) != null }
        // The start command (README) keeps what shows: target/start.png
        val root = rule.activity.window.decorView
        // The bitmap matches the decor view's size. NATIVE graphics mode makes draw() produce real
        // pixels. PNG output is lossless, so the quality argument 100 has no effect.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/start.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    @Test
    fun consentDialogShowsItsWhiteWordsOnADarkGround() {
        startAccount()
        await("同意")
        // The dialog's own window, the last one opened.
        val global = Class.forName("android.view.WindowManagerGlobal")
        // The window manager's root views are read from the private mViews field of the
        // process-wide singleton through reflection. The code casts that field to a List.
        val windows = global.getDeclaredField("mViews").apply { isAccessible = true }.get(global.getMethod("getInstance").invoke(null))
        val dialog = (windows as List<*>).last() as android.view.View
        val shot = Bitmap.createBitmap(dialog.width, dialog.height, Bitmap.Config.ARGB_8888)
        dialog.draw(Canvas(shot))
        // Copies every pixel with a row stride of the bitmap width. For example, on a 300×200
        // dialog it fills 60,000 ints.
        val pixels = IntArray(shot.width * shot.height).also { shot.getPixels(it, 0, shot.width, 0, 0, shot.width, shot.height) }
        // Color.luminance gives a value from 0 (black) to 1 (white) per pixel. White text covers a
        // small area, so a mean under 0.3 still holds when the background is dark and fails on a
        // light one.
        assertTrue(pixels.map { android.graphics.Color.luminance(it) }.average() < 0.3)
    }

    @Test
    fun consentLinkOpensThePrivacyPolicy() {
        startAccount()
        await("同意")
        // The link is part of a longer sentence, so the node is found by substring.
        val dialogText = rule.onNodeWithText("《隐私政策》", substring = true)
        val layouts = mutableListOf<TextLayoutResult>()
        // This semantics action fills the list with the node's text layout, which gives the
        // on-screen box of each character.
        dialogText.fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(layouts)
        // "《隐私政策》" is six characters, so its start index plus 2 lands inside the link, past the
        // opening bracket. For example, if the link starts at offset 10, the box of character 12
        // is used.
        val box = layouts[0].getBoundingBox(layouts[0].layoutInput.text.indexOf("《隐私政策》") + 2)
        // The box is in the text node's own coordinates, and touch input on that node uses the
        // same ones, so the tap lands on that character.
        dialogText.performTouchInput { click(box.center) }
        rule.waitUntil(10_000) { rule.onAllNodesWithText("PS 隐私政策", substring = true).fetchSemanticsNodes().isNotEmpty() }
        // Opening the policy is not consent, so POLICY_FLAG must still be unset.
        assertEquals(null, stored(PreferencesKeys.POLICY_FLAG))
    }

    @Test
    fun withTheAdSwitchOnTheSplashThatLoadsNoAdGoesHome() {
        startAccount()
        // This changes shared state on StandIns.rest, and the finally block puts back a default
        // Switch so that later tests don't see it.
        StandIns.rest.switches[4].ad_switch = 1
        try {
            // AD_SWITCH is also written straight into the data store before the dialog is
            // accepted, so the ad path is taken from the start.
            runBlocking { context.dataStore.edit { it[PreferencesKeys.AD_SWITCH] = true } }
            await("同意")
            rule.onNodeWithText("同意").performClick()
            // The ad path alone moves on now (the no-ad path waits while AD_SWITCH is on).
            await("快速操作")
            assertEquals(true, stored(PreferencesKeys.AD_SWITCH))
        } finally {
            StandIns.rest.switches[4] = RestBackend.Switch()
        }
    }
}
