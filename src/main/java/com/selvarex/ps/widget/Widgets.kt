/*
 * Draws a white Material 3 top app bar with a black title and a left-arrow button that calls the
 * supplied navigateUp callback when tapped.
 */
package com.selvarex.ps.widget

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowLeft
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * The opt-in is required because TopAppBar is marked experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun NormalAppBar(modifier: Modifier = Modifier, title: String, navigateUp: () -> Unit) {
    TopAppBar(
        title = {
            Text(text = title, color = Color.Black)
        },
        modifier = modifier,
        navigationIcon = {
            IconButton(onClick = navigateUp) {
                Icon(imageVector = Icons.Default.KeyboardArrowLeft, null)
            }
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.White,

            navigationIconContentColor = Color.Black,
            titleContentColor = Color.Black,
        )
    )
}
