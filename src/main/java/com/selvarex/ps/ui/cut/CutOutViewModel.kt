/*
 * Backs the cut-out screen: obtainBitmap decodes the chosen picture for the draw view, and save
 * writes the view's current bitmap to a PNG in the external cache, both on the IO dispatcher.
 * Results go out through the bitmap, progressbar and save LiveData, posted from the background
 * thread. Any exception is logged and only hides the progress bar, so a failed save posts no path.
 */
package com.selvarex.ps.ui.cut

import android.content.Context
import android.graphics.Bitmap
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvarex.ps.util.createExternalCachePNG
import com.selvarex.ps.util.obtainPreviewBitmap
import com.velrinex.picture.cutout.DrawView
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.KotlinLogging

@HiltViewModel
class CutOutViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {
    private val logger = KotlinLogging.logger {}

    /**
     * The exception handler and Dispatchers.IO are joined into one context, so each launch with it
     * runs off the main thread and still resets the spinner on failure.
     */
    private val handler = CoroutineExceptionHandler { _, e ->
        logger.error { e.stackTraceToString() }
        _progressbar.postValue(false)
    } + Dispatchers.IO

    private val _bitmap = MutableLiveData<Bitmap>()
    val bitmap: LiveData<Bitmap> get() = _bitmap

    private val _progressbar = MutableLiveData<Boolean>()
    val progressbar: LiveData<Boolean> get() = _progressbar

    private val _save = MutableLiveData<String>()
    val save: LiveData<String> get() = _save

    /** Decodes the picture at [path] at preview size for the draw view. */
    fun obtainBitmap(path: String) = viewModelScope.launch(handler) {
        _progressbar.postValue(true)
        // A null decode posts nothing and leaves the previous bitmap in place.
        obtainPreviewBitmap(path)?.let { _bitmap.postValue(it) }
        _progressbar.postValue(false)
    }

    /** Writes the cut-out (transparent where cleared) to a cache PNG and posts its path. */
    fun save(drawView: DrawView) {
        // The bitmap is read on the caller's thread before the launch; with no current bitmap
        // nothing is saved and the spinner never shows.
        val bitmap = drawView.currentBitmap ?: return
        viewModelScope.launch(handler) {
            _progressbar.postValue(true)
            val file = context.createExternalCachePNG()
            // PNG keeps the alpha channel; PNG compression is lossless and ignores the quality
            // value 100.
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            _progressbar.postValue(false)
            // The path is posted only after use has closed the stream, so observers get a complete
            // file.
            _save.postValue(file.absolutePath)
        }
    }
}
