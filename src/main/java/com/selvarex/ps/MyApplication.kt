package com.selvarex.ps

import android.app.Application
import com.velrinex.defray.Advertisement
import com.velrinex.defray.Defray
import com.google.android.gms.ads.MobileAds
import com.evrimex.stablediffusion.modules.imageAiModule
import com.selvarex.ps.modules.repositoryModule
import com.selvarex.ps.modules.viewModelModule
import dagger.hilt.android.HiltAndroidApp
import mu.KotlinLogging
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

@HiltAndroidApp(Application::class)
class MyApplication : Hilt_MyApplication() {

    private val logger = KotlinLogging.logger {}
    private val appId = "YOUR_DEFRAY_APP_ID"
    /**
     * The SDKs are set up here so they are ready before any activity runs, including
     * SplashActivity's ad request.
     */
    override fun onCreate() {
        super.onCreate()
        instans = this
        Defray.init(this,"xiaomi",appId)
        Advertisement.initial(this,"YOUR_AD_APP_ID","PS手机版")
        MobileAds.initialize(this)
        // The Compose screens take their view models, repositories and the image service from Koin.
        // One Koin per process: a new Application in the same process (a test host) replaces it.
        stopKoin()
        startKoin {
            androidContext(this@MyApplication)
            modules(repositoryModule, viewModelModule, imageAiModule)
        }
    }

    companion object {
        /** The running application (what the activity screens called App.instans). */
        var instans: Application? = null
    }
}
