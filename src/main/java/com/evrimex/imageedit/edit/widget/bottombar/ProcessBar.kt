/*
 * Bottom bar for image processing: a white column, padded clear of the navigation bar, that stacks
 * the processing menus over a navigation row. The menus get the whole ImageEditState, while the
 * navigation row reads only state.processType. Both callbacks are passed straight through, so the
 * bar keeps no state of its own.
 */
package com.evrimex.imageedit.edit.widget.bottombar

import androidx.compose.animation.Crossfade
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Cancel
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Done
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

import com.evrimex.imageedit.edit.ImageEditState
import com.evrimex.imageedit.edit.state.ProcessType

@Composable
fun ProcessBar(
    modifier: Modifier = Modifier,
    onClose: () -> Unit,
    onCache: () -> Unit,
    state: ImageEditState
) {

    Column(
        modifier = modifier
            .background(Color.White)
            .navigationBarsPadding(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ProcessImageMenus(modifier = Modifier.fillMaxWidth(), state = state)
        // The close button calls onClose. The right button calls onCache whatever the current type
        // is, so the caller must check processType to tell a confirm from a cancel.
        ProcessNavigateMenus(
            modifier = Modifier.fillMaxWidth(),
            type = state.processType,
            onBack = onClose,
            onCache = onCache
        )
    }

}

@Composable
private fun ProcessNavigateMenus(
    modifier: Modifier = Modifier,
    type: ProcessType,
    onBack: () -> Unit,
    onCache: () -> Unit
) {
    // Derived once so the icon Crossfade below is keyed on a boolean. A change between two types
    // that are not None keeps isNone false and starts no icon animation.
    val isNone = type == ProcessType.None

    // SpaceBetween places close at the start, the hint in the middle and the action button at the
    // end.
    Row(
        modifier = modifier.padding(horizontal = 8.dp),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        IconButton(
            onClick = onBack
        ) {
            Icon(imageVector = Icons.Default.Close, contentDescription = "Process Close")
        }
        Crossfade(
            targetState = type,
            label = "Process Hint CrossFade",
        ) {
            // Uses the lambda's `it`, not `type`, so the outgoing text still shows while it fades
            // out.
            Text(text = it.text)
        }
        IconButton(
            onClick = onCache
        ) {
            Crossfade(
                targetState = isNone,
                label = "Process Navigate CrossFade"
            ) {
                // true means ProcessType.None, which shows Done. Any other type shows Cancel.
                if (it) {
                    Icon(
                        imageVector = Icons.Default.Done,
                        contentDescription = "Process Done"
                    )
                } else {
                    Icon(
                        imageVector = Icons.Default.Cancel,
                        contentDescription = "Process Cancel"
                    )
                }
            }
        }

    }

}
