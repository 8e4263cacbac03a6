/*
 * Wraps the Material3 Slider in a Box and forwards the value, range and both callbacks to it
 * unchanged, so the caller owns the value. The only change is the thumb, which is replaced with a
 * 16dp square thumb. The file-level opt-in covers the experimental Material3 slider API used in
 * the thumb slot.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evrimex.imageedit.edit.widget.basic

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp

@Composable
fun MySlider(
    modifier: Modifier = Modifier,
    value: Float,
    onValueChange: (Float) -> Unit,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChangeFinished: (() -> Unit)? = null,
) {
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        Slider(
            value = value,
            onValueChange = onValueChange,
            valueRange = valueRange,
            onValueChangeFinished = onValueChangeFinished,
            thumb = {
                val interactionSource = remember { MutableInteractionSource() }
                SliderDefaults.Thumb(
                    modifier = Modifier.align(Alignment.Center),
                    interactionSource = interactionSource,
                    thumbSize = DpSize(16.dp, 16.dp)
                )
            }
        )
    }
}
