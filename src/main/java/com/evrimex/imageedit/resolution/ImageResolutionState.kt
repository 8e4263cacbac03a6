/*
 * Reads an image's pixel dimensions off the main thread when the state enters composition, lets
 * the user edit width and height with an optional aspect-ratio lock, and then decodes, rescales
 * and saves the image. The RememberObserver callbacks own the coroutine scope: onRemembered
 * creates it and starts the dimension read, while onForgotten and onAbandoned cancel it.
 * changeAndSave does nothing while the scope is null. Progress and errors are reported through the
 * processing status.
 */
package com.evrimex.imageedit.resolution

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.evrimex.imageedit.tools.saveImageBitmap
import com.evrimex.imageedit.tools.tryOpenInputStream

import kotlin.math.roundToInt

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class ImageResolutionState(
    private val context: Context,
    private val imageUri: Uri
) : RememberObserver {

    /**
     * Non-null only between onRemembered and the next onForgotten or onAbandoned.
     */
    private var rememberScope: CoroutineScope? = null

    var openBackDialog by mutableStateOf(false)

    var processing by mutableStateOf<ImageResolutionStatus>(ImageResolutionStatus.Normal)

    var aspectRatioLocked by mutableStateOf(true)

    var userWidth by mutableIntStateOf(0)

    var userHeight by mutableIntStateOf(0)

    private var originWidth = 0

    private var originHeight = 0

    /**
     * Becomes true as soon as either edited dimension differs from the decoded one; the back
     * handler uses this to decide whether to intercept.
     */
    val edited: Boolean
        get() = userWidth != originWidth || userHeight != originHeight

    override fun onAbandoned() {
        rememberScope?.cancel()
        rememberScope = null
    }

    override fun onForgotten() {
        rememberScope?.cancel()
        rememberScope = null
    }

    override fun onRemembered() {
        // Keeps a repeated onRemembered from creating a second scope and a second dimension read.
        if (rememberScope != null) return
        // SupervisorJob keeps one failed job from cancelling the scope for later saves; the IO
        // dispatcher carries the stream reads.
        rememberScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
        rememberScope!!.launch {
            resetWidthAndHeight()
        }
    }

    private fun resetWidthAndHeight() {
        processing = ImageResolutionStatus.Processing
        val input = context.contentResolver.tryOpenInputStream(imageUri)
        if (input == null) {
            processing = ImageResolutionStatus.Message("图片损坏...")
            return
        }
        // Read only the image dimensions without decoding pixels
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        input.use { BitmapFactory.decodeStream(it, null, options) }
        // If the bounds cannot be read, BitmapFactory leaves these at -1, and changeAndSave then
        // rejects the non-positive size.
        originWidth = options.outWidth
        originHeight = options.outHeight
        userWidth = options.outWidth
        userHeight = options.outHeight
        processing = ImageResolutionStatus.Normal
    }

    fun reset() {
        userWidth = originWidth
        userHeight = originHeight
    }

    fun changeLockAspectRatio() {
        aspectRatioLocked = !aspectRatioLocked
        // Turning the lock on restores the original dimensions, so the locked ratio starts from
        // matching values; turning it off keeps the current edits.
        if (aspectRatioLocked) {
            userWidth = originWidth
            userHeight = originHeight
        }
    }

    /**
     * With the lock on and an original of 4000x3000 (ratio 1.333), width 2000 gives height
     * 2000/1.333 = 1500.
     */
    fun changeWidth(width: Int) {
        if (width > 4096) {
            processing = ImageResolutionStatus.Message("图片宽度不能超过4096px")
            return
        }
        userWidth = width
        if (aspectRatioLocked && originHeight != 0) {
            val ratio = originWidth / originHeight.toFloat()
            // The ratio is zero only when originWidth is zero, and dividing by it is skipped in
            // that case.
            if (ratio != 0f) {
                userHeight = (width / ratio).roundToInt()
            }
        }
    }

    /**
     * With the lock on and an original of 4000x3000, height 1500 gives width 1500*1.333 = 2000.
     */
    fun changeHeight(height: Int) {
        if (height > 4096) {
            processing = ImageResolutionStatus.Message("图片高度不能超过4096px")
            return
        }
        userHeight = height
        if (aspectRatioLocked && originHeight != 0) {
            val ratio = originWidth / originHeight.toFloat()
            userWidth = (height * ratio).roundToInt()
        }
    }

    /**
     * Decodes the full bitmap, validates the target size, scales it with filtering, and reports
     * the saveImageBitmap result as Success.
     */
    fun changeAndSave() {
        rememberScope?.launch {
            processing = ImageResolutionStatus.Processing
            val input = context.contentResolver.tryOpenInputStream(imageUri)
            if (input == null) {
                processing = ImageResolutionStatus.Message("图片损坏...")
                return@launch
            }
            val bitmap = input.use { BitmapFactory.decodeStream(it) }
            if (bitmap == null) {
                processing = ImageResolutionStatus.Message("图片损坏...")
                return@launch
            }
            // Zero or negative sizes stop the save before scaling, and this includes the -1 values
            // from a failed bounds read.
            if (userWidth <= 0 || userHeight <= 0) {
                processing = ImageResolutionStatus.Message("图片宽度和高度必须大于0")
                return@launch
            }
            val scaledBitmap = Bitmap.createScaledBitmap(bitmap, userWidth, userHeight, true)
            val result = with(context) { saveImageBitmap(scaledBitmap) }
            processing = ImageResolutionStatus.Success(result)
        }
    }
}
