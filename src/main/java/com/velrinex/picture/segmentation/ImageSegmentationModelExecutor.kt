package com.velrinex.picture.segmentation

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.tensorflow.lite.support.model.Model

/**
 * DeepLab v3 semantic segmentation (21 labels, 257 × 257): [execute] labels every pixel of a
 * photo and keeps the photo's pixels where something other than the background was found.
 */
class ImageSegmentationModelExecutor(context: Context, useGPU: Boolean) {

    private val model = Model.createModel(
        context, MODEL_PATH, Model.Options.Builder()
            .setDevice(if (useGPU) Model.Device.GPU else Model.Device.CPU)
            .setNumThreads(NUM_THREADS)
            .build()
    )

    /** [bitmapMaskOnly]: the photo, at its size, transparent where the background is. */
    class ModelExecutionResult(val bitmapMaskOnly: Bitmap, val itemsFound: Set<String>)

    fun execute(bitmap: Bitmap): ModelExecutionResult {
        val scaled = Bitmap.createScaledBitmap(bitmap, IMAGE_SIZE, IMAGE_SIZE, true)
        val pixels = IntArray(IMAGE_SIZE * IMAGE_SIZE)
        scaled.getPixels(pixels, 0, IMAGE_SIZE, 0, 0, IMAGE_SIZE, IMAGE_SIZE)
        // RGB floats in [-1, 1]: (c - 127.5) / 127.5.
        val input = ByteBuffer.allocateDirect(pixels.size * 3 * 4).order(ByteOrder.nativeOrder())
        pixels.forEach {
            input.putFloat((Color.red(it) - MEAN) / STD)
            input.putFloat((Color.green(it) - MEAN) / STD)
            input.putFloat((Color.blue(it) - MEAN) / STD)
        }
        input.rewind()
        val output = ByteBuffer.allocateDirect(pixels.size * LABELS.size * 4).order(ByteOrder.nativeOrder())
        model.run(arrayOf(input), mapOf(0 to output))
        output.rewind()
        val scores = output.asFloatBuffer()

        // Each position's label is its highest score.
        val labels = IntArray(pixels.size) { p ->
            var best = 0
            for (c in 1 until LABELS.size) {
                if (scores.get(p * LABELS.size + c) > scores.get(p * LABELS.size + best)) best = c
            }
            best
        }
        val itemsFound = labels.distinct().sorted().map { LABELS[it] }.toSet()

        // The labels scaled back to the photo: its pixels stay where the label is not background.
        val width = bitmap.width
        val height = bitmap.height
        val photo = IntArray(width * height)
        bitmap.getPixels(photo, 0, width, 0, 0, width, height)
        for (y in 0 until height) {
            val row = y * IMAGE_SIZE / height * IMAGE_SIZE
            for (x in 0 until width) {
                if (labels[row + x * IMAGE_SIZE / width] == 0) photo[y * width + x] = Color.TRANSPARENT
            }
        }
        val mask = Bitmap.createBitmap(photo, width, height, Bitmap.Config.ARGB_8888)
        return ModelExecutionResult(mask, itemsFound)
    }

    companion object {
        private const val MODEL_PATH = "deeplabv3_257_mv_gpu.tflite"
        private const val IMAGE_SIZE = 257
        private const val NUM_THREADS = 4
        private const val MEAN = 127.5f
        private const val STD = 127.5f
        private val LABELS = listOf(
            "background", "aeroplane", "bicycle", "bird", "boat", "bottle", "bus", "car", "cat",
            "chair", "cow", "diningtable", "dog", "horse", "motorbike", "person", "pottedplant",
            "sheep", "sofa", "train", "tv"
        )
    }
}
