/*
 * Builds the brush toolbar of the image editor: a row with undo, color, size, transparency and
 * redo controls, above a slider that appears only while size or transparency is selected. A single
 * local brushType value decides which slider is shown, which brushState field it reads, and which
 * field its changes write to. While the user drags, brushOpenPreview is switched on, and it is
 * cleared when the drag finishes. The color item clears brushType and opens a picker dialog, which
 * is emitted after the Column, outside the toolbar layout.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package com.evrimex.imageedit.edit.widget.bottombar.menu

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Deblur
import androidx.compose.material.icons.filled.FilterList
import androidx.compose.material.icons.filled.Redo
import androidx.compose.material.icons.filled.Undo
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.SliderDefaults
import androidx.compose.material3.Slider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import com.evrimex.imageedit.edit.state.scope.BrushStateScope
import com.evrimex.imageedit.edit.widget.basic.PickStateProcessItem
import com.evrimex.imageedit.edit.widget.basic.ProcessColorPickItem
import com.evrimex.imageedit.edit.widget.basic.ProcessColorPickerDialog

/**
 * All brush values, including width, alpha, color, preview flag and undo/redo, are read from and
 * written to brushState, so this composable keeps only UI selection state of its own.
 */
@Composable
fun BrushProcess(
    modifier: Modifier = Modifier,
    brushState: BrushStateScope
) {
    // 部分弹框状态 颜色选择器
    var openColorPicker by remember {
        // Shows the color dialog while true; the flag is set by the color item and cleared only by
        // the dialog's onDismiss.
        mutableStateOf(false)
    }
    // 点击的调整按钮
    var brushType by remember {
        // Only one of None, Size or Alpha is active at a time, so the size and transparency
        // sliders can never be open together.
        mutableStateOf<BrushType>(BrushType.None)
    }
    // 尺寸调整 使用滑块
    val openSizeSlider by remember {
        derivedStateOf {
            // Recomputed only when brushType changes, so both flags stay consistent with the
            // single selection.
            brushType == BrushType.Size
        }
    }
    // 透明度调整 使用滑块
    val openHardnessSlider by remember {
        derivedStateOf {
            brushType == BrushType.Alpha
        }
    }
    // Gives the slider position for the active type. Alpha shows 1 minus brushAlpha, so an alpha
    // of 0.8 shows 0.2. Size shows brushStoreWidth directly. None gives 0, but the slider is
    // hidden in that case.
    val sliderValue by remember {
        derivedStateOf<Float> {
            when (brushType) {
                BrushType.Alpha -> {
                    1 - brushState.brushAlpha
                }
                BrushType.Size -> {
                    brushState.brushStoreWidth
                }
                BrushType.None -> 0F
            }
        }
    }
    Column(
        modifier = modifier
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize()
        ) {
            // 调节笔刷以及预览
            if (openSizeSlider || openHardnessSlider) {
                // A single Slider serves both modes, and valueRange takes its bounds from the
                // active brushType.
                Slider(
                    value = sliderValue,
                    onValueChange = {
                        if (!brushState.brushOpenPreview) {
                            // Preview is turned on at the first change of a drag, and the check
                            // skips rewriting it on every later move; onValueChangeFinished turns
                            // it off again.
                            brushState.brushOpenPreview = true
                        }
                        if (openSizeSlider) {
                            // Only one derived flag can be true, so each change writes to exactly
                            // one field, and transparency is stored inverted.
                            brushState.brushStoreWidth = it
                        }
                        if (openHardnessSlider) {
                            // 硬度是与透明度相反 调整硬度为0.2 对应透明度0.8
                            brushState.brushAlpha = 1 - it
                        }
                    },
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 24.dp),
                    valueRange = brushType.range,
                    onValueChangeFinished = {
                        brushState.brushOpenPreview = false
                    },
                    thumb = {
                        val interactionSource = remember { MutableInteractionSource() }
                        SliderDefaults.Thumb(
                            interactionSource = interactionSource,
                            modifier = Modifier.align(Alignment.Center),
                            thumbSize = DpSize(16.dp, 16.dp)
                        )
                    }
                )
            }
        }
        // 笔刷操作
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Enabled only while brushAllowUndo is true; the redo button below follows
            // brushAllowRedo in the same way.
            IconButton(
                onClick = { brushState.brushUndo() },
                modifier = Modifier.padding(end = 16.dp),
                enabled = brushState.brushAllowUndo,
            ) {
                Icon(
                    imageVector = Icons.Filled.Undo,
                    contentDescription = null
                )
            }
            //颜色选择
            ProcessColorPickItem(
                Modifier.padding(horizontal = 8.dp),
                brushState.brushColor,
                "颜色",
                onClick = {
                    brushType = BrushType.None
                    openColorPicker = true
                }
            )
            // 粗细调整
            PickStateProcessItem(
                Modifier.padding(horizontal = 8.dp),
                "粗细",
                Icons.Filled.FilterList,
                openSizeSlider
            ) {
                // Tapping the size item while its slider is open closes it; otherwise it selects
                // Size, which also closes an open transparency slider.
                brushType = if (openSizeSlider) {
                    BrushType.None
                } else {
                    BrushType.Size
                }
            }
            // 透明度调整
            PickStateProcessItem(
                Modifier.padding(horizontal = 8.dp),
                "透明",
                Icons.Filled.Deblur,
                openHardnessSlider
            ) {
                // Works the same as the size toggle, but for Alpha.
                brushType = if (openHardnessSlider) {
                    BrushType.None
                } else {
                    BrushType.Alpha
                }
            }
            IconButton(
                onClick = { brushState.brushRedo() },
                modifier = Modifier.padding(start = 16.dp),
                enabled = brushState.brushAllowRedo,
            ) {
                Icon(
                    imageVector = Icons.Filled.Redo,
                    contentDescription = null
                )
            }
        }
    }
    // Each picked color is written straight into brushColor.
    if (openColorPicker) {
        // 弹出颜色选择器
        ProcessColorPickerDialog(
            onDismiss = { openColorPicker = false },
            onColorPick = {
                brushState.brushColor = it
            }
        )
    }
}
