/*
 * Runs an opening-screen flow: once remembered in composition, it watches stored preferences and
 * keeps a policy dialog open until the policy flag is set. When the ad switch is also on, it
 * starts the ad SDK and loads a splash ad, whose view is published through adsView. Load failure,
 * render failure, ad close and SDK start failure each call onNext, and a polling loop calls onNext
 * once the switch is off and the dialog is closed. Both coroutines share adSwitch and
 * openPolicyDialog and run on rememberScope, which lives from onRemembered until onForgotten or
 * onAbandoned. agreePolicy writes the flag, and the collector then reacts to the new value.
 */
package com.selvarex.ps.ui.ads

import android.content.Context
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.edit
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.dataStore
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import com.velrinex.backend.ContrastBackend
import com.selvarex.ps.R
import com.selvarex.ps.config.channelConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class OpenScreenAdsBasicState(
    internal val context: Context,
    internal val adWidth: Int,
    internal val adHeight: Int,
    internal val onNext: () -> Unit,
) : RememberObserver {

    internal val logger: Logger = ConcentrateLogger.logger { }
    private var adLoaded: Boolean = false

    /**
     * Mirrors the stored ad switch and defaults to false; the polling loop reads it to decide
     * whether to move on without an ad.
     */
    private var adSwitch: Boolean = false
    /**
     * Non-null only while remembered; it also keeps onRemembered from starting a second pair of
     * coroutines.
     */
    private var rememberScope: CoroutineScope? = null
    /**
     * Compose state that is true while the stored policy flag is absent or false.
     */
    var openPolicyDialog by mutableStateOf(false)

    /**
     * Compose state holding the rendered splash view; it stays null until render succeeds.
     */
    var adsView: View? by mutableStateOf(null)

    override fun onRemembered() {
        if (rememberScope != null) {
            return
        }

        // SupervisorJob keeps a failure in one child from cancelling the other, and the Main
        // dispatcher keeps state writes on the UI thread.
        val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main).also {
            rememberScope = it
        }

        scope.launch {
            // Each emission with policy and the switch both true calls processAds again, for
            // example after any later preference edit.
            context.dataStore.data.collectLatest {
                adSwitch = it[PreferencesKeys.AD_SWITCH] ?: false
                val policy = it[PreferencesKeys.POLICY_FLAG] ?: false
                if (policy) {
                    // The returned instance is not kept here.
                    ContrastBackend.getInstance(
                        context, channelConfig.market,
                        channelConfig.backendAppId
                    )
                    if (adSwitch) {
                        // 使用穿山甲
                        processAds()
                    }
                    openPolicyDialog = false
                } else {
                    openPolicyDialog = true
                }
                logger.info { "adSwitch: $adSwitch" }
                logger.info { "policy: $policy" }
            }
        }

        scope.launch {
            // First check comes after 2 s, then every 2 s; with the switch on, the loop keeps
            // polling, and onNext comes from the ad callbacks instead.
            delay(2 * 1000)
            while (true) {
                logger.info { "scope.launch--while" }
                if (!adSwitch && !openPolicyDialog) {
                    onNext()
                    break
                } else {
                    delay(2 * 1000)
                }
            }
        }
    }

    override fun onAbandoned() {
        // Cancelling stops the collector and the polling loop; clearing the field lets a later
        // onRemembered start fresh.
        rememberScope?.cancel()
        rememberScope = null
    }

    override fun onForgotten() {
        rememberScope?.cancel()
        rememberScope = null
    }

    /**
     * Starts the SDK with the channel app id, then on success requests one splash ad of adWidth by
     * adHeight with a 4,000 ms timeout.
     */
    internal fun processAds() {
        val config = TTAdConfig.Builder()
            .appId(channelConfig.adAppId)
            .appName(context.getString(R.string.app_name))
            .supportMultiProcess(true)
            .build()
        TTAdSdk.init(context, config)
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() {
                val mTTAdNative = TTAdSdk.getAdManager().createAdNative(context)
                mTTAdNative.loadSplashAd(
                    // 广告位id
                    AdSlot.Builder()
                        .setCodeId(channelConfig.adCodeId)
                        // 期望的广告尺寸
                        .setImageAcceptedSize(adWidth, adHeight)
                        .setAdLoadType(TTAdLoadType.LOAD)
                        .build(),
                    // 广告加载监听
                    object : TTAdNative.CSJSplashAdListener {
                        override fun onSplashLoadSuccess(ad: CSJSplashAd?) {
                            // 加载成功
                            logger.info { "Ad Load Success" }
                        }

                        override fun onSplashLoadFail(error: CSJAdError?) {
                            // 加载失败
                            logger.error { "onSplashLoadFail: $error" }
                            logger.error { "errCode:${error?.code}  errMsg:${error?.msg}" }
                            // A failed load skips the ad and continues the flow.
                            onNext()
                        }

                        override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?) {
                            if (csjSplashAd != null) {
                                // 渲染成功
                                val splashView = csjSplashAd.splashView
                                // The minimum size keeps the view at least as large as the
                                // requested area.
                                splashView.minimumWidth = adWidth
                                splashView.minimumHeight = adHeight
                                // Publishing the view lets the composition show it; onNext then
                                // waits for the close callback.
                                adsView = splashView
                                csjSplashAd.setSplashAdListener(object : CSJSplashAd.SplashAdListener {
                                    override fun onSplashAdShow(ad: CSJSplashAd?) {
                                        logger.info { "Ad Show" }
                                    }

                                    override fun onSplashAdClick(ad: CSJSplashAd?) {
                                        logger.info { "Ad Click" }
                                    }

                                    override fun onSplashAdClose(
                                        ad: CSJSplashAd?,
                                        closeType: Int
                                    ) {
                                        logger.info { "Ad Close" }
                                        onNext()
                                    }
                                })
                            } else {
                                // A null ad on render success still moves the flow on.
                                onNext()
                            }
                        }

                        override fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?) {
                            // 渲染失败
                            logger.info { "$error" }
                            // A failed render skips the ad and continues the flow.
                            onNext()
                        }
                    },
                    // 超时时间
                    4_000,
                )
            }

            override fun fail(code: Int, msg: String?) {
                // 初始化失败
                logger.info { "Ad Load fail" }
                // 广告无法展示时继续下一步, 切回主线程执行
                rememberScope?.launch { onNext() }
            }
        })
    }

    fun agreePolicy() {
        // Nothing happens if this is called while rememberScope is null; otherwise the collector
        // sees the new flag, closes the dialog and may start ads.
        rememberScope?.launch {
            context.dataStore.edit {
                it[PreferencesKeys.POLICY_FLAG] = true
            }
        }
    }
}
