/*
 * Draws the camera screen's top control bar as four rows, of which only the one matching the local
 * topState is shown. The main row shows back, timer, grid and flash buttons, and their icons
 * reflect the values the caller passes in. Tapping timer, grid or flash swaps the main row for
 * that setting's picker row. Choosing an option returns to the main row and reports the choice
 * through the matching callback. The caller owns the actual timer, grid and flash values, while
 * this composable only tracks which row is open.
 */
package com.evrimex.imageedit.camera.widget

import androidx.camera.core.ImageCapture
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.outlined.FlashAuto
import androidx.compose.material.icons.outlined.FlashOff
import androidx.compose.material.icons.outlined.FlashOn
import androidx.compose.material.icons.outlined.Grid3x3
import androidx.compose.material.icons.outlined.GridGoldenratio
import androidx.compose.material.icons.outlined.GridOff
import androidx.compose.material.icons.outlined.GridOn
import androidx.compose.material.icons.outlined.TrackChanges
import androidx.compose.material.icons.outlined.Timer
import androidx.compose.material.icons.outlined.Timer10
import androidx.compose.material.icons.outlined.Timer3
import androidx.compose.material.icons.outlined.TimerOff
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector

@Composable
fun TopCameraController(
    modifier: Modifier,
    timerState: TimerState,
    onTimerPicker: (TimerState) -> Unit,
    gridState: GridState,
    onGridPicker: (GridState) -> Unit,
    flashMode: Int,
    onFlashPicker: (Int) -> Unit,
    navigateUp: () -> Unit
) {
    // Remembered locally and not hoisted, so the open picker survives recomposition but the caller
    // can neither read nor reset it; every first composition starts on the main row.
    var topState by remember { mutableStateOf<TopControlState>(TopControlState.Normal) }
    // Each of the four AnimatedVisibility blocks tests a different topState value, so only one row
    // is targeted as visible, but during a switch the old row fades out while the new one fades
    // in, and both are drawn briefly.
    AnimatedVisibility(
        visible = topState == TopControlState.Normal,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Back is offered only in the main row; picker rows have no cancel button, so leaving
            // a picker means choosing one of its options.
            IconButton(
                onClick = navigateUp,
                content = {
                    Icon(
                        imageVector = Icons.Filled.ArrowBack,
                        contentDescription = "back",
                        tint = Color.White
                    )
                },
            )
            // The icon only tells Off apart from any other timer state, so three and ten seconds
            // both show the same Timer icon.
            TopControlButton(
                imageVector = if (timerState == TimerState.Off) Icons.Outlined.TimerOff else Icons.Outlined.Timer,
                onClick = {
                    topState = TopControlState.Timer
                }
            )
            TopControlButton(
                imageVector = if (gridState == GridState.Off) Icons.Outlined.GridOff else Icons.Outlined.GridOn,
                onClick = {
                    topState = TopControlState.Grid
                }
            )
            // Raw 0 and 1 are compared here while the flash picker below sends ImageCapture
            // constants, so the icon is correct only while those constants equal these numbers;
            // any other int, expected or not, shows FlashOff.
            TopControlButton(
                imageVector = when (flashMode) {
                    0 -> Icons.Outlined.FlashAuto
                    1 -> Icons.Outlined.FlashOn
                    else -> Icons.Outlined.FlashOff
                },
                onClick = {
                    topState = TopControlState.Flash
                }
            )
        }
    }
    AnimatedVisibility(
        visible = topState == TopControlState.Timer,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each picker option sets topState back to Normal before calling the callback, so the
            // main row returns even if the caller ignores the choice; its icons change only once
            // the caller passes the new value back in.
            TopControlButton(
                imageVector = Icons.Outlined.TimerOff,
                onClick = {
                    topState = TopControlState.Normal
                    onTimerPicker(TimerState.Off)
                }
            )
            TopControlButton(
                imageVector = Icons.Outlined.Timer3,
                onClick = {
                    topState = TopControlState.Normal
                    onTimerPicker(TimerState.ThreeSeconds)
                }
            )
            TopControlButton(
                imageVector = Icons.Outlined.Timer10,
                onClick = {
                    topState = TopControlState.Normal
                    onTimerPicker(TimerState.TenSeconds)
                }
            )
        }
    }
    AnimatedVisibility(
        visible = topState == TopControlState.Grid,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // Offers four grid choices, and Spiral is drawn with the TrackChanges icon because it has
        // no grid-specific icon here.
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TopControlButton(
                imageVector = Icons.Outlined.GridOff,
                onClick = {
                    topState = TopControlState.Normal
                    onGridPicker(GridState.Off)
                }
            )
            TopControlButton(
                imageVector = Icons.Outlined.Grid3x3,
                onClick = {
                    topState = TopControlState.Normal
                    onGridPicker(GridState.RuleOfThirds)
                }
            )
            TopControlButton(
                imageVector = Icons.Outlined.GridGoldenratio,
                onClick = {
                    topState = TopControlState.Normal
                    onGridPicker(GridState.GoldenRatio)
                }
            )
            TopControlButton(
                imageVector = Icons.Outlined.TrackChanges,
                onClick = {
                    topState = TopControlState.Normal
                    onGridPicker(GridState.Spiral)
                }
            )
        }
    }
    AnimatedVisibility(
        visible = topState == TopControlState.Flash,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Unlike the icon choice above, these buttons pass the named ImageCapture flash
            // constants rather than literal numbers.
            TopControlButton(
                imageVector = Icons.Outlined.FlashOff,
                onClick = {
                    topState = TopControlState.Normal
                    onFlashPicker(ImageCapture.FLASH_MODE_OFF)
                }
            )
            TopControlButton(
                imageVector = Icons.Outlined.FlashAuto,
                onClick = {
                    topState = TopControlState.Normal
                    onFlashPicker(ImageCapture.FLASH_MODE_AUTO)
                }
            )
            TopControlButton(
                imageVector = Icons.Outlined.FlashOn,
                onClick = {
                    topState = TopControlState.Normal
                    onFlashPicker(ImageCapture.FLASH_MODE_ON)
                }
            )
        }
    }
}

/**
 * Shared button for every icon in the bar, drawing the given vector in white inside an IconButton
 * and forwarding clicks unchanged.
 */
@Composable
fun TopControlButton(
    imageVector: ImageVector,
    onClick: () -> Unit
) {
    IconButton(onClick = onClick) {
        Icon(
            imageVector = imageVector,
            contentDescription = imageVector.name.substringAfterLast('.'),
            tint = Color.White
        )
    }
}
