/*
 * Runs a TensorFlow Lite model from the asset "style_transfer.tflite" that takes two inputs, a
 * content image and a style bottleneck tensor, and produces a styled image. process resizes the
 * content to 384 by 384, scales its pixels to 0 to 1, and passes it to the model together with the
 * bottleneck as inputs 0 and 1. The model writes into a new Outputs, whose getters multiply the
 * values by about 255 and cast them to bytes. Call close after the last process call, because
 * every call runs on the same model.
 */
package com.selvarex.ps.ml;

import android.content.Context;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.tensorflow.lite.DataType;
import org.tensorflow.lite.support.common.TensorProcessor;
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

public final class StyleTransfer {
    private final Model model;
    /**
     * These fields record the size of the latest content image given to process(TensorImage,
     * TensorBuffer), before resizing; the all-buffer overload leaves them unchanged.
     */
    private int contentImageHeight;
    private int contentImageWidth;
    private final ImageProcessor contentImageProcessor;
    private final TensorProcessor styleBottleneckProcessor;
    private int styledImageHeight;
    private int styledImageWidth;
    private final ImageProcessor styledImagePostProcessor;

    private StyleTransfer(Context context, Model.Options options) throws IOException {
        model = Model.createModel(context, "style_transfer.tflite", options);

        MetadataExtractor metadataExtractor = new MetadataExtractor(model.getData());

        // Each channel value v becomes v / 255, which puts the pixels in 0 to 1; the quantize step
        // with both parameters 0 changes nothing.
        contentImageProcessor =
                new ImageProcessor.Builder()
                        .add(new ResizeOp(384, 384, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR))
                        .add(new NormalizeOp(new float[]{0.0f}, new float[]{255.0f}))
                        .add(new QuantizeOp(0.0f, 0.0f))
                        .add(new CastOp(DataType.FLOAT32))
                        .build();

        styleBottleneckProcessor =
                new TensorProcessor.Builder()
                        .add(new NormalizeOp(new float[]{0.0f}, new float[]{1.0f}))
                        .add(new QuantizeOp(0.0f, 0.0f))
                        .add(new CastOp(DataType.FLOAT32))
                        .build();

        // Dividing by 0.003921569 is about the same as multiplying by 255, so 1.0 becomes 255 and
        // 0.5 becomes about 127.5 before the cast to unsigned bytes.
        styledImagePostProcessor =
                new ImageProcessor.Builder()
                        .add(new DequantizeOp(0.0f, 0.0f))
                        .add(new NormalizeOp(new float[]{0.0f}, new float[]{0.003921569f}))
                        .add(new CastOp(DataType.UINT8))
                        .build();
    }

    public static StyleTransfer newInstance(Context context) throws IOException {
        return new StyleTransfer(context, new Model.Options.Builder().build());
    }

    public static StyleTransfer newInstance(Context context, Model.Options options)
            throws IOException {
        return new StyleTransfer(context, options);
    }

    public Outputs process(TensorImage contentImage, TensorBuffer styleBottleneck) {
        contentImageHeight = contentImage.getHeight();
        contentImageWidth = contentImage.getWidth();
        contentImage = contentImageProcessor.process(contentImage);
        Outputs outputs = new Outputs(model);
        // The order of the input array matters: index 0 is the content image and index 1 is the
        // bottleneck, matching the model's input indices.
        model.run(
                new Object[]{contentImage.getBuffer(), styleBottleneck.getBuffer()},
                outputs.getBuffer());
        return outputs;
    }

    public void close() {
        model.close();
    }

    /**
     * Both buffers are passed as given, so the content must already be 384 by 384 and scaled to 0
     * to 1.
     */
    public Outputs process(TensorBuffer contentImage, TensorBuffer styleBottleneck) {
        Outputs outputs = new Outputs(model);
        model.run(
                new Object[]{contentImage.getBuffer(), styleBottleneck.getBuffer()},
                outputs.getBuffer());
        return outputs;
    }

    public class Outputs {
        private TensorImage styledImage;

        private Outputs(Model model) {
            styledImage = new TensorImage(DataType.FLOAT32);

            // The float buffer takes the shape of output tensor 0, so model.run can fill it in
            // place.
            styledImage.load(TensorBuffer.createFixedSize(model.getOutputTensorShape(0), DataType.FLOAT32));
        }

        public TensorImage getStyledImageAsTensorImage() {
            return styledImagePostProcessor.process(styledImage);
        }

        public TensorBuffer getStyledImageAsTensorBuffer() {
            // Applies the post-processor, then returns the byte tensor behind the converted image.
            TensorImage styledImage = styledImagePostProcessor.process(this.styledImage);
            return styledImage.getTensorBuffer();
        }

        /**
         * Key 0 ties the buffer to model output index 0.
         */
        private Map<Integer, Object> getBuffer() {
            Map<Integer, Object> outputs = new HashMap<>();
            outputs.put(0, styledImage.getBuffer());
            return outputs;
        }
    }
}
