/*
 * Shows the about screen: it registers with ActivityManager, applies the immersive status bar,
 * closes on the back button and displays the app's version code.
 */
package com.selvarex.ps.ui.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.base.lib_base.LibBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.databinding.ActAboutUsLayoutBinding
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.PackageUtils

class VersionActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActAboutUsLayoutBinding

    companion object {
        @JvmStatic
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, VersionActivity::class.java))
        }
    }

    /**
     * Inflates the binding here, so the lateinit viewBinding must be assigned before onBaseCreate
     * reads it.
     */
    override fun getLayoutId(): View {
        viewBinding = ActAboutUsLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        setStatusBar()

        viewBinding.backClick.setOnClickListener {
            finish()
        }
        // A version code of 12 is shown as "V 12".
        viewBinding.packCodeText.text = "V " + PackageUtils.getVersionCode(mContext)
    }
}
