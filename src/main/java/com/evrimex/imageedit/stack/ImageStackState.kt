/*
 * Holds the Compose state for laying an overlay image over a base image: both are fitted into the
 * on-screen box, and the overlay is drawn onto the full-resolution base when saving. As a
 * RememberObserver it opens a coroutine scope on the IO dispatcher when remembered and cancels it
 * when forgotten or abandoned. Two collectors in that scope turn boxSize into imageSize, then
 * stackUri plus imageSize into stackSize. Gestures build up in stackTranslation through
 * transformable. saveStackImage maps that translation from display pixels to bitmap pixels, draws
 * with stackAlpha and reports through processing.
 */
package com.evrimex.imageedit.stack

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Canvas
import androidx.compose.ui.graphics.Paint
import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.rotate
import androidx.compose.ui.graphics.scale
import androidx.compose.ui.unit.IntSize

import com.evrimex.imageedit.edit.widget.extension.TranslationValue
import com.evrimex.imageedit.resolution.ImageResolutionStatus
import com.evrimex.imageedit.tools.saveImageBitmap
import com.evrimex.imageedit.tools.tryOpenInputStream
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger

import kotlin.math.roundToInt
import kotlin.ranges.coerceAtMost

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class ImageStackState(private val context: Context, val imageUri: Uri) : RememberObserver {

    private val logger: Logger = ConcentrateLogger.logger {}

    /**
     * Null before onRemembered and after onForgotten or onAbandoned; every launch goes through ?.,
     * so saveStackImage does nothing while it is null.
     */
    private var rememberScope: CoroutineScope? = null

    var openBackDialog by mutableStateOf(false)

    /**
     * Starts as Normal; saveStackImage sets Processing, then either a Message on an unopenable
     * stream or Success carrying the saved result.
     */
    var processing by mutableStateOf<ImageResolutionStatus>(ImageResolutionStatus.Normal)

    var boxSize by mutableStateOf(IntSize.Zero)
    /**
     * The base image fitted inside boxSize with its aspect ratio kept; stackSize and the save
     * scale are both derived from it.
     */
    var imageSize by mutableStateOf(IntSize.Zero)

    // 透视图
    var stackUri: Uri? by mutableStateOf(null)
    /**
     * The overlay fitted inside imageSize, not boxSize, so it never exceeds the displayed base.
     */
    var stackSize by mutableStateOf(IntSize.Zero)
    /**
     * Applied only as the paint alpha when saving.
     */
    var stackAlpha: Float by mutableFloatStateOf(1f)

    // 调整的平移角度偏移值
    var stackTranslation by mutableStateOf(TranslationValue())

    override fun onAbandoned() {
        rememberScope?.cancel()
        rememberScope = null
    }

    override fun onForgotten() {
        rememberScope?.cancel()
        rememberScope = null
    }

    override fun onRemembered() {
        // A repeated onRemembered keeps the existing scope, so the collectors are not started
        // twice.
        if (rememberScope != null) return
        // SupervisorJob keeps a failure in one child from cancelling the other collectors; IO
        // suits the blocking stream decodes.
        rememberScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        // boxSize / imageOpts
        rememberScope?.launch {
            // Size is zero before the first layout, so it is skipped; collectLatest drops an
            // unfinished measurement when the box changes again.
            snapshotFlow { boxSize }
                .filter { it != IntSize.Zero }
                .collectLatest { size ->
                    val opts = BitmapFactory.Options()
                    // Bounds-only decode fills outWidth and outHeight without allocating pixels.
                    opts.inJustDecodeBounds = true

                    val inputStream = context.contentResolver.tryOpenInputStream(imageUri)
                    if (inputStream == null) {
                        processing = ImageResolutionStatus.Message("无法打开输入流")
                        return@collectLatest
                    }
                    inputStream.use { BitmapFactory.decodeStream(it, null, opts) }

                    // The smaller ratio fits the whole image, e.g. box 1080x1920 and image
                    // 4000x3000 give min(0.27, 0.64) = 0.27, so imageSize becomes 1080x810.
                    val displayScale = (size.width.toFloat() / opts.outWidth)
                        .coerceAtMost(size.height.toFloat() / opts.outHeight)

                    val intrinsicWidth = (opts.outWidth * displayScale).roundToInt()
                    val intrinsicHeight = (opts.outHeight * displayScale).roundToInt()
                    imageSize = IntSize(intrinsicWidth, intrinsicHeight)
                }
        }

        // stackUri / stackSize
        rememberScope?.launch {
            // imageSize is read once per uri, so a later change to it does not recompute
            // stackSize; while it is still zero the scale is 0 and stackSize becomes zero.
            snapshotFlow { stackUri }
                .filterNotNull()
                .collectLatest { uri ->
                    val ins = context.contentResolver.tryOpenInputStream(uri)
                    val opts = BitmapFactory.Options()
                    opts.inJustDecodeBounds = true

                    ins.use { BitmapFactory.decodeStream(it, null, opts) }

                    // 要确保 imageSize 先比例填充并更新
                    val displayScale = (imageSize.width.toFloat() / opts.outWidth)
                        .coerceAtMost(imageSize.height.toFloat() / opts.outHeight)

                    // E.g. imageSize 1080x810 and a 1000x1000 overlay give min(1.08, 0.81) = 0.81,
                    // so stackSize is 810x810.
                    val intrinsicWidth = (opts.outWidth * displayScale).roundToInt()
                    val intrinsicHeight = (opts.outHeight * displayScale).roundToInt()
                    stackSize = IntSize(intrinsicWidth, intrinsicHeight)
                }
        }
    }

    /**
     * Gesture deltas accumulate: zoom multiplies, rotation adds to the angle and the pan adds to
     * the offset, e.g. a stored zoom 1.5 with a delta of 1.2 becomes 1.8.
     */
    fun transformable(zoom: Float, rotation: Float, offset: Offset) {
        val (
            scale,
            angle,
            currentOffset,
        ) = stackTranslation

        stackTranslation = stackTranslation.copy(
            zoom = scale * zoom,
            angle = angle + rotation,
            offset = currentOffset + offset,
        )
    }

    fun saveStackImage() {
        this.rememberScope?.launch {
            processing = ImageResolutionStatus.Processing

            val inputStream = context.contentResolver.tryOpenInputStream(imageUri)
            if (inputStream == null) {
                processing = ImageResolutionStatus.Message("文件未改变无需保存...")
                return@launch
            }

            // 底部图片 ImageOpts
            val bitmap = inputStream.use { BitmapFactory.decodeStream(it) }
                .copy(Bitmap.Config.ARGB_8888, true)

            // copy with mutable = true gives a bitmap the Canvas below can draw into.
            val mutableBitmap = bitmap.asImageBitmap()

            // A null stackUri takes the same early exit as a stream that cannot be opened.
            val bgStream = stackUri?.let { context.contentResolver.tryOpenInputStream(it) }
            if (bgStream == null) {
                processing = ImageResolutionStatus.Message("文件未改变无需保存...")
                return@launch
            }

            val stackBitmap = bgStream.use { BitmapFactory.decodeStream(it) }

            // 缩放比例
            val scaleX = mutableBitmap.width.toFloat() / imageSize.width
            val scaleY = mutableBitmap.height.toFloat() / imageSize.height
            // Bitmap pixels per displayed pixel, e.g. 4000/1080 and 3000/810 are both about 3.70,
            // which converts the display-space offset.
            val imageScale = scaleX.coerceAtMost(scaleY)

            // 缩放比例
            val sizeX = mutableBitmap.width.toFloat() / stackBitmap.width
            val sizeY = mutableBitmap.height.toFloat() / stackBitmap.height
            // Fits the overlay inside the full base bitmap the way stackSize fits it on screen,
            // e.g. 1000x1000 on 4000x3000 gives min(4, 3) = 3.
            val stackScale = sizeX.coerceAtMost(sizeY)

            val (
                scale,
                angle,
                offset,
            ) = stackTranslation

            // Drawing on this Canvas writes directly into mutableBitmap's pixels, which are later
            // saved.
            val bgCanvas = Canvas(mutableBitmap)

            // imageBitmap 默认变换坐标系统 左上角 (0, 0) size (width, height)

            // 1. 偏移目标 m = offset * imageScale
            // 2. 偏移中心 c = (mutableBitmap.W / 2, mutableBitmap.H / 2)
            // 3. 绝对偏移目标 o = (c - m)

            val offsetTarget = offset * imageScale
            // E.g. a display offset of (100, 0) becomes about (370, 0) in offsetTarget, with the
            // centre at (2000, 1500) for a 4000x3000 base.
            val offsetCenter = Offset((mutableBitmap.width / 2f), (mutableBitmap.height / 2f))
            val offsetAbsoluteTarget = offsetCenter - offsetTarget

            // 在完整的画布坐标系下其步骤如下:
            // 1. 需要移动一次坐标系统到 offsetTarget
            bgCanvas.translate(offsetTarget.x, offsetTarget.y)
            // 2. 画中心 绝对旋转
            bgCanvas.rotate(angle, offsetAbsoluteTarget.x, offsetAbsoluteTarget.y)
            // 3. 画中心 放大缩小
            bgCanvas.scale(scale, scale, offsetAbsoluteTarget.x, offsetAbsoluteTarget.y)

            // 在移动了坐标系统后画中心作为坐标基准点 并在这个基础上浮动
            // 子图片永远保持在中心位置(底图和子图需要保持同一个坐标系统包括图片具体像素的)
            // 此时的变化应该是之前的基础上再变换
            val overlap = Bitmap.createScaledBitmap(
                stackBitmap,
                (stackBitmap.width * stackScale).roundToInt(),
                (stackBitmap.height * stackScale).roundToInt(),
                true
            )
            // Centres the scaled overlay on the base, e.g. 3000x3000 on 4000x3000 gives (500, 0).
            // The canvas transforms above then apply to it: scale first, then rotation, then
            // translation.
            val imageOffset = Offset(
                (mutableBitmap.width / 2f) - overlap.width / 2f,
                (mutableBitmap.height / 2f) - overlap.height / 2f
            )

            bgCanvas.drawImage(
                overlap.asImageBitmap(),
                imageOffset,
                Paint().apply {
                    // Compose Paint alpha takes 0..1, matching stackAlpha's default of 1f.
                    alpha = stackAlpha
                }
            )
            val result = with(context) { saveImageBitmap(mutableBitmap.asAndroidBitmap()) }

            // Reached only after both streams were opened and the composite was handed to
            // saveImageBitmap.
            processing = ImageResolutionStatus.Success(result)
        }
    }
}
