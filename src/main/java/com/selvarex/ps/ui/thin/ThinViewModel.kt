/*
 * Loads an image file into a bitmap and writes the bitmap held by a SmallFaceView out as a PNG in
 * the external cache, handing both results to the UI through LiveData. Both operations launch on
 * viewModelScope with the shared handler, so they run on the IO dispatcher and wrap their work in
 * progressbar true/false posts. The UI observes originBitmap for the decoded image and save for
 * the absolute path of the written file.
 */
package com.selvarex.ps.ui.thin

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrinex.picture.SmallFaceView
import com.selvarex.ps.util.createExternalCachePNG
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.KLogger
import mu.KotlinLogging

@dagger.hilt.android.lifecycle.HiltViewModel
class ThinViewModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {
    val logger: KLogger = KotlinLogging.logger {}
    /**
     * Every launch below runs on Dispatchers.IO, and an uncaught exception is logged and the
     * progress bar cleared, so it does not crash the app.
     */
    private val handler: CoroutineContext = CoroutineExceptionHandler { _, exception ->
        logger.error { exception.stackTraceToString() }
        // _progressbar is declared after this lambda, but the lambda only runs once an exception
        // occurs, after construction has finished.
        _progressbar.postValue(false)
    } + Dispatchers.IO

    private val _progressbar = MutableLiveData<Boolean>()
    private val _originBitmap = MutableLiveData<Bitmap>()
    private val _save = MutableLiveData<String>()

    val progressbar:LiveData<Boolean>
        get() = _progressbar

    val originBitmap:LiveData<Bitmap>
        get() = _originBitmap

    val save:LiveData<String>
        get() = _save

    fun obtainOriginBitmap(origin:String) = viewModelScope.launch(handler) {
        _progressbar.postValue(true)
        // decodeFile returns null when the path cannot be decoded, and that null is posted to
        // observers as is.
        val bitmap = BitmapFactory.decodeFile(origin)
        _originBitmap.postValue(bitmap)
        _progressbar.postValue(false)
    }

    fun save(smallFaceView: SmallFaceView) = viewModelScope.launch(handler) {
        _progressbar.postValue(true)
        val bitmap: Bitmap = smallFaceView.bitmap
        val file = createExternalCachePNG(context)
        // PNG is lossless, so the quality value 100 has no effect; use closes the stream even if
        // compress throws.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Posted only after the stream is closed, so observers receive the path of a fully written
        // file.
        _save.postValue(file.absolutePath)
        _progressbar.postValue(false)
    }
}
