/*
 * Wraps a TensorFlow Lite image-to-image model loaded from the asset "cartoon_gan_model.tflite"
 * and turns an input picture into a restyled one. A caller gets an instance from newInstance,
 * passes an image to process, reads the result through the returned Outputs, and calls close when
 * finished. process resizes and rescales pixels into the model's input form before running it.
 * Outputs holds the raw float output and turns it back into 0 to 255 pixel values only when one of
 * its getters is called. Outputs is an inner class, so it uses the enclosing instance's
 * post-processor.
 */
package com.selvarex.ps.ml;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.ops.CastOp;
import org.tensorflow.lite.support.common.ops.DequantizeOp;
import org.tensorflow.lite.support.common.ops.NormalizeOp;
import org.tensorflow.lite.support.common.ops.QuantizeOp;
import org.tensorflow.lite.support.image.ImageProcessor;
import org.tensorflow.lite.support.image.TensorImage;
import org.tensorflow.lite.support.image.ops.ResizeOp;
import org.tensorflow.lite.support.metadata.MetadataExtractor;
import org.tensorflow.lite.support.model.Model;
import org.tensorflow.lite.support.tensorbuffer.TensorBuffer;

public final class CartoonGanModel {
    private final Model model;
    /**
     * These two fields are set from the latest process(TensorImage) call, before resizing; the
     * TensorBuffer overload leaves them unchanged.
     */
    private int sourceImageHeight;
    private int sourceImageWidth;
    private final ImageProcessor sourceImageProcessor;
    private int cartoonizedImageHeight;
    private int cartoonizedImageWidth;
    private final ImageProcessor cartoonizedImagePostProcessor;

    private CartoonGanModel(Context context, Model.Options options) throws IOException {
        model = Model.createModel(context, "cartoon_gan_model.tflite", options);

        MetadataExtractor metadataExtractor = new MetadataExtractor(model.getData());

        // Resizes to 224 by 224 and maps each channel value v to (v - 127.5) / 127.5, so 0 becomes
        // -1 and 255 becomes 1. A quantize step whose zero point and scale are both 0 applies no
        // quantization, and the values stay as they are.
        sourceImageProcessor =
                new ImageProcessor.Builder()
                        .add(new ResizeOp(224, 224, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR))
                        .add(new NormalizeOp(new float[]{127.5f}, new float[]{127.5f}))
                        .add(new QuantizeOp(0.0f, 0.0f))
                        .add(new CastOp(DataType.FLOAT32))
                        .build();

        // Reverses the input scaling as (v + 1) / 0.00784313, so -1 gives 0 and 1 gives about 255,
        // then casts to unsigned bytes.
        cartoonizedImagePostProcessor =
                new ImageProcessor.Builder()
                        .add(new DequantizeOp(0.0f, 0.0f))
                        .add(new NormalizeOp(new float[]{-1.0f}, new float[]{0.00784313f}))
                        .add(new CastOp(DataType.UINT8))
                        .build();
    }

    public static CartoonGanModel newInstance(Context context) throws IOException {
        return new CartoonGanModel(context, new Model.Options.Builder().build());
    }

    public static CartoonGanModel newInstance(Context context, Model.Options options)
            throws IOException {
        return new CartoonGanModel(context, options);
    }

    public Outputs process(TensorImage sourceImage) {
        sourceImageHeight = sourceImage.getHeight();
        sourceImageWidth = sourceImage.getWidth();
        sourceImage = sourceImageProcessor.process(sourceImage);
        // Each call builds a new Outputs, so results from earlier calls keep their own buffers.
        Outputs outputs = new Outputs(model);
        model.run(new Object[]{sourceImage.getBuffer()}, outputs.getBuffer());
        return outputs;
    }

    /**
     * Frees the interpreter that every process call runs on, so call this only after the last
     * process call.
     */
    public void close() {
        model.close();
    }

    /**
     * Skips resizing and rescaling and hands the buffer to the model as given, so it must already
     * match the model's input layout and value range.
     */
    public Outputs process(TensorBuffer sourceImage) {
        Outputs outputs = new Outputs(model);
        model.run(new Object[]{sourceImage.getBuffer()}, outputs.getBuffer());
        return outputs;
    }

    public class Outputs {
        private TensorImage cartoonizedImage;

        private Outputs(Model model) {
            cartoonizedImage = new TensorImage(DataType.FLOAT32);

            // The float buffer takes the shape of output tensor 0, so model.run can write the
            // result straight into it.
            cartoonizedImage.load(TensorBuffer.createFixedSize(model.getOutputTensorShape(0), DataType.FLOAT32));
        }

        public TensorImage getCartoonizedImageAsTensorImage() {
            // Runs the post-processor at call time and returns the converted image rather than the
            // raw float output.
            return cartoonizedImagePostProcessor.process(cartoonizedImage);
        }

        public TensorBuffer getCartoonizedImageAsTensorBuffer() {
            TensorImage cartoonizedImage = cartoonizedImagePostProcessor.process(this.cartoonizedImage);
            return cartoonizedImage.getTensorBuffer();
        }

        /**
         * Key 0 ties the buffer to model output index 0.
         */
        private Map<Integer, Object> getBuffer() {
            Map<Integer, Object> outputs = new HashMap<>();
            outputs.put(0, cartoonizedImage.getBuffer());
            return outputs;
        }
    }
}
