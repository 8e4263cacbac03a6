/*
 * Getters shared by SingleImageReply and its Builder; the image is also returned as UTF-8 bytes.
 */
package com.evrimex.stablediffusion.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SingleImageReplyOrBuilder extends MessageLiteOrBuilder {
    String getImage();

    ByteString getImageBytes();
}
