/*
 * Gates content behind photo-reading permission. The permission asked for depends on the OS
 * version. Content shows as soon as the permission state reports it granted; until then a single
 * button asks for it.
 */
package com.evrimex.imageedit.picker

import android.Manifest
import android.os.Build
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.isGranted
import com.google.accompanist.permissions.rememberPermissionState

/**
 * Shows [content] once the app may read the photos; until then a button asks for it.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ImagePermissionRequest(content: @Composable () -> Unit) {
    // API 33 and above read photos with READ_MEDIA_IMAGES; older versions use
    // READ_EXTERNAL_STORAGE.
    val permission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.READ_MEDIA_IMAGES
    } else {
        Manifest.permission.READ_EXTERNAL_STORAGE
    }
    val permissionState = rememberPermissionState(permission)
    if (permissionState.status.isGranted) {
        content()
    } else {
        Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            // Opens the system request; a grant updates the state and recomposes into content.
            Button(onClick = { permissionState.launchPermissionRequest() }) {
                Text("允许读取相册")
            }
        }
    }
}
