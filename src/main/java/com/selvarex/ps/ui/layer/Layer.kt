package com.selvarex.ps.ui.layer

/**
 * 图层
 */
enum class Layer {
    /**
     * Being an enum, this is passed in navigation bundles as Serializable.
     */
    Brush,//画笔
    Text,//文字
    Sticker//贴纸
}
