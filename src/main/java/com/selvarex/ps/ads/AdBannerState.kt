/*
 * Loads one express banner ad through the ad SDK when Compose remembers this object, and exposes
 * the rendered ad view as observable Compose state. The load starts in onRemembered, not in the
 * constructor, so nothing is requested until the object is remembered in a composition. Control
 * passes from the load listener to an interaction listener set on the first returned ad, then to
 * render(). Only a successful render writes adBannerView. Load and render errors are only logged,
 * so adBannerView stays null.
 */
package com.selvarex.ps.ads

import android.content.Context
import android.view.View
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.TTAdLoadType
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.evrimex.logger.ConcentrateLogger

/**
 * 横幅广告状态
 */

internal class AdBannerState(
    private val context: Context,
    private val switchProvider: SwitchProvider
) : RememberObserver {

    private val logger = ConcentrateLogger.logger { }
    /**
     * Stays null until a render succeeds with a non-null view; because it is backed by
     * mutableStateOf, composables that read it recompose when the view arrives.
     */
    var adBannerView by mutableStateOf<View?>(null)

    override fun onRemembered() {
        // Each call to onRemembered starts a new load; rememberBannerAdState keeps one instance
        // across recompositions, so a load runs each time that call enters composition.
        TTAdSdk.getAdManager().createAdNative(context)
            .loadBannerExpressAd(
                AdSlot.Builder()
                    .setCodeId("BANNER_CODE_ID_PLACEHOLDER")
                    .setSupportDeepLink(true)
                    .setAdCount(1)
                    .setExpressViewAcceptedSize(300F, 75F) //期望模板广告view的size
                    .setAdLoadType(TTAdLoadType.LOAD)
                    .build(),
                object : TTAdNative.NativeExpressAdListener {
                    // Only the message is logged; the error code is dropped and adBannerView keeps
                    // whatever value it had.
                    override fun onError(code: Int, msg: String) {
                        logger.error { msg }
                    }

                    override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>?) {
                        // A null list and an empty list both go to the else branch; when ads
                        // arrive only the first is used, and the slot asks for one.
                        if (!ads.isNullOrEmpty()) {
                            // The listener is set before render() is called so that the render
                            // result reaches these callbacks.
                            ads.first()
                                .setExpressInteractionListener(object :
                                    TTNativeExpressAd.ExpressAdInteractionListener {

                                    override fun onRenderSuccess(
                                        adView: View?,
                                        width: Float,
                                        height: Float
                                    ) {
                                        logger.info { "Banner ad onRenderSuccess" }
                                        // A success that reports a null view is ignored, leaving
                                        // adBannerView unchanged.
                                        adView?.let { view ->
                                            adBannerView = view
                                        }
                                    }

                                    override fun onAdShow(view: View?, type: Int) {
                                        logger.info { "Banner ad show" }
                                    }

                                    override fun onAdClicked(view: View?, type: Int) {
                                        logger.info { "banner ad clicked" }
                                    }

                                    override fun onRenderFail(
                                        view: View?,
                                        msg: String,
                                        code: Int
                                    ) {
                                        // No retry follows a failed render, so no banner view is
                                        // set for this load.
                                        logger.error { "banner ad fail: $msg" }
                                    }
                                })
                            // The view comes from this render call; its outcome arrives through
                            // onRenderSuccess or onRenderFail above.
                            ads.first().render()
                        } else {
                            logger.error { "banner ads is Null or Empty" }
                        }
                    }
                }
            )
    }

    override fun onAbandoned() {}

    override fun onForgotten() {}
}
