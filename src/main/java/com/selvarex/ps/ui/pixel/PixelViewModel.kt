/*
 * Holds a downscaled preview of an image, renders pixelation layers onto it for live display, and
 * renders the same layers onto the full-size decoded image when saving it as a PNG in the external
 * cache. Every launch runs on the IO dispatcher through the shared handler, and the mutex guards
 * the preview bitmap that all three operations use. pixelated must finish before the other two,
 * because they read the lateinit preview. Results reach the UI only through LiveData posts.
 */
package com.selvarex.ps.ui.pixel

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrinex.picture.pixel.Pixelated
import com.selvarex.ps.util.createExternalCachePNG
import com.selvarex.ps.util.obtainPreviewBitmap
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mu.KotlinLogging

@dagger.hilt.android.lifecycle.HiltViewModel
class PixelViewModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {

    private val logger = KotlinLogging.logger { }

    /**
     * Serializes swapping the preview with rendering from it, so a render never sees the preview
     * change midway.
     */
    private val mutex = Mutex()

    /**
     * Adding Dispatchers.IO moves work off the main thread; clearing the progress flag stops a
     * failed save from leaving the spinner on.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        logger.error { exception.stackTraceToString() }
        _progressbar.postValue(false)
    } + Dispatchers.IO


    /**
     * Reading this before pixelated assigns it throws, and the handler then logs the error.
     */
    private lateinit var previewBitmap: Bitmap


    private val _progressbar = MutableLiveData<Boolean>()
    val progressbar: LiveData<Boolean>
        get() = _progressbar

    private val _effect = MutableLiveData<Bitmap>()
    val effect: LiveData<Bitmap>
        get() = _effect


    private val _save = MutableLiveData<String>()
    val save: LiveData<String>
        get() = _save


    /**
     * 生成预览图
     * */
    fun pixelated(origin: String): Job {
        return viewModelScope.launch(handler) {
            mutex.withLock {
                previewBitmap = obtainPreviewBitmap(origin)
                logger.info {
                    "${previewBitmap.width}--${previewBitmap.height}"
                }
            }
        }
    }


    fun applyPixelShapeList(pixelShapeList: List<PixelShapeInfo>): Job {
        return viewModelScope.launch(handler) {
            val layers = pixelShapeList.map { it.layer }
            mutex.withLock {
                val bitmap = Pixelated.fromBitmap(previewBitmap, *(layers.toTypedArray()))
                _effect.postValue(bitmap)
            }

        }
    }


    fun save(origin: String, pixelShapeList: List<PixelShapeInfo>): Job {
        return viewModelScope.launch(handler) {
            _progressbar.postValue(true)
            // Decoding happens outside the lock, so a slow full-size decode does not block preview
            // renders; a null result fails the non-null declaration.
            val bitmap: Bitmap = BitmapFactory.decodeFile(origin)
            mutex.withLock {
                // Example: a 4000-pixel-wide original with a 1000-pixel preview gives 4.0, and
                // each shape copy is scaled by that factor.
                val scale = bitmap.width.toFloat() / previewBitmap.width
                // Copies are scaled, so the editor's shapes keep their preview values.
                val layers = pixelShapeList.map {
                    it.copy().apply { scale(scale) }.layer
                }
                val file = createExternalCachePNG(context)
                FileOutputStream(file).use { out ->
                    Pixelated.fromBitmap(bitmap, *(layers.toTypedArray())).compress(
                        Bitmap.CompressFormat.PNG, 100,
                        out
                    )
                }
                // The path is posted only after use has closed the stream, so the file is fully
                // written.
                _save.postValue(file.absolutePath)
                _progressbar.postValue(false)
            }
        }
    }
}
