/*
 * Filters originalBitmap with the given channel values and filterSaturation on
 * Dispatchers.Default, then shows the result in imgMain.
 */
package com.selvarex.ps.ui.activitys

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 更新滤镜后的图片
 */
suspend fun ImageEditActivity.updateFilteredImage(red: Float, green: Float, blue: Float) {
    val filteredBitmap = withContext(Dispatchers.Default) {
        applyColorFilter(originalBitmap, red, green, blue, filterSaturation)
    }
    viewBinding.imgMain.setImageBitmap(filteredBitmap)
}
