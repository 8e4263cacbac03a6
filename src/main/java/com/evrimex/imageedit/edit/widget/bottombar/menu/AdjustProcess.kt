/*
 * Draws an adjustment panel: a slider for the active adjustment above a sideways-scrolling row of
 * pick items. All state lives in AdjustStateScope. The slider reads adjustValue and
 * adjustValueRange and reports drags to adjustChangeValue, while the items call adjustReset or
 * adjustChangeFilter. adjustIndex decides whether the slider shows and which item is highlighted.
 * The file-level opt-in allows Material 3 APIs marked experimental.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evrimex.imageedit.edit.widget.bottombar.menu

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.RestartAlt
import androidx.compose.material3.Slider
import androidx.compose.material3.SliderDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.evrimex.imageedit.edit.state.scope.AdjustStateScope
import com.evrimex.imageedit.edit.widget.basic.PickStateProcessItem

/**
 * 调整菜单
 */

@Composable
fun AdjustProcess(modifier: Modifier, adjustState: AdjustStateScope) {
    Column(modifier = modifier, verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {
        // animateContentSize animates this Box's height when the slider appears or disappears.
        Box(modifier = Modifier
            .fillMaxWidth()
            .animateContentSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // An index of -1 means no adjustment is active, so the slider is left out entirely.
            if (adjustState.adjustIndex != -1) {
                // Each drag passes the new float straight to adjustChangeValue, kept within
                // adjustValueRange; the custom thumb is a centered 16dp circle with its own
                // remembered interaction source.
                Slider(value = adjustState.adjustValue,
                    onValueChange = adjustState::adjustChangeValue,
                    modifier = Modifier.padding(horizontal = 16.dp),
                    valueRange = adjustState.adjustValueRange,
                    thumb = {
                        SliderDefaults.Thumb(remember { MutableInteractionSource() },
                            modifier = Modifier.align(Alignment.Center),
                            thumbSize = DpSize(16.dp, 16.dp))
                    })
            }
        }
        // horizontalScroll lets the row hold more items than fit the screen width.
        Row(modifier = Modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState()),
            horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
            // The reset item is never drawn as selected.
            PickStateProcessItem(modifier = Modifier,
                text = "重置",
                imageVector = Icons.Filled.RestartAlt,
                selected = false,
                onPick = adjustState::adjustReset)
            // The list position serves as the index, so tapping the third entry passes 2 to
            // adjustChangeFilter, and that entry is highlighted whenever adjustIndex equals 2.
            adjustState.adjustFilterList.forEachIndexed { index, filter ->
                PickStateProcessItem(modifier = Modifier,
                    text = filter.name,
                    imageVector = filter.imageVector,
                    selected = index == adjustState.adjustIndex,
                    onPick = { adjustState.adjustChangeFilter(index) })
            }
        }
    }
}
