/*
 * Turns a photo file into filtered previews and a saved PNG. obtainFilters decodes a small
 * thumbnail to render one preview per injected filter, then decodes a larger preview bitmap.
 * obtainFilterBitmap and updateFilterValue apply the chosen filter to that preview and publish
 * slider bounds. save reapplies the current GPUImage filter to the full-size original and writes
 * it to the external cache. Results leave through LiveData posted from IO coroutines, and a mutex
 * serialises work on the shared GPUImage and preview bitmap.
 */
package com.selvarex.ps.ui.filter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvarex.ps.util.createExternalCachePNG
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mu.KotlinLogging

@dagger.hilt.android.lifecycle.HiltViewModel
class FilterViewModel @Inject constructor(
    @ApplicationContext private val context: Context,
    private val filterNames: List<String>,
    private val filters: @JvmSuppressWildcards List<GPUImageFilter>
) : ViewModel() {


    private val logger = KotlinLogging.logger { }

    /**
     * Runs each launched coroutine on the IO dispatcher and logs the stack trace of any uncaught
     * failure in those launches.
     */
    private val handler = Dispatchers.IO + object : AbstractCoroutineContextElement(CoroutineExceptionHandler),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.error { exception.stackTraceToString() }
        }
    }

    /**
     * Held around each filter change plus render, and around the preview decode, so concurrent
     * launches cannot swap gpuImage's filter or previewBitmap mid-render.
     */
    private val mutex = Mutex()

    private val _message = MutableLiveData<String>()
    private val _progressbar = MutableLiveData<Boolean>()
    private val _filterBitmap = MutableLiveData<Bitmap>()
    private val _effectFilters = MutableLiveData<List<FilterInfo>>()
    private val _slider = MutableLiveData<SliderInfo>()
    private val _save = MutableLiveData<String>()


    val message: LiveData<String>
        get() = _message
    val progressbar: LiveData<Boolean>
        get() = _progressbar
    val filterBitmap: LiveData<Bitmap>
        get() = _filterBitmap
    val effectList: LiveData<List<FilterInfo>>
        get() = _effectFilters
    val slider: LiveData<SliderInfo>
        get() = _slider
    val save: LiveData<String>
        get() = _save


    /**
     * One GPUImage is shared by all methods; its filter is whatever was set last, which is what
     * save renders with.
     */
    private val gpuImage: GPUImage by lazy {
        GPUImage(context)
    }
    private var previewBitmap: Bitmap? = null
    private var originPhoto: String? = null

    fun obtainFilters(photo: String) = viewModelScope.launch(handler) {
        _progressbar.postValue(true)
        originPhoto = photo
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        // With inJustDecodeBounds set, only dimensions are read; pictureSize keeps the width for
        // the larger preview.
        val pictureSize = BitmapFactory.decodeFile(photo, options).let {
            options.outWidth
        }
        // Example: a 4000x3000 photo gives 3000 / 80 = 37, so the thumbnail's short side comes out
        // near 80 pixels before any power-of-two rounding by the decoder.
        val sampleSize = options.outWidth.coerceAtMost(options.outHeight) / 80
        options.apply {
            inJustDecodeBounds = false
            inSampleSize = sampleSize
        }
        val sample = BitmapFactory.decodeFile(photo, options)

        val effects = filters.mapIndexed { index, filter ->
            gpuImage.setFilter(filter)
            val bitmap = gpuImage.getBitmapWithFilterApplied(sample)
            return@mapIndexed FilterInfo(filterNames[index], index, bitmap)
        }

        _effectFilters.postValue(effects)
        _progressbar.postValue(false)

        // For the same 4000-wide photo the preview uses 4000 / 512 = 7, decoded while holding the
        // lock.
        mutex.withLock {
            val largeSampleSize = pictureSize / 512
            options.inSampleSize = largeSampleSize
            previewBitmap = BitmapFactory.decodeFile(photo, options)
        }
    }

    fun obtainFilterBitmap(filterIndex: Int) = viewModelScope.launch(handler) {
        mutex.withLock {
            setupFilterBitmap(filterIndex)
        }
    }

    private fun setupFilterBitmap(filterIndex: Int) {
        _progressbar.postValue(true)
        val filter = filters[filterIndex]
        // Gives start, end and default value per filter type; other types get a null slider, which
        // setupFilterValue treats as nothing to adjust.
        val slider = when(filter) {
            is GPUImageSepiaToneFilter -> SliderInfo(filterIndex, 0f, 1f, 1f)
            is GPUImageToonFilter -> SliderInfo(filterIndex, 1f, 10f, 10f)
            is GPUImageEmbossFilter -> SliderInfo(filterIndex, 0f, 4f, 1f)
            is GPUImageHazeFilter -> SliderInfo(filterIndex, -0.3f, 0.3f, 0.2f)
            is GPUImageLuminanceThresholdFilter -> SliderInfo(filterIndex, 0f, 1f, 0.5f)
            else -> null
        }
        gpuImage.setFilter(filter)
        _filterBitmap.postValue(gpuImage.getBitmapWithFilterApplied(previewBitmap))
        _slider.postValue(slider)
        _progressbar.postValue(false)
    }

    fun updateFilterValue(value: Float) = viewModelScope.launch(handler) {
        mutex.withLock {
            setupFilterValue(value)
        }
    }

    private fun setupFilterValue(value: Float) {
        // Does nothing until a filter with a slider has been chosen; slider.index picks which
        // filter receives the value.
        val slider = _slider.value ?: return
        val filter = filters[slider.index]
        // 滤镜，当前只针对简单滤镜
        when(filter) {
            is GPUImageSepiaToneFilter -> {
                filter.setIntensity(value)
            }
            is GPUImageToonFilter -> {
                filter.setQuantizationLevels(value)
            }
            is GPUImageEmbossFilter -> {
                filter.setIntensity(value)
            }
            is GPUImageHazeFilter -> {
                filter.setDistance(value)
            }
            is GPUImageLuminanceThresholdFilter -> {
                filter.setThreshold(value)
            }
        }
        gpuImage.setFilter(filter)
        val bitmap = gpuImage.getBitmapWithFilterApplied(previewBitmap)
        _filterBitmap.postValue(bitmap)
    }

    fun save() = viewModelScope.launch(handler) {
        // Any rendered preview counts as a chosen filter; otherwise a message that no filter was
        // selected is posted.
        if (_filterBitmap.value == null) {
            _message.postValue("没有选择滤镜")
            return@launch
        }
        _progressbar.postValue(true)

        // The original is decoded at full size outside the lock; only rendering with the current
        // filter holds it.
        val bitmap = BitmapFactory.decodeFile(originPhoto).let {
            mutex.withLock { gpuImage.getBitmapWithFilterApplied(it) }
        }
        // The written file's absolute path is what observers of save receive.
        val file = createExternalCachePNG(context)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        _save.postValue(file.absolutePath)
        _progressbar.postValue(false)
    }



}
