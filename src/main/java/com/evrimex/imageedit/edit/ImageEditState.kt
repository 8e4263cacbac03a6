/*
 * Holds the whole editing session for one image as Compose snapshot state, and is shared by every
 * editing tool scope it implements (filter, crop, adjust, sticker, text, brush, blend, side,
 * style, segmenter and beauty). A tool is entered through changeProcessType, which seeds that
 * tool's working bitmap from currentBitmap first. The tool is then left either through
 * cancelProcess or through onCache, which hands the tool's result bitmap and its reset function to
 * applyCache. Undo and redo move imageCachePosition over imageCacheList, a list of cache file
 * paths, and then call updateCurrentBitmap. As a RememberObserver, it decodes imageUri when
 * remembered; when forgotten or abandoned, it deletes the cache files in rememberScope and closes
 * any models that were created.
 */
package com.evrimex.imageedit.edit

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.foundation.ScrollState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import com.evrimex.imageedit.edit.filter.GPUImageFilterFactory
import com.evrimex.imageedit.edit.filter.ImageFilter
import com.evrimex.imageedit.edit.segmenter.SegmenterProcessor
import com.evrimex.imageedit.edit.state.ImageEditBasicScope
import com.evrimex.imageedit.edit.state.ProcessType
import com.evrimex.imageedit.edit.state.ext.CropAspectRatio
import com.evrimex.imageedit.edit.state.ext.ImageTranslation
import com.evrimex.imageedit.edit.state.scope.AdjustImageFilter
import com.evrimex.imageedit.edit.state.scope.AdjustStateScope
import com.evrimex.imageedit.edit.state.scope.BeautyStateScope
import com.evrimex.imageedit.edit.state.scope.BlendFilterValue
import com.evrimex.imageedit.edit.state.scope.BlendImageValue
import com.evrimex.imageedit.edit.state.scope.BlendStateScope
import com.evrimex.imageedit.edit.state.scope.BrushLine
import com.evrimex.imageedit.edit.state.scope.BrushStateScope
import com.evrimex.imageedit.edit.state.scope.CropStateScope
import com.evrimex.imageedit.edit.state.scope.FilterStateScope
import com.evrimex.imageedit.edit.state.scope.ImageSideValue
import com.evrimex.imageedit.edit.state.scope.SegmenterBackgroundPickPosition
import com.evrimex.imageedit.edit.state.scope.SegmenterBackgroundShowValue
import com.evrimex.imageedit.edit.state.scope.SegmenterBackgroundValue
import com.evrimex.imageedit.edit.state.scope.SegmenterDataGather
import com.evrimex.imageedit.edit.state.scope.SegmenterLine
import com.evrimex.imageedit.edit.state.scope.SegmenterStateScope
import com.evrimex.imageedit.edit.state.scope.SideStateScope
import com.evrimex.imageedit.edit.state.scope.StickerStateScope
import com.evrimex.imageedit.edit.state.scope.StyleStateScope
import com.evrimex.imageedit.edit.state.scope.styleList
import com.evrimex.imageedit.edit.state.scope.TextFamilyValue
import com.evrimex.imageedit.edit.state.scope.TextStateScope
import com.evrimex.imageedit.edit.widget.extension.TranslationValue
import com.evrimex.imageedit.ml.PredictFloat16
import com.evrimex.imageedit.ml.TransferFloat16
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetector
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import java.io.File
import kotlin.math.roundToInt
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

/**
 * File-level logger; exceptionHandler writes uncaught coroutine failures to it.
 */
private val logger: Logger = ConcentrateLogger.logger {}

/**
 * Image editing status
 *
 * @property imageUri Image source
 */
class ImageEditState(
    tempContext: Context,
    private val density: Density,
    scope: CoroutineScope,
    textEditMeasurer: TextMeasurer,
    private val imageUri: Uri,
    defProcessType: ProcessType,
    val horizontalScrollState: ScrollState,
    single: Boolean
) : ImageEditBasicScope,
    RememberObserver,
    FilterStateScope,
    CropStateScope,
    AdjustStateScope,
    StickerStateScope,
    TextStateScope,
    BrushStateScope,
    BlendStateScope,
    SideStateScope,
    StyleStateScope,
    SegmenterStateScope,
    BeautyStateScope{
    /**
     * Coroutine scope used for cleanup; onForgotten and onAbandoned cancel it and set it to null
     * once cleanup finishes. If it is already null at that point, the safe calls skip the launch,
     * so no cache files are deleted.
     */
    override var rememberScope: CoroutineScope? = null

    /**
     * Extends AbstractCoroutineContextElement with the CoroutineExceptionHandler key, so it can be
     * added to a launch context; failures are logged as a full stack trace instead of being
     * rethrown.
     */
    override val exceptionHandler: CoroutineExceptionHandler = object : CoroutineExceptionHandler,
        AbstractCoroutineContextElement(CoroutineExceptionHandler) {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            logger.error { exception.stackTraceToString() }
        }
    }

    /**
     * The constructor's scope is exposed unchanged for animations.
     */
    override val animationScope: CoroutineScope = scope

    override val context: Context = tempContext

    override var singlePage: Boolean by mutableStateOf(single)

    //Container size
    override var boxIntSize: IntSize by mutableStateOf(IntSize.Zero)

    override val filterFactory by lazy { GPUImageFilterFactory(tempContext) }
    //Filter Preview List
    override val filterPreviewList = mutableStateListOf<ImageFilter>()

    //Process type
    override var processType: ProcessType by mutableStateOf(defProcessType)
    /**
     * Snapshot flag, so UI reading it recomposes when work starts or stops.
     */
    override var processing: Boolean by mutableStateOf(false)

    //Editing cache
    override val imageCacheList = mutableStateListOf<String>()
    /**
     * Index into imageCacheList of the step currently shown; undo and redo keep it within
     * 0..lastIndex.
     */
    override var imageCachePosition: Int by mutableIntStateOf(0)
    /**
     * True only with at least two cache entries, meaning at least one edit on top of the first
     * entry.
     */
    val hasCache: Boolean by derivedStateOf {
        imageCacheList.size > 1
    }
    /**
     * With 3 entries and position 2, undo is allowed; at position 0 it is not.
     */
    val allowUndo: Boolean by derivedStateOf {
        imageCachePosition > 0
    }
    /**
     * With 3 entries (lastIndex 2) and position 2, redo is false. With an empty list, lastIndex is
     * -1, so it is also false at position 0.
     */
    val allowRedo: Boolean by derivedStateOf {
        imageCachePosition < imageCacheList.lastIndex
    }

    //Default bitmap
    private val defBitmap: Bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
    //Current Pictures
    override var currentBitmap: Bitmap by mutableStateOf(defBitmap)
    /**
     * Working bitmap for the filter tool, replaced by currentBitmap each time changeProcessType
     * switches to Filter.
     */
    override var filterBitmap: Bitmap by mutableStateOf(defBitmap)
    /**
     * Derived separately so imageIntSize is invalidated only when the bitmap's size changes; a
     * derivedStateOf notifies readers only when its result differs, so a new bitmap of the same
     * size does not recompute the layout.
     */
    private val bitmapIntSize by derivedStateOf { currentBitmap.intSize }

    //Picture size
    override val imageIntSize: IntSize by derivedStateOf {
        // Combines the container size and the bitmap's pixel size through getImageIntSize; it
        // recomputes whenever either changes.
        getImageIntSize(boxIntSize, bitmapIntSize)
    }
    override val imageDpSize: DpSize by derivedStateOf {
        // Converts the pixel size to dp through the density; at density 2, a width of 1080 px
        // becomes 540 dp.
        with(density) {
            DpSize(
                width = imageIntSize.width.toDp(),
                height = imageIntSize.height.toDp()
            )
        }
    }

    override var downloadUri: Uri? by mutableStateOf(null)

    //Filter
    override val filterImage by lazy { GPUImage(tempContext) }
    override var filterIndex: Int by mutableIntStateOf(0)

    //Crop
    override val cropMatrix = Matrix()
    /**
     * These three crop rectangles are plain fields, not snapshot state, so assigning them does not
     * trigger recomposition; only cropCropRect below is observed.
     */
    override var cropBoxRect: Rect = Rect.Zero
    override var cropContentRect: Rect = Rect.Zero
    override var cropImageRect: Rect = Rect.Zero
    override var cropCropRect: Rect by mutableStateOf(Rect.Zero)
    override var cropBitmap: Bitmap by mutableStateOf(defBitmap)
    override var cropAspectRatio: CropAspectRatio by mutableStateOf(CropAspectRatio.RatioImage)
    override var cropImageTranslation: ImageTranslation by mutableStateOf(ImageTranslation())

    //Adjust
    override val adjustGpuImage by lazy { GPUImage(tempContext) }
    /**
     * Plain lists, not snapshot state: changes to them are not observed by the UI.
     */
    override val adjustFilterList: ArrayList<AdjustImageFilter> = AdjustImageFilter.adjustFilterList
    override val adjustGPUImageFilterList = ArrayList<GPUImageFilter>()
    /**
     * -1 is outside every list index, so no adjust filter starts selected.
     */
    override var adjustIndex: Int by mutableIntStateOf(-1)
    override val adjustValues: MutableList<Float> = ArrayList()
    /**
     * Starts at the middle of its default 0..1 range.
     */
    override var adjustValue: Float by mutableFloatStateOf(0.5f)
    override var adjustValueRange: ClosedFloatingPointRange<Float> by mutableStateOf(0f..1f)

    //Sticker
    override val stickerList: MutableList<Bitmap> = mutableStateListOf()
    override var currentSticker: Bitmap? by mutableStateOf(null)
    override var stickerAlpha: Float by mutableFloatStateOf(1f)
    override var stickerTranslation: TranslationValue by mutableStateOf(TranslationValue())

    //Text
    override var textMeasurer: TextMeasurer = textEditMeasurer
    override var currentText: String by mutableStateOf("")
    override var textFamilyValue: TextFamilyValue by mutableStateOf(TextFamilyValue())
    override var textTranslationValue: TranslationValue by mutableStateOf(TranslationValue())
    /**
     * Follows textTranslationValue, so it changes whenever a new translation value with a
     * different zoom is assigned.
     */
    override val textZoom: Float by derivedStateOf { textTranslationValue.zoom }
    override var textBoxSize: IntSize by mutableStateOf(IntSize.Zero)

    //Brush
    override val brushLineList: MutableList<BrushLine> = mutableStateListOf()
    /**
     * -1 means no brush line is applied; lines after this index are the redo stack.
     */
    override var brushLineIndex: Int by mutableIntStateOf(-1)
    override val brushAllowUndo: Boolean by derivedStateOf {
        brushLineIndex > -1
    }
    /**
     * With 3 lines and index 0, both undo and redo are allowed; with index 2, only undo is.
     */
    override val brushAllowRedo: Boolean by derivedStateOf {
        brushLineIndex < brushLineList.lastIndex
    }
    override var currentBrushLine: BrushLine? by mutableStateOf(null)
    override var brushColor: Color by mutableStateOf(Color.Black)
    override var brushAlpha: Float by mutableFloatStateOf(1f)
    override var brushStoreWidth: Float by mutableFloatStateOf(50f)
    override var brushOpenPreview: Boolean by mutableStateOf(false)

    //Blend, thumbnail of the current picture with its longer side at 120 px
    override val blendNoneBitmap: Bitmap by derivedStateOf {
        // Scales the longer side to 120 px; a 4000x3000 bitmap gives scale 0.03 and a 120x90
        // thumbnail. The 1x1 default bitmap gives scale 120 and a 120x120 thumbnail. A new scaled
        // bitmap is created each time currentBitmap changes.
        val scale = 120f / Integer.max(currentBitmap.width, currentBitmap.height)
        Bitmap.createScaledBitmap(
            currentBitmap,
            (currentBitmap.width * scale).roundToInt(),
            (currentBitmap.height * scale).roundToInt(),
            true
        )
    }
    /**
     * Unlike the filter and adjust GPUImage instances, this one is created eagerly at
     * construction.
     */
    override val blendGPUImage = GPUImage(tempContext)
    override val blendImageList: MutableList<BlendImageValue> = mutableStateListOf()
    override var blendImageIndex: Int by mutableIntStateOf(-1)
    override val blendFilterList: MutableList<BlendFilterValue> = mutableStateListOf()
    /**
     * Starts at 1, while the blend image index starts at -1.
     */
    override var blendFilterIndex: Int by mutableIntStateOf(1)
    override var blendAlpha: Float by mutableFloatStateOf(1f)

    //Side
    override val sideValueList: MutableList<ImageSideValue> = mutableStateListOf()
    override var sideValueIndex: Int by mutableIntStateOf(-1)
    /**
     * getOrNull yields null for the initial -1 or any out-of-range index, so no side value is
     * active until one is chosen.
     */
    override val sideValue: ImageSideValue? by derivedStateOf {
        sideValueList.getOrNull(sideValueIndex)
    }
    override var sideWidthProportion: Float by mutableFloatStateOf(0.1f)

    //Style
    override var styleBitmap: Bitmap by mutableStateOf(defBitmap)
    /**
     * The Lazy holders are kept apart from the delegated properties, so releaseModels can test
     * isInitialized and never load a model just to close it.
     */
    private val stylePredictLazy = lazy { PredictFloat16.newInstance(context) }
    private val styleTransferLazy = lazy { TransferFloat16.newInstance(context) }
    override val stylePredict: PredictFloat16 by stylePredictLazy
    override val styleTransfer: TransferFloat16 by styleTransferLazy
    /**
     * toMutableList makes a separate copy, so changes here do not reach styleList.
     */
    override val stylePredictList: MutableList<Int> = styleList.toMutableList()
    override var stylePredictIndex: Int by mutableIntStateOf(-1)

    //Segmenter
    override val segmenterProcessor by lazy { SegmenterProcessor(tempContext) }
    override var segmenterBitmap: Bitmap by mutableStateOf(defBitmap)
    override var segmenterUsed: Boolean by mutableStateOf(false)
    override val segmenterLineList: MutableList<SegmenterLine> = mutableStateListOf()
    /**
     * -1 means no manual segmenter line is applied; lines past this index can be redone.
     */
    override var segmenterLineIndex: Int by mutableIntStateOf(-1)
    override val segmenterAllowUndo: Boolean by derivedStateOf {
        segmenterLineIndex > -1
    }
    /**
     * Same rule as the brush: redo is possible while some stored line lies past the current index.
     */
    override val segmenterAllowRedo: Boolean by derivedStateOf {
        segmenterLineIndex < segmenterLineList.lastIndex
    }
    override var currentSegmenterLine: SegmenterLine? by mutableStateOf(null)
    override var segmenterStoreWidth: Float by mutableFloatStateOf(30f)
    override var segmenterOpenScalePreview: Boolean by mutableStateOf(false)
    override var segmenterPreviewOffset: Offset by mutableStateOf(Offset.Zero)
    override var segmenterOpenManual: Boolean by mutableStateOf(false)
    override var segmenterOpenWidthPreview: Boolean by mutableStateOf(false)
    override var segmenterOpenBackground: Boolean by mutableStateOf(false)
    override var segmenterBackgroundScale: Float by mutableFloatStateOf(1f)
    /**
     * Each read returns the list currently held by SegmenterDataGather; nothing is copied into
     * this state.
     */
    override val segmenterBackgroundShowValueList: List<SegmenterBackgroundShowValue>
        get() = SegmenterDataGather.segmenterBackgroundList
    override var segmenterBackgroundValueShowPosition: Int by mutableIntStateOf(0)
    override var segmenterBackgroundValuePickPosition: SegmenterBackgroundPickPosition by mutableStateOf(
        SegmenterBackgroundPickPosition()
    )
    override var segmenterBackgroundValue: SegmenterBackgroundValue? by mutableStateOf(null)
    override var segmenterTranslation: TranslationValue by mutableStateOf(TranslationValue(0.8f))

    //Beauty
    override var beautyBitmap: Bitmap by mutableStateOf(defBitmap)
    /**
     * Kept as a Lazy so releaseModels closes the detector only if it was created, with the options
     * from getBeautyOptions.
     */
    private val beautyFaceDetectorLazy = lazy { FaceDetection.getClient(getBeautyOptions()) }
    override val beautyFaceDetector: FaceDetector by beautyFaceDetectorLazy
    override var beautyNoFace: Boolean by mutableStateOf(false)
    /**
     * Plain list; replacing faces here does not notify the UI by itself.
     */
    override val beautyFaceList: MutableList<Face> = ArrayList()
    override var beautyLipPath: Path? by mutableStateOf(null)
    override var beautyEyebrowPath: Path? by mutableStateOf(null)

    /**
     * Update the container size; in crop mode the crop box is recomputed
     */
    override fun updateBoxSize(size: IntSize, isUser: Boolean) {
        // Skips the update when the size is unchanged, unless isUser forces it. Only the crop tool
        // reacts to a new container size here, by rebuilding its crop box from it.
        if (boxIntSize != size || isUser) {
            boxIntSize = size
            if (processType == ProcessType.Crop) {
                updateCropBoxSize(boxIntSize)
            }
        }
    }

    /**
     * Withdrawal of previous step
     */
    fun undo() {
        //Returns to the previous step
        if (imageCachePosition >= 1) {
            // Stops at 0, so repeated undo never makes the index negative.
            imageCachePosition--
        }
        // Called even when the position did not move, so the displayed bitmap is reloaded for the
        // current step either way.
        updateCurrentBitmap()
    }

    /**
     * Redo back
     */
    fun redo() {
        //Return to the next stage
        if (imageCachePosition < imageCacheList.lastIndex) {
            // Stops at lastIndex; with an empty list, lastIndex is -1 and the position is left
            // unchanged.
            imageCachePosition++
        }
        updateCurrentBitmap()
    }

    /**
     * Switch the process type, seeding the working bitmap of the new type with the current bitmap
     */
    fun changeProcessType(type: ProcessType) {
        // The working bitmap is seeded before processType is assigned, so the new tool starts from
        // the latest result. Crop recomputes its box from the current container size instead. The
        // other types keep their existing state.
        if (type == ProcessType.Filter) {
            filterBitmap = currentBitmap
        } else if (type == ProcessType.Style) {
            styleBitmap = currentBitmap
        } else if (type == ProcessType.Segmenter) {
            segmenterBitmap = currentBitmap
        } else if (type == ProcessType.Beauty) {
            beautyBitmap = currentBitmap
        } else if (type == ProcessType.Crop) {
            updateCropBoxSize(boxIntSize)
        }
        processType = type
    }

    /**
     * Cancel the current state
     */
    fun cancelProcess() {
        // Dispatches to the active tool's reset. Segmenter uses segmenterWithBackgroundCancel
        // here, whereas onCache resets it with segmenterAllCancel.
        when (processType) {
            ProcessType.None -> Unit
            ProcessType.Filter -> filterCancel()
            ProcessType.Crop -> cropCancel()
            ProcessType.Adjust -> adjustCancel()
            ProcessType.Sticker -> stickerCancel()
            ProcessType.Text -> textCancel()
            ProcessType.Brush -> brushCancel()
            ProcessType.Blend -> blendCancel()
            ProcessType.Side -> sideCancel()
            ProcessType.Style -> styleCancel()
            ProcessType.Segmenter -> segmenterWithBackgroundCancel()
            ProcessType.Beauty -> beautyCancel()
        }
    }

    /**
     * Cache current state
     */
    fun onCache() {
        // processBitmap yields the result bitmap of the active process type, and processCancel
        // then resets that type's working state.
        applyCache(
            processBitmap = {
                when (processType) {
                    // With no active tool, the 1x1 default bitmap is what applyCache receives.
                    ProcessType.None -> defBitmap
                    ProcessType.Filter -> filterCacheBitmap()
                    ProcessType.Crop -> cropCacheBitmap()
                    ProcessType.Adjust -> adjustCacheBitmap()
                    ProcessType.Sticker -> stickerCacheBitmap()
                    ProcessType.Text -> textCacheBitmap()
                    ProcessType.Brush -> brushCacheBitmap()
                    ProcessType.Blend -> blendCacheBitmap()
                    ProcessType.Side -> sideCacheBitmap()
                    ProcessType.Style -> styleCacheBitmap()
                    ProcessType.Segmenter -> segmenterCacheBitmap()
                    ProcessType.Beauty -> beautyCacheBitmap()
                }
            },
            processCancel = {
                when (processType) {
                    ProcessType.None -> Unit
                    ProcessType.Filter -> filterCancel()
                    ProcessType.Crop -> cropCancel()
                    ProcessType.Adjust -> adjustCancel()
                    ProcessType.Sticker -> stickerCancel()
                    ProcessType.Text -> textCancel()
                    ProcessType.Brush -> brushCancel()
                    ProcessType.Blend -> blendCancel()
                    ProcessType.Side -> sideCancel()
                    ProcessType.Style -> styleCancel()
                    // After caching, the segmenter is reset with segmenterAllCancel rather than
                    // the background-only cancel used by cancelProcess.
                    ProcessType.Segmenter -> segmenterAllCancel()
                    ProcessType.Beauty -> beautyCancel()
                }
            }
        )
    }

    /**
     * Clear cached images
     */
    private fun clearCache() {
        // Deletes each file path in the list. A failed delete returns false and is ignored, and
        // the path list itself is left unchanged.
        imageCacheList.forEach {
            File(it).delete()
        }
    }

    /**
     * Close the models and the face detector that have been created
     */
    private fun releaseModels() {
        // Each model or detector is closed only if its Lazy was initialized.
        if (stylePredictLazy.isInitialized()) stylePredict.close()
        if (styleTransferLazy.isInitialized()) styleTransfer.close()
        if (beautyFaceDetectorLazy.isInitialized()) beautyFaceDetector.close()
    }

    override fun onRemembered() {
        // Starts loading the source image as soon as the state is remembered in composition.
        decodeImage(imageUri)
    }

    /**
     * Cache deletion runs in rememberScope. The scope is cancelled and cleared only after that job
     * completes or is cancelled. releaseModels runs right away, without waiting for the deletion.
     */
    override fun onAbandoned() {
        rememberScope
            ?.launch {
                //Clear cache
                clearCache()
            }
            ?.invokeOnCompletion {
                rememberScope?.cancel()
                rememberScope = null
            }
        releaseModels()
    }

    /**
     * Same cleanup as onAbandoned: delete cache files in rememberScope, cancel and clear the scope
     * afterwards, and close models immediately.
     */
    override fun onForgotten() {
        rememberScope
            ?.launch {
                //Clear cache
                clearCache()
            }
            ?.invokeOnCompletion {
                rememberScope?.cancel()
                rememberScope = null
            }
        releaseModels()
    }
}
