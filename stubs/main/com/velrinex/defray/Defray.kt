// Stand-in for the unserved Defray login and pay SDK: the pay switch is on, nothing is paid.
package com.velrinex.defray

import android.content.Context

object Defray {
    /** The application context given to [init]; the key-value store keeps its file there. */
    lateinit var context: Context
        private set

    /** Key in the login store of the signed-in account's token. */
    private const val TOKEN = "token"

    fun init(context: Context, channel: String, appId: String) {
        this.context = context.applicationContext
    }

    /** The pay switch: on, so the free-use gate and the pay screen are in force. */
    fun obtainPaySwitch(): Boolean = true

    private val account
        get() = context.getSharedPreferences("defray_account", Context.MODE_PRIVATE)

    fun isLogin(): Boolean = account.getString(TOKEN, null) != null

    fun logout() {
        account.edit().remove(TOKEN).apply()
    }
}
