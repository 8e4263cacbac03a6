package com.evrimex.stablediffusion.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class SingleImageRequest extends GeneratedMessageLite<SingleImageRequest, SingleImageRequest.Builder> implements SingleImageRequestOrBuilder {
    public static final int IMAGE_FIELD_NUMBER = 2;
    public static final int REQUEST_TYPE_FIELD_NUMBER = 1;
    private static final SingleImageRequest DEFAULT_INSTANCE = new SingleImageRequest();
    private static volatile Parser<SingleImageRequest> PARSER;
    private String image_ = "";
    private int requestType_;

    static {
        GeneratedMessageLite.registerDefaultInstance(SingleImageRequest.class, DEFAULT_INSTANCE);
    }

    private SingleImageRequest() {
    }

    @Override // com.evrimex.stablediffusion.proto.SingleImageRequestOrBuilder
    public int getRequestTypeValue() {
        return this.requestType_;
    }

    @Override // com.evrimex.stablediffusion.proto.SingleImageRequestOrBuilder
    public SingleRequestType getRequestType() {
        SingleRequestType result = SingleRequestType.forNumber(this.requestType_);
        return result == null ? SingleRequestType.UNRECOGNIZED : result;
    }

    private void setRequestTypeValue(int value) {
        this.requestType_ = value;
    }

    private void setRequestType(SingleRequestType value) {
        this.requestType_ = value.getNumber();
    }

    private void clearRequestType() {
        this.requestType_ = 0;
    }

    @Override // com.evrimex.stablediffusion.proto.SingleImageRequestOrBuilder
    public String getImage() {
        return this.image_;
    }

    @Override // com.evrimex.stablediffusion.proto.SingleImageRequestOrBuilder
    public ByteString getImageBytes() {
        return ByteString.copyFromUtf8(this.image_);
    }

    private void setImage(String value) {
        value.getClass();
        this.image_ = value;
    }

    private void clearImage() {
        this.image_ = getDefaultInstance().getImage();
    }

    private void setImageBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.image_ = value.toStringUtf8();
    }

    public static SingleImageRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SingleImageRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SingleImageRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SingleImageRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SingleImageRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SingleImageRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SingleImageRequest parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SingleImageRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SingleImageRequest parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SingleImageRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SingleImageRequest parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SingleImageRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SingleImageRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SingleImageRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"requestType_", "image_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\f\u0002Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SingleImageRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (SingleImageRequest.class) {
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

    public static SingleImageRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SingleImageRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SingleImageRequest, Builder> implements SingleImageRequestOrBuilder {
        private Builder() {
            super(SingleImageRequest.DEFAULT_INSTANCE);
        }

        @Override // com.evrimex.stablediffusion.proto.SingleImageRequestOrBuilder
        public int getRequestTypeValue() {
            return this.instance.getRequestTypeValue();
        }

        public Builder setRequestTypeValue(int value) {
            copyOnWrite();
            ((SingleImageRequest) this.instance).setRequestTypeValue(value);
            return this;
        }

        @Override // com.evrimex.stablediffusion.proto.SingleImageRequestOrBuilder
        public SingleRequestType getRequestType() {
            return this.instance.getRequestType();
        }

        public Builder setRequestType(SingleRequestType value) {
            copyOnWrite();
            ((SingleImageRequest) this.instance).setRequestType(value);
            return this;
        }

        public Builder clearRequestType() {
            copyOnWrite();
            ((SingleImageRequest) this.instance).clearRequestType();
            return this;
        }

        @Override // com.evrimex.stablediffusion.proto.SingleImageRequestOrBuilder
        public String getImage() {
            return this.instance.getImage();
        }

        @Override // com.evrimex.stablediffusion.proto.SingleImageRequestOrBuilder
        public ByteString getImageBytes() {
            return this.instance.getImageBytes();
        }

        public Builder setImage(String value) {
            copyOnWrite();
            ((SingleImageRequest) this.instance).setImage(value);
            return this;
        }

        public Builder clearImage() {
            copyOnWrite();
            ((SingleImageRequest) this.instance).clearImage();
            return this;
        }

        public Builder setImageBytes(ByteString value) {
            copyOnWrite();
            ((SingleImageRequest) this.instance).setImageBytes(value);
            return this;
        }
    }
}
