/*
 * Robolectric Compose tests check how the super-resolution and DeOldify pages report a failing
 * image service. Each test sets the stored secret and shows a page with a grey photo. It then
 * checks both the page's error text and the StatusException code that ImageAIGrpcService raises
 * when it is called directly.
 */
package com.evrimex.stablediffusion

import android.graphics.Color
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrimex.stablediffusion.service.ImageAIGrpcService
import com.evrimex.stablediffusion.ui.DeOldifyPage
import com.evrimex.stablediffusion.ui.SuperResolutionPage
import io.grpc.Status
import io.grpc.StatusException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.fail
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

/** The failures the single-image pages show: no service permit yet, and the service's refusal. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ImageServiceErrorsTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()
    private val ai = AiPageRule(compose)

    /**
     * JUnit applies the chain from the outside in: the host-activity rule is set up first, then
     * the compose rule, then the page rule, and they are torn down in reverse order.
     */
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AiPageRule.hostActivity()).around(compose).around(ai)

    private fun greyPhoto() = ai.photo(120, 90) {
        it.drawColor(Color.GRAY)
        it.drawCircle(60f, 45f, 20f, android.graphics.Paint().apply { color = Color.BLACK })
    }

    @Test
    fun withoutAStoredSecretTheCallIsUnavailableAndThePageShowsItsError() {
        ai.storeSecret(null)
        val photo = greyPhoto()
        compose.setContent { SuperResolutionPage(photo) {} }
        ai.awaitPhoto()
        val service = ai.koin<ImageAIGrpcService>()
        // The stub is expected to be null here, and the direct upscale call below must then fail
        // with UNAVAILABLE.
        assertNull(service.imageAIStub)
        try {
            runBlocking { service.upscale("") }
            // fail() throws an AssertionError, which the StatusException catch does not swallow,
            // so a call that returns normally fails the test.
            fail()
        } catch (e: StatusException) {
            assertEquals(Status.Code.UNAVAILABLE, e.status.code)
        }
        compose.onNodeWithText("超分辨率").performClick()
        ai.awaitShown("超分辨率失败")
    }

    @Test
    fun aWrongSecretIsRefusedAndThePageShowsItsError() {
        ai.storeSecret("not-the-secret")
        val photo = greyPhoto()
        compose.setContent { DeOldifyPage(photo) {} }
        ai.awaitService()
        ai.awaitPhoto()
        compose.onNodeWithText("上色").performClick()
        ai.awaitShown("老照片修复失败...")
        try {
            runBlocking { ai.koin<ImageAIGrpcService>().deOldify("") }
            fail()
        } catch (e: StatusException) {
            assertEquals(Status.Code.UNAUTHENTICATED, e.status.code)
        }
    }
}
