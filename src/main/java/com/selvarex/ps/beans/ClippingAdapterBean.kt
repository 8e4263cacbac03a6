package com.selvarex.ps.beans

/**
 * 裁剪适配器数据
 */
data class ClippingAdapterBean(

    /**
     * 图标
     */
    var image: Int,

    /**
     * 选中状态
     */
    var isCheck: Boolean,
)
