/*
 * Drives the camera page in Compose under Robolectric with native graphics and CAMERA granted: the
 * gallery button starts nothing before a photo exists, the shutter saves one file, and afterwards
 * the gallery button starts an ACTION_GET_CONTENT request.
 */
package com.evrimex.imageedit

import android.Manifest
import android.content.Intent
import android.graphics.BitmapFactory
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.performClick
import com.evrimex.imageedit.camera.getOutputDirectory
import androidx.test.ext.junit.runners.AndroidJUnit4
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageCameraPageTest {
    val rule = createAndroidComposeRule<ComponentActivity>()

    @get:Rule
    val chain = hostedBy(rule)

    @Test
    fun shutterSavesAPhotoThenTheGalleryButtonOpensThePicker() {
        shadowOf(rule.activity.application).grantPermissions(Manifest.permission.CAMERA)
        rule.setContent { ImageCameraPage(navigateUp = {}) }
        // The test depends on the order of the nodes described "Camera": index 1 saves a photo,
        // index 2 opens the gallery.
        val buttons = rule.onAllNodesWithContentDescription("Camera")
        // Nothing taken yet: the gallery button opens nothing.
        buttons[2].performClick()
        assertNull(shadowOf(rule.activity).nextStartedActivityForResult)
        buttons[1].performClick()
        rule.waitForIdle()
        assertEquals("已保存至相册...", ShadowToast.getTextOfLatestToast())
        // single() fails unless the output directory holds exactly one file, so it must start
        // empty.
        val photo = getOutputDirectory(rule.activity).listFiles()!!.single()
        val size = BitmapFactory.decodeFile(photo.path).let { it.width to it.height }
        assertEquals(640 to 480, size)
        buttons[2].performClick()
        assertEquals(Intent.ACTION_GET_CONTENT, shadowOf(rule.activity).nextStartedActivityForResult.intent.action)
    }
}
