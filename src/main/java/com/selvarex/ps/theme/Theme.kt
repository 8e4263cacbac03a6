package com.selvarex.ps.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val md_theme_dark_primary = Color(0xFFB3C5FF)

/** The app's Material theme around every Compose screen. */
@Composable
fun AppTheme(content: @Composable () -> Unit) {
    MaterialTheme(
        colorScheme = lightColorScheme(primary = primaryColor, background = BackgroundColor),
        content = content,
    )
}

/**
 * The dark scheme that md_theme_dark_primary belongs to, on its dark ground with light words: for the
 * parts drawn for it (the consent dialog's white words, the pay page's white and light grey words).
 */
@Composable
fun DarkTheme(content: @Composable () -> Unit) {
    MaterialTheme(colorScheme = darkColorScheme(primary = md_theme_dark_primary)) { Surface(content = content) }
}
