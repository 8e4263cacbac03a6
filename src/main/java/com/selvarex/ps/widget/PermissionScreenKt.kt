/*
 * Shows the caller's content only after every listed runtime permission is granted, using
 * Accompanist's multiple-permissions state. Until then it shows a dark rounded card instead. The
 * card holds the explanatory text and a button that asks for all listed permissions in one system
 * request. The permission state is observable Compose state, so a grant triggers recomposition and
 * the card is replaced by the content without extra wiring.
 */
package com.selvarex.ps.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun PermissionRequest(
    permissions: List<String>,
    contextText: String,
    notAvailableText: String,
    content: @Composable () -> Unit
) {
    var result by rememberSaveable {
        mutableStateOf(false)
    }
    // Grant status is tracked per permission, and the request covers the whole list, so a partial
    // grant keeps the card visible.
    val permissionState = rememberMultiplePermissionsState(permissions =permissions)
    if (permissionState.allPermissionsGranted) {
        content()
    }else{
        // Padding before the background leaves a 16dp margin outside the card, and padding after
        // it insets the text inside the grey fill.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal =16.dp)
                .background(Color(0xFF292929), shape = RoundedCornerShape(8.dp))
                .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(text = contextText, color = Color.White, fontSize = 16.sp)
            Spacer(modifier =Modifier.height(16.dp) )
            // Each tap relaunches the system dialog for every listed permission.
            TextButton(
                onClick = { permissionState.launchMultiplePermissionRequest() },
                modifier = Modifier.align(Alignment.End)
            ) {
                Text(
                    text = "申请权限",
                    color = Color.White,
                    fontWeight = FontWeight.Bold,
                    fontSize = 20.sp
                )
            }
        }
    }
}
