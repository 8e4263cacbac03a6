/*
 * Drives a photo-adjustment screen: setupData decodes the photo at the given path into a tiny
 * thumbnail, renders one sample per value filter from it, and keeps a mid-size preview. The apply
 * methods then run one GPUImage filter over that preview and publish the result through LiveData.
 * save re-applies whatever filter the shared GPUImage last held to the full-size file and writes a
 * PNG. All work runs on the IO dispatcher, and every call except setupData takes the same mutex,
 * so renders on the single GPUImage happen one at a time.
 */
package com.selvarex.ps.ui.adjust

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvarex.ps.util.createExternalCachePNG
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.FileOutputStream
import javax.inject.Inject
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBilateralBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageChromaKeyBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorInvertFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageCrosshatchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGammaFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOpacityFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSolarizeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToneCurveFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import mu.KotlinLogging

@dagger.hilt.android.lifecycle.HiltViewModel
class AdjustViewModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {
    val logger = KotlinLogging.logger {}
    /**
     * Every launch below uses this context, so the work runs on IO threads, which is why results
     * are published with postValue. An uncaught exception, such as an out-of-range blur index, is
     * logged as a stack trace instead of crashing.
     */
    private val handler = Dispatchers.IO + CoroutineExceptionHandler { _, exception ->
        logger.error { exception.stackTraceToString() }
    }
    /**
     * Held by each apply and save call so that setting a filter on gpuImage and rendering with it
     * cannot interleave with another call that swaps the filter.
     */
    private val mutex = Mutex()
    /**
     * One shared renderer, created on first use. Its current filter is state that save() relies
     * on, so the last setFilter call decides what gets saved.
     */
    private val gpuImage by lazy { GPUImage(context) }
    /**
     * Each entry pairs a label with one filter instance kept for the ViewModel's lifetime.
     * setupData fills each entry's effectBitmap, and parameters set through setupValueFilter stay
     * on these instances between selections.
     */
    private val valueFilters = listOf(
        AdjustFilter("亮度", GPUImageBrightnessFilter()),
        AdjustFilter("曝光", GPUImageExposureFilter()),
        AdjustFilter("对比度", GPUImageContrastFilter()),
        AdjustFilter("饱和度", GPUImageSaturationFilter()),
        AdjustFilter("伽马线", GPUImageGammaFilter()),
        AdjustFilter("反色", GPUImageColorInvertFilter()),
        AdjustFilter("色阶", GPUImageLevelsFilter()),
        AdjustFilter("灰度", GPUImageGrayscaleFilter()),
        AdjustFilter("RGB", GPUImageRGBFilter()),
        AdjustFilter("色调", GPUImageToneCurveFilter()),
        AdjustFilter("不透明度", GPUImageOpacityFilter()),
        AdjustFilter("提亮阴影", GPUImageHighlightShadowFilter()),
        AdjustFilter("色度", GPUImageHueFilter()),
        AdjustFilter("色度", GPUImageChromaKeyBlendFilter()),
        AdjustFilter("白平衡", GPUImageWhiteBalanceFilter()),
        AdjustFilter("日晒", GPUImageSolarizeFilter()),
    )
    /**
     * Indexed by applyBlurFilter, so the caller's index must be 0, 1 or 2.
     */
    private val blurFilters = listOf(
        AdjustFilter("高斯模糊", GPUImageGaussianBlurFilter()),
        AdjustFilter("双边模糊", GPUImageBilateralBlurFilter()),
        AdjustFilter("交叉影线模糊", GPUImageCrosshatchFilter()),
    )
    /**
     * Kept apart from the RGB entry in valueFilters, so picking a single color leaves that entry's
     * channel settings alone.
     */
    private val rgbColorFilter = GPUImageRGBFilter()
    /**
     * The filter the slider methods adjust. It is set by applyNormalFilter and applyBlurFilter,
     * but not by applySingleColorFilter.
     */
    private var currentFilter: GPUImageFilter? = null
    /**
     * Set by setupData; save() decodes the full-size image again from this path.
     */
    private var originPhotoPath: String? = null

    private val _progressbar = MutableLiveData<Boolean>()
    val progressbar: LiveData<Boolean> get() = _progressbar

    private val _valueFilterEffects = MutableLiveData<List<AdjustFilter>>()
    val valueFilterEffects: LiveData<List<AdjustFilter>> get() = _valueFilterEffects
    private val _effectBitmap = MutableLiveData<Bitmap>()
    val effectBitmap: LiveData<Bitmap> get() = _effectBitmap
    /**
     * Unfiltered mid-size decode that every apply method renders from. Because of this,
     * adjustments never stack on each other's output.
     */
    private var originPreviewBitmap: Bitmap? = null
    /**
     * Three slots per filter; a null slot has no slider config for that filter.
     */
    private val _valueSliders = MutableLiveData<List<ValueSlider?>>()
    val valueSliders: LiveData<List<ValueSlider?>> get() = _valueSliders

    private val _save = MutableLiveData<String>()
    val save: LiveData<String> get() = _save

    fun setupData(origin: String) = viewModelScope.launch(handler) {
        _progressbar.postValue(true)
        originPhotoPath = origin
        // With inJustDecodeBounds set, the first decode only fills outWidth and outHeight without
        // allocating pixels.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeFile(origin, options)
        options.inJustDecodeBounds = false
        val originWidth = options.outWidth
        // Thumbnail size for the effect samples is the smaller side divided by 80, which
        // BitmapFactory rounds down to a power of two. A 4000x3000 photo gives 3000/80 = 37, used
        // as 32, so about 125x93 pixels. Sides under 80 give 0 and decode at full size.
        options.inSampleSize = minOf(options.outWidth, options.outHeight) / 80
        val originBitmap = BitmapFactory.decodeFile(origin, options)
        // Each filter is rendered with its current parameters onto the same thumbnail, and this
        // loop runs outside the mutex.
        valueFilters.forEachIndexed { index, valueFilter ->
            gpuImage.setFilter(valueFilter.filter)
            valueFilters[index].effectBitmap = gpuImage.getBitmapWithFilterApplied(originBitmap)
        }
        _valueFilterEffects.postValue(valueFilters)

        // The progress bar is cleared once the samples are posted, before the larger preview is
        // decoded.
        _progressbar.postValue(false)

        // 4000/512 = 7 rounds down to 4, giving a 1000-pixel-wide preview. Widths under 1024 give
        // 0 or 1 and decode at full size.
        options.inSampleSize = originWidth / 512
        val scaledBitmap = BitmapFactory.decodeFile(origin, options)
        _effectBitmap.postValue(scaledBitmap)
        // Stored last, so apply calls made before this point return without rendering.
        originPreviewBitmap = scaledBitmap
    }

    fun applyNormalFilter(valueFilter: AdjustFilter) = viewModelScope.launch(handler) {
        mutex.withLock {
            // When no preview exists yet, this returns inside the lock without touching the
            // progress bar.
            val bitmap = originPreviewBitmap ?: return@withLock
            _progressbar.postValue(true)
            // Remembered so later slider values go to this same instance.
            currentFilter = valueFilter.filter
            gpuImage.setFilter(valueFilter.filter)
            val effectBitmap = gpuImage.getBitmapWithFilterApplied(bitmap)
            _effectBitmap.postValue(effectBitmap)
            // The configs depend only on the filter's type, not on the parameter values the
            // instance currently holds.
            val originSliderVis = obtainSliderVis(valueFilter.filter)
            _valueSliders.postValue(originSliderVis)
            _progressbar.postValue(false)
        }
    }

    /**
     * Maps a filter's type to up to three slider configs, each built from a label, a minimum, a
     * maximum and a starting value that match the range comment above it. Invert, levels,
     * grayscale, RGB, tone curve and chroma key have no branch and get three nulls. Slot order
     * matches the value, value1 and value2 arguments of applyNormalFilterValue.
     */
    private fun obtainSliderVis(filter: GPUImageFilter) = when (filter) {
        is GPUImageBrightnessFilter -> {
            // -1.0 - 1.0 default 0.0
            listOf(ValueSlider("亮度", -1.0f, 1.0f, 0.0f), null, null)
        }
        is GPUImageExposureFilter -> {
            // -10.0 - 10.0 default 1
            listOf(ValueSlider("曝光", -10.0f, 10.0f, 1f), null, null)
        }
        is GPUImageContrastFilter -> {
            // 0.0 - 4.0 default 1.2
            listOf(ValueSlider("对比", 0.0f, 4.0f, 1.2f), null, null)
        }
        is GPUImageSaturationFilter -> {
            // 0 - 2.0 default 1.0
            listOf(ValueSlider("亮度", 0f, 2f, 1f), null, null)
        }
        is GPUImageGammaFilter -> {
            // 0.0 - 3.0 default 1.2
            listOf(ValueSlider("伽马", 0f, 3f, 1.2f), null, null)
        }
        is GPUImageOpacityFilter -> {
            // 0 - 1.0 default 1.0
            listOf(ValueSlider("不透明度", 0f, 1f, 1f), null, null)
        }
        is GPUImageHighlightShadowFilter -> {
            // 0.0 - 1.0 0.0
            // 0.0 - 1.0 1.0
            listOf(ValueSlider("阴影", 0f, 1f, 0f), ValueSlider("强调", 0f, 1f, 1f), null)
        }
        is GPUImageHueFilter -> {
            // 0.0 - 360.0 90.0
            listOf(ValueSlider("色调", 0f, 360f, 90f), null, null)
        }
        is GPUImageWhiteBalanceFilter -> {
            // 0.0 - 10000.0 5000.0
            // 0.0 - 100.0 0.0
            listOf(ValueSlider("色温", 0f, 10000f, 5000f), ValueSlider("着色", 0f, 100f, 0f), null)
        }
        is GPUImageSolarizeFilter -> {
            // 0 - 1.0 0.5
            listOf(ValueSlider("阈值", 0f, 1f, 0.5f), null, null)
        }
        else -> listOf(null, null, null)
    }

    fun applyNormalFilterValue(value: Float, value1: Float, value2: Float) =
        viewModelScope.launch(handler) {
            mutex.withLock {
                setupValueFilter(value, value1, value2)
            }
        }

    /**
     * Writes the slider values into currentFilter and re-renders from the unfiltered preview.
     * value feeds single-parameter filters, while value1 and value2 feed second and third
     * parameters where they exist and are otherwise ignored. A filter with no branch, including a
     * blur filter chosen through applyBlurFilter, is re-rendered unchanged.
     */
    private fun setupValueFilter(value: Float, value1: Float, value2: Float) {
        val filter = currentFilter ?: return
        val bitmap = originPreviewBitmap ?: return
        when (filter) {
            is GPUImageBrightnessFilter -> {
                filter.setBrightness(value)
            }
            is GPUImageExposureFilter -> {
                filter.setExposure(value)
            }
            is GPUImageContrastFilter -> {
                filter.setContrast(value)
            }
            is GPUImageSaturationFilter -> {
                filter.setSaturation(value)
            }
            is GPUImageGammaFilter -> {
                filter.setGamma(value)
            }
            is GPUImageRGBFilter -> {
                filter.setRed(value)
                filter.setGreen(value1)
                filter.setBlue(value2)
            }
            is GPUImageOpacityFilter -> {
                filter.setOpacity(value)
            }
            is GPUImageHighlightShadowFilter -> {
                filter.setShadows(value)
                filter.setHighlights(value1)
            }
            is GPUImageHueFilter -> {
                filter.setHue(value)
            }
            is GPUImageWhiteBalanceFilter -> {
                filter.setTemperature(value)
                filter.setTint(value1)
            }
            is GPUImageSolarizeFilter -> {
                filter.setThreshold(value)
            }
            else -> {}
        }
        // setFilter is repeated because another call may have left a different filter on the
        // shared gpuImage.
        gpuImage.setFilter(filter)
        val effectBitmap = gpuImage.getBitmapWithFilterApplied(bitmap)
        _effectBitmap.postValue(effectBitmap)
    }

    fun applySingleColorFilter(color: Int) = viewModelScope.launch(handler) {
        mutex.withLock {
            val bitmap = originPreviewBitmap ?: return@withLock
            // Color channels 0..255 become values from 0 to 1. For color 0xFF8040 that is r = 1.0,
            // g = 128/255 ≈ 0.50 and b = 64/255 ≈ 0.25.
            val r = Color.red(color) / 255.0f
            val g = Color.green(color) / 255.0f
            val b = Color.blue(color) / 255.0f
            rgbColorFilter.setRed(r)
            rgbColorFilter.setGreen(g)
            rgbColorFilter.setBlue(b)
            // Replaces whatever filter gpuImage held, so save() uses this color filter until
            // another apply call runs. currentFilter is left unchanged, and no progress bar is
            // shown.
            gpuImage.setFilter(rgbColorFilter)
            val effectBitmap = gpuImage.getBitmapWithFilterApplied(bitmap)
            _effectBitmap.postValue(effectBitmap)
        }
    }

    fun applyBlurFilter(index: Int) = viewModelScope.launch(handler) {
        mutex.withLock {
            val bitmap = originPreviewBitmap ?: return@withLock
            _progressbar.postValue(true)
            // An index outside blurFilters throws here and the exception handler logs it; withLock
            // still releases the mutex.
            val filter = blurFilters[index].filter
            gpuImage.setFilter(filter)
            val effectBitmap = gpuImage.getBitmapWithFilterApplied(bitmap)
            _effectBitmap.postValue(effectBitmap)
            // Set after rendering so that applyBlurValue adjusts this instance.
            currentFilter = filter
            _progressbar.postValue(false)
        }
    }

    fun applyBlurValue(value: Float, value1: Float) = viewModelScope.launch(handler) {
        mutex.withLock {
            setupBlurFilterValue(value, value1)
        }
    }

    /**
     * value and value1 go to the blur filter's parameters, and only the crosshatch filter reads
     * value1. Unlike setupValueFilter, any other currentFilter ends here without re-rendering,
     * after clearing the progress bar it just showed.
     */
    private fun setupBlurFilterValue(value: Float, value1: Float) {
        val originBitmap = originPreviewBitmap ?: return
        val filter = currentFilter ?: return
        _progressbar.postValue(true)
        when (filter) {
            is GPUImageBilateralBlurFilter -> {
                filter.setDistanceNormalizationFactor(value)
            }
            is GPUImageGaussianBlurFilter -> {
                filter.setBlurSize(value)
            }
            is GPUImageCrosshatchFilter -> {
                filter.setCrossHatchSpacing(value)
                filter.setLineWidth(value1)
            }
            else -> {
                _progressbar.postValue(false)
                return
            }
        }
        gpuImage.setFilter(filter)
        val effectBitmap = gpuImage.getBitmapWithFilterApplied(originBitmap)
        _effectBitmap.postValue(effectBitmap)
        _progressbar.postValue(false)
    }

    /**
     * Does nothing when setupData has never stored a path.
     */
    fun save() = viewModelScope.launch(handler) {
        mutex.withLock {
            originPhotoPath?.let {
                _progressbar.postValue(true)
                // Decoded without options, so the saved image is at full resolution rather than
                // preview size.
                val bitmap = BitmapFactory.decodeFile(it)
                // 加上当前的效果保存为图片
                val effectBitmap = gpuImage.getBitmapWithFilterApplied(bitmap)
                val outputFile = context.createExternalCachePNG()
                // The quality argument of 100 has no effect on PNG, which is lossless; use closes
                // the stream after writing.
                FileOutputStream(outputFile).use { stream ->
                    effectBitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)
                }
                // Observers receive the absolute path of the written PNG.
                _save.postValue(outputFile.absolutePath)
            }
        }
    }
}
