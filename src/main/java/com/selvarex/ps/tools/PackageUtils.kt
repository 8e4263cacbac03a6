package com.selvarex.ps.tools

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build

object PackageUtils {
    /** The app's package name, as the market knows it. */
    @JvmStatic
    fun getAppName(context: Context): String? = context.packageName

    @JvmStatic
    fun getVersionCode(context: Context): Long {
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) info.longVersionCode else info.versionCode.toLong()
    }

    /** Opens the market page of appPackage, in the market app marketPackage when one is named. */
    @JvmStatic
    fun startPackageName(context: Context, appPackage: String, marketPackage: String) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage"))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        if (marketPackage.isNotBlank()) intent.setPackage(marketPackage)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            e.printStackTrace()
        }
    }
}
