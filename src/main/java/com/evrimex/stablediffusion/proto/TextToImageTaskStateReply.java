package com.evrimex.stablediffusion.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.Internal;

import java.util.Collections;
import java.util.List;

public final class TextToImageTaskStateReply extends GeneratedMessageLite<TextToImageTaskStateReply, TextToImageTaskStateReply.Builder> {
    public static final int TASK_ID_FIELD_NUMBER = 1;
    public static final int STATE_FIELD_NUMBER = 2;
    public static final int IMAGES_FIELD_NUMBER = 3;
    private static final TextToImageTaskStateReply DEFAULT_INSTANCE = new TextToImageTaskStateReply();
    private static volatile Parser<TextToImageTaskStateReply> PARSER;
    private long taskId_;
    private int state_;
    private Internal.ProtobufList<String> images_ = GeneratedMessageLite.emptyProtobufList();

    static {
        GeneratedMessageLite.registerDefaultInstance(TextToImageTaskStateReply.class, DEFAULT_INSTANCE);
    }

    private TextToImageTaskStateReply() {
    }

    public long getTaskId() {
        return this.taskId_;
    }

    private void setTaskId(long value) {
        this.taskId_ = value;
    }

    private void clearTaskId() {
        this.taskId_ = 0;
    }

    public int getStateValue() {
        return this.state_;
    }

    public TaskState getState() {
        TaskState result = TaskState.forNumber(this.state_);
        return result == null ? TaskState.UNRECOGNIZED : result;
    }

    private void setStateValue(int value) {
        this.state_ = value;
    }

    private void setState(TaskState value) {
        this.state_ = value.getNumber();
    }

    private void clearState() {
        this.state_ = 0;
    }

    public List<String> getImagesList() {
        return this.images_;
    }

    private void ensureImagesIsMutable() {
        if (!this.images_.isModifiable()) {
            this.images_ = GeneratedMessageLite.mutableCopy(this.images_);
        }
    }

    private void setImages(int index, String value) {
        value.getClass();
        ensureImagesIsMutable();
        this.images_.set(index, value);
    }

    private void addImages(String value) {
        value.getClass();
        ensureImagesIsMutable();
        this.images_.add(value);
    }

    private void addAllImages(Iterable<String> values) {
        ensureImagesIsMutable();
        AbstractMessageLite.addAll(values, this.images_);
    }

    private void clearImages() {
        this.images_ = GeneratedMessageLite.emptyProtobufList();
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextToImageTaskStateReply();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"taskId_", "state_", "images_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u0002\u0002\f\u0003\u021a", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TextToImageTaskStateReply> parser = PARSER;
                if (parser == null) {
                    synchronized (TextToImageTaskStateReply.class) {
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

    public static TextToImageTaskStateReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TextToImageTaskStateReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextToImageTaskStateReply, Builder> {
        private Builder() {
            super(TextToImageTaskStateReply.DEFAULT_INSTANCE);
        }

        public long getTaskId() {
            return instance.getTaskId();
        }

        public Builder setTaskId(long value) {
            copyOnWrite();
            instance.setTaskId(value);
            return this;
        }

        public Builder clearTaskId() {
            copyOnWrite();
            instance.clearTaskId();
            return this;
        }

        public int getStateValue() {
            return instance.getStateValue();
        }

        public TaskState getState() {
            return instance.getState();
        }

        public Builder setStateValue(int value) {
            copyOnWrite();
            instance.setStateValue(value);
            return this;
        }

        public Builder setState(TaskState value) {
            copyOnWrite();
            instance.setState(value);
            return this;
        }

        public Builder clearState() {
            copyOnWrite();
            instance.clearState();
            return this;
        }

        public List<String> getImagesList() {
            return Collections.unmodifiableList(instance.getImagesList());
        }

        public Builder setImages(int index, String value) {
            copyOnWrite();
            instance.setImages(index, value);
            return this;
        }

        public Builder addImages(String value) {
            copyOnWrite();
            instance.addImages(value);
            return this;
        }

        public Builder addAllImages(Iterable<String> values) {
            copyOnWrite();
            instance.addAllImages(values);
            return this;
        }

        public Builder clearImages() {
            copyOnWrite();
            instance.clearImages();
            return this;
        }
    }
}
