/*
 * Opens the resolution page on a 200×100 photo from testPhoto and edits the size fields, each
 * found by the text it currently shows. With the ratio locked, a width of 120 gives a height of
 * 60, and the saved PNG has that size. Once unlocked, each side changes alone, a width over 4096
 * brings a refusal dialog, and an empty side blocks saving. A back press after an edit asks before
 * leaving. Each test installs a fresh TestMediaProvider to see what the page writes.
 */
package com.evrimex.imageedit

import android.content.Context
import androidx.activity.OnBackPressedDispatcher
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageResolutionPageTest {
    val rule = createComposeRule()

    @get:Rule
    val chain = hostedBy(rule)
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun lockedWidthScalesHeightAndSavesTheScaledImage() {
        TestMediaProvider.install()
        // A plain file uri outside the store, so saved only lists rows the page writes.
        val uri = testPhoto(context, 200, 100)
        rule.setContent { ImageResolutionPage(imageUri = uri, navigateUp = {}) }
        rule.awaitText("200")
        // The locked 2:1 ratio turns 120 into 120 / 2 = 60 for the height.
        rule.onNodeWithText("200").performTextReplacement("120")
        rule.onNodeWithText("60").assertExists()
        rule.onNodeWithContentDescription("Changed and Save").performClick()
        rule.awaitText("保存成功")
        val (name, bitmap) = TestMediaProvider.saved(context).single()
        // The name must be PS, then digits, then .png.
        assertEquals(true, name.matches(Regex("PS\\d+\\.png")))
        assertEquals(120 to 60, bitmap.width to bitmap.height)
    }

    @Test
    fun unlockedSidesChangeAloneAndWidthsOver4096AreRefused() {
        TestMediaProvider.install()
        val uri = testPhoto(context, 200, 100)
        rule.setContent { ImageResolutionPage(imageUri = uri, navigateUp = {}) }
        rule.awaitText("200")
        // Unlocking lets the width and height be edited independently.
        rule.onNodeWithText("解锁比例").performClick()
        rule.onNodeWithText("200").performTextReplacement("5000")
        rule.awaitText("图片宽度不能超过4096px")
        // After the dialog the width field reads 200 again, which is why the next lookup finds it.
        rule.onNodeWithText("确定").performClick()
        rule.onNodeWithText("200").performTextReplacement("300")
        // The height keeps 100 because the ratio is unlocked.
        rule.onNodeWithText("100").assertExists()
        rule.onNodeWithContentDescription("Changed and Save").performClick()
        rule.awaitText("保存成功")
        val bitmap = TestMediaProvider.saved(context).single().second
        assertEquals(300 to 100, bitmap.width to bitmap.height)
    }

    @Test
    fun aClearedSideIsRefusedAndBackAsksOnceTheSizeIsEdited() {
        TestMediaProvider.install()
        val uri = testPhoto(context, 200, 100)
        // Captured inside the composition so the test can press back from outside it.
        var back: OnBackPressedDispatcher? = null
        var left = false
        rule.setContent {
            back = LocalOnBackPressedDispatcherOwner.current!!.onBackPressedDispatcher
            ImageResolutionPage(imageUri = uri, navigateUp = { left = true })
        }
        rule.awaitText("200")
        rule.onNodeWithText("解锁比例").performClick()
        rule.onNodeWithText("200").performTextReplacement("")
        rule.onNodeWithContentDescription("Changed and Save").performClick()
        rule.awaitText("图片宽度和高度必须大于0")
        rule.onNodeWithText("确定").performClick()
        // A refused save writes no row.
        assertEquals(0, TestMediaProvider.saved(context).size)
        // runOnIdle runs the press on the UI thread once composition is settled.
        rule.runOnIdle { back!!.onBackPressed() }
        rule.awaitText("图片尚未保存，是否离开?")
        // The dialog is shown instead of calling navigateUp.
        assertEquals(false, left)
    }
}
