package com.selvarex.ps

import android.app.Application

// Until src/main/java/com/selvarex/ps/MyApplication.kt comes into the build (lead's branch): only its
// companion, so that App's callers compile here. Drop this folder and its pom line when that file is in.
class MyApplication : Application() {
    companion object {
        /** The running application (what the activity screens called App.instans). */
        var instans: Application? = null
    }
}
