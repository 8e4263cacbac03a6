/*
 * Kotlin builder DSL for SingleImageReply, whose only field is image. singleImageReply fills a new
 * builder and copy fills a copy of an existing reply; both build once the caller's block returns.
 */
package com.evrimex.stablediffusion.proto

@kotlin.jvm.JvmName("_initializesingleImageReply")
public inline fun singleImageReply(block: com.evrimex.stablediffusion.proto.SingleImageReplyKt.Dsl.() -> kotlin.Unit): com.evrimex.stablediffusion.proto.SingleImageReply =
  com.evrimex.stablediffusion.proto.SingleImageReplyKt.Dsl._create(com.evrimex.stablediffusion.proto.SingleImageReply.newBuilder()).apply { block() }._build()
public object SingleImageReplyKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evrimex.stablediffusion.proto.SingleImageReply.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evrimex.stablediffusion.proto.SingleImageReply.Builder): Dsl = Dsl(builder)
    }

    /**
     * Builds from the builder's state at the moment of the call, so it must run after the block;
     * the factory functions ensure this by calling it after apply.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evrimex.stablediffusion.proto.SingleImageReply = _builder.build()

    /**
     * <pre>
     * 图片base64编码文本
     * </pre>
     *
     * `string image = 1;`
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
     * `string image = 1;`
     */
    public fun clearImage() {
      // Resets image to its default, an empty string, which the getter then returns.
      _builder.clearImage()
    }
  }
}
/**
 * The copy keeps the receiver's image unless the block sets or clears it; the receiver is not
 * changed.
 */
public inline fun com.evrimex.stablediffusion.proto.SingleImageReply.copy(block: com.evrimex.stablediffusion.proto.SingleImageReplyKt.Dsl.() -> kotlin.Unit): com.evrimex.stablediffusion.proto.SingleImageReply =
  com.evrimex.stablediffusion.proto.SingleImageReplyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
