package com.selvarex.ps.ui.crop

data class CropRatio(
    val ratioX: Int,
    val ratioY: Int,
    val imageRes: Int
) {
    // Negative ratioX values mark the special, non-numeric ratios
    fun getName(): String {
        // ratioY is ignored for the special values, and any other negative ratioX prints as
        // numbers, e.g. "-4 : 1".
        return when (ratioX) {
            -1 -> "手机比例"
            -2 -> "原始比例"
            -3 -> "自由裁剪"
            else -> "$ratioX : $ratioY"
        }
    }
}
