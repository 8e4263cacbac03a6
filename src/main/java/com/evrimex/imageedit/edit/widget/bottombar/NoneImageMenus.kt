/*
 * Builds the editor's bottom bar for when no tool is active: a top row of undo and redo buttons,
 * and a horizontally scrolling row of tool entries. Everything it reads or changes goes through
 * the shared ImageEditState. The undo and redo buttons call undo and redo on that state, and each
 * is enabled by its allowUndo or allowRedo flag. Each tool entry passes its own ProcessType to
 * changeProcessType, so the state decides what the editor shows next. All tool entries read one
 * derived flag, so they turn on and off together.
 */
package com.evrimex.imageedit.edit.widget.bottombar

import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.Redo
import androidx.compose.material.icons.automirrored.outlined.Undo
import androidx.compose.material.icons.outlined.BrokenImage
import androidx.compose.material.icons.outlined.Brush
import androidx.compose.material.icons.outlined.Crop
import androidx.compose.material.icons.outlined.CropSquare
import androidx.compose.material.icons.outlined.FilterHdr
import androidx.compose.material.icons.outlined.JoinFull
import androidx.compose.material.icons.outlined.Layers
import androidx.compose.material.icons.outlined.Style
import androidx.compose.material.icons.outlined.TextFields
import androidx.compose.material.icons.outlined.Tune
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.evrimex.imageedit.edit.ImageEditState
import com.evrimex.imageedit.edit.state.ProcessType

/**
 * Keeps no state of its own except the remembered derived flag, so callers must pass the same
 * ImageEditState that the rest of the editor reads.
 */
@Composable
fun NoneImageMenus(
    modifier: Modifier = Modifier,
    state: ImageEditState
) {
    Column(
        modifier = modifier
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Clicks call straight into the state, and whether the button can be pressed comes
            // only from state.allowUndo, so this file never decides whether undo is possible.
            IconButton(
                onClick = { state.undo() },
                enabled = state.allowUndo
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.Undo,
                    contentDescription = "undo"
                )
            }
            IconButton(
                onClick = { state.redo() },
                enabled = state.allowRedo
            ) {
                Icon(
                    imageVector = Icons.AutoMirrored.Outlined.Redo,
                    contentDescription = "redo"
                )
            }
        }

        // The scroll offset is held in state.horizontalScrollState rather than remembered here, so
        // it belongs to the state object and not to this composable.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .horizontalScroll(state = state.horizontalScrollState)
        ) {
            // One remembered derived value is shared by all ten tool entries instead of each entry
            // checking state.processing on its own.
            val notProcessing by remember {
                derivedStateOf {
                    // It is true only when processing equals false, and every tool entry is
                    // disabled whenever this is not true.
                    state.processing == false
                }
            }
            // Only the first entry gets start padding and only the last gets end padding, which
            // gives the scrolling row an 8 dp margin at each end without adding space between
            // entries.
            ProcessImageItem(
                modifier = Modifier.padding(start = 8.dp),
                imageVector = Icons.Outlined.Crop,
                text = ProcessType.Crop.text,
                enabled = notProcessing,
                onSelect = { state.changeProcessType(type = ProcessType.Crop) }
            )
            // The order of these calls sets the order on screen, and each label comes from the
            // same ProcessType value passed to changeProcessType, so the text always matches the
            // tool it selects.
            ProcessImageItem(
                imageVector = Icons.Outlined.FilterHdr,
                text = ProcessType.Filter.text,
                enabled = notProcessing,
                onSelect = { state.changeProcessType(type = ProcessType.Filter) }
            )
            ProcessImageItem(
                imageVector = Icons.Outlined.Tune,
                text = ProcessType.Adjust.text,
                enabled = notProcessing,
                onSelect = { state.changeProcessType(type = ProcessType.Adjust) }
            )
            ProcessImageItem(
                imageVector = Icons.Outlined.BrokenImage,
                text = ProcessType.Segmenter.text,
                enabled = notProcessing,
                onSelect = { state.changeProcessType(type = ProcessType.Segmenter) }
            )
            ProcessImageItem(
                imageVector = Icons.Outlined.Layers,
                text = ProcessType.Sticker.text,
                enabled = notProcessing,
                onSelect = { state.changeProcessType(type = ProcessType.Sticker) }
            )
            ProcessImageItem(
                imageVector = Icons.Outlined.TextFields,
                text = ProcessType.Text.text,
                enabled = notProcessing,
                onSelect = { state.changeProcessType(type = ProcessType.Text) }
            )
            ProcessImageItem(
                imageVector = Icons.Outlined.Brush,
                text = ProcessType.Brush.text,
                enabled = notProcessing,
                onSelect = { state.changeProcessType(type = ProcessType.Brush) }
            )
            ProcessImageItem(
                imageVector = Icons.Outlined.JoinFull,
                text = ProcessType.Blend.text,
                enabled = notProcessing,
                onSelect = { state.changeProcessType(type = ProcessType.Blend) }
            )
            ProcessImageItem(
                imageVector = Icons.Outlined.CropSquare,
                text = ProcessType.Side.text,
                enabled = notProcessing,
                onSelect = { state.changeProcessType(type = ProcessType.Side) }
            )
            // This end padding matches the start padding on the Crop entry, so whichever end is
            // scrolled into view has the same margin.
            ProcessImageItem(
                modifier = Modifier.padding(end = 8.dp),
                imageVector = Icons.Outlined.Style,
                text = ProcessType.Style.text,
                enabled = notProcessing,
                onSelect = { state.changeProcessType(type = ProcessType.Style) }
            )
        }
    }
}
