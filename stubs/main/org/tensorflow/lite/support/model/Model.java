// Stand-in for TFLite's model runner (an Android-native interpreter): loads the model file, and run copies the first input into each output as far as it fits (an identity model).
package org.tensorflow.lite.support.model;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.Map;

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

    public void run(Object[] inputs, Map<Integer, Object> outputs) {
        ByteBuffer in = ((ByteBuffer) inputs[0]).duplicate();
        in.rewind();
        for (Object o : outputs.values()) {
            ByteBuffer out = (ByteBuffer) o;
            out.rewind();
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
