/*
 * Tests the single-photo picker against the test MediaStore and, without any UI, the multiple-pick
 * state. The first test stores three photos in two folders. It checks that the date headers put
 * the later day higher and that three tiles are shown. It then switches to the album list, opens
 * one folder and checks that its first tile hands the newest photo in it to onPick. The second
 * test checks pick order, the maximum count and unpicking.
 */
package com.evrimex.imageedit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrimex.imageedit.picker.ImageMultiplePickState
import com.evrimex.imageedit.picker.ImagePicker
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImagePickerTest {
    val rule = createComposeRule()

    @get:Rule
    val chain = hostedBy(rule)
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GRAY) }

    @Test
    fun photosByDateAndByFolderThenOnePicked() {
        TestMediaProvider.install()
        grantPhotos()
        // Noon UTC on 10 and 12 December 2026.
        TestMediaProvider.addPhoto(context, "old.png", "Camera", 1_796_904_000, photo)
        val newest = TestMediaProvider.addPhoto(context, "new.png", "Camera", 1_797_076_800, photo)
        TestMediaProvider.addPhoto(context, "shot.png", "Screenshots", 1_797_073_200, photo)
        // Set only through onPick, so it stays null unless a tile click reaches the callback.
        var picked: Uri? = null
        rule.setContent { ImagePicker(navigateUp = {}, onPick = { picked = it }) }
        rule.awaitText("2026年12月10日")
        val day12 = rule.onNodeWithText("2026年12月12日").fetchSemanticsNode().boundsInRoot.top
        val day10 = rule.onNodeWithText("2026年12月10日").fetchSemanticsNode().boundsInRoot.top
        // A smaller top is higher on screen.
        assertTrue(day12 < day10)
        assertEquals(3, rule.onAllNodes(isPhotoTile).fetchSemanticsNodes().size)
        rule.onNodeWithText("相册").performClick()
        rule.awaitText("Screenshots (1)")
        // The count in brackets is photos per folder: Camera holds old.png and new.png.
        rule.onNodeWithText("Camera (2)").performClick()
        rule.waitUntil(5000) { rule.onAllNodes(isPhotoTile).fetchSemanticsNodes().size == 2 }
        // The first Camera tile is new.png, the one with the later date_added.
        rule.onAllNodes(isPhotoTile)[0].performClick()
        assertEquals(newest, picked)
    }

    @Test
    fun multiplePickKeepsOrderStopsAtMaxAndUnpicks() {
        val state = ImageMultiplePickState(minCount = 1, maxCount = 2)
        state.onImageClick(3)
        state.onImageClick(1)
        // With maxCount 2, this third click leaves the list unchanged and sets the hint.
        state.onImageClick(0)
        assertEquals(listOf(3, 1), state.imagePickedList.toList())
        assertEquals("最多选择2张照片", state.pickHints)
        // Clicking a picked index removes it, so 3 is dropped and 0 is appended after 1.
        state.onImageClick(3)
        state.onImageClick(0)
        assertEquals(listOf(1, 0), state.imagePickedList.toList())
    }
}
