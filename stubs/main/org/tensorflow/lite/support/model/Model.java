// Stand-in for TFLite's model runner (an Android-native interpreter): loads the model file, reads its tensor shapes where the file is a TFLite flatbuffer, and runs as an identity model: where an output has the first input's height and width, each position keeps its input channels (extra channels 0), else the first input is copied in order as far as it fits.
package org.tensorflow.lite.support.model;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;

import org.tensorflow.lite.schema.SubGraph;
import org.tensorflow.lite.schema.Tensor;

public class Model {
    public enum Device { CPU, NNAPI, GPU }

    public static class Options {
        private Options() {
        }

        public static class Builder {
            public Builder setDevice(Device device) { return this; }
            public Builder setNumThreads(int numThreads) { return this; }
            public Options build() { return new Options(); }
        }
    }

    private final MappedByteBuffer data;
    private final String path;

    private Model(MappedByteBuffer data, String path) {
        this.data = data;
        this.path = path;
    }

    public static Model createModel(Context context, String modelPath) throws IOException {
        return createModel(context, modelPath, new Options.Builder().build());
    }

    public static Model createModel(Context context, String modelPath, Options options) throws IOException {
        File copy = new File(context.getCacheDir(), modelPath.replace('/', '_'));
        try (InputStream in = context.getAssets().open(modelPath); FileOutputStream out = new FileOutputStream(copy)) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        }
        try (RandomAccessFile file = new RandomAccessFile(copy, "r")) {
            return new Model(file.getChannel().map(FileChannel.MapMode.READ_ONLY, 0, file.length()), modelPath);
        }
    }

    public static Model createModel(MappedByteBuffer byteModel, String modelPath, Options options) {
        return new Model(byteModel, modelPath);
    }

    public MappedByteBuffer getData() {
        return data;
    }

    public String getPath() {
        return path;
    }

    /** The shape of the subgraph's input or output tensor [index], or null if the file holds no TFLite model. */
    private int[] tensorShape(boolean output, int index) {
        ByteBuffer buffer = data.duplicate().order(ByteOrder.LITTLE_ENDIAN);
        buffer.rewind();
        if (!org.tensorflow.lite.schema.Model.ModelBufferHasIdentifier(buffer)) return null;
        SubGraph graph = org.tensorflow.lite.schema.Model.getRootAsModel(buffer).subgraphs(0);
        Tensor tensor = graph.tensors(output ? graph.outputs(index) : graph.inputs(index));
        int[] shape = new int[tensor.shapeLength()];
        for (int i = 0; i < shape.length; i++) shape[i] = tensor.shape(i);
        return shape;
    }

    public int[] getOutputTensorShape(int outputIndex) {
        return tensorShape(true, outputIndex);
    }

    public void run(Object[] inputs, Map<Integer, Object> outputs) {
        ByteBuffer in = ((ByteBuffer) inputs[0]).duplicate();
        in.rewind();
        ByteOrder inOrder = ((ByteBuffer) inputs[0]).order();
        int[] inShape = tensorShape(false, 0);
        for (Map.Entry<Integer, Object> entry : outputs.entrySet()) {
            ByteBuffer out = (ByteBuffer) entry.getValue();
            out.rewind();
            int[] outShape = tensorShape(true, entry.getKey());
            if (inShape != null && inShape.length == 4 && outShape.length == 4
                    && inShape[1] == outShape[1] && inShape[2] == outShape[2]) {
                // Float tensors: position p's channel c is element p * channels + c.
                FloatBuffer src = in.duplicate().order(inOrder).asFloatBuffer();
                FloatBuffer dst = out.duplicate().order(out.order()).asFloatBuffer();
                int positions = outShape[1] * outShape[2], cin = inShape[3], cout = outShape[3];
                for (int p = 0; p < positions; p++) {
                    for (int c = 0; c < cout; c++) dst.put(p * cout + c, c < cin ? src.get(p * cin + c) : 0f);
                }
                continue;
            }
            ByteBuffer src = in.duplicate();
            src.limit(Math.min(src.capacity(), out.capacity()));
            out.put(src);
            while (out.hasRemaining()) out.put((byte) 0);
            out.rewind();
        }
    }

    public void close() {
    }
}
