/*
 * Public builders for TextToImageTaskStateRequest: both go through the private DSL constructor via
 * _create, apply the caller's block to the builder, then call _build.
 */
@file:JvmName("TextToImageTaskStateRequestKtKt")

package com.evrimex.stablediffusion.proto

/**
 * 使用 DSL 风格构建 [TextToImageTaskStateRequest]。
 * 示例:
 * ```
 * val textToImageTaskStateRequest = textToImageTaskStateRequest {   }
 * ```
 */
@kotlin.jvm.JvmName("-initializetextToImageTaskStateRequest")
public inline fun textToImageTaskStateRequest(block: TextToImageTaskStateRequestKt.Dsl.() -> Unit): TextToImageTaskStateRequest =
  TextToImageTaskStateRequestKt.Dsl._create(TextToImageTaskStateRequest.newBuilder()).apply { block() }._build()
/**
 * Same flow as the builder function, but seeded with a copy of this request's fields.
 */
@kotlin.jvm.JvmSynthetic
public inline fun TextToImageTaskStateRequest.copy(block: TextToImageTaskStateRequestKt.Dsl.() -> Unit): TextToImageTaskStateRequest =
  TextToImageTaskStateRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
