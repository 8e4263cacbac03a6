/*
 * A single centred guide page on the app background, with a tagline and a start button; the button
 * calls navigateToHome with the guide's own route.
 */
package com.selvarex.ps.ui.guide

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.selvarex.ps.theme.BackgroundColor
import com.selvarex.ps.ui.guide.navigation.GuideNavigation

/**
 * 引导页: one page introducing the app; starting goes home and drops the guide from the back stack.
 */
@Composable
fun GuideRoute(navigateToHome: (destination: String) -> Unit) {
    // spacedBy with CenterVertically both puts 16 dp between the children and centres the group
    // vertically.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(BackgroundColor)
            .padding(24.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("修图、擦除、拼贴、AI 处理，一个应用全部完成", fontSize = 18.sp)
        // This composable only reports the guide's route; it does no navigation itself.
        Button(onClick = { navigateToHome(GuideNavigation.route) }) {
            Text("开始使用")
        }
    }
}
