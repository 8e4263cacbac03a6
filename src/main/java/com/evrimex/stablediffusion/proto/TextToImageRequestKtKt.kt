/*
 * Top-level builders for TextToImageRequest: the inline function wraps a fresh builder in the DSL,
 * runs the block on it, then builds the message; the JVM file name fixes the facade class.
 */
@file:JvmName("TextToImageRequestKtKt")

package com.evrimex.stablediffusion.proto

/**
 * 使用 DSL 风格构建 [TextToImageRequest]。
 * 示例:
 * ```
 * val textToImageRequest = textToImageRequest {   }
 * ```
 */
@kotlin.jvm.JvmName("-initializetextToImageRequest")
public inline fun textToImageRequest(block: TextToImageRequestKt.Dsl.() -> Unit): TextToImageRequest =
  TextToImageRequestKt.Dsl._create(TextToImageRequest.newBuilder()).apply { block() }._build()
/**
 * copy starts from toBuilder() of the receiver, so fields the block leaves untouched keep their
 * values.
 */
@kotlin.jvm.JvmSynthetic
public inline fun TextToImageRequest.copy(block: TextToImageRequestKt.Dsl.() -> Unit): TextToImageRequest =
  TextToImageRequestKt.Dsl._create(this.toBuilder()).apply { block() }._build()
