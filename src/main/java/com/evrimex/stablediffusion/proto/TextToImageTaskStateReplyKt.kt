package com.evrimex.stablediffusion.proto

/**
 * The DSL marker stops a nested builder block from silently reaching members of an outer builder's
 * receiver.
 */
public object TextToImageTaskStateReplyKt {
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evrimex.stablediffusion.proto.TextToImageTaskStateReply.Builder
  ) {
    public companion object {
      /**
       * PublishedApi lets the public inline builders call this internal factory, and JvmSynthetic
       * hides it from Java callers.
       */
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evrimex.stablediffusion.proto.TextToImageTaskStateReply.Builder): Dsl = Dsl(builder)
    }

    /**
     * Each Dsl wraps exactly one builder, and the entry points call this once, after the block has
     * run.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evrimex.stablediffusion.proto.TextToImageTaskStateReply = _builder.build()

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
      _builder.clearTaskId()
    }

    /**
     * `TaskState state`
     */
    public var state: com.evrimex.stablediffusion.proto.TaskState
      @JvmName("getState")
      get() = _builder.getState()
      @JvmName("setState")
      set(value) {
        _builder.setState(value)
      }
    /**
     * `TaskState state`
     */
    public var stateValue: kotlin.Int
      /**
       * This is the raw enum number. A number with no TaskState constant is kept, and state then
       * reads UNRECOGNIZED.
       */
      @JvmName("getStateValue")
      get() = _builder.getStateValue()
      @JvmName("setStateValue")
      set(value) {
        _builder.setStateValue(value)
      }
    /**
     * `TaskState state`
     */
    public fun clearState() {
      // Resets to the enum's zero value, the proto3 default.
      _builder.clearState()
    }

    /**
     * `repeated string images`
     * @return A list containing the images.
     */
    public val images: com.google.protobuf.kotlin.DslList<kotlin.String, ImagesProxy>
      /**
       * This is a read view over the builder's current list. Changes go through the extension
       * functions below, which write to the builder.
       */
      @kotlin.jvm.JvmSynthetic
      get() = com.google.protobuf.kotlin.DslList(
        _builder.getImagesList()
      )
    /**
     * `repeated string images`
     * @param value The images to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addImages")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ImagesProxy>.add(value: kotlin.String) {
      _builder.addImages(value)
    }
    /**
     * `repeated string images`
     * @param value The images to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignImages")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ImagesProxy>.plusAssign(value: kotlin.String) {
      // Lets `images += "x"` append a single string.
      add(value)
    }
    /**
     * `repeated string images`
     * @param values The images to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("addAllImages")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ImagesProxy>.addAll(values: Iterable<kotlin.String>) {
      _builder.addAllImages(values)
    }
    /**
     * `repeated string images`
     * @param values The images to add.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("plusAssignAllImages")
    @Suppress("NOTHING_TO_INLINE")
    public inline operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ImagesProxy>.plusAssign(values: Iterable<kotlin.String>) {
      // Lets `images += listOf(...)` append several strings in order.
      addAll(values)
    }
    /**
     * `repeated string images`
     * @param index The index to set the value at.
     * @param value The images to set.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("setImages")
    public operator fun com.google.protobuf.kotlin.DslList<kotlin.String, ImagesProxy>.set(index: kotlin.Int, value: kotlin.String) {
      // The index must be in 0 until the current size, or the builder throws.
      _builder.setImages(index, value)
    }
    /**
     * `repeated string images`
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.jvm.JvmName("clearImages")
    public fun com.google.protobuf.kotlin.DslList<kotlin.String, ImagesProxy>.clear() {
      _builder.clearImages()
    }

    /**
     * The private constructor means this is never instantiated. It only tags the DslList type, so
     * these extensions cannot clash with those of other repeated string fields.
     */
    public class ImagesProxy private constructor() : com.google.protobuf.kotlin.DslProxy()
  }
}
