/*
 * Task states, each carrying a fixed display message; Converters maps them to stored integer
 * codes.
 */
package com.evrimex.stablediffusion.database.entity

sealed class TextToImageTaskStatus(
    val msg: String,
) {
    data object Failed : TextToImageTaskStatus("出错了")

    data object Wait : TextToImageTaskStatus("等待中")

    data object Running : TextToImageTaskStatus("执行中")

    data object Success : TextToImageTaskStatus("已完成")
}
