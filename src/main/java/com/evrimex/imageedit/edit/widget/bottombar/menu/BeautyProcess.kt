/*
 * Shows a centered row of beauty tools that asks the scope to identify the face once, then lets
 * the user recolor lips or eyebrows through the scope.
 */
package com.evrimex.imageedit.edit.widget.bottombar.menu

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Face
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.evrimex.imageedit.edit.state.scope.BeautyStateScope
import com.evrimex.imageedit.edit.widget.basic.ProcessItem

@Composable
fun BeautyProcess(modifier: Modifier = Modifier, scope: BeautyStateScope) {
    // Keyed on Unit, so identification runs once when this enters composition, not on each
    // recomposition; leaving and re-entering runs it again.
    LaunchedEffect(Unit) {
        scope.beautyIdentifyFace()
    }
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Label means "lips"; tapping calls the scope's method directly.
        ProcessItem(
            imageVector = Icons.Outlined.Face,
            text = "嘴唇",
            onClick = scope::beautyChangeLipColor
        )
        // Label means "eyebrows".
        ProcessItem(
            imageVector = Icons.Outlined.Face,
            text = "眉毛",
            onClick = scope::beautyChangeEyebrowColor
        )
    }
}
