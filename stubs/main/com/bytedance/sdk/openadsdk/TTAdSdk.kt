// Stand-in for Pangle's ad SDK start (not served): the start always fails, so the app's no-ad path runs.
package com.bytedance.sdk.openadsdk

import android.content.Context

class TTAdConfig private constructor(val appId: String?, val appName: String?) {
    class Builder {
        private var appId: String? = null
        private var appName: String? = null
        fun appId(id: String) = apply { appId = id }
        fun appName(name: String) = apply { appName = name }
        fun supportMultiProcess(support: Boolean) = this
        fun build() = TTAdConfig(appId, appName)
    }
}

object TTAdSdk {
    interface Callback {
        fun success()
        fun fail(code: Int, msg: String?)
    }

    private var config: TTAdConfig? = null

    @JvmStatic
    fun init(context: Context, config: TTAdConfig) {
        this.config = config
    }

    @JvmStatic
    fun start(callback: Callback) = callback.fail(4000, "no ad service here (app ${config?.appId})")

    @JvmStatic
    fun getAdManager(): TTAdManager = TTAdManager()
}

class TTAdManager {
    fun createAdNative(context: Context): TTAdNative = TTAdNative()

    /** Asks for the permissions ads want; no ad runs here, so there is nothing to ask. */
    fun requestPermissionIfNecessary(context: Context) {}
}
