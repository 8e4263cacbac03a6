/*
 * Kotlin builder DSL for SingleImageRequest, which carries a request type and an image.
 * singleImageRequest fills a new builder, copy fills the receiver's toBuilder(), and both build
 * after the caller's block. The enum field is exposed twice, as requestType and requestTypeValue.
 * Both are backed by the same builder field, so writing either one changes what the other reads.
 */
package com.evrimex.stablediffusion.proto

@kotlin.jvm.JvmName("_initializesingleImageRequest")
public inline fun singleImageRequest(block: com.evrimex.stablediffusion.proto.SingleImageRequestKt.Dsl.() -> kotlin.Unit): com.evrimex.stablediffusion.proto.SingleImageRequest =
  com.evrimex.stablediffusion.proto.SingleImageRequestKt.Dsl._create(com.evrimex.stablediffusion.proto.SingleImageRequest.newBuilder()).apply { block() }._build()
public object SingleImageRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evrimex.stablediffusion.proto.SingleImageRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evrimex.stablediffusion.proto.SingleImageRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evrimex.stablediffusion.proto.SingleImageRequest = _builder.build()

    /**
     * <pre>
     * 请求类型
     * </pre>
     *
     * `.com.evrimex.stablediffusion.proto.SingleRequestType request_type = 1;`
     */
    public var requestType: com.evrimex.stablediffusion.proto.SingleRequestType
      @JvmName("getRequestType")
      get() = _builder.getRequestType()
      @JvmName("setRequestType")
      set(value) {
        // Setting UNRECOGNIZED here throws IllegalArgumentException, since it has no number; use
        // requestTypeValue to store raw numbers.
        _builder.setRequestType(value)
      }
    /**
     * <pre>
     * 请求类型
     * </pre>
     *
     * `.com.evrimex.stablediffusion.proto.SingleRequestType request_type = 1;`
     */
    public var requestTypeValue: kotlin.Int
      /**
       * Returns the raw number even when no SingleRequestType constant matches it; in that case
       * requestType reads as UNRECOGNIZED.
       */
      @JvmName("getRequestTypeValue")
      get() = _builder.getRequestTypeValue()
      @JvmName("setRequestTypeValue")
      set(value) {
        _builder.setRequestTypeValue(value)
      }
    /**
     * <pre>
     * 请求类型
     * </pre>
     *
     * `.com.evrimex.stablediffusion.proto.SingleRequestType request_type = 1;`
     */
    public fun clearRequestType() {
      // Resets both views at once: requestTypeValue becomes 0 and requestType becomes the constant
      // numbered 0.
      _builder.clearRequestType()
    }

    /**
     * <pre>
     * 图片base64编码文本
     * </pre>
     *
     * `string image = 2;`
     */
    public var image: kotlin.String
      @JvmName("getImage")
      get() = _builder.getImage()
      @JvmName("setImage")
      set(value) {
        _builder.setImage(value)
      }
    /**
     * <pre>
     * 图片base64编码文本
     * </pre>
     *
     * `string image = 2;`
     */
    public fun clearImage() {
      // Leaves requestType untouched; only image returns to its empty default.
      _builder.clearImage()
    }
  }
}
/**
 * Fields the block leaves alone keep the receiver's values.
 */
public inline fun com.evrimex.stablediffusion.proto.SingleImageRequest.copy(block: com.evrimex.stablediffusion.proto.SingleImageRequestKt.Dsl.() -> kotlin.Unit): com.evrimex.stablediffusion.proto.SingleImageRequest =
  com.evrimex.stablediffusion.proto.SingleImageRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
