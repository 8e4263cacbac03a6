/*
 * Shows an About screen for the running app: it reads the app's own package info to get its
 * version name, then draws a white full-screen box. The box holds an app bar at the top, a
 * centered icon above the app name and version, and a line of text pinned to the bottom. The back
 * callback goes straight to the app bar.
 */
package com.selvarex.ps.ui.mine

import android.content.pm.PackageInfo
import android.content.pm.PackageManager
import android.os.Build
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.selvarex.ps.R
import com.selvarex.ps.widget.NormalAppBar

@Composable
fun AboutRoute(
    navigateUp: () -> Unit
) {
    val context = LocalContext.current
    val packageManager = context.packageManager
    // Android 13 (API 33) added the PackageInfoFlags overload, and older releases take plain int
    // flags. Flags of 0 ask for no extra data, only base fields such as versionName.
    val info: PackageInfo = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        packageManager.getPackageInfo(
            context.packageName,
            PackageManager.PackageInfoFlags.of(0)
        )
    } else {
        packageManager.getPackageInfo(context.packageName, 0)
    }
    // navigationBarsPadding keeps the bottom text above the system navigation bar.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .navigationBarsPadding()
            .background(color = Color.White), contentAlignment = Alignment.TopStart
    ) {
        NormalAppBar(
            Modifier.align(Alignment.TopCenter),
            title = stringResource(R.string.title_about),
            navigateUp
        )

        Column(
            modifier = Modifier.align(Alignment.Center),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            Image(
                painter = painterResource(id = R.drawable.default_icon),
                contentDescription = stringResource(id = R.string.image),
                modifier = Modifier.size(60.dp)
            )

            // For versionName "1.2" this reads "<app name> V1.2". A null versionName is
            // concatenated as the text "null".
            Text(
                text = stringResource(id = R.string.app_name) + " V" + info.versionName,
                modifier = Modifier.padding(top = 16.dp),
                color = Color.Black
            )
        }

        // This text is aligned in the Box on its own, so it stays 24dp above the bottom whatever
        // the column's height.
        Text(
            text = stringResource(id = R.string.company_name),
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 24.dp),
            color = Color.Black
        )
    }
}
