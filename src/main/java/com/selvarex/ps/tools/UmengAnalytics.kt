/*
 * Wraps Umeng analytics setup and event reporting. The flow is preInit, then onPrivacyGranted,
 * which submits consent and runs the real init exactly once. Events are dropped until init has
 * completed.
 */
package com.selvarex.ps.tools

import android.content.Context
import com.base.lib_base.tools.SPUtil
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

object UmengAnalytics {
    const val APP_KEY = "YOUR_UMENG_APP_KEY"
    const val CHANNEL = "default"

    /**
     * In-memory only, so it resets when the process restarts and init must run again.
     */
    private var initialized = false

    fun isPrivacyAgreed(context: Context): Boolean {
        // Privacy consent counts as given only when the stored value is exactly "1"; a missing
        // value or any other value means not agreed.
        return SPUtil.getString(context, "one", "one_key") == "1"
    }

    /**
     * 只做预初始化
     */
    fun preInit(context: Context) {
        UMConfigure.preInit(
            context.applicationContext,
            APP_KEY,
            CHANNEL,
        )
    }

    /**
     * 用户同意隐私后调用
     */
    fun onPrivacyGranted(context: Context) {
        // 标记同意
        UMConfigure.submitPolicyGrantResult(context.applicationContext, true)
        // 正式初始化
        init(context)
    }

    fun init(context: Context) {
        // Guards against repeated SDK initialisation if init is called from more than one place.
        if (initialized) return

        UMConfigure.init(
            context.applicationContext,
            APP_KEY,
            CHANNEL,
            UMConfigure.DEVICE_TYPE_PHONE,
            "",
        )

        // 手动采集页面：需在代码里手动调用 onPageStart/onPageEnd
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.MANUAL)

        initialized = true
    }

    /**
     * 用自定义事件ID记录不同功能的点击次数。
     */
    fun trackHomeFunctionClick(
        context: Context,
        eventId: String,
        functionName: String,
    ) {
        // Clicks made before consent and init are silently discarded, not queued.
        if (!initialized) return

        val params =
            hashMapOf<String, Any>(
                "function_name" to functionName,
            )
        MobclickAgent.onEventObject(context.applicationContext, eventId, params)
    }
}
