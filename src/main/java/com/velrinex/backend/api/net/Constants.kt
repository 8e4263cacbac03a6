/*
 * Holds fixed identifiers and a remote URL, plus two public storage directory paths that are
 * resolved once, when this object is first accessed.
 */
package com.velrinex.backend.api.net

import android.os.Environment

object Constants {

    const val WX_ID = "YOUR_WECHAT_APP_ID"
    const val AD_ID = "YOUR_AD_ID"
    const val SAVEFILE = "https://api.example/wps/v1/3rd/file/file_rename"
    const val APP_ID = "YOUR_APP_ID"
    const val MARK_ID = 4
    val outPutPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString()
    val downLoadPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).toString()

}
