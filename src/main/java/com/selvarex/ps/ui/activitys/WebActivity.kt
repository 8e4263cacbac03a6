/*
 * Shows one URL in a WebView under a title, both passed as extras by startActivity; the back
 * control just finishes the activity. On create the activity registers itself with ActivityManager
 * and sets up the immersive status bar before loading the page with JavaScript on.
 */
package com.selvarex.ps.ui.activitys

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.webkit.WebViewClient
import com.base.lib_base.LibBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.databinding.ActWebviewLayoutBinding
import com.selvarex.ps.tools.ActivityManager

/** A web page (customer service, h5) under its title. */
class WebActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActWebviewLayoutBinding

    companion object {
        /**
         * The extra keys written here must match the ones read in onBaseCreate.
         */
        fun startActivity(context: Context, url: String, title: String) {
            val intent = Intent(context, WebActivity::class.java)
            intent.putExtra("URL", url)
            intent.putExtra("TITLE", title)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): View {
        viewBinding = ActWebviewLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        setStatusBar()
        viewBinding.backClick.setOnClickListener { finish() }
        viewBinding.titleText.text = intent.getStringExtra("TITLE")
        viewBinding.webView.settings.javaScriptEnabled = true
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // an external browser.
        viewBinding.webView.webViewClient = WebViewClient()
        // A missing URL extra loads an empty string instead of passing null.
        viewBinding.webView.loadUrl(intent.getStringExtra("URL").orEmpty())
    }
}
