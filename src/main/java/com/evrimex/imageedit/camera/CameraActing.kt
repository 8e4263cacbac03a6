package com.evrimex.imageedit.camera

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.FocusMeteringAction
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.PreviewView
import androidx.compose.ui.geometry.Offset
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import com.evrimex.imageedit.camera.widget.TimerState
import com.google.common.util.concurrent.ListenableFuture
import java.io.File
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Where the camera's photos go.
 */
fun getOutputDirectory(context: Context): File =
    File(context.getExternalFilesDir(null) ?: context.filesDir, "camera").apply { mkdirs() }

private suspend fun <T> ListenableFuture<T>.await(context: Context): T = suspendCancellableCoroutine { cont ->
    addListener({
        runCatching { get() }.onSuccess { cont.resume(it) }.onFailure { cont.resumeWithException(it) }
    }, ContextCompat.getMainExecutor(context))
}

/**
 * Binds the preview and the capture to the lifecycle and runs the camera's controls.
 */
class CameraActing(
    private val lifecycleOwner: LifecycleOwner,
    private val previewView: PreviewView,
    private val imageCapture: ImageCapture
) {
    private val context: Context = previewView.context
    private var cameraProvider: ProcessCameraProvider? = null
    private var camera: Camera? = null
    private var lensFacing = CameraSelector.LENS_FACING_BACK

    suspend fun init() {
        cameraProvider = ProcessCameraProvider.getInstance(context).await(context)
        bind()
    }

    private fun bind() {
        val provider = cameraProvider ?: return
        val preview = Preview.Builder().build().also { it.surfaceProvider = previewView.surfaceProvider }
        val selector = CameraSelector.Builder().requireLensFacing(lensFacing).build()
        provider.unbindAll()
        camera = provider.bindToLifecycle(lifecycleOwner, selector, preview, imageCapture)
    }

    /**
     * Counts the timer down (each second handed to [onCountdown], 0 at the end), then takes the
     * photo into [getOutputDirectory] and calls [onSaved] once it is written.
     */
    suspend fun takePicture(timerState: TimerState, onCountdown: (Int) -> Unit, onSaved: () -> Unit) {
        val seconds = when (timerState) {
            TimerState.Off -> 0
            TimerState.ThreeSeconds -> 3
            TimerState.TenSeconds -> 10
        }
        for (second in seconds downTo 1) {
            onCountdown(second)
            delay(1000)
        }
        onCountdown(0)
        val file = File(getOutputDirectory(context), "PS${System.currentTimeMillis()}.jpg")
        val options = ImageCapture.OutputFileOptions.Builder(file).build()
        imageCapture.takePicture(options, ContextCompat.getMainExecutor(context), object : ImageCapture.OnImageSavedCallback {
            override fun onImageSaved(outputFileResults: ImageCapture.OutputFileResults) = onSaved()

            override fun onError(exception: ImageCaptureException) {
                file.delete()
            }
        })
    }

    fun changeCamera() {
        lensFacing = if (isBackCamera()) CameraSelector.LENS_FACING_FRONT else CameraSelector.LENS_FACING_BACK
        bind()
    }

    fun isBackCamera() = lensFacing == CameraSelector.LENS_FACING_BACK

    fun setExposureCompensationIndex(index: Int) {
        camera?.cameraControl?.setExposureCompensationIndex(index)
    }

    fun setLinearZoom(zoom: Float) {
        camera?.cameraControl?.setLinearZoom(zoom)
    }

    /**
     * Focuses and meters on the tapped point of the preview.
     */
    suspend fun focus(offset: Offset) {
        val control = camera?.cameraControl ?: return
        val point = previewView.meteringPointFactory.createPoint(offset.x, offset.y)
        runCatching { control.startFocusAndMetering(FocusMeteringAction.Builder(point).build()).await(context) }
    }
}
