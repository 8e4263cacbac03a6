package com.selvarex.ps.beans

/**
 * 图片实体
 */
data class ResurceBean(

    var img: String,

)
