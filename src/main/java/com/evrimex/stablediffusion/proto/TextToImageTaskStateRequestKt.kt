/*
 * Wraps a TextToImageTaskStateRequest.Builder in a DSL whose sole field, taskId, reads and writes
 * straight through to that builder; _create is the only way to make a Dsl, and _build ends a
 * block.
 */
package com.evrimex.stablediffusion.proto

public object TextToImageTaskStateRequestKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evrimex.stablediffusion.proto.TextToImageTaskStateRequest.Builder
  ) {
    /**
     * Internal but PublishedApi, so the public inline builder functions can call it from other
     * modules.
     */
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evrimex.stablediffusion.proto.TextToImageTaskStateRequest.Builder): Dsl = Dsl(builder)
    }

    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evrimex.stablediffusion.proto.TextToImageTaskStateRequest = _builder.build()

    /**
     * `int64 task_id`
     */
    public var taskId: kotlin.Long
      @JvmName("getTaskId")
      get() = _builder.getTaskId()
      @JvmName("setTaskId")
      set(value) {
        _builder.setTaskId(value)
      }
    /**
     * `int64 task_id`
     */
    public fun clearTaskId() {
      // Resets task_id to the proto3 default 0.
      _builder.clearTaskId()
    }
  }
}
