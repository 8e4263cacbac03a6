/*
 * Asks for a splash ad as soon as the activity is created. If an ad view arrives, it replaces the
 * screen content. The other callback opens MainActivity and closes this splash.
 */
package com.selvarex.ps

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.velrinex.defray.Advertisement

class SplashActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Advertisement.obtainSplashAd("YOUR_SPLASH_AD_ID",{showSplashAd(it)},{next()})
    }

    private fun showSplashAd(adView: View) {
        window.setBackgroundDrawable(null)
        setContentView(adView)
    }

    private fun next(){
        startActivity(Intent(this,MainActivity::class.java))
        finish()
    }
}
