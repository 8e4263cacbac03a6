/*
 * Runs a TensorFlow Lite model from the asset "style_predict.tflite" that reduces a style image to
 * a float tensor, the style bottleneck. process resizes the image to 256 by 256, scales its pixels
 * to the 0 to 1 range, runs the model and returns an Outputs whose buffer the model has filled.
 * The TensorBuffer from getStyleBottleneckAsTensorBuffer has the type that StyleTransfer.process
 * takes as its styleBottleneck argument. close frees the model once no more calls are needed.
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

public final class StylePredict {
    private final Model model;
    /**
     * These two fields hold the size of the latest image passed to process(TensorImage), before
     * resizing; the TensorBuffer overload does not set them.
     */
    private int styleImageHeight;
    private int styleImageWidth;
    private final ImageProcessor styleImageProcessor;
    private final TensorProcessor styleBottleneckPostProcessor;

    private StylePredict(Context context, Model.Options options) throws IOException {
        model = Model.createModel(context, "style_predict.tflite", options);

        MetadataExtractor metadataExtractor = new MetadataExtractor(model.getData());

        // Each channel value v becomes v / 255, so 255 maps to 1.0 and 0 stays 0. The quantize
        // step with zero point and scale both 0 leaves the values as they are.
        styleImageProcessor =
                new ImageProcessor.Builder()
                        .add(new ResizeOp(256, 256, ResizeOp.ResizeMethod.NEAREST_NEIGHBOR))
                        .add(new NormalizeOp(new float[]{0.0f}, new float[]{255.0f}))
                        .add(new QuantizeOp(0.0f, 0.0f))
                        .add(new CastOp(DataType.FLOAT32))
                        .build();

        // A mean of 0 and a standard deviation of 1 leave the values unchanged, and the dequantize
        // step with both parameters 0 leaves them as well, so the bottleneck comes back as the
        // model wrote it.
        styleBottleneckPostProcessor =
                new TensorProcessor.Builder()
                        .add(new DequantizeOp(0.0f, 0.0f))
                        .add(new NormalizeOp(new float[]{0.0f}, new float[]{1.0f}))
                        .build();
    }

    public static StylePredict newInstance(Context context) throws IOException {
        return new StylePredict(context, new Model.Options.Builder().build());
    }

    public static StylePredict newInstance(Context context, Model.Options options)
            throws IOException {
        return new StylePredict(context, options);
    }

    public Outputs process(TensorImage styleImage) {
        styleImageHeight = styleImage.getHeight();
        styleImageWidth = styleImage.getWidth();
        styleImage = styleImageProcessor.process(styleImage);
        // A fresh Outputs is created for each call, so a bottleneck that was read earlier is not
        // overwritten.
        Outputs outputs = new Outputs(model);
        model.run(new Object[]{styleImage.getBuffer()}, outputs.getBuffer());
        return outputs;
    }

    public void close() {
        model.close();
    }

    /**
     * The buffer goes to the model as given, with no resize or scaling, so it must already be 256
     * by 256 with values in the 0 to 1 range.
     */
    public Outputs process(TensorBuffer styleImage) {
        Outputs outputs = new Outputs(model);
        model.run(new Object[]{styleImage.getBuffer()}, outputs.getBuffer());
        return outputs;
    }

    public class Outputs {
        private TensorBuffer styleBottleneck;

        private Outputs(Model model) {
            // The buffer takes the shape of output tensor 0, so the model can fill it directly.
            styleBottleneck =
                    TensorBuffer.createFixedSize(model.getOutputTensorShape(0), DataType.FLOAT32);
        }

        public TensorBuffer getStyleBottleneckAsTensorBuffer() {
            return styleBottleneckPostProcessor.process(styleBottleneck);
        }

        /**
         * Key 0 ties the buffer to model output index 0.
         */
        private Map<Integer, Object> getBuffer() {
            Map<Integer, Object> outputs = new HashMap<>();
            outputs.put(0, styleBottleneck.getBuffer());
            return outputs;
        }
    }
}
