/*
 * Links stored preferences to Compose state and turns navigation requests into NavHostController
 * calls, gating some screens by VIP status, a trial counter and payment switches. While the
 * instance is remembered, a coroutine copies DataStore values into snapshot-backed fields, so
 * composables reading isVip or showFreeTrialHint recompose when the store changes. Gated
 * navigations go through withVip, withVipAndTrials or withLoginAndVipAndTrials, which pick between
 * the requested screen, the pay route and the login dialog route. Trial-gated opens write an
 * incremented usage count back to DataStore, and the collector then feeds it into numberOfUsage
 * for the next check.
 */
package com.selvarex.ps.navigation

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import com.evrimex.datastore.PreferencesKeys.GRPC_SWITCH
import com.evrimex.datastore.PreferencesKeys.IS_VIP
import com.evrimex.datastore.PreferencesKeys.PAY_SWITCH
import com.evrimex.datastore.PreferencesKeys.TOKEN
import com.evrimex.datastore.PreferencesKeys.TRIAL_TIMES
import com.evrimex.datastore.PreferencesKeys.UNIQUELY_ID
import com.evrimex.datastore.PreferencesKeys.USAGE_TIMES
import com.evrimex.datastore.getDataStore
import com.evrimex.imageedit.edit.state.ProcessType
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import com.selvarex.ps.ui.ads.navigation.AdvertiseNavigation
import com.selvarex.ps.ui.allimage.navigation.AllImageNavigation
import com.selvarex.ps.ui.camera.navigation.CameraNavigation
import com.selvarex.ps.ui.eidt.navigation.ImageEditNavigation
import com.selvarex.ps.ui.frame.navigation.ImageFrameListNavigation
import com.selvarex.ps.ui.frame.navigation.ImageFrameNavigation
import com.selvarex.ps.ui.functions.navigation.ImageFunctionsNavigation
import com.selvarex.ps.ui.guide.navigation.GuideNavigation
import com.selvarex.ps.ui.home.navigation.AdobeHomeNavigation
import com.selvarex.ps.ui.mine.navigation.AboutNavigation
import com.selvarex.ps.ui.mine.navigation.FeedBackNavigation
import com.selvarex.ps.ui.mine.navigation.MineNavigation
import com.selvarex.ps.ui.mine.navigation.PrivacyNavigation
import com.selvarex.ps.ui.resolution.navigation.ResolutionNavigation
import com.selvarex.ps.ui.stablediffusion.navigation.AnimeNavigation
import com.selvarex.ps.ui.stablediffusion.navigation.DeOldifyNavigation
import com.selvarex.ps.ui.stablediffusion.navigation.LamaCleanerNavigation
import com.selvarex.ps.ui.stablediffusion.navigation.RemBgNavigation
import com.selvarex.ps.ui.stablediffusion.navigation.StableDiffusionNavigation
import com.selvarex.ps.ui.stablediffusion.navigation.SuperResolutionNavigation
import com.selvarex.ps.ui.stablediffusion.navigation.TextToImageTaskNavigation
import com.selvarex.ps.ui.stack.navigation.ImageStackNavigation
import com.selvarex.ps.user.navigation.ForgetNavigation
import com.selvarex.ps.user.navigation.LoginNavigation
import com.selvarex.ps.user.navigation.PayNavigation
import com.selvarex.ps.user.navigation.RegisterNavigation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.rememberNavController

class MyAppState(
    private val context: Context,
    val navController: NavHostController,
) : AppNavigator,
    RememberObserver {
    private val logger: Logger = ConcentrateLogger.logger { }
    override var openPayment by mutableStateOf(false)
    override var openImageAI by mutableStateOf(false)
    /**
     * The default of 1 applies until the first DataStore snapshot arrives and whenever TRIAL_TIMES
     * is unset.
     */
    private var numberOfTrials by mutableIntStateOf(1)
    private var numberOfUsage by mutableIntStateOf(0)
    private var isLogin by mutableStateOf(false)
    override var isVip by mutableStateOf(false)
    /**
     * This value is recomputed only when one of the four states it reads changes. For example,
     * with payment on, no VIP, 3 trials and 1 usage it is true, and once usage reaches 3 it
     * becomes false.
     */
    override val showFreeTrialHint by derivedStateOf {
        openPayment && !isVip && numberOfTrials > numberOfUsage
    }
    private var isVivo = false

    /**
     * Lazily initialize the rememberScope. onRemembered() gets called by the Compose runtime when
     * MyAppState enters the composition. cancel it in onAbandoned and onForgotten so that we avoid
     * memory leaks and cancel any in-flight operations.
     */
    private var rememberScope: CoroutineScope? = null

    override fun onRemembered() {
        // This guard keeps a second collector from starting if onRemembered runs again before the
        // scope is cleared.
        if (rememberScope != null) return
        // SupervisorJob keeps a failing child from cancelling its siblings, and Main makes the
        // state writes below happen on the main thread.
        rememberScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
        rememberScope!!.launch {
            // The collector runs until the scope is cancelled and applies every new preferences
            // snapshot, with each missing key falling back to the same default as its field
            // initializer.
            context.getDataStore().data
                .collectLatest {
                    openPayment = it[PAY_SWITCH] ?: false
                    openImageAI = it[GRPC_SWITCH] ?: false
                    numberOfTrials = it[TRIAL_TIMES] ?: 1
                    numberOfUsage = it[USAGE_TIMES] ?: 0
                    isVip = it[IS_VIP] ?: false
                    // A user counts as logged in only when the stored token is neither null nor
                    // empty, so the empty string that vivoOnLogin may write still counts as logged
                    // out.
                    isLogin = !it[TOKEN].isNullOrEmpty()
                }
        }
    }

    /**
     * Both abandon and forget cancel the collector and any pending writes, then null the scope.
     * That lets a later onRemembered start afresh and makes the launch-based writers do nothing in
     * the meantime.
     */
    override fun onAbandoned() {
        rememberScope?.cancel()
        rememberScope = null
    }

    override fun onForgotten() {
        rememberScope?.cancel()
        rememberScope = null
    }

    /**
     * The write does nothing while rememberScope is null, and the new count reaches numberOfUsage
     * only through the collector, not by direct assignment.
     */
    private fun updateUsages() {
        rememberScope?.launch {
            context.getDataStore().edit {
                // The in-memory count is the base, so with numberOfUsage at 0 the stored value
                // becomes 1.
                it[USAGE_TIMES] = numberOfUsage + 1
            }
        }
    }

    override fun navigateUp() {
        navController.navigateUp()
    }


    private fun navigateToPay() {
        navController.navigate(PayNavigation.route)
    }

    override fun navigateToMine() {
        navController.navigate(MineNavigation.route)
    }

    override fun navigateToFeedBack() {
        navController.navigate(FeedBackNavigation.route)
    }

    override fun navigateToAboutUs() {
        navController.navigate(AboutNavigation.route)
    }

    override fun navigateToPrivacy(type: Int) {
        navController.navigate(
            PrivacyNavigation.createNavigationRoute(privacyType = type)
        )
    }

    override fun navigateToLogin() {
        navController.navigate(LoginNavigation.route)
    }

    override fun navigateToRegister() {
        navController.navigate(RegisterNavigation.route)
    }

    override fun navigateToForget() {
        navController.navigate(ForgetNavigation.route)
    }

    /**
     * Copies UNIQUELY_ID into TOKEN, after which the collector sets isLogin. If no id is stored,
     * an empty token is written and isLogin stays false.
     */
    fun vivoOnLogin() {
        rememberScope?.launch {
            context.getDataStore().edit {
                it[TOKEN] = it[UNIQUELY_ID] ?: ""
            }
        }
    }

    /**
     * This is a plain route string rather than a NavigationDestination route, so a destination
     * must be registered under exactly this name or navigate throws.
     */
    private fun navigateFakeLoginDialog() {
        navController.navigate("vivoLoginDialog")
    }

    /**
     * VIP status is checked first, so a VIP never reaches the pay screen, and with payment
     * switched off every user gets the requested screen.
     */
    private fun withVip(navigateAction: () -> Unit) {
        if (isVip) {
            navigateAction()
        } else if (openPayment && isVivo && !isLogin) {
            navigateFakeLoginDialog()
        } else if (openPayment) {
            navigateToPay()
        } else {
            navigateAction()
        }
    }

    /**
     * Works like withVip but lets non-VIP users through while usage is below the trial count, and
     * counts each such open. Example with 1 trial: usage 0 navigates and stores 1, then the next
     * call sees 1 < 1 as false and goes to pay if payment is on, otherwise it navigates without
     * counting.
     */
    private fun withVipAndTrials(navigateAction: () -> Unit) {
        if (isVip) {
            navigateAction()
        } else if (numberOfUsage < numberOfTrials) {
            navigateAction()
            updateUsages()
        } else if (openPayment && isVivo && !isLogin) {
            navigateFakeLoginDialog()
        } else if (openPayment) {
            navigateToPay()
        } else {
            navigateAction()
        }
    }

    /**
     * Login is checked before VIP, so even a VIP without a token is sent to the login dialog
     * route. Unlike in withVipAndTrials, that dialog is used whatever openPayment and isVivo hold.
     */
    private fun withLoginAndVipAndTrials(navigateAction: () -> Unit) {
        if (!isLogin) {
            navigateFakeLoginDialog()
        } else if (isVip) {
            navigateAction()
        } else if (numberOfUsage < numberOfTrials) {
            navigateAction()
            updateUsages()
        } else if (openPayment) {
            navigateToPay()
        } else {
            navigateAction()
        }
    }

    /**
     * Pops the advertise destination and everything above it, so going back from the guide does
     * not return to it.
     */
    fun navigateToGuide() {
        navController.navigate(GuideNavigation.route) {
            popUpTo(AdvertiseNavigation.route) { inclusive = true }
        }
    }

    /**
     * Pops everything up to and including the route the caller passes in.
     */
    fun navigateToHome(popUpToRoute: String) {
        navController.navigate(AdobeHomeNavigation.route) {
            popUpTo(popUpToRoute) { inclusive = true }
        }
    }

    override fun navigateToAllImage() {
        navController.navigate(AllImageNavigation.route)
    }

    /**
     * A non-inclusive popUpTo keeps home and drops the screens above it, so going back from the
     * functions screen returns to home.
     */
    override fun navigateToImageFunctions(imageId: Long) {
        navController.navigate(ImageFunctionsNavigation.createRoute(imageId)) {
            popUpTo(AdobeHomeNavigation.route)
        }
    }

    override fun navigateToCamera() {
        navController.navigate(CameraNavigation.route)
    }

    override fun navigateToImageEdit(
        type: ProcessType,
        singlePage: Boolean,
    ) {
        withVip {
            navController.navigate(ImageEditNavigation.createRoute(-1, type, singlePage))
        }
    }

    override fun navigateToImageEditWithImageId(
        imageId: Long,
        type: ProcessType,
        singlePage: Boolean,
    ) {
        withVip {
            navController.navigate(ImageEditNavigation.createRoute(imageId, type, singlePage)) {
                // Only an id other than -1 clears the screens above home; with -1 the stack is
                // kept, as in navigateToImageEdit.
                if (imageId != -1L) {
                    popUpTo(AdobeHomeNavigation.route)
                }
            }
        }
    }

    override fun navigateToImageStack() {
        // Opening this screen as a non-VIP user within the trial count uses up one trial.
        withVipAndTrials {
            navController.navigate(ImageStackNavigation.route)
        }
    }

    override fun navigateToResolution() {
        withVip {
            navController.navigate(ResolutionNavigation.route)
        }
    }

    override fun navigateToImageFrameList() {
        navController.navigate(ImageFrameListNavigation.route)
    }

    override fun navigateToImageFrame(frameId: Int) {
        withVipAndTrials {
            navController.navigate(ImageFrameNavigation.createRoute(frameId)) {
                popUpTo(AdobeHomeNavigation.route)
            }
        }
    }

    override fun navigateToStableDiffusion() {
        navController.navigate(StableDiffusionNavigation.route)
    }

    override fun navigateToRemBg(imageId: Long) {
        withVip {
            navController.navigate(
                RemBgNavigation.createRoute(imageId)
            ) {
                if (imageId != -1L) popUpTo(AdobeHomeNavigation.route)
            }
        }
    }

    override fun navigateToLamaCleaner(imageId: Long) {
        withVipAndTrials {
            navController.navigate(
                LamaCleanerNavigation.createRoute(imageId)
            ) {
                if (imageId != -1L) popUpTo(AdobeHomeNavigation.route)
            }
        }
    }

    override fun navigateToDeOldify(imageId: Long) {
        withVip {
            navController.navigate(
                DeOldifyNavigation.createRoute(imageId)
            ) {
                if (imageId != -1L) popUpTo(AdobeHomeNavigation.route)
            }
        }
    }

    override fun navigateToSuperResolution(imageId: Long) {
        withVip {
            navController.navigate(
                SuperResolutionNavigation.createRoute(imageId)
            ) {
                if (imageId != -1L) popUpTo(AdobeHomeNavigation.route)
            }
        }
    }

    override fun navigateToAnime(imageId: Long) {
        withVip {
            navController.navigate(
                AnimeNavigation.createRoute(imageId)
            ) {
                if (imageId != -1L) popUpTo(AdobeHomeNavigation.route)
            }
        }
    }

    override fun navigateToTextToImageTask() {
        // This is the only destination that also requires a login token before any VIP or trial
        // check.
        withLoginAndVipAndTrials {
            navController.navigate(
                TextToImageTaskNavigation.route
            )
        }
    }
}

@Composable
fun rememberMyAppState(): MyAppState {
    val context = LocalContext.current
    val controller = rememberNavController()
    // remember without keys keeps the first context and controller for the life of this
    // composition. Because MyAppState is a RememberObserver, the runtime calls onRemembered and
    // onForgotten on it.
    return remember { MyAppState(context, controller) }
}
