/*
 * Kotlin builder DSL for TextToImageReply, which carries a success flag, a message and a task id.
 * textToImageReply fills a new builder, copy fills the receiver's toBuilder(), and both build once
 * the caller's block returns. Each property writes straight into the wrapped builder, and the
 * clear methods restore the proto3 defaults.
 */
package com.evrimex.stablediffusion.proto

@kotlin.jvm.JvmName("_initializetextToImageReply")
public inline fun textToImageReply(block: com.evrimex.stablediffusion.proto.TextToImageReplyKt.Dsl.() -> kotlin.Unit): com.evrimex.stablediffusion.proto.TextToImageReply =
  com.evrimex.stablediffusion.proto.TextToImageReplyKt.Dsl._create(com.evrimex.stablediffusion.proto.TextToImageReply.newBuilder()).apply { block() }._build()
public object TextToImageReplyKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evrimex.stablediffusion.proto.TextToImageReply.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evrimex.stablediffusion.proto.TextToImageReply.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evrimex.stablediffusion.proto.TextToImageReply = _builder.build()

    /**
     * <pre>
     * 任务是否创建成功
     * </pre>
     *
     * `bool is_success = 1;`
     */
    public var isSuccess: kotlin.Boolean
      /**
       * Defaults to false, so a reply whose block never sets this field reads as unsuccessful.
       */
      @JvmName("getIsSuccess")
      get() = _builder.getIsSuccess()
      @JvmName("setIsSuccess")
      set(value) {
        _builder.setIsSuccess(value)
      }
    /**
     * <pre>
     * 任务是否创建成功
     * </pre>
     *
     * `bool is_success = 1;`
     */
    public fun clearIsSuccess() {
      // Equivalent to setting isSuccess to false.
      _builder.clearIsSuccess()
    }

    /**
     * <pre>
     * 相关提示信息
     * </pre>
     *
     * `string message = 2;`
     */
    public var message: kotlin.String
      @JvmName("getMessage")
      get() = _builder.getMessage()
      @JvmName("setMessage")
      set(value) {
        _builder.setMessage(value)
      }
    /**
     * <pre>
     * 相关提示信息
     * </pre>
     *
     * `string message = 2;`
     */
    public fun clearMessage() {
      // After this, message reads as an empty string, not null.
      _builder.clearMessage()
    }

    /**
     * <pre>
     * 任务id
     * </pre>
     *
     * `int64 task_id = 3;`
     */
    public var taskId: kotlin.Long
      /**
       * This int64 has no presence tracking, so a task id of 0 reads the same as one that was
       * never set; 0 cannot be told apart from a missing id.
       */
      @JvmName("getTaskId")
      get() = _builder.getTaskId()
      @JvmName("setTaskId")
      set(value) {
        _builder.setTaskId(value)
      }
    /**
     * <pre>
     * 任务id
     * </pre>
     *
     * `int64 task_id = 3;`
     */
    public fun clearTaskId() {
      _builder.clearTaskId()
    }
  }
}
/**
 * The copy keeps the receiver's isSuccess, message and taskId unless the block overwrites or
 * clears them.
 */
public inline fun com.evrimex.stablediffusion.proto.TextToImageReply.copy(block: com.evrimex.stablediffusion.proto.TextToImageReplyKt.Dsl.() -> kotlin.Unit): com.evrimex.stablediffusion.proto.TextToImageReply =
  com.evrimex.stablediffusion.proto.TextToImageReplyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
