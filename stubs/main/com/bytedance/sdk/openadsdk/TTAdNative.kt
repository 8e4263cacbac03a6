// Stand-in for Pangle's splash and reward-video loaders (not served): every load fails, so nothing shows and the app's no-ad path runs.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.view.View

enum class TTAdLoadType { LOAD }

class AdSlot private constructor(val codeId: String?) {
    class Builder {
        private var codeId: String? = null
        fun setCodeId(id: String) = apply { codeId = id }
        /**
         * Only the code id is kept; every other setter drops its argument, whereas Pangle's
         * builder keeps each one in the slot.
         */
        fun setImageAcceptedSize(width: Int, height: Int) = this
        fun setAdLoadType(type: TTAdLoadType) = this
        fun setSupportDeepLink(support: Boolean) = this
        fun setRewardName(name: String) = this
        fun setRewardAmount(amount: Int) = this
        fun setExpressViewAcceptedSize(width: Float, height: Float) = this
        fun setUserID(id: String) = this
        fun setOrientation(orientation: Int) = this
        fun build() = AdSlot(codeId)
    }
}

class CSJAdError(val code: Int, val msg: String?) {
    override fun toString() = "CSJAdError($code, $msg)"
}

interface CSJSplashAd {
    val splashView: View
    fun setSplashAdListener(listener: SplashAdListener)

    interface SplashAdListener {
        fun onSplashAdShow(ad: CSJSplashAd?)
        fun onSplashAdClick(ad: CSJSplashAd?)
        fun onSplashAdClose(ad: CSJSplashAd?, closeType: Int)
    }
}

class TTAdNative {
    interface CSJSplashAdListener {
        fun onSplashLoadSuccess(ad: CSJSplashAd?)
        fun onSplashLoadFail(error: CSJAdError?)
        fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd?)
        fun onSplashRenderFail(ad: CSJSplashAd?, error: CSJAdError?)
    }

    /**
     * Fails at once on the caller's thread, before returning, whereas Pangle answers later after a
     * network request; the timeout is ignored.
     */
    fun loadSplashAd(slot: AdSlot, listener: CSJSplashAdListener, timeout: Int) =
        listener.onSplashLoadFail(CSJAdError(20001, "no ad for ${slot.codeId}"))

    /** The older splash API. */
    interface SplashAdListener {
        fun onError(code: Int, message: String?)
        fun onTimeout()
        fun onSplashAdLoad(ad: TTSplashAd?)
    }

    fun loadSplashAd(slot: AdSlot, listener: SplashAdListener, timeout: Int) =
        listener.onError(20001, "no ad for ${slot.codeId}")

    interface RewardVideoAdListener {
        fun onError(code: Int, message: String?)
        fun onRewardVideoCached()
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd?)
    }

    /**
     * Fails the same way, so onRewardVideoAdLoad and onRewardVideoCached are never called.
     */
    fun loadRewardVideoAd(slot: AdSlot, listener: RewardVideoAdListener) =
        listener.onError(20001, "no ad for ${slot.codeId}")
}

interface TTAppDownloadListener {
    fun onIdle()
    fun onDownloadActive(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)
    fun onDownloadPaused(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)
    fun onDownloadFailed(totalBytes: Long, currBytes: Long, fileName: String?, appName: String?)
    fun onDownloadFinished(totalBytes: Long, fileName: String?, appName: String?)
    fun onInstalled(fileName: String?, appName: String?)
}

interface TTSplashAd {
    val splashView: View?
    val interactionType: Int
    fun setSplashInteractionListener(listener: AdInteractionListener)
    fun setDownloadListener(listener: TTAppDownloadListener)

    interface AdInteractionListener {
        fun onAdClicked(view: View?, type: Int)
        fun onAdShow(view: View?, type: Int)
        fun onAdSkip()
        fun onAdTimeOver()
    }
}

interface TTRewardVideoAd {
    fun showRewardVideoAd(activity: Activity?)
    fun setRewardAdInteractionListener(listener: RewardAdInteractionListener)
    fun setDownloadListener(listener: TTAppDownloadListener)

    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?)
        fun onSkippedVideo()
    }
}
