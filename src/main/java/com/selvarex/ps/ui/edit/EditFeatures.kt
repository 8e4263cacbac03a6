package com.selvarex.ps.ui.edit

/**
 * 功能描述：编辑功能，一个功能类型及其名称和图标
 */
data class EditFeatures(
    val features: FeaturesType,
    val name: String,
    val iconRes: Int
)
