/*
 * Shows or hides the activity's status bar and picks the API by platform level:
 * WindowInsetsController on API 30 and above, and the FLAG_FULLSCREEN window flag below it.
 */
package com.selvarex.ps.util

import android.app.Activity
import android.os.Build
import android.view.WindowInsets
import android.view.WindowInsetsController
import android.view.WindowManager

// 显示或隐藏状态栏
@Suppress("DEPRECATION")
fun Activity.switchStatusBar(isShow: Boolean) {
    if (isShow) {
        // InsetsController的几个常量都需要API30以上
        // 在小于30的系统中继续使用这个flag将内容和状态栏重叠的flag清除
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // If insetsController is null, the safe call skips and the status bar stays as it was.
            window.insetsController?.show(WindowInsets.Type.statusBars())
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    } else {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            window.insetsController?.hide(WindowInsets.Type.statusBars())
        } else {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
        }
    }
}
