/*
 * Drives the frame page in a Robolectric Compose host. A single green photo is added to the test
 * MediaStore and picked twice through the page's picker, which fills both slots of frame 1, and
 * the result is then saved. The saved image is read back from the store and checked for a 2:3
 * shape and for colours sampled at fractions of its size. The rule chain from hostedBy declares
 * the host activity before the compose rule starts it.
 */
package com.evrimex.imageedit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode
import kotlin.math.roundToInt

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageFramePageTest {
    val rule = createComposeRule()

    @get:Rule
    val chain = hostedBy(rule)
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * Clickable nodes with the Button role only, so indexes into this list skip photo tiles, which
     * carry no role.
     */
    private val buttons = hasClickAction() and SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button)

    private fun pickPhoto() {
        // The second role button opens the picker; the index depends on the page's button order.
        rule.onAllNodes(buttons)[1].performClick()
        // Waits up to 5 s for more than two tile nodes before clicking the last one.
        rule.waitUntil(5000) { rule.onAllNodes(isPhotoTile).fetchSemanticsNodes().size > 2 }
        rule.onAllNodes(isPhotoTile).onLast().performClick()
        rule.waitForIdle()
    }

    @Test
    fun bothSlotsFilledAndSavedUnderTheFrame() {
        TestMediaProvider.install()
        grantPhotos()
        val green = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        TestMediaProvider.addPhoto(context, "green.png", "Camera", 1_700_000_000, green)
        rule.setContent { ImageFramePage(frameId = 1, navigateUp = {}) }
        rule.waitForIdle()
        pickPhoto()
        pickPhoto()
        // The third role button saves here.
        rule.onAllNodes(buttons)[2].performClick()
        rule.awaitText("保存成功")
        // saved lists rows by _id, so the green photo added above comes first and the page's
        // output comes last.
        val saved = TestMediaProvider.saved(context).last().second
        // Width over height must be 2/3 within 0.01, as with 400×600.
        assertEquals(2f / 3f, saved.width.toFloat() / saved.height, 0.01f)
        // Maps fractions to pixels, e.g. on 400×600, at(0.5f, 0.25f) reads (200, 150).
        fun at(x: Float, y: Float) = saved.getPixel((saved.width * x).roundToInt(), (saved.height * y).roundToInt())
        // The photo shows through both windows of the frame; the frame's border lies on top.
        assertEquals(Color.GREEN, at(0.5f, 0.25f))
        assertEquals(Color.GREEN, at(0.5f, 0.75f))
        // The middle between the windows and the corner both show the border colour.
        assertEquals(Color.rgb(0x5d, 0x40, 0x37), at(0.5f, 0.5f))
        assertEquals(Color.rgb(0x5d, 0x40, 0x37), at(0.01f, 0.01f))
    }
}
