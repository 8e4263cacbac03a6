/*
 * Draws the Material filled Clear icon, labelled "Clear" for screen readers, at default size and
 * tint.
 */
package com.evrimex.stablediffusion.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

@Composable
fun ClearIcon() {
    Icon(imageVector = Icons.Filled.Clear, contentDescription = "Clear")
}
