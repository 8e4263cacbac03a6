/*
 * Builds the app's single navigation host. It takes the NavController from one remembered app
 * state and gives it to a NavHost whose builder registers every screen group. Each group receives
 * either the whole app state or bound method references such as appState::navigateUp, so all
 * navigation goes through the same state object and controller. The host-level transitions apply
 * to every destination unless a graph overrides them. The start destination defaults to the
 * advertise route.
 */
package com.selvarex.ps.navigation

import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import com.selvarex.ps.ui.ads.navigation.AdvertiseNavigation
import com.selvarex.ps.ui.ads.navigation.advertiseGraph
import com.selvarex.ps.ui.allimage.navigation.allImageGraph
import com.selvarex.ps.ui.camera.navigation.cameraGraph
import com.selvarex.ps.ui.eidt.navigation.imageEditGraph
import com.selvarex.ps.ui.frame.navigation.imageFrameListGraph
import com.selvarex.ps.ui.frame.navigation.imageFrameGraph
import com.selvarex.ps.ui.functions.navigation.imageFunctionsGraph
import com.selvarex.ps.ui.guide.navigation.guideGraph
import com.selvarex.ps.ui.home.navigation.adobeHomeGraph
import com.selvarex.ps.ui.mine.navigation.aboutGraph
import com.selvarex.ps.ui.mine.navigation.feedbackGraph
import com.selvarex.ps.ui.mine.navigation.mineGraph
import com.selvarex.ps.ui.mine.navigation.privacyGraph
import com.selvarex.ps.ui.resolution.navigation.resolutionGraph
import com.selvarex.ps.ui.stablediffusion.navigation.animeGraph
import com.selvarex.ps.ui.stablediffusion.navigation.deOldifyGraph
import com.selvarex.ps.ui.stablediffusion.navigation.lamaCleanerGraph
import com.selvarex.ps.ui.stablediffusion.navigation.remBgGraph
import com.selvarex.ps.ui.stablediffusion.navigation.stableDiffusionGraph
import com.selvarex.ps.ui.stablediffusion.navigation.superResolutionGraph
import com.selvarex.ps.ui.stablediffusion.navigation.textToImageTaskGraph
import com.selvarex.ps.ui.stack.navigation.imageStackGraph
import com.selvarex.ps.user.navigation.payGraph
import com.selvarex.ps.user.navigation.userGraph

@Composable
fun NavGraph(
    modifier: Modifier = Modifier,
    startDestination: String = AdvertiseNavigation.route,
) {
    // The controller comes from the app state rather than being created here, so the NavHost and
    // every navigate callback act on the same back stack.
    val appState = rememberMyAppState()
    val navController = appState.navController

    // Forward navigation slides the new screen up from half its height; for example, on a 2000 px
    // tall host it starts 1000 px down. Meanwhile the old screen fades out over 200 ms with no
    // delay. Back navigation reverses this: the revealed screen fades in over 200 ms and the
    // leaving screen slides down by its full height.
    NavHost(
        navController = navController,
        startDestination = startDestination,
        modifier = modifier,
        enterTransition = {
            slideInVertically(initialOffsetY = { it / 2 })
        },
        exitTransition = {
            fadeOut(
                animationSpec = tween(200, 0),
                targetAlpha = 0f
            )
        },
        popEnterTransition = {
            fadeIn(
                animationSpec = tween(200, 0),
                initialAlpha = 0f
            )
        },
        popExitTransition = {
            slideOutVertically(targetOffsetY = { it })
        }
    ) {
        // mine
        mineGraph(appState)
        feedbackGraph(appState::navigateUp)
        aboutGraph(appState::navigateUp)
        privacyGraph(appState::navigateUp)
        payGraph(
            appState::navigateUp,
            appState::navigateToPrivacy
        )
        // The six callbacks are passed by position, so their order must match userGraph's
        // parameter order or the wrong screen opens.
        userGraph(
            appState::navigateUp,
            appState::navigateToLogin,
            appState::navigateToRegister,
            appState::navigateToForget,
            appState::navigateToPrivacy,
            appState::vivoOnLogin,
        )
        // guide
        advertiseGraph(appState::navigateToHome, appState::navigateToPrivacy)
        // These entry screens receive only forward callbacks and no navigateUp.
        guideGraph(appState::navigateToHome)
        // function
        adobeHomeGraph(appState)
        imageFunctionsGraph(appState)
        allImageGraph(appState)
        imageEditGraph(appState::navigateUp)
        // The list screen opens a single frame through navigateToImageFrame, which depends on
        // imageFrameGraph being registered in this same builder.
        imageFrameListGraph(appState::navigateUp, appState::navigateToImageFrame)
        imageFrameGraph(appState::navigateUp)
        cameraGraph(appState::navigateUp)
        imageStackGraph(appState::navigateUp)
        resolutionGraph(appState::navigateUp)
        // The callbacks passed here lead to the routes registered below. Each target route must be
        // added in this builder, or NavController will reject the navigation at runtime.
        stableDiffusionGraph(
            appState::navigateUp,
            appState::navigateToRemBg,
            appState::navigateToLamaCleaner,
            appState::navigateToDeOldify,
            appState::navigateToSuperResolution,
            appState::navigateToTextToImageTask
        )
        remBgGraph(appState::navigateUp)
        lamaCleanerGraph(appState::navigateUp)
        deOldifyGraph(appState::navigateUp)
        superResolutionGraph(appState::navigateUp)
        animeGraph(appState::navigateUp)
        textToImageTaskGraph(appState::navigateUp)
    }
}
