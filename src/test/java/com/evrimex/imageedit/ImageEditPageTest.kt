package com.evrimex.imageedit

import android.content.Context
import android.graphics.Color
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrimex.imageedit.edit.state.ProcessType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageEditPageTest {
    val rule = createComposeRule()

    @get:Rule
    val chain = hostedBy(rule)
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun applyTool() {
        rule.onNodeWithContentDescription("Process Cancel").performClick()
        awaitTools()
    }

    /**
     * The tools take taps once the image is loaded or the last step is cached.
     */
    private fun awaitTools() =
        rule.waitUntil(5000) { rule.onAllNodes(hasText("裁剪") and hasClickAction() and isEnabled()).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Lets a step that runs off the main thread start, then waits until its progress dialog is gone.
     */
    private fun settle() {
        Thread.sleep(300)
        rule.waitUntil(5000) { rule.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() }
    }

    private fun click(description: String) {
        rule.onNodeWithContentDescription(description).performClick()
        settle()
    }

    private fun save() {
        rule.onNodeWithContentDescription("Process Done").performClick()
        rule.awaitText("保存成功")
    }

    @Test
    fun squareCropIsSavedAsPng() {
        TestMediaProvider.install()
        val uri = testPhoto(context, 200, 100)
        rule.setContent { ImageEditPage(imageUri = uri, type = ProcessType.None, navigateUp = {}) }
        awaitTools()
        rule.onNodeWithText("裁剪").performClick()
        rule.onNodeWithText("1:1").performClick()
        applyTool()
        save()
        val (name, saved) = TestMediaProvider.saved(context).single()
        assertTrue(name.matches(Regex("PS\\d+\\.png")))
        assertEquals(100 to 100, saved.width to saved.height)
        assertEquals(Color.RED, saved.getPixel(25, 50))
        assertEquals(Color.BLUE, saved.getPixel(75, 50))
    }

    @Test
    fun undoAndRedoStepThroughTheCachedSteps() {
        TestMediaProvider.install()
        val uri = testPhoto(context, 200, 100)
        rule.setContent { ImageEditPage(imageUri = uri, type = ProcessType.None, navigateUp = {}) }
        awaitTools()
        rule.onNodeWithText("滤镜").performClick()
        rule.awaitText("黑白")
        rule.onNodeWithText("黑白").performClick()
        settle()
        applyTool()
        rule.onNodeWithContentDescription("undo").assertIsEnabled()
        rule.onNodeWithText("裁剪").performClick()
        rule.onNodeWithText("1:1").performClick()
        applyTool()
        click("undo")
        click("undo")
        rule.onNodeWithContentDescription("undo").assertIsNotEnabled()
        save()
        rule.onNodeWithText("离开").performClick()
        click("redo")
        save()
        val (first, second) = TestMediaProvider.saved(context).map { it.second }
        // Two undos: the photo as loaded. One redo: grey, not yet cropped.
        assertEquals(200 to 100, first.width to first.height)
        assertEquals(Color.RED, first.getPixel(10, 50))
        assertEquals(200 to 100, second.width to second.height)
        val grey = second.getPixel(10, 50)
        assertEquals(Color.red(grey), Color.green(grey))
        assertEquals(Color.green(grey), Color.blue(grey))
    }
}
