package com.selvarex.ps.util

import android.content.res.Resources

/** The screen width in pixels. */
val screenWidth: Int
    get() = Resources.getSystem().displayMetrics.widthPixels

/** The screen width in dp (what the adaptive banner size takes). */
val screenWidthX: Int
    get() = Resources.getSystem().displayMetrics.run { (widthPixels / density).toInt() }
