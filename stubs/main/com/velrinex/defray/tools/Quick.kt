// Stand-in for the unserved Defray SDK's key-value store: values kept for real in SharedPreferences.
package com.velrinex.defray.tools

import android.content.Context
import android.content.SharedPreferences
import com.velrinex.defray.Defray

object Quick {
    private val preferences: SharedPreferences
        get() = Defray.context.getSharedPreferences("defray_quick", Context.MODE_PRIVATE)

    fun encode(key: String, value: Boolean) = preferences.edit().putBoolean(key, value).apply()

    fun encode(key: String, value: Int) = preferences.edit().putInt(key, value).apply()

    fun decode(key: String, default: Boolean): Boolean = preferences.getBoolean(key, default)

    fun decode(key: String, default: Int): Int = preferences.getInt(key, default)
}
