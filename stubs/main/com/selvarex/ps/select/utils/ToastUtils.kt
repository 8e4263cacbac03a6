// Stand-in for the picture selector v3 (renamed under the app's package): its short toast.
package com.selvarex.ps.select.utils

import android.content.Context
import android.widget.Toast

object ToastUtils {
    @JvmStatic
    fun showToast(context: Context?, text: String?) {
        if (context != null && !text.isNullOrEmpty()) Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }
}
