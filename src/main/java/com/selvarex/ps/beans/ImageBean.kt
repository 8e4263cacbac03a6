package com.selvarex.ps.beans

/**
 * 图片数据实体
 */
data class ImageBean(

    var path: String? = null,
    var name: String? = null

)
