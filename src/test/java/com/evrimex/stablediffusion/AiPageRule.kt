package com.evrimex.stablediffusion

import android.app.Application
import android.content.pm.ActivityInfo
import androidx.activity.ComponentActivity
import org.robolectric.Shadows
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isDialog
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.dataStore
import com.evrimex.imageedit.TestMediaProvider
import com.evrimex.stablediffusion.modules.imageAiModule
import com.evrimex.stablediffusion.service.ImageAIGrpcService
import com.evrimex.stablediffusion.standin.StableDiffusionStandIn
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.koin.core.context.GlobalContext
import java.io.File

/**
 * The stand-in image service on loopback, its target and secret written to DataStore as the
 * backend's permit reply would, Koin (the application's, with imageAiModule),
 * and the test-side MediaStore that keeps the saved files.
 */
class AiPageRule(
    private val compose: AndroidComposeTestRule<*, ComponentActivity>,
) : ExternalResource() {
    val app: Application = ApplicationProvider.getApplicationContext()
    lateinit var standIn: StableDiffusionStandIn

    override fun before() {
        standIn = StableDiffusionStandIn(SECRET)
        storeSecret(SECRET)
        TestMediaProvider.install()
    }

    override fun after() {
        standIn.close()
    }

    /** The permit's target and [secret] in DataStore (no secret: removed); before the page is shown. */
    fun storeSecret(secret: String?) = runBlocking {
        app.dataStore.edit {
            it[PreferencesKeys.GRPC_TARGET] = standIn.target
            if (secret == null) it.remove(PreferencesKeys.GRPC_SECRET) else it[PreferencesKeys.GRPC_SECRET] = secret
        }
    }

    inline fun <reified T : Any> koin(): T = GlobalContext.get().get()

    /** Waits until the service has built its stub from DataStore. */
    fun awaitService() {
        val service = koin<ImageAIGrpcService>()
        compose.waitUntil(5_000) { service.imageAIStub != null }
    }

    /** A PNG photo in the cache folder, drawn by [draw]. */
    fun photo(width: Int, height: Int, draw: (Canvas) -> Unit): Uri {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        draw(Canvas(bitmap))
        val file = File(app.cacheDir, "photo_${System.nanoTime()}.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return Uri.fromFile(file)
    }

    /**
     * Waits until the page shows the photo at its drawn size. The host draws no frames by itself,
     * so the window is drawn here as the screen would, until the image area shows more than one
     * colour (the painter's first decode, made before any draw, is a single pixel).
     */
    fun awaitPhoto() {
        compose.waitUntil(10_000) {
            compose.onAllNodes(isDialog()).fetchSemanticsNodes().isEmpty() &&
                compose.onAllNodes(hasContentDescription("Image")).fetchSemanticsNodes().any { it.size.height > 0 }
        }
        var shown = 0L
        compose.waitUntil(10_000) {
            val bounds = compose.onAllNodes(hasContentDescription("Image")).fetchSemanticsNodes().first().boundsInWindow
            val view = compose.activity.window.decorView
            val frame = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
            compose.runOnUiThread { view.draw(Canvas(frame)) }
            val inner = bounds.deflate(minOf(bounds.width, bounds.height) / 5)
            val colours = mutableSetOf<Int>()
            for (y in inner.top.toInt() until inner.bottom.toInt() step 2)
                for (x in inner.left.toInt() until inner.right.toInt() step 2) colours += frame.getPixel(x, y)
            // twice in a row, 300 ms apart, so that no decode is still on its way
            if (colours.size < 2) shown = 0L else if (shown == 0L) shown = System.currentTimeMillis()
            shown != 0L && System.currentTimeMillis() - shown >= 300
        }
    }

    fun awaitEnabled(matcher: SemanticsMatcher) =
        compose.waitUntil(15_000) { compose.onAllNodes(matcher and isEnabled()).fetchSemanticsNodes().isNotEmpty() }

    fun awaitShown(text: String) =
        compose.waitUntil(15_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /** Waits for [ready] to be enabled, clicks the first [button] and returns the image written to MediaStore. */
    fun save(button: SemanticsMatcher, ready: SemanticsMatcher = button): Bitmap {
        val before = TestMediaProvider.saved(app).size
        awaitEnabled(ready)
        compose.onAllNodes(button)[0].performClick()
        compose.waitUntil(10_000) { TestMediaProvider.saved(app).let { it.size > before && it.last().second != null } }
        awaitShown("保存成功")
        return TestMediaProvider.saved(app).last().second
    }

    companion object {
        const val SECRET = "stand-in-secret"

        /** The compose rule's host activity, which only the test manifest of ui-test declares. */
        fun hostActivity() = object : ExternalResource() {
            override fun before() {
                val app: Application = ApplicationProvider.getApplicationContext()
                Shadows.shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
                    name = ComponentActivity::class.java.name
                    packageName = app.packageName
                })
            }
        }
    }
}
