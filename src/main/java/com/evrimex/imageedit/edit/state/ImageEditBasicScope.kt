/*
 * Holds the state of an image editing session and the default logic to load, commit and step
 * through an edit history kept as PNG files. decodeImage must run first: it creates the single
 * coroutine scope that applyCache and updateCurrentBitmap launch on, and those calls do nothing
 * while rememberScope is null. Each loaded or committed bitmap becomes currentBitmap, rebuilds the
 * filter thumbnails and is appended to imageCacheList, with imageCachePosition marking the active
 * entry. processing is set true for the length of each launched job.
 */
package com.evrimex.imageedit.edit.state

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.widget.Toast
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.IntSize
import androidx.exifinterface.media.ExifInterface
import com.evrimex.imageedit.edit.filter.GPUImageFilterFactory
import com.evrimex.imageedit.edit.filter.ImageFilter
import com.evrimex.imageedit.tools.createPNG
import com.evrimex.imageedit.tools.saveImageBitmap
import com.evrimex.imageedit.tools.tryOpenInputStream
import java.io.File
import java.io.FileInputStream
import kotlin.math.roundToInt
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

interface ImageEditBasicScope {
    var processing: Boolean
    var rememberScope: CoroutineScope?
    val animationScope: CoroutineScope
    var singlePage: Boolean
    var imageCachePosition: Int
    var processType: ProcessType
    var downloadUri: Uri?
    var boxIntSize: IntSize
    var cropBitmap: Bitmap
    var filterBitmap: Bitmap
    var styleBitmap: Bitmap
    var beautyBitmap: Bitmap
    var segmenterBitmap: Bitmap

    var currentBitmap: Bitmap

    val exceptionHandler: CoroutineExceptionHandler

    val imageCacheList: MutableList<String>

    val filterPreviewList: MutableList<ImageFilter>

    val filterFactory: GPUImageFilterFactory

    val context: Context
    fun decodeImage(uri: Uri) {
        // rememberScope works both as a guard, so only the first call decodes, and as the scope
        // that later jobs share.
        if (rememberScope != null) return
        val scope = CoroutineScope(Dispatchers.Default + exceptionHandler)
        rememberScope = scope
        scope.launch {
            processing = true
            var inputStream = context.contentResolver.tryOpenInputStream(uri)

            if (inputStream == null) {
                processing = false
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "图片文件损坏", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }
            val options = BitmapFactory.Options()
            // The first pass only fills outWidth and outHeight; it consumes the stream, which is
            // why the stream is closed and opened again.
            options.inJustDecodeBounds = true
            BitmapFactory.decodeStream(
                inputStream, null, options
            )
            inputStream.close()
            // Downsample wide images to roughly 1080px width
            options.inSampleSize = if (options.outWidth > 2160) {
                (options.outWidth / 1080f).toInt()
            } else {
                // Widths up to 2160 decode at full size; a 4000px width gives 4000/1080 = 3.7,
                // truncated to 3, which BitmapFactory rounds down to the power of two 2, so the
                // result is 2000px wide.
                1
            }
            options.inJustDecodeBounds = false
            inputStream = context.contentResolver.tryOpenInputStream(uri)

            if (inputStream == null) {
                processing = false
                withContext(Dispatchers.Main) {
                    Toast.makeText(context, "图片文件损坏", Toast.LENGTH_SHORT).show()
                }
                return@launch
            }

            var bitmap = BitmapFactory.decodeStream(
                inputStream, null, options
            )
            inputStream.close()
            // A failed decode ends the job without a message, and rememberScope stays set, so
            // later decodeImage calls still return early.
            bitmap ?: run {
                processing = false
                return@launch
            }
            // A third stream reads the EXIF orientation; if it cannot be opened, the angle is
            // taken as 0.
            val angle =
                context.contentResolver.tryOpenInputStream(uri)?.use {
                    ExifInterface(it).rotationDegrees
                } ?: 0
            if (angle != 0) {
                // createBitmap with this matrix returns a rotated copy, so a 90 or 270 degree turn
                // swaps width and height.
                val matrix = Matrix().apply { postRotate(angle.toFloat()) }
                bitmap =
                    Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
            }
            currentBitmap = bitmap
            // Crop recomputes the box size as a user change rather than storing the bitmap, and
            // None leaves single-page mode.
            when (processType) {
                ProcessType.Crop -> {
                    updateBoxSize(boxIntSize, true)
                }
                ProcessType.Filter -> filterBitmap = bitmap
                ProcessType.Style -> styleBitmap = bitmap
                ProcessType.Segmenter -> segmenterBitmap = bitmap
                ProcessType.Beauty -> beautyBitmap = bitmap
                ProcessType.None -> singlePage = false
                else -> Unit
            }
            updateFilterPreview(bitmap)
            updateCacheList(bitmap)
            processing = false
        }
    }

    /**
     * Four outcomes: None saves currentBitmap for download; single-page mode saves the processed
     * bitmap without touching history; an unchanged result only leaves the mode; any other result
     * is recorded in history and becomes current after processCancel runs.
     */
    fun applyCache(processBitmap: suspend () -> Bitmap, processCancel: () -> Unit) {
        rememberScope?.launch {
            processing = true
            if (processType == ProcessType.None) {
                downloadCache()
                processing = false
                return@launch
            }
            val bitmap = processBitmap()
            if (singlePage) {
                downloadCache(bitmap)
                processing = false
                return@launch
            }
            // This equality check treats a processor that returns currentBitmap itself as making
            // no change.
            if (bitmap == currentBitmap) {
                processType = ProcessType.None
                processing = false
                return@launch
            }
            updateFilterPreview(bitmap)
            updateCacheList(bitmap)
            processCancel()
            processType = ProcessType.None
            currentBitmap = bitmap
            processing = false
        }
    }

    fun updateBoxSize(size: IntSize, isUser: Boolean = false)
    val imageDpSize: DpSize

    suspend fun updateFilterPreview(bitmap: Bitmap) {
        // Thumbnails are 100px wide and keep the aspect ratio, so 400x300 gives 100x75.
        val preview = Bitmap.createScaledBitmap(
            bitmap,
            100,
            (100F / bitmap.width * bitmap.height).roundToInt(),
            true
        )

        if (filterPreviewList.isNotEmpty()) {
            filterPreviewList.clear()
        }
        filterPreviewList.addAll(filterFactory.createImageFilters(bitmap = preview))
    }

    suspend fun updateCacheList(bitmap: Bitmap) {
        // Drop cached states after the current position before adding a new one
        if (imageCachePosition < imageCacheList.lastIndex) {
            // Removing from the end keeps the lower indices valid: with 5 entries at position 2,
            // indices 4 then 3 are removed and their files deleted, and the new PNG lands at index
            // 3.
            for (i in imageCacheList.lastIndex downTo imageCachePosition + 1) {
                File(imageCacheList.removeAt(i)).delete()
            }
        }
        val png = context.createPNG()
        // PNG is lossless, so the quality argument 0 has no effect.
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 0, it) }
        imageCacheList += png.absolutePath
        imageCachePosition = imageCacheList.lastIndex
    }

    /**
     * Reloads the entry at imageCachePosition after that position is moved; history and the cache
     * list are left unchanged.
     */
    fun updateCurrentBitmap() {
        rememberScope?.launch {
            processing = true
            val bitmap = FileInputStream(File(imageCacheList[imageCachePosition])).use { BitmapFactory.decodeStream(it) }
            currentBitmap = bitmap
            updateFilterPreview(bitmap!!)
            processing = false
        }
    }

    /**
     * The default argument is read when the call is made, so the latest currentBitmap is saved.
     */
    private fun downloadCache(downloadBitmap: Bitmap = currentBitmap) {
        downloadUri = with(context) { saveImageBitmap(downloadBitmap) }
    }

    val Bitmap.intSize: IntSize
        get() = IntSize(width, height)

    /**
     * Fits the bitmap inside the box without distortion: a 1000x500 box (ratio 2) with a 4000x3000
     * image (ratio 1.33) is limited by height, giving 667x500, while a 3000x1000 image (ratio 3)
     * gives 1000x333.
     */
    fun getImageIntSize(boxIntSize: IntSize, bitmapIntSize: IntSize): IntSize {
        if (boxIntSize == IntSize.Zero || bitmapIntSize == IntSize.Zero) return IntSize.Zero
        val boxRatio = boxIntSize.width.toFloat() / boxIntSize.height
        val imageRatio = bitmapIntSize.width.toFloat() / bitmapIntSize.height
        return if (imageRatio >= boxRatio) {
            IntSize(
                boxIntSize.width,
                (boxIntSize.width / imageRatio).roundToInt()
            )
        } else {
            IntSize(
                (boxIntSize.height * imageRatio).roundToInt(),
                boxIntSize.height
            )
        }
    }
}
