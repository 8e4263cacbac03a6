/*
 * Entry points for TextToImageTaskStateReply: a new builder, or one seeded from an existing reply,
 * is wrapped in the DSL, the block mutates it, and _build produces the message.
 */
@file:JvmName("TextToImageTaskStateReplyKtKt")

package com.evrimex.stablediffusion.proto

/**
 * 使用 DSL 风格构建 [TextToImageTaskStateReply]。
 * 示例:
 * ```
 * val textToImageReply = textToImageTaskStateReply {   }
 * ```
 */
@kotlin.jvm.JvmName("-initializetextToImageTaskStateReply")
public inline fun textToImageTaskStateReply(block: TextToImageTaskStateReplyKt.Dsl.() -> Unit): TextToImageTaskStateReply =
  TextToImageTaskStateReplyKt.Dsl._create(TextToImageTaskStateReply.newBuilder()).apply { block() }._build()
/**
 * The receiver is only read through toBuilder(); the block edits a separate builder.
 */
@kotlin.jvm.JvmSynthetic
public inline fun TextToImageTaskStateReply.copy(block: TextToImageTaskStateReplyKt.Dsl.() -> Unit): TextToImageTaskStateReply =
  TextToImageTaskStateReplyKt.Dsl._create(this.toBuilder()).apply { block() }._build()
