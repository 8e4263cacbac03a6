/*
 * Runs the image-service pages (background removal, eraser, colourisation, super-resolution and
 * anime) in Robolectric against the service that AiPageRule starts on loopback. The rule chain
 * declares ComponentActivity first, then launches it, and then AiPageRule writes the target and
 * secret to DataStore and installs the store. Each test draws a photo and shows the page on it. It
 * waits for the service stub and for the drawn photo, taps the page's action, and lets ai.save
 * click a save control and return the last image written. Sizes and sampled pixels are then
 * checked.
 */
package com.evrimex.stablediffusion

import android.graphics.Color
import android.graphics.Paint
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrimex.stablediffusion.ui.AnimePage
import com.evrimex.stablediffusion.ui.DeOldifyPage
import com.evrimex.stablediffusion.ui.LamaCleanerPage
import com.evrimex.stablediffusion.ui.RemoveBackgroundPage
import com.evrimex.stablediffusion.ui.SuperResolutionPage
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePagesTest {
    /**
     * The Android rule exposes the activity, whose externalCacheDir one test clears.
     */
    private val compose = createAndroidComposeRule<ComponentActivity>()
    private val ai = AiPageRule(compose)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AiPageRule.hostActivity()).around(compose).around(ai)

    /** A red card on a white ground. */
    private fun cardPhoto() = ai.photo(200, 150) {
        it.drawColor(Color.WHITE)
        it.drawRect(50f, 40f, 150f, 110f, Paint().apply { color = Color.RED })
    }

    /** The remove-background page over [cardPhoto], Remove tapped. */
    private fun removeTheCardsBackground() {
        val photo = cardPhoto()
        // The trailing lambda is the page's back callback, unused here.
        compose.setContent { RemoveBackgroundPage(photo) {} }
        // The service stub must exist and the photo must be drawn before Remove can act on them.
        ai.awaitService()
        ai.awaitPhoto()
        compose.onNodeWithText("Remove").performClick()
    }

    @Test
    fun removeBackgroundTurnsTheServiceMaskIntoTheSavedPhotosAlpha() {
        removeTheCardsBackground()
        val saved = ai.save(hasContentDescription("Save"))
        assertEquals(200, saved.width)
        // The white corner must be fully transparent.
        assertEquals(0, Color.alpha(saved.getPixel(10, 10)))
        val inside = saved.getPixel(100, 75)
        assertEquals(255, Color.alpha(inside))
        // Ranges rather than exact values allow for resampling.
        assertTrue(Color.red(inside) > 200 && Color.green(inside) < 60)
    }

    @Test
    fun removingAgainAfterResetAsksTheServiceWhenTheKeptResultIsGone() {
        removeTheCardsBackground()
        ai.awaitEnabled(hasText("Reset"))
        compose.onNodeWithText("Reset").performClick()
        ai.awaitEnabled(hasText("Remove"))
        // Deletes the PS_AI_ files in the external cache, so the second Remove must reach the
        // service again.
        compose.activity.externalCacheDir!!.listFiles { f -> f.name.startsWith("PS_AI_") }!!.forEach { it.delete() }
        compose.onNodeWithText("Remove").performClick()
        val saved = ai.save(hasContentDescription("Save"))
        assertEquals(0, Color.alpha(saved.getPixel(10, 10)))
    }

    @Test
    fun eraserFillsThePaintedStrokeAndUndoBringsTheSpotBack() {
        // A red square on a clear ground, which the page shows white.
        val photo = ai.photo(400, 300) {
            // Nothing is drawn outside the square, so the ground stays transparent.
            it.drawRect(150f, 100f, 250f, 200f, Paint().apply { color = Color.RED })
        }
        compose.setContent { LamaCleanerPage(photo) {} }
        ai.awaitService()
        ai.awaitPhoto()
        // Three horizontal strokes run from 35% to 65% of the image node's width, at 40%, 50% and
        // 60% of its height.
        compose.onNodeWithContentDescription("Image").performTouchInput {
            for (y in listOf(0.4f, 0.5f, 0.6f)) {
                down(percentOffset(0.35f, y))
                moveTo(percentOffset(0.65f, y))
                up()
            }
        }
        compose.onNodeWithText("Clean").performClick()
        val cleaned = ai.save(hasContentDescription("Download"))
        for (p in listOf(cleaned.getPixel(cleaned.width / 2, cleaned.height / 2), cleaned.getPixel(2, 2)))
            // Each pixel passes if it is nearly transparent or has both red and green above 200.
            assertTrue("the ground, as shown: ${Integer.toHexString(p)}", Color.alpha(p) < 60 || Color.red(p) > 200 && Color.green(p) > 200)

        compose.onNodeWithText("OK").performClick()
        // Redo becomes enabled only once an undo step exists.
        compose.onNodeWithContentDescription("Undo").performClick()
        ai.awaitEnabled(hasContentDescription("Redo"))
        ai.awaitPhoto()
        val undone = ai.save(hasContentDescription("Download"))
        assertEquals(200, undone.width)
        // The centre is red again after the undo.
        val square = undone.getPixel(undone.width / 2, undone.height / 2)
        assertTrue(Integer.toHexString(square), Color.red(square) > 200 && Color.green(square) < 60)
    }

    @Test
    fun colouriseTintsAGreyPhoto() {
        val photo = ai.photo(200, 150) {
            it.drawColor(Color.GRAY)
            it.drawRect(60f, 40f, 140f, 110f, Paint().apply { color = Color.DKGRAY })
        }
        compose.setContent { DeOldifyPage(photo) {} }
        ai.awaitService()
        ai.awaitPhoto()
        compose.onNodeWithText("上色").performClick()
        // The first clickable node with an empty description is clicked, while readiness is judged
        // by the enabled reset button.
        val saved = ai.save(hasContentDescription("") and hasClickAction(), ready = hasText("重置"))
        val p = saved.getPixel(100, 75)
        // Grey has equal channels, so red exceeding blue by at least 40 shows a tint.
        assertTrue(Integer.toHexString(p), Color.red(p) - Color.blue(p) >= 40)
    }

    @Test
    fun superResolutionDoublesThePhoto() {
        val photo = cardPhoto()
        compose.setContent { SuperResolutionPage(photo) {} }
        ai.awaitService()
        ai.awaitPhoto()
        compose.onNodeWithText("超分辨率").performClick()
        val saved = ai.save(hasContentDescription("保存"))
        // The 200×150 card photo doubles to 400×300.
        assertEquals(400, saved.width)
        assertEquals(300, saved.height)
    }

    @Test
    fun animePosterizesThePhoto() {
        // Column x gets rgb(x, 255 - x, x / 2), so nearly every column has its own colour.
        val photo = ai.photo(200, 150) { c ->
            for (x in 0 until 200) c.drawLine(x.toFloat(), 0f, x.toFloat(), 150f, Paint().apply { color = Color.rgb(x, 255 - x, x / 2) })
        }
        compose.setContent { AnimePage(photo) {} }
        ai.awaitService()
        ai.awaitPhoto()
        compose.onNodeWithText("Anime").performClick()
        val saved = ai.save(hasContentDescription("Download"))
        // These are four levels 85 apart; every seventh column at mid-height must have each
        // channel on one of them.
        val levels = setOf(0, 85, 170, 255)
        assertEquals(200, saved.width)
        for (x in 0 until saved.width step 7) {
            val p = saved.getPixel(x, saved.height / 2)
            assertTrue(Integer.toHexString(p), Color.red(p) in levels && Color.green(p) in levels && Color.blue(p) in levels)
        }
    }
}
