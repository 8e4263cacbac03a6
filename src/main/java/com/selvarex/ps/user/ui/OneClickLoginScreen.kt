/*
 * Full-size box showing the shared app bar aligned to its top centre and a permission request
 * prompt with the screen's explanation texts.
 */
package com.selvarex.ps.user.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.selvarex.ps.user.UserViewModel
import com.selvarex.ps.widget.NormalAppBar
import com.selvarex.ps.widget.PermissionRequest

@Composable
fun OneClickLoginScreen(
    viewModel: UserViewModel,
    navigateUp: () -> Unit,
    navigateToLogin: () -> Unit,
    navigateToPrivacy: (type: Int) -> Unit
) {
    Box(
        modifier = Modifier.fillMaxSize()
    ) {
        NormalAppBar(Modifier.align(Alignment.TopCenter), "一键登录", navigateUp)
        // The permission list is empty and the trailing block does nothing, so only the two
        // explanation texts are passed in.
        PermissionRequest(
            emptyList(),
            "一键登录服务需要权限",
            "没有权限无法一键登录"
        ) {
        }
    }
}
