/*
 * Pairs a stroke's drawn path with its brush width.
 */
package com.evrimex.stablediffusion.state

import androidx.compose.ui.graphics.Path

data class LamaCleanerLine(val brushWidth: Float, val path: Path)
