/*
 * Cuts the foreground out of a photo with a segmentation model, lays that cutout over a background
 * picked from bundled assets, and writes the result to a PNG in the cache. processSegmentation
 * must run first, because updateBackground reads the stored mask and save writes the composite or,
 * failing that, the mask alone. All work runs in viewModelScope with the IO handler, and each step
 * sets the progress flag before and after. Errors go to the handler instead of the caller.
 */
package com.selvarex.ps.ui.segmentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velrinex.picture.segmentation.ImageSegmentationModelExecutor
import com.selvarex.ps.util.createExternalCachePNG
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import mu.KotlinLogging

@dagger.hilt.android.lifecycle.HiltViewModel
class SegmentationViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val logger = KotlinLogging.logger { }

    /**
     * Adding Dispatchers.IO makes every coroutine launched with this handler run off the main
     * thread, which is why values are published with postValue. A thrown Throwable is logged,
     * clears the progress bar and ends only that coroutine.
     */
    private val handler =
        CoroutineExceptionHandler { _, throwable ->
            logger.error { throwable.stackTraceToString() }
            _progressbar.postValue(false)
        } + Dispatchers.IO

    /**
     * Asset folder shared by the preview listing and updateBackground, so names emitted by
     * backgrounds can be passed straight back as path.
     */
    private val blendLooks = "blendlooks_styles"


    private val _progressbar = MutableLiveData<Boolean>()
    val progressbar: LiveData<Boolean>
        get() = _progressbar

    private val _segmentationBitmap = MutableLiveData<Bitmap>()
    val segmentationBitmap: LiveData<Bitmap>
        get() = _segmentationBitmap

    private val _backgroundBitmap = MutableLiveData<Bitmap>()
    val backgroundBitmap: LiveData<Bitmap>
        get() = _backgroundBitmap

    private val _save = MutableLiveData<String>()
    val save: LiveData<String>
        get() = _save

    // Downsampled previews of the background styles, skipping the first 17 entries and the last one
    val backgrounds: LiveData<List<Pair<String, Bitmap>>> = flow {
        val specials = context.assets.list(blendLooks) ?: throw Throwable("specials is null")
        // copyOfRange needs at least 18 entries or it throws; with 20 assets, indices 17 and 18
        // are kept, giving two previews.
        emit(specials.copyOfRange(17, specials.lastIndex).map { special ->
            Pair(special, BitmapFactory.Options().let { options ->
                options.inSampleSize = 6
                context.assets.open("$blendLooks/$special").use { stream ->
                    BitmapFactory.decodeStream(
                        stream,
                        null,
                        options
                    )
                } ?: Bitmap.createBitmap(0, 0, Bitmap.Config.RGB_565)
            })
        })


    }.asLiveData(handler)

    fun processSegmentation(origin: String) =
        viewModelScope.launch(handler) {
            _progressbar.postValue(true)
            val bitmap = BitmapFactory.decodeFile(origin)

            // A new executor is built on every call, so each run loads the model again.
            val model = ImageSegmentationModelExecutor(context, false)
            val segmentationResult = model.execute(bitmap)

            // Only the mask-only bitmap is kept, and it becomes the top layer in updateBackground
            // and the fallback in save.
            _segmentationBitmap.postValue(segmentationResult.bitmapMaskOnly)
            _progressbar.postValue(false)
            logger.info { segmentationResult.itemsFound }
        }

    fun updateBackground(path: String) = viewModelScope.launch(handler) {
        // Throws if no mask has been stored yet; this happens before the progress flag is raised,
        // so the spinner never shows.
        val bitmap = _segmentationBitmap.value ?: throw Throwable("has no segmentation bitmap...")
        _progressbar.postValue(true)
        context.assets.open("$blendLooks/$path").use {
            BitmapFactory.decodeStream(it)
        }.let {
            logger.info { "${it.width}--${it.height}" }
            Paint().let { paint ->
                val output = Bitmap.createScaledBitmap(
                    it,
                    bitmap.width,
                    bitmap.height,
                    true
                )

                // The mask is drawn over the background, so the background shows through the
                // mask's transparent pixels.
                Canvas(output).drawBitmap(bitmap, 0f, 0f, paint)

                _backgroundBitmap.postValue(output)
                _progressbar.postValue(false)
            }

        }
    }

    /**
     * The composite is preferred over the bare mask, and if neither exists a Throwable goes to the
     * handler; PNG is lossless, so the quality value of 100 has no effect.
     */
    fun save() = viewModelScope.launch(handler) {
        ( _backgroundBitmap.value ?: _segmentationBitmap.value)?.let {
            _progressbar.postValue(true)
            val file = createExternalCachePNG(context)
            file.outputStream().use { out -> it.compress(Bitmap.CompressFormat.PNG, 100, out) }
            // The file path is published so an observer can pick up the saved image.
            _save.postValue(file.absolutePath)
            _progressbar.postValue(false)
        } ?: throw Throwable("has no bitmap")
    }


}
