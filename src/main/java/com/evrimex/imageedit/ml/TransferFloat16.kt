/*
 * Runs the second model stage with the same pattern as the predict model, but with two inputs.
 * process resizes and normalises the content image, passes it with the bottleneck, and writes into
 * a fresh buffer of floats in 0..1. styledImageAsTensorImage scales those values back to pixel
 * range for a bitmap.
 */
package com.evrimex.imageedit.ml

import android.content.Context
import org.tensorflow.lite.DataType
import org.tensorflow.lite.support.common.TensorProcessor
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import org.tensorflow.lite.support.model.Model
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer

/**
 * Style transfer model (`transfer_float16.tflite`): a 384×384 content image and a style
 * bottleneck in, the styled 384×384 image out.
 */
class TransferFloat16 private constructor(context: Context) {
    private val model = Model.createModel(context, "transfer_float16.tflite")
    private val contentImageProcessor = ImageProcessor.Builder()
        .add(ResizeOp(384, 384, ResizeOp.ResizeMethod.BILINEAR))
        .add(NormalizeOp(0f, 255f))
        .build()

    fun process(contentImage: TensorImage, styleBottleneck: TensorBuffer): Outputs {
        val outputs = Outputs()
        model.run(
            arrayOf(contentImageProcessor.process(contentImage).buffer, styleBottleneck.buffer),
            mapOf(0 to outputs.styledImage.buffer)
        )
        return outputs
    }

    fun close() = model.close()

    class Outputs {
        // One 384×384 RGB image, held as floats.
        internal val styledImage: TensorBuffer = TensorBuffer.createFixedSize(intArrayOf(1, 384, 384, 3), DataType.FLOAT32)

        val styledImageAsTensorImage: TensorImage
            get() = TensorImage(DataType.FLOAT32).apply {
                // NormalizeOp(0, 1/255) divides by 1/255, so 0.5 becomes 127.5. A new TensorImage
                // is built on every access.
                load(TensorProcessor.Builder().add(NormalizeOp(0f, 1 / 255f)).build().process(styledImage))
            }
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context) = TransferFloat16(context)
    }
}
