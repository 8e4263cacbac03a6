package com.selvarex.ps.ui.activitys

import android.app.Activity
import android.content.Context
import android.content.Intent

// Until part 3 brings src/main/java/com/selvarex/ps/ui/activitys/MainActivity.kt into the build: only
// the start that the account screens call. Drop this file and the pending folder's pom line then.
class MainActivity : Activity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }
}
