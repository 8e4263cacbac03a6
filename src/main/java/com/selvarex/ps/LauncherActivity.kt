package com.selvarex.ps

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import com.selvarex.ps.navigation.NavGraph
import com.selvarex.ps.theme.AppTheme

/** The app's launcher: hosts the Compose navigation graph, which starts at the consent/ad route. */
class LauncherActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent { AppTheme { NavGraph() } }
    }
}
