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

public final class LamaCleanerRequest extends GeneratedMessageLite<LamaCleanerRequest, LamaCleanerRequest.Builder> implements LamaCleanerRequestOrBuilder {
    public static final int INPUT_IMAGE_FIELD_NUMBER = 1;
    public static final int MASK_IMAGE_FIELD_NUMBER = 2;
    private static final LamaCleanerRequest DEFAULT_INSTANCE = new LamaCleanerRequest();
    private static volatile Parser<LamaCleanerRequest> PARSER;
    private String maskImage_ = "";
    private String inputImage_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(LamaCleanerRequest.class, DEFAULT_INSTANCE);
    }

    private LamaCleanerRequest() {
    }

    @Override // com.evrimex.stablediffusion.proto.LamaCleanerRequestOrBuilder
    public String getInputImage() {
        return this.inputImage_;
    }

    @Override // com.evrimex.stablediffusion.proto.LamaCleanerRequestOrBuilder
    public ByteString getInputImageBytes() {
        return ByteString.copyFromUtf8(this.inputImage_);
    }

    private void setInputImage(String value) {
        value.getClass();
        this.inputImage_ = value;
    }

    private void clearInputImage() {
        this.inputImage_ = getDefaultInstance().getInputImage();
    }

    private void setInputImageBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.inputImage_ = value.toStringUtf8();
    }

    @Override // com.evrimex.stablediffusion.proto.LamaCleanerRequestOrBuilder
    public String getMaskImage() {
        return this.maskImage_;
    }

    @Override // com.evrimex.stablediffusion.proto.LamaCleanerRequestOrBuilder
    public ByteString getMaskImageBytes() {
        return ByteString.copyFromUtf8(this.maskImage_);
    }

    private void setMaskImage(String value) {
        value.getClass();
        this.maskImage_ = value;
    }

    private void clearMaskImage() {
        this.maskImage_ = getDefaultInstance().getMaskImage();
    }

    private void setMaskImageBytes(ByteString value) {
        checkByteStringIsUtf8(value);
        this.maskImage_ = value.toStringUtf8();
    }

    public static LamaCleanerRequest parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LamaCleanerRequest parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LamaCleanerRequest parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LamaCleanerRequest parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LamaCleanerRequest parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static LamaCleanerRequest parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static LamaCleanerRequest parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LamaCleanerRequest parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LamaCleanerRequest parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static LamaCleanerRequest parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static LamaCleanerRequest parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static LamaCleanerRequest parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(LamaCleanerRequest prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new LamaCleanerRequest();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"inputImage_", "maskImage_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001Ȉ\u0002Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<LamaCleanerRequest> parser = PARSER;
                if (parser == null) {
                    synchronized (LamaCleanerRequest.class) {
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

    public static LamaCleanerRequest getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<LamaCleanerRequest> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<LamaCleanerRequest, Builder> implements LamaCleanerRequestOrBuilder {
        private Builder() {
            super(LamaCleanerRequest.DEFAULT_INSTANCE);
        }

        @Override // com.evrimex.stablediffusion.proto.LamaCleanerRequestOrBuilder
        public String getInputImage() {
            return this.instance.getInputImage();
        }

        @Override // com.evrimex.stablediffusion.proto.LamaCleanerRequestOrBuilder
        public ByteString getInputImageBytes() {
            return this.instance.getInputImageBytes();
        }

        public Builder setInputImage(String value) {
            copyOnWrite();
            ((LamaCleanerRequest) this.instance).setInputImage(value);
            return this;
        }

        public Builder clearInputImage() {
            copyOnWrite();
            ((LamaCleanerRequest) this.instance).clearInputImage();
            return this;
        }

        public Builder setInputImageBytes(ByteString value) {
            copyOnWrite();
            ((LamaCleanerRequest) this.instance).setInputImageBytes(value);
            return this;
        }

        @Override // com.evrimex.stablediffusion.proto.LamaCleanerRequestOrBuilder
        public String getMaskImage() {
            return this.instance.getMaskImage();
        }

        @Override // com.evrimex.stablediffusion.proto.LamaCleanerRequestOrBuilder
        public ByteString getMaskImageBytes() {
            return this.instance.getMaskImageBytes();
        }

        public Builder setMaskImage(String value) {
            copyOnWrite();
            ((LamaCleanerRequest) this.instance).setMaskImage(value);
            return this;
        }

        public Builder clearMaskImage() {
            copyOnWrite();
            ((LamaCleanerRequest) this.instance).clearMaskImage();
            return this;
        }

        public Builder setMaskImageBytes(ByteString value) {
            copyOnWrite();
            ((LamaCleanerRequest) this.instance).setMaskImageBytes(value);
            return this;
        }
    }
}
