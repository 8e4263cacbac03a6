package com.selvarex.ps.beans

/**
 * 尺寸实体
 */
data class SizeBean(

    var title: String,
    var content: String,
    var width: Int,
    var height: Int,
    var check: Boolean

)
