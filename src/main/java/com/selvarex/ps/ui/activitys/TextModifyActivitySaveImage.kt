/*
 * Saves the edited picture and reports the result on the activity: the bitmap is built or taken,
 * written on the IO dispatcher, and then the outcome drives the preview, the media scan and the
 * save dialog, or a failure toast.
 */
package com.selvarex.ps.ui.activitys

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.lifecycleScope
import com.base.lib_base.tools.ToastUtils
import com.selvarex.ps.R
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun saveImage(activity: TextModifyActivity, hasStickers: Boolean) {
    // 有贴纸则导出容器视图，无贴纸则直接保存原图
    val stickerBitmap: Bitmap? = if (hasStickers) {
        FileUtils.getViewBitmap(activity.viewBinding.imageContainer)
    } else {
        activity.imageBitmap
    }
    // A missing bitmap ends the save before any file name is made.
    if (stickerBitmap == null) {
        activity.lifecycleScope.launch(Dispatchers.Main) { activity.showSaveFailed() }
        return
    }

    val fileName = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
    val saveSuccess = withContext(Dispatchers.IO) {
        activity.saveBitmap(stickerBitmap, fileName)
    }
    // The loading dialog closes on both outcomes of the write.
    activity.loadDialog?.cancel()
    if (saveSuccess) {
        activity.savePath = Constants.outPutPath + "/" + fileName + ".png"
        activity.saveImageView.setImageBitmap(stickerBitmap)
        val file = File(activity.savePath!!)
        // Asks the media scanner to index the new file so gallery apps can list it.
        val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        val uri = Uri.fromFile(file)
        intent.data = uri
        activity.sendBroadcast(intent)
        activity.saveDialog?.show()
    } else {
        ToastUtils.showToast(activity.mContext, activity.getString(R.string.save_no))
    }
}
