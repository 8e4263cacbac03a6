/*
 * Stylizes a photo and saves the result: one model turns an asset style image into a bottleneck
 * tensor, and a second applies it to the decoded photo. Both public actions launch on the IO
 * dispatcher through the shared handler and run under one mutex, so stylizing, saving and model
 * release never overlap. The UI observes read-only LiveData for the stylized bitmap, the saved
 * path, a progress flag and messages.
 */
package com.selvarex.ps.ui.style

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvarex.ps.ml.StylePredict
import com.selvarex.ps.ml.StyleTransfer
import com.selvarex.ps.util.createExternalCachePNG
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import mu.KotlinLogging
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.model.Model

@dagger.hilt.android.lifecycle.HiltViewModel
class StyleViewModel @Inject constructor(
        @ApplicationContext private val context: Context
) : ViewModel() {

    private val logger = KotlinLogging.logger {}

    // Logs failures, hides the progress bar and runs the work on the IO dispatcher
    private val handler = CoroutineExceptionHandler { _, e ->
        logger.error { e.stackTraceToString() }
        _progressbar.postValue(false)
    } + Dispatchers.IO

    private val mutex = Mutex()

    /**
     * Shared by both models, so each one is built for the GPU device with four threads.
     */
    private val options = Model.Options.Builder()
            .setDevice(Model.Device.GPU)
            .setNumThreads(4)
            .build()

    /**
     * The Lazy is kept as its own field so that onCleared can check isInitialized and close only a
     * model that was really created, rather than loading it just to close it.
     */
    private val predictModelLazy = lazy {
        StylePredict.newInstance(context, options)
    }
    private val predictModel by predictModelLazy

    private val transferModelLazy = lazy {
        StyleTransfer.newInstance(context, options)
    }
    private val transferModel by transferModelLazy

    override fun onCleared() {
        super.onCleared()
        // Waits for any running stylize or save to finish before the models are released.
        CoroutineScope(Dispatchers.IO).launch {
            mutex.withLock {
                if (predictModelLazy.isInitialized()) predictModel.close()
                if (transferModelLazy.isInitialized()) transferModel.close()
            }
        }
    }

    val message: LiveData<String> get() = _message
    val progressbar: LiveData<Boolean> get() = _progressbar
    val contextStyle: LiveData<Bitmap> get() = _contextStyle
    val save: LiveData<String> get() = _save

    private val _message = MutableLiveData<String>()
    private val _progressbar = MutableLiveData<Boolean>()
    private val _contextStyle = MutableLiveData<Bitmap>()
    private val _save = MutableLiveData<String>()

    fun obtainStyleBitmap(origin: String, style: String) = viewModelScope.launch(handler) {
        mutex.withLock {
            _progressbar.postValue(true)
            val styleImage = TensorImage.fromBitmap(
                    context.assets.open(style).use { BitmapFactory.decodeStream(it) })
            // The style must be reduced to a bottleneck first, because the transfer model takes it
            // together with the photo.
            val styleBottleneck = predictModel.process(styleImage)
            val contextImage = BitmapFactory.decodeFile(origin)
            val originImage = TensorImage.fromBitmap(contextImage)
            val stylizedImage = transferModel.process(originImage, styleBottleneck
                    .styleBottleneckAsTensorBuffer)
            val contextStyleBitmap = stylizedImage.styledImageAsTensorImage.bitmap
            // Stretches the model output back to the photo's own size, e.g. a 1080×1920 photo
            // yields a 1080×1920 result whatever size the model returns.
            val result = Bitmap.createScaledBitmap(contextStyleBitmap,
                    contextImage.width, contextImage.height, true)
            // Set on the main thread instead of posted, so the value is already in place when the
            // lock is released and a following save reads this bitmap.
            withContext(Dispatchers.Main) { _contextStyle.value = result }
            _progressbar.postValue(false)
        }
    }

    fun save() = viewModelScope.launch(handler) {
        mutex.withLock {
            // With no stylized bitmap yet, let yields null and the elvis branch below posts the
            // message instead of saving.
            _contextStyle.value?.let { bitmap ->
                _progressbar.postValue(true)
                val file = createExternalCachePNG(context)
                file.outputStream().use { fos ->
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos)
                }
                // Emits the absolute path of the PNG written at full quality.
                _save.postValue(file.absolutePath)
                _progressbar.postValue(false)
            }
        } ?: _message.postValue("未选择类型...")
    }
}
