package com.evrimex.stablediffusion.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by the message and its builder. getImage and getImageBytes expose the same
 * field, one as text and one as raw bytes.
 */
public interface SingleImageRequestOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <pre>
   *图片
   * </pre>
   *
   * @return The image.
   */
  String getImage();
  /**
   * <pre>
   *图片
   * </pre>
   *
   * @return The bytes for image.
   */
  ByteString
      getImageBytes();

  /**
   * <pre>
   *请求类型
   * </pre>
   *
   * @return The enum numeric value on the wire for requestType.
   */
  int getRequestTypeValue();
  /**
   * <pre>
   *请求类型
   * </pre>
   *
   * @return The requestType.
   */
  SingleRequestType getRequestType();
}
