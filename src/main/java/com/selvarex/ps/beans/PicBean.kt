package com.selvarex.ps.beans

/**
 * 上传实体类
 */
data class PicBean(

    var base64: String? = null,
    var bgColor: String? = null,
    var bgColor2: String? = null,
    var dpi: Int = 300,
    var mmHeight: Int? = null,
    var mmWidth: Int? = null,
)
