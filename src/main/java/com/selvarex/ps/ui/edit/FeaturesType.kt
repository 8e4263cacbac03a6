package com.selvarex.ps.ui.edit

/**
 * 功能描述：功能类型
 */
enum class FeaturesType {
    // 全部
    All,
    // 滤镜
    Filter,
    // 裁剪
    Crop,
    // 特效
    Special,
    // 调整
    Adjust,
    // 像素
    Pixel,
    // 画笔
    Brush,
    // 文字
    Text,
    // 贴纸
    Sticker,
    // 瘦脸
    Thin,
    // 动漫
    Cartoon,
    // 风格
    Style,
    // 分割
    Segmentation,
    // 抠图
    CutOut
}
