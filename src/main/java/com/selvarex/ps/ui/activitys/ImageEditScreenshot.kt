/*
 * Captures the editing screen and writes it as a timestamp-named PNG under Constants.outPutPath on
 * the IO dispatcher. On success it stores the file in photoFile, previews it in saveImageView and
 * shows saveDialog. A false result or any thrown error shows a save-failure toast.
 */
package com.selvarex.ps.ui.activitys

import android.graphics.BitmapFactory
import com.base.lib_base.tools.ToastUtils
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 保存截图 - 将当前编辑界面截图保存为图片文件
 */
suspend fun ImageEditActivity.saveScreenshot() {
    val fileName = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
    try {
        val originalBitmap = captureScreenshot()

        // 保存截图到sdcard
        val isSuccess = withContext(Dispatchers.IO) {
            FileUtils.savePhotoToSDCard(
                mContext, originalBitmap, Constants.outPutPath,
                fileName,
                "png"
            )
        }
        if (isSuccess) {
            // This path must match the name and extension passed to savePhotoToSDCard.
            photoFile = File(Constants.outPutPath, "$fileName.png")
            saveImageView!!.setImageBitmap(BitmapFactory.decodeFile(photoFile?.absolutePath))
            saveDialog!!.show()
        } else {
            ToastUtils.showToast(mContext, "保存失败")
        }
    } catch (e: Throwable) {
        e.printStackTrace()
        ToastUtils.showToast(mContext, "保存失败")
    }
}
