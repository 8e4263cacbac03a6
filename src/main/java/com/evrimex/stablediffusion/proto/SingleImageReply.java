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

public final class SingleImageReply extends GeneratedMessageLite<SingleImageReply, SingleImageReply.Builder> implements SingleImageReplyOrBuilder {
    public static final int IMAGE_FIELD_NUMBER = 1;
    private static final SingleImageReply DEFAULT_INSTANCE = new SingleImageReply();
    private static volatile Parser<SingleImageReply> PARSER;
    private String image_ = "";

    static {
        GeneratedMessageLite.registerDefaultInstance(SingleImageReply.class, DEFAULT_INSTANCE);
    }

    private SingleImageReply() {
    }

    @Override // com.evrimex.stablediffusion.proto.SingleImageReplyOrBuilder
    public String getImage() {
        return this.image_;
    }

    @Override // com.evrimex.stablediffusion.proto.SingleImageReplyOrBuilder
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

    public static SingleImageReply parseFrom(ByteBuffer data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SingleImageReply parseFrom(ByteBuffer data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SingleImageReply parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SingleImageReply parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SingleImageReply parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data);
    }

    public static SingleImageReply parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static SingleImageReply parseFrom(InputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SingleImageReply parseFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SingleImageReply parseDelimitedFrom(InputStream input) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input);
    }

    public static SingleImageReply parseDelimitedFrom(InputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static SingleImageReply parseFrom(CodedInputStream input) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input);
    }

    public static SingleImageReply parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws IOException {
        return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.createBuilder();
    }

    public static Builder newBuilder(SingleImageReply prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @Override // com.google.protobuf.GeneratedMessageLite
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new SingleImageReply();
            case NEW_BUILDER:
                return new Builder();
            case BUILD_MESSAGE_INFO:
                Object[] objects = {"image_"};
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001Ȉ", objects);
            case GET_DEFAULT_INSTANCE:
                return DEFAULT_INSTANCE;
            case GET_PARSER:
                Parser<SingleImageReply> parser = PARSER;
                if (parser == null) {
                    synchronized (SingleImageReply.class) {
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

    public static SingleImageReply getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<SingleImageReply> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    public static final class Builder extends GeneratedMessageLite.Builder<SingleImageReply, Builder> implements SingleImageReplyOrBuilder {
        private Builder() {
            super(SingleImageReply.DEFAULT_INSTANCE);
        }

        @Override // com.evrimex.stablediffusion.proto.SingleImageReplyOrBuilder
        public String getImage() {
            return this.instance.getImage();
        }

        @Override // com.evrimex.stablediffusion.proto.SingleImageReplyOrBuilder
        public ByteString getImageBytes() {
            return this.instance.getImageBytes();
        }

        public Builder setImage(String value) {
            copyOnWrite();
            ((SingleImageReply) this.instance).setImage(value);
            return this;
        }

        public Builder clearImage() {
            copyOnWrite();
            ((SingleImageReply) this.instance).clearImage();
            return this;
        }

        public Builder setImageBytes(ByteString value) {
            copyOnWrite();
            ((SingleImageReply) this.instance).setImageBytes(value);
            return this;
        }
    }
}
