/*
 * Wraps a model loaded by asset name. process resizes and normalises the style image, then runs it
 * into a fresh output buffer on each call. Instances come only from newInstance, and close frees
 * the model.
 */
package com.evrimex.imageedit.ml

import android.content.Context
import org.tensorflow.lite.DataType
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.TensorImage
import org.tensorflow.lite.support.image.ops.ResizeOp
import org.tensorflow.lite.support.model.Model
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer

/**
 * Style prediction model (`predict_float16.tflite`): a 256×256 style image in, its 100-value
 * style bottleneck out.
 */
class PredictFloat16 private constructor(context: Context) {
    private val model = Model.createModel(context, "predict_float16.tflite")
    /**
     * NormalizeOp(0, 255) computes (x - 0) / 255, so pixel 255 becomes 1.0.
     */
    private val styleImageProcessor = ImageProcessor.Builder()
        .add(ResizeOp(256, 256, ResizeOp.ResizeMethod.BILINEAR))
        .add(NormalizeOp(0f, 255f))
        .build()

    fun process(styleImage: TensorImage): Outputs {
        val outputs = Outputs()
        // Output 0 goes into this call's own buffer, so earlier results are not overwritten.
        model.run(arrayOf(styleImageProcessor.process(styleImage).buffer), mapOf(0 to outputs.styleBottleneckAsTensorBuffer.buffer))
        return outputs
    }

    fun close() = model.close()

    class Outputs {
        val styleBottleneckAsTensorBuffer: TensorBuffer = TensorBuffer.createFixedSize(intArrayOf(1, 1, 1, 100), DataType.FLOAT32)
    }

    companion object {
        @JvmStatic
        fun newInstance(context: Context) = PredictFloat16(context)
    }
}
