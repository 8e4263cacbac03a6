package com.evrimex.stablediffusion.proto

public object TextToImageRequestKt {
  /**
   * The marker keeps nested DSL blocks from reaching this outer builder implicitly.
   */
  @kotlin.OptIn(com.google.protobuf.kotlin.OnlyForUseByGeneratedProtoCode::class)
  @com.google.protobuf.kotlin.ProtoDslMarker
  public class Dsl private constructor(
    private val _builder: com.evrimex.stablediffusion.proto.TextToImageRequest.Builder
  ) {
    public companion object {
      @kotlin.jvm.JvmSynthetic
      @kotlin.PublishedApi
      internal fun _create(builder: com.evrimex.stablediffusion.proto.TextToImageRequest.Builder): Dsl = Dsl(builder)
    }

    /**
     * Returns a new immutable request. Later changes made through this Dsl do not reach requests
     * already built.
     */
    @kotlin.jvm.JvmSynthetic
    @kotlin.PublishedApi
    internal fun _build(): com.evrimex.stablediffusion.proto.TextToImageRequest = _builder.build()

    /**
     * <pre>
     * 提示词
     * </pre>
     *
     * `string prompt = 1;`
     */
    public var prompt: kotlin.String
      @JvmName("getPrompt")
      get() = _builder.getPrompt()
      @JvmName("setPrompt")
      set(value) {
        // A string assigned here is kept as given; an empty prompt is sent as the proto3 default.
        _builder.setPrompt(value)
      }
    /**
     * <pre>
     * 提示词
     * </pre>
     *
     * `string prompt = 1;`
     */
    public fun clearPrompt() {
      _builder.clearPrompt()
    }

    /**
     * <pre>
     * 反向提示词
     * </pre>
     *
     * `string negative_prompt = 2;`
     */
    public var negativePrompt: kotlin.String
      @JvmName("getNegativePrompt")
      get() = _builder.getNegativePrompt()
      @JvmName("setNegativePrompt")
      set(value) {
        _builder.setNegativePrompt(value)
      }
    /**
     * <pre>
     * 反向提示词
     * </pre>
     *
     * `string negative_prompt = 2;`
     */
    public fun clearNegativePrompt() {
      _builder.clearNegativePrompt()
    }

    /**
     * <pre>
     * 随机种子
     * </pre>
     *
     * `int64 seed = 3;`
     */
    public var seed: kotlin.Long
      /**
       * int64 on the wire, so the full Long range is kept. A cleared seed reads as 0.
       */
      @JvmName("getSeed")
      get() = _builder.getSeed()
      @JvmName("setSeed")
      set(value) {
        _builder.setSeed(value)
      }
    /**
     * <pre>
     * 随机种子
     * </pre>
     *
     * `int64 seed = 3;`
     */
    public fun clearSeed() {
      _builder.clearSeed()
    }

    /**
     * <pre>
     * 批量个数
     * </pre>
     *
     * `int32 batch_size = 4;`
     */
    public var batchSize: kotlin.Int
      @JvmName("getBatchSize")
      get() = _builder.getBatchSize()
      @JvmName("setBatchSize")
      set(value) {
        // Plain int32 with no range check here; 0 and negative values are stored as given.
        _builder.setBatchSize(value)
      }
    /**
     * <pre>
     * 批量个数
     * </pre>
     *
     * `int32 batch_size = 4;`
     */
    public fun clearBatchSize() {
      _builder.clearBatchSize()
    }

    /**
     * <pre>
     * 步数
     * </pre>
     *
     * `int32 steps = 5;`
     */
    public var steps: kotlin.Int
      @JvmName("getSteps")
      get() = _builder.getSteps()
      @JvmName("setSteps")
      set(value) {
        _builder.setSteps(value)
      }
    /**
     * <pre>
     * 步数
     * </pre>
     *
     * `int32 steps = 5;`
     */
    public fun clearSteps() {
      _builder.clearSteps()
    }

    /**
     * <pre>
     * 宽度
     * </pre>
     *
     * `int32 width = 6;`
     */
    public var width: kotlin.Int
      @JvmName("getWidth")
      get() = _builder.getWidth()
      @JvmName("setWidth")
      set(value) {
        // Width and height are stored exactly as given. Cleared, each reads as 0.
        _builder.setWidth(value)
      }
    /**
     * <pre>
     * 宽度
     * </pre>
     *
     * `int32 width = 6;`
     */
    public fun clearWidth() {
      _builder.clearWidth()
    }

    /**
     * <pre>
     * 高度
     * </pre>
     *
     * `int32 height = 7;`
     */
    public var height: kotlin.Int
      @JvmName("getHeight")
      get() = _builder.getHeight()
      @JvmName("setHeight")
      set(value) {
        _builder.setHeight(value)
      }
    /**
     * <pre>
     * 高度
     * </pre>
     *
     * `int32 height = 7;`
     */
    public fun clearHeight() {
      _builder.clearHeight()
    }
  }
}
