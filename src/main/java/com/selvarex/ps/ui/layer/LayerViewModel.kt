/*
 * Loads the picture at a given file path into a Bitmap off the main thread and exposes it as
 * read-only LiveData for the layer screen. Failures in the loading coroutine are logged instead of
 * propagating.
 */
package com.selvarex.ps.ui.layer

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import javax.inject.Inject
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import mu.KotlinLogging

@dagger.hilt.android.lifecycle.HiltViewModel
class LayerViewModel @Inject constructor() : ViewModel() {
    private val logger = KotlinLogging.logger {}
    /**
     * Combines the logging exception handler with the IO dispatcher so that file decoding runs off
     * the main thread.
     */
    private val handler = LogExceptionHandler(this) + Dispatchers.IO

    private val _bitmap = MutableLiveData<Bitmap>()

    val bitmap: LiveData<Bitmap>
        get() = _bitmap

    fun obtainOriginBitmap(origin: String) = viewModelScope.launch(handler) {
        val bitmap = BitmapFactory.decodeFile(origin)
        // postValue is used because this runs on an IO thread, where setValue is not allowed.
        _bitmap.postValue(bitmap)
    }

    private class LogExceptionHandler(private val model: LayerViewModel) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            model.logger.error { exception.stackTraceToString() }
        }
    }
}
