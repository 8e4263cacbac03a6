/*
 * Builds a menu screen with a top app bar and back button above a centered column of five buttons.
 * Each button invokes one of the navigation callbacks passed in. StableDiffusionRoute owns the bar
 * and hands its remaining callbacks unchanged to StableDiffusionContent, which only lays out the
 * buttons. Neither function holds state, so the caller decides every navigation.
 */
package com.selvarex.ps.ui.stablediffusion

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The opt-in is required because TopAppBar is marked experimental in Material3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun StableDiffusionRoute(
    navigateUp: () -> Unit,
    navigateToRemBg: () -> Unit,
    navigateToLamaCleaner: () -> Unit,
    navigateToDeOldify: () -> Unit,
    navigateToSuperResolution: () -> Unit,
    navigateToTextToImageTask: () -> Unit,
) {
    Column(
        Modifier.fillMaxSize()
    ) {
        TopAppBar(
            title = {
                Text(text = "AiWorkshop")
            },
            navigationIcon = {
                IconButton(
                    onClick = navigateUp
                ) {
                    // A null contentDescription gives the back arrow no spoken label for
                    // accessibility services.
                    Icon(
                        imageVector = Icons.Default.ArrowBack,
                        contentDescription = null
                    )
                }
            },
        )
        // weight(1f) gives the content all the height left below the bar, so the centered
        // arrangement centers the buttons in that space rather than on the whole screen. The
        // callbacks are passed by position and all share the type () -> Unit, so their order must
        // match StableDiffusionContent's parameters; a swap would still compile but send buttons
        // to the wrong screens.
        StableDiffusionContent(
            Modifier
                .fillMaxWidth()
                .weight(1f),
            navigateToRemBg,
            navigateToLamaCleaner,
            navigateToDeOldify,
            navigateToSuperResolution,
            navigateToTextToImageTask
        )
    }
}

@Composable
fun StableDiffusionContent(
    modifier: Modifier,
    navigateToRemBg: () -> Unit,
    navigateToLamaCleaner: () -> Unit,
    navigateToDeOldify: () -> Unit,
    navigateToSuperResolution: () -> Unit,
    navigateToTextToImageTask: () -> Unit,
) {
    // The caller's modifier sets the column's size, and the buttons are centered both ways within
    // it.
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Button(
            onClick = navigateToRemBg,
        ) {
            Text(text = "移除背景")
        }

        // Each button after the first gets 16dp of top padding as spacing, so the group stays
        // centered with no extra gap above the first.
        Button(
            onClick = navigateToLamaCleaner,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            Text(text = "智能修复")
        }

        Button(
            onClick = navigateToDeOldify,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            Text(text = "图像着色")
        }

        Button(
            onClick = navigateToSuperResolution,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            Text(text = "超分辨率")
        }

        Button(
            onClick = navigateToTextToImageTask,
            modifier = Modifier.padding(top = 16.dp)
        ) {
            Text(text = "文生图")
        }
    }
}
