package com.selvarex.ps.tools

import android.app.Activity
import java.lang.ref.WeakReference

/** The open screens, so that logout can close them all at once. */
object ActivityManager {
    private val activities = mutableListOf<WeakReference<Activity>>()

    @JvmStatic
    fun addActivity(activity: Activity) {
        activities.removeAll { it.get() == null || it.get()!!.isDestroyed }
        activities += WeakReference(activity)
    }

    @JvmStatic
    fun exit() {
        activities.mapNotNull { it.get() }.filterNot { it.isFinishing }.forEach { it.finish() }
        activities.clear()
    }
}
