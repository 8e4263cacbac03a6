package com.selvarex.ps.theme

import androidx.compose.ui.graphics.Color

// The app's colours that the screens import.
val primaryColor = Color(0xFF3D7BF7)
val surfaceColor = Color(0xFF2B2B3A)
val BackgroundColor = Color(0xFFF5F5F5)
