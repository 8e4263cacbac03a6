package com.evrimex.stablediffusion.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;


public final class TextToImageReply extends GeneratedMessageLite<TextToImageReply, TextToImageReply.Builder> {
    public static final int IS_SUCCESS_FIELD_NUMBER = 1;
    public static final int MESSAGE_FIELD_NUMBER = 2;
    public static final int TASK_ID_FIELD_NUMBER = 3;
    private static final TextToImageReply DEFAULT_INSTANCE = new TextToImageReply();
    private static volatile Parser<TextToImageReply> PARSER;
    private boolean isSuccess_;
    private String message_ = "";
    private long taskId_;

    static {
        GeneratedMessageLite.registerDefaultInstance(TextToImageReply.class, DEFAULT_INSTANCE);
    }

    private TextToImageReply() {
    }

    public boolean getIsSuccess() {
        return this.isSuccess_;
    }

    private void setIsSuccess(boolean value) {
        this.isSuccess_ = value;
    }

    private void clearIsSuccess() {
        this.isSuccess_ = false;
    }

    public String getMessage() {
        return this.message_;
    }

    private void setMessage(String value) {
        value.getClass();
        this.message_ = value;
    }

    private void clearMessage() {
        this.message_ = getDefaultInstance().getMessage();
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
                return new TextToImageReply();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"isSuccess_", "message_", "taskId_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0000\u0000\u0001\u0007\u0002\u0208\u0003\u0002", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<TextToImageReply> parser = PARSER;
                if (parser == null) {
                    synchronized (TextToImageReply.class) {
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

    public static TextToImageReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TextToImageReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<TextToImageReply, Builder> {
        private Builder() {
            super(TextToImageReply.DEFAULT_INSTANCE);
        }

        public boolean getIsSuccess() {
            return instance.getIsSuccess();
        }

        public Builder setIsSuccess(boolean value) {
            copyOnWrite();
            instance.setIsSuccess(value);
            return this;
        }

        public Builder clearIsSuccess() {
            copyOnWrite();
            instance.clearIsSuccess();
            return this;
        }

        public String getMessage() {
            return instance.getMessage();
        }

        public Builder setMessage(String value) {
            copyOnWrite();
            instance.setMessage(value);
            return this;
        }

        public Builder clearMessage() {
            copyOnWrite();
            instance.clearMessage();
            return this;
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
