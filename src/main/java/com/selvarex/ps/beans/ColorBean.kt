package com.selvarex.ps.beans

/**
 * 颜色数据标准
 */
data class ColorBean(
    var color: Int,         //颜色
    var title: String,      //标题
    var isCheck: Boolean,   //选择状态
)
