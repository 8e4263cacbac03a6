package com.evrimex.stablediffusion.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;


public final class TextToImageRequest extends GeneratedMessageLite<TextToImageRequest, TextToImageRequest.Builder> {
    public static final int PROMPT_FIELD_NUMBER = 1;
    public static final int NEGATIVE_PROMPT_FIELD_NUMBER = 2;
    public static final int SEED_FIELD_NUMBER = 3;
    public static final int BATCH_SIZE_FIELD_NUMBER = 4;
    public static final int STEPS_FIELD_NUMBER = 5;
    public static final int WIDTH_FIELD_NUMBER = 6;
    public static final int HEIGHT_FIELD_NUMBER = 7;
    private static final TextToImageRequest DEFAULT_INSTANCE = new TextToImageRequest();
    private static volatile Parser<TextToImageRequest> PARSER;
    private String prompt_ = "";
    private String negativePrompt_ = "";
    private long seed_;
    private int batchSize_;
    private int steps_;
    private int width_;
    private int height_;

    static {
        GeneratedMessageLite.registerDefaultInstance(TextToImageRequest.class, DEFAULT_INSTANCE);
    }

    private TextToImageRequest() {
    }

    public String getPrompt() {
        return this.prompt_;
    }

    private void setPrompt(String value) {
        value.getClass();
        this.prompt_ = value;
    }

    private void clearPrompt() {
        this.prompt_ = getDefaultInstance().getPrompt();
    }

    public String getNegativePrompt() {
        return this.negativePrompt_;
    }

    private void setNegativePrompt(String value) {
        value.getClass();
        this.negativePrompt_ = value;
    }

    private void clearNegativePrompt() {
        this.negativePrompt_ = getDefaultInstance().getNegativePrompt();
    }

    public long getSeed() {
        return this.seed_;
    }

    private void setSeed(long value) {
        this.seed_ = value;
    }

    private void clearSeed() {
        this.seed_ = 0;
    }

    public int getBatchSize() {
        return this.batchSize_;
    }

    private void setBatchSize(int value) {
        this.batchSize_ = value;
    }

    private void clearBatchSize() {
        this.batchSize_ = 0;
    }

    public int getSteps() {
        return this.steps_;
    }

    private void setSteps(int value) {
        this.steps_ = value;
    }

    private void clearSteps() {
        this.steps_ = 0;
    }

    public int getWidth() {
        return this.width_;
    }

    private void setWidth(int value) {
        this.width_ = value;
    }

    private void clearWidth() {
        this.width_ = 0;
    }

    public int getHeight() {
        return this.height_;
    }

    private void setHeight(int value) {
        this.height_ = value;
    }

    private void clearHeight() {
        this.height_ = 0;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextToImageRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"prompt_", "negativePrompt_", "seed_", "batchSize_", "steps_", "width_", "height_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u0208\u0002\u0208\u0003\u0002\u0004\u0004\u0005\u0004\u0006\u0004\u0007\u0004", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TextToImageRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (TextToImageRequest.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            case GET_MEMOIZED_IS_INITIALIZED:
                return (byte) 1;
            case SET_MEMOIZED_IS_INITIALIZED:
                return null;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public static TextToImageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TextToImageRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextToImageRequest, Builder> {
        private Builder() {
            super(TextToImageRequest.DEFAULT_INSTANCE);
        }

        public String getPrompt() {
            return instance.getPrompt();
        }

        public Builder setPrompt(String value) {
            copyOnWrite();
            instance.setPrompt(value);
            return this;
        }

        public Builder clearPrompt() {
            copyOnWrite();
            instance.clearPrompt();
            return this;
        }

        public String getNegativePrompt() {
            return instance.getNegativePrompt();
        }

        public Builder setNegativePrompt(String value) {
            copyOnWrite();
            instance.setNegativePrompt(value);
            return this;
        }

        public Builder clearNegativePrompt() {
            copyOnWrite();
            instance.clearNegativePrompt();
            return this;
        }

        public long getSeed() {
            return instance.getSeed();
        }

        public Builder setSeed(long value) {
            copyOnWrite();
            instance.setSeed(value);
            return this;
        }

        public Builder clearSeed() {
            copyOnWrite();
            instance.clearSeed();
            return this;
        }

        public int getBatchSize() {
            return instance.getBatchSize();
        }

        public Builder setBatchSize(int value) {
            copyOnWrite();
            instance.setBatchSize(value);
            return this;
        }

        public Builder clearBatchSize() {
            copyOnWrite();
            instance.clearBatchSize();
            return this;
        }

        public int getSteps() {
            return instance.getSteps();
        }

        public Builder setSteps(int value) {
            copyOnWrite();
            instance.setSteps(value);
            return this;
        }

        public Builder clearSteps() {
            copyOnWrite();
            instance.clearSteps();
            return this;
        }

        public int getWidth() {
            return instance.getWidth();
        }

        public Builder setWidth(int value) {
            copyOnWrite();
            instance.setWidth(value);
            return this;
        }

        public Builder clearWidth() {
            copyOnWrite();
            instance.clearWidth();
            return this;
        }

        public int getHeight() {
            return instance.getHeight();
        }

        public Builder setHeight(int value) {
            copyOnWrite();
            instance.setHeight(value);
            return this;
        }

        public Builder clearHeight() {
            copyOnWrite();
            instance.clearHeight();
            return this;
        }
    }
}
