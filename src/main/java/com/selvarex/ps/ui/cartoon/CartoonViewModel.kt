/*
 * Runs a CartoonGan TensorFlow Lite model on an image file and saves the result as a PNG,
 * reporting state to the UI through LiveData. obtainCartoon decodes the file, runs inference and
 * posts the rescaled output to cartoonBitmap. save then reads that value, writes it to a new
 * external cache PNG and posts the file's absolute path. Both jobs share one Mutex, so model
 * inference and the file write never run at the same time, and each raises progressbar until its
 * finally block clears it. Exceptions are logged by the handler rather than rethrown.
 */
package com.selvarex.ps.ui.cartoon

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvarex.ps.ml.CartoonGanModel
import com.selvarex.ps.util.createExternalCachePNG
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
import org.tensorflow.lite.support.image.TensorImage

@dagger.hilt.android.lifecycle.HiltViewModel
class CartoonViewModel @Inject constructor(
        @ApplicationContext private val context: Context
) : ViewModel() {
    val logger = KotlinLogging.logger {}

    /**
     * Adding Dispatchers.IO to the handler makes every launch here run off the main thread, which
     * is why LiveData is updated with postValue rather than setValue.
     */
    private val handler =
            CoroutineExceptionHandler { _, throwable -> logger.error { throwable.stackTraceToString() } } + Dispatchers.IO

    private val mutex = Mutex()

    private val _progressbar = MutableLiveData<Boolean>()
    private val _cartoonBitmap = MutableLiveData<Bitmap?>()
    private val _save = MutableLiveData<String>()

    val progressbar: LiveData<Boolean> get() = _progressbar
    val cartoonBitmap: LiveData<Bitmap?> get() = _cartoonBitmap
    val save: LiveData<String> get() = _save

    fun obtainCartoon(origin: String): Job = viewModelScope.launch(handler) {
        _progressbar.postValue(true)

        try {
        val bitmap = BitmapFactory.decodeFile(origin)

        mutex.withLock {
            val model = CartoonGanModel.newInstance(context)
            try {

            // Creates inputs for reference.
            val cartoonImage = TensorImage.fromBitmap(bitmap)

            // Runs model inference and gets result.
            val outputs = model.process(cartoonImage)
            val cartoonizedImage: TensorImage = outputs.cartoonizedImageAsTensorImage

            // The model's output need not match the source size, so it is scaled back to the
            // decoded bitmap's own width and height before it is posted.
            val newBitmap = Bitmap.createScaledBitmap(
                    cartoonizedImage.bitmap,
                    bitmap.width, bitmap.height,
                    true)

            _cartoonBitmap.postValue(newBitmap)
            } finally {
                // Releases model resources if no longer used.
                model.close()
            }
        }
        } finally {
        _progressbar.postValue(false)
        }
    }

    fun save(): Job = viewModelScope.launch(handler) {
        _progressbar.postValue(true)

        try {
        mutex.withLock {
            // If no cartoon has been produced yet, the job returns early, so no file is written
            // and save posts nothing.
            val newBitmap = _cartoonBitmap.value ?: run {
                _progressbar.postValue(false)
                return@launch
            }

            val file = createExternalCachePNG(context)
            FileOutputStream(file).use { newBitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            _save.postValue(file.absolutePath)
        }
        } finally {
        _progressbar.postValue(false)
        }
    }

}
