/*
 * Lists the editing modes as singleton data objects of a sealed class, each holding its label
 * text, so a when over ProcessType can cover every mode without an else branch.
 */
package com.evrimex.imageedit.edit.state

import androidx.compose.runtime.Stable

//处理类型
sealed class ProcessType(val text: String) {
    @Stable
    //调节
    data object Adjust : ProcessType("调节")

    @Stable
    //美颜
    data object Beauty : ProcessType("美颜")

    @Stable
    // 混合
    data object Blend : ProcessType("混合")

    @Stable
    //抠图
    data object Segmenter : ProcessType("抠图")

    @Stable
    // 风格
    data object Style : ProcessType("风格")

    @Stable
    //涂鸦
    data object Brush : ProcessType("涂鸦")

    @Stable
    //滤镜
    data object Filter : ProcessType("滤镜")

    @Stable
    //贴纸
    data object Sticker : ProcessType("贴纸")

    @Stable
    // 裁剪
    data object Crop : ProcessType("裁剪")

    @Stable
    //边框
    data object Side : ProcessType("边框")

    @Stable
    //文字
    data object Text : ProcessType("文字")

    @Stable
    // 无操作
    data object None : ProcessType("")
}
