/*
 * A thin route that forwards navigateUp to TextToImageTaskPage.
 */
package com.selvarex.ps.ui.stablediffusion

import androidx.compose.runtime.Composable
import com.evrimex.stablediffusion.ui.TextToImageTaskPage

@Composable
fun TextToImageTaskRoute(
    navigateUp: () -> Unit
) {
    TextToImageTaskPage(navigateUp)
}
