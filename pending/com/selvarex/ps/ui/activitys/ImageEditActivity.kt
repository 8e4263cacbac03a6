package com.selvarex.ps.ui.activitys

import android.app.Activity
import android.content.Context
import android.content.Intent

// Until issue 11 brings src/main/java/com/selvarex/ps/ui/activitys/ImageEditActivity.kt into the build:
// only the start that MyProjectActivity calls. Drop this file then.
class ImageEditActivity : Activity() {
    companion object {
        fun startActivity(context: Context, path: String) {
            val stickerIntent = Intent(context, ImageEditActivity::class.java)
            stickerIntent.putExtra("PATH", path)
            context.startActivity(stickerIntent)
        }
    }
}
