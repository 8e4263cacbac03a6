/*
 * Contract for moving between screens, plus the entitlement flags that screens read to decide what
 * to show. MyAppState implements it, so callers can navigate without holding a NavHostController
 * themselves.
 */
package com.selvarex.ps.navigation

import com.evrimex.imageedit.edit.state.ProcessType

interface AppNavigator {
    fun navigateToPrivacy(type: Int)
    fun navigateToLogin()
    fun navigateToForget()
    fun navigateToRegister()
    fun navigateToMine()
    fun navigateToAboutUs()
    fun navigateToFeedBack()
    /**
     * In MyAppState, leaving the default -1 keeps the current back stack, while any other id first
     * pops back to the home route.
     */
    fun navigateToSuperResolution(imageId: Long = -1)
    fun navigateToRemBg(imageId: Long = -1)
    fun navigateToImageFunctions(imageId: Long)
    fun navigateToImageFrameList()
    fun navigateToImageFrame(frameId: Int)
    fun navigateToAnime(imageId: Long = -1)
    fun navigateToLamaCleaner(imageId: Long = -1)
    fun navigateToDeOldify(imageId: Long = -1)
    fun navigateToStableDiffusion()
    fun navigateToTextToImageTask()
    fun navigateToImageStack()
    fun navigateToAllImage()
    fun navigateToCamera()
    fun navigateToImageEdit(type: ProcessType, singlePage: Boolean = false)
    fun navigateToImageEditWithImageId(imageId: Long, type: ProcessType, singlePage: Boolean = false)
    fun navigateToResolution()
    fun navigateUp()
    var isVip: Boolean
    val showFreeTrialHint: Boolean

    var openImageAI: Boolean // 是否支持人工智能
    var openPayment: Boolean // 是否支持付费

}
