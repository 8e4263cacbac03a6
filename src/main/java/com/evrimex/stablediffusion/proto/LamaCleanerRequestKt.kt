/*
 * Kotlin builder DSL for LamaCleanerRequest. lamaCleanerRequest starts from an empty builder and
 * copy starts from the receiver's toBuilder(); each wraps that builder in Dsl, runs the caller's
 * block, then builds. The Dsl properties read and write the wrapped builder directly, so
 * assignments apply in order and a later write to the same field wins.
 */
package com.evrimex.stablediffusion.proto

@kotlin.jvm.JvmName("_initializelamaCleanerRequest")
public inline fun lamaCleanerRequest(block: com.evrimex.stablediffusion.proto.LamaCleanerRequestKt.Dsl.() -> kotlin.Unit): com.evrimex.stablediffusion.proto.LamaCleanerRequest =
  com.evrimex.stablediffusion.proto.LamaCleanerRequestKt.Dsl._create(com.evrimex.stablediffusion.proto.LamaCleanerRequest.newBuilder()).apply { block() }._build()
public object LamaCleanerRequestKt {
  // As a DslMarker, this stops a nested builder block from implicitly reaching the outer Dsl's
  // fields.
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evrimex.stablediffusion.proto.LamaCleanerRequest.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builders call this from other modules, and
       * JvmSynthetic hides it from Java.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evrimex.stablediffusion.proto.LamaCleanerRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evrimex.stablediffusion.proto.LamaCleanerRequest = _builder.build()

    /**
     * <pre>
     * 图片base64编码文本
     * </pre>
     *
     * `string input_image = 1;`
     */
    public var inputImage: kotlin.String
      @JvmName("getInputImage")
      get() = _builder.getInputImage()
      @JvmName("setInputImage")
      set(value) {
        _builder.setInputImage(value)
      }
    /**
     * <pre>
     * 图片base64编码文本
     * </pre>
     *
     * `string input_image = 1;`
     */
    public fun clearInputImage() {
      // Restores the default, so inputImage then reads as an empty string.
      _builder.clearInputImage()
    }

    /**
     * <pre>
     * 图片base64编码文本
     * </pre>
     *
     * `string mask_image = 2;`
     */
    public var maskImage: kotlin.String
      @JvmName("getMaskImage")
      get() = _builder.getMaskImage()
      @JvmName("setMaskImage")
      set(value) {
        _builder.setMaskImage(value)
      }
    /**
     * <pre>
     * 图片base64编码文本
     * </pre>
     *
     * `string mask_image = 2;`
     */
    public fun clearMaskImage() {
      _builder.clearMaskImage()
    }
  }
}
/**
 * Fields the block does not touch keep the receiver's values, and the receiver itself is left
 * unchanged.
 */
public inline fun com.evrimex.stablediffusion.proto.LamaCleanerRequest.copy(block: com.evrimex.stablediffusion.proto.LamaCleanerRequestKt.Dsl.() -> kotlin.Unit): com.evrimex.stablediffusion.proto.LamaCleanerRequest =
  com.evrimex.stablediffusion.proto.LamaCleanerRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
