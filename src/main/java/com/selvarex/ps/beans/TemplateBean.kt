package com.selvarex.ps.beans

/**
 * 模板数据实体
 */
data class TemplateBean(

    var image: Int,

)
