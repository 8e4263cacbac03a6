/*
 * Getters shared by LamaCleanerRequest and its Builder; each image string is also returned as
 * freshly encoded UTF-8 bytes.
 */
package com.evrimex.stablediffusion.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

public interface LamaCleanerRequestOrBuilder extends MessageLiteOrBuilder {
    String getInputImage();

    ByteString getInputImageBytes();

    String getMaskImage();

    ByteString getMaskImageBytes();
}
