/*
 * Loads a frame template by id, lays out its photo slots inside the caller's box, lets the user
 * fill and adjust each slot, and renders the result into one saved bitmap. Two Context extensions
 * decode bitmaps from assets and content URIs. initImageFrame must run first, because it sets
 * frameBoxRect and the slot list that insertImage, translation and saveImageFrame read. Slot
 * geometry lives in imageFrameBoxValueList, and each filled slot's photo and gesture values sit in
 * imageFrameTranslationMap under the same index. Compose state fields let the UI observe the busy
 * flag, the current slot and the saved URI.
 */
package com.evrimex.imageedit.frame

import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.rotate
import androidx.compose.ui.graphics.scale
import com.evrimex.imageedit.frame.entity.obtainAllFrames
import com.evrimex.imageedit.tools.saveImageBitmap
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import android.graphics.BitmapFactory
import android.graphics.ImageDecoder
import android.os.Build
import android.provider.MediaStore
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger

private val logger = ConcentrateLogger.logger { }

fun Context.assetToImageBitmap(
    assetPath: String,
): ImageBitmap {
    // use closes the asset stream once decoding returns, even if decoding throws.
    val bm = assets.open(assetPath).use { BitmapFactory.decodeStream(it) }
    return bm.asImageBitmap()
}

fun Context.uriToImageBitmap(
    uri: Uri,
): ImageBitmap {
    // ImageDecoder requires API 28, so older releases fall back to the MediaStore decoder.
    val bitmap = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        val source = ImageDecoder.createSource(this.contentResolver, uri)
        ImageDecoder.decodeBitmap(source)
    } else {
        MediaStore.Images.Media.getBitmap(this.contentResolver, uri)
    }
    return bitmap.asImageBitmap()
}


@Composable
fun rememberImageFrameState(
    frameId: Int,
): ImageFrameState {
    val context = LocalContext.current
    // No keys, so the state is built once; a later frameId is ignored.
    return remember {
        ImageFrameState(
            context = context,
            frameId = frameId,
        )
    }
}

class ImageFrameState(
    private val context: Context,
    private val frameId: Int,
) {

    /**
     * If it is invoked with an uncaught coroutine failure, it logs the stack trace and clears
     * processing.
     */
    private val errorHandler = CoroutineExceptionHandler { _, throwable ->
        logger.info { throwable.stackTraceToString() }
        processing = false
    }

    var processing by mutableStateOf(false)

    /**
     * One matrix is shared by every slot; it is reset before each scale so that scales from
     * earlier slots do not pile up.
     */
    private val matrix = Matrix()
    /**
     * Set only by initImageFrame; saveImageFrame reads it, so saving before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var frameBoxRect: Rect

    /**
     * A 1x1 placeholder until initImageFrame loads the frame asset.
     */
    var frameImageBitmap: ImageBitmap by mutableStateOf(ImageBitmap(1, 1))

    /**
     * Slot rectangles in box pixels, with list position as the slot index.
     */
    val imageFrameBoxValueList: SnapshotStateList<ImageFrameBoxValue> = mutableStateListOf()
    /**
     * Keyed by slot index; a missing key means that slot has no photo yet.
     */
    val imageFrameTranslationMap: SnapshotStateMap<Int, ImageFrameTranslationValue> = mutableStateMapOf()

    /**
     * The slot that insertImage fills next.
     */
    var currentIndex by mutableIntStateOf(0)

    var frameSavedUri: Uri? by mutableStateOf(null)

    fun changeCurrent(index: Int) {
        currentIndex = index
    }

    suspend fun initImageFrame(
        boxWidth: Float,
        boxHeight: Float,
    ) {
        processing = true
        try {
            withContext(Dispatchers.IO + errorHandler) {
            // An unknown frameId leaves the slot list empty, and the finally block still clears
            // processing.
            val frame = obtainAllFrames(context).firstOrNull { it.id == frameId } ?: return@withContext
            frameImageBitmap = context.assetToImageBitmap(frame.imagePath)
            frameBoxRect = Rect(
                topLeft = Offset.Zero, bottomRight = Offset(boxWidth, boxHeight)
            )
            // Slots are appended in the frame's coordinate order, and that position becomes the
            // index used by currentIndex and the translation map.
            frame.coordinateList
                .map { coordinate ->
                    // Frame coordinates are given in a 720x1080 space; scale them to the box size.
                    matrix.reset()
                    // For example, a 360x540 box gives a 0.5 scale on both axes, so a rect from
                    // (100,200) to (300,400) maps to (50,100)–(150,200).
                    matrix.scale(
                        x = frameBoxRect.width / 720f,
                        y = frameBoxRect.height / 1080f
                    )
                    val rect = matrix.map(coordinate.toBoxCoordinate().toRect())
                    ImageFrameBoxValue(
                        width = rect.width,
                        height = rect.height,
                        offset = rect.topLeft
                    )
                }
                .let(imageFrameBoxValueList::addAll)

            processing = false
            }
        } catch (e: Exception) {
            // Cancellation is rethrown so the caller's coroutine still cancels; any other failure
            // is only logged.
            if (e is CancellationException) throw e
            logger.info { e.stackTraceToString() }
        } finally {
            processing = false
        }
    }


    suspend fun insertImage(uri: Uri) {
        processing = true
        try {
            withContext(Dispatchers.IO + errorHandler) {
            val image = context.uriToImageBitmap(uri)
            // With no slot at currentIndex, for example before init, the decoded image is dropped.
            val currentBox = imageFrameBoxValueList.getOrNull(currentIndex)
                ?: return@withContext

            // The starting scale makes a width-fitted image cover the slot's height: for a 300x400
            // slot and a 1000x500 image, wf is 0.3, the fitted height is 150 < 400, and initScale
            // is 400/150 ≈ 2.67. A 500x1000 image fits at 600 ≥ 400, so its scale stays 1.
            val wf = currentBox.width / image.width
            val initScale = if (image.height * wf < currentBox.height) {
                currentBox.height / (image.height * wf)
            } else 1f
            // This replaces any photo and gestures already stored for the slot.
            imageFrameTranslationMap[currentIndex] =
                ImageFrameTranslationValue(image, image.width.toFloat() / image.height, initScale)
            // Moves to the next slot only when one exists and is still empty, so refilling an
            // earlier slot does not jump over filled ones.
            if (
                currentIndex < imageFrameBoxValueList.lastIndex &&
                imageFrameTranslationMap[currentIndex + 1] == null
            ) {
                currentIndex += 1
            }

            processing = false
            }
        } catch (e: Exception) {
            if (e is CancellationException) throw e
            logger.info { e.stackTraceToString() }
        } finally {
            processing = false
        }
    }


    fun translation(
        index: Int,
        zoom: Float,
        angle: Float,
        offset: Offset,
    ) {
        // Gestures on an unfilled slot are ignored.
        val value = imageFrameTranslationMap[index]
            ?: return
        imageFrameTranslationMap[index] = value.copy(
            zoom = zoom,
            angle = angle,
            offset = offset
        )
    }

    suspend fun saveImageFrame() {
        processing = true
        withContext(Dispatchers.IO) {
            val paint = Paint()
            // The output matches the box size, rounded to whole pixels.
            val canvasBitmap = ImageBitmap(
                width = frameBoxRect.width.roundToInt(),
                height = frameBoxRect.height.roundToInt()
            )
            val canvas = Canvas(canvasBitmap)
            // Unfilled slots are skipped and stay transparent, with only the frame overlay drawn
            // over them.
            imageFrameBoxValueList.forEachIndexed { index, imageFrameBoxValue ->
                val translationValue = imageFrameTranslationMap[index]
                    ?: return@forEachIndexed

                val imageBitmap = ImageBitmap(
                    width = imageFrameBoxValue.width.roundToInt(),
                    height = imageFrameBoxValue.height.roundToInt()
                )
                val imageCanvas = Canvas(imageBitmap)
                val imageOffset = Offset(
                    x = imageFrameBoxValue.width / 2,
                    y = imageFrameBoxValue.height / 2
                )
                // The canvas applies these transforms in reverse order to drawn content, so the
                // offset is applied first in image space and is then zoomed and rotated about the
                // slot centre.
                imageCanvas.rotate(
                    degrees = translationValue.angle,
                    pivotX = imageOffset.x,
                    pivotY = imageOffset.y
                )
                imageCanvas.scale(
                    sx = translationValue.zoom,
                    sy = translationValue.zoom,
                    pivotX = imageOffset.x,
                    pivotY = imageOffset.y
                )
                imageCanvas.translate(
                    dx = translationValue.offset.x,
                    dy = translationValue.offset.y
                )
                // The photo is scaled to slot width and centred vertically, matching insertImage's
                // fit. For a 300x400 slot and a 1000x500 photo, scaleRt is 0.3, the drawn height
                // is 150, and y is (400-150)/2 = 125.
                val scaleRt = imageFrameBoxValue.width / translationValue.imageBitmap.width
                val offset = Offset(
                    x = 0f,
                    y = (imageFrameBoxValue.height - translationValue.imageBitmap.height * scaleRt) / 2
                )
                imageCanvas.drawImage(
                    image = Bitmap.createScaledBitmap(
                        translationValue.imageBitmap.asAndroidBitmap(),
                        imageFrameBoxValue.width.roundToInt(),
                        (translationValue.imageBitmap.height * scaleRt).roundToInt(),
                        true
                    ).copy(Bitmap.Config.ARGB_8888, true).asImageBitmap(),
                    topLeftOffset = offset,
                    paint = paint
                )


                // save/restore confines the translate to this slot, so the next slot starts from
                // the box origin.
                canvas.save()
                canvas.translate(imageFrameBoxValue.offset.x, imageFrameBoxValue.offset.y)
                canvas.drawImage(
                    imageBitmap,
                    topLeftOffset = Offset.Zero,
                    paint = paint
                )
                canvas.restore()
            }
            // The frame image is drawn last and stretched to the full box, so it lies over every
            // slot photo.
            canvas.drawImage(
                Bitmap
                    .createScaledBitmap(
                        frameImageBitmap.asAndroidBitmap(),
                        frameBoxRect.width.roundToInt(),
                        frameBoxRect.height.roundToInt(),
                        true
                    )
                    .copy(Bitmap.Config.ARGB_8888, true)
                    .asImageBitmap(),
                topLeftOffset = Offset.Zero,
                paint = paint
            )

            // The URI returned by saveImageBitmap is published for the UI to observe.
            frameSavedUri = with(context) { saveImageBitmap(
                canvasBitmap.asAndroidBitmap()
            ) }

            processing = false
        }
    }
}
