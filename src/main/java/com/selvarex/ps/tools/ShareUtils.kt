/*
 * Shares an image file with one specific app activity. estimateApp first looks up the file's path
 * in the MediaStore images table to get a content URI, then sends that URI in an ACTION_SEND
 * intent aimed at the given package and class. The file must already be indexed in MediaStore; if
 * it is not, only an error is logged.
 */
package com.selvarex.ps.tools

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.net.Uri
import android.provider.MediaStore
import com.apkfuns.logutils.LogUtils
import com.base.lib_base.tools.ToastUtils
import java.io.File

object ShareUtils {
    fun estimateApp(
        context: Context,
        filePath: String,
        pack: String,
        packName: String,
        cls: String,
    ) {
        // The pack argument goes to shareImage; packName is never read here.
        val fileUrl = getFileUrl(context, filePath)
        if (null == fileUrl) {
            LogUtils.e("文件为空")
            return
        }

        shareImage(context, pack, fileUrl, cls)
    }

    /**
     * [description] 获取图片在媒体库中的Uri
     */
    private fun getFileUrl(
        context: Context,
        imagePath: String,
    ): Uri? {
        val imageFile = File(imagePath)
        val contentResolver = context.contentResolver

        // The lookup matches the DATA column against the absolute path exactly, so any difference
        // in the path string means no match.
        val cursor: Cursor? =
            contentResolver.query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                arrayOf(
                    MediaStore.Images.Media._ID,
                ),
                MediaStore.Images.Media.DATA + "=?",
                arrayOf(imageFile.absolutePath),
                null,
            )

        // 是否找到图片在媒体
        return cursor.use {
            // Only the first matching row is used. The use block closes the cursor whether or not
            // a row was found.
            if (cursor != null && cursor.moveToFirst()) {
                val id: Int = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.MediaColumns._ID))

                // The row ID is appended to the external images URI, giving a content URI of the
                // form ".../images/media/<id>".
                Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + id)
            } else {
                null
            }
        }
    }

    /**
     * [description] 判断手机是否安装某个apk
     */
    private fun isAppInstall(
        context: Context,
        appPackageName: String,
    ): Boolean {
        // getPackageInfo throws when the package is absent, so any exception here is read as "not
        // installed".
        return try {
            context.packageManager.getPackageInfo(appPackageName, 0)
            true
        } catch (e: Exception) {
            false
        }
    }

    private fun shareImage(
        context: Context,
        pack: String,
        uri: Uri,
        cls: String,
    ) {
        try {
            var intent = Intent()
            // The explicit component pins the intent to one activity. If that activity is missing,
            // startActivity throws and the catch block shows the failure toast.
            val comp = ComponentName(pack, cls)
            intent.setComponent(comp)
            intent.action = "android.intent.action.SEND"
            intent.type = "image/*"
            intent.putExtra(Intent.EXTRA_STREAM, uri) // uri是图片的Uri对象
            // Assigning flags replaces any flags set earlier and grants the receiver read access
            // to the content URI.
            intent.flags = Intent.FLAG_GRANT_READ_URI_PERMISSION
            context.startActivity(Intent.createChooser(intent, "分享"))
        } catch (e: Exception) {
            e.printStackTrace()
            LogUtils.e("e======" + e.message)
            ToastUtils.showToast(context, "分享失败")
        }
    }
}
