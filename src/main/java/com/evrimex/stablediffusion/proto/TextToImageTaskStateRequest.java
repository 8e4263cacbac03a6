package com.evrimex.stablediffusion.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;


public final class TextToImageTaskStateRequest extends GeneratedMessageLite<TextToImageTaskStateRequest, TextToImageTaskStateRequest.Builder> {
    public static final int TASK_ID_FIELD_NUMBER = 1;
    private static final TextToImageTaskStateRequest DEFAULT_INSTANCE = new TextToImageTaskStateRequest();
    private static volatile Parser<TextToImageTaskStateRequest> PARSER;
    private long taskId_;

    static {
        GeneratedMessageLite.registerDefaultInstance(TextToImageTaskStateRequest.class, DEFAULT_INSTANCE);
    }

    private TextToImageTaskStateRequest() {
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

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new TextToImageTaskStateRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"taskId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0002", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TextToImageTaskStateRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (TextToImageTaskStateRequest.class) {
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

    public static TextToImageTaskStateRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TextToImageTaskStateRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextToImageTaskStateRequest, Builder> {
        private Builder() {
            super(TextToImageTaskStateRequest.DEFAULT_INSTANCE);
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
    }
}
