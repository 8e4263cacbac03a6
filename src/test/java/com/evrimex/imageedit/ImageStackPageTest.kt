/*
 * Tests the stack page over a testPhoto base whose left half is red and right half blue. The first
 * test stores a 50×50 green photo and picks it through the page's picker. It then saves and checks
 * that the output keeps the base size, with the overlay fitted into the centre and the base
 * showing at the sides. The second test checks that the controls show before any overlay is
 * picked, and that Download then reports nothing to save and writes no row.
 */
package com.evrimex.imageedit

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageStackPageTest {
    val rule = createComposeRule()

    @get:Rule
    val chain = hostedBy(rule)
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun pickedOverlayIsDrawnCentredOnTheFullSizePhoto() {
        TestMediaProvider.install()
        grantPhotos()
        val overlay = Bitmap.createBitmap(50, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.GREEN) }
        // This is the only row in the store, so the picker's last tile is this photo.
        TestMediaProvider.addPhoto(context, "green.png", "Camera", 1_700_000_000, overlay)
        val base = testPhoto(context, 400, 200)
        rule.setContent { ImageStackPage(imageUri = base, navigateUp = {}) }
        rule.onNodeWithText("选择").performClick()
        rule.waitUntil(5000) { rule.onAllNodes(isPhotoTile).fetchSemanticsNodes().isNotEmpty() }
        rule.onAllNodes(isPhotoTile).onLast().performClick()
        // The replace label appears once an overlay has been picked.
        rule.awaitText("替换")
        rule.onNodeWithContentDescription("Download").performClick()
        rule.awaitText("保存成功")
        val saved = TestMediaProvider.saved(context).last().second
        // last skips the green row added earlier.
        assertEquals(400 to 200, saved.width to saved.height)
        // The overlay is fitted into the photo (200×200 at the centre), fully opaque.
        assertEquals(Color.GREEN, saved.getPixel(200, 100))
        // A 200×200 square centred in 400×200 spans x 100 to 300 and y 0 to 200, so (110, 20) lies
        // inside it.
        assertEquals(Color.GREEN, saved.getPixel(110, 20))
        // x = 50 lies left of the overlay on the red half, and x = 350 lies right of it on the
        // blue half.
        assertEquals(Color.RED, saved.getPixel(50, 100))
        assertEquals(Color.BLUE, saved.getPixel(350, 100))
    }

    @Test
    fun beforeAnOverlayIsPickedTheControlsShowAndDownloadSaysThereIsNothingToSave() {
        TestMediaProvider.install()
        val base = testPhoto(context, 400, 300)
        rule.setContent { ImageStackPage(modifier = Modifier.fillMaxSize(), imageUri = base, navigateUp = {}) }
        rule.onNodeWithContentDescription("Back").assertIsDisplayed()
        rule.onNodeWithText("透明").assertIsDisplayed()
        rule.onNodeWithText("照片贴图").assertIsDisplayed()
        rule.onNodeWithContentDescription("Download").assertIsDisplayed().performClick()
        rule.awaitText("文件未改变无需保存...")
        // The base is a file, not a row, so any row here would have come from the page.
        assertEquals(0, TestMediaProvider.saved(context).size)
    }
}
