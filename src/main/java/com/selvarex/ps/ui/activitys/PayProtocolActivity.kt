/*
 * Shows the pay agreement page. It registers with ActivityManager, sets up the immersion bar and
 * status bar, fills the vipText view with the agreement string after swapping in the app and
 * company names, and makes the back button finish the screen.
 */
package com.selvarex.ps.ui.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView

import com.base.lib_base.LibBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActPayProtocolLayoutBinding
import com.selvarex.ps.tools.ActivityManager

class PayProtocolActivity : LibBaseActivity() {

    companion object {

        fun startActivity(context: Context) {
            val intent = Intent(context, PayProtocolActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActPayProtocolLayoutBinding

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        setStatusBar()
        // The agreement names the app and the company by tokens, put in as the Compose page does.
        findViewById<TextView>(R.id.vipText).text = getString(R.string.vip_text)
            .replace("app_name", getString(R.string.app_name)).replace("company_name", getString(R.string.company_name))
        initClick()
    }

    private fun initClick() {
        viewBinding.backClick.setOnClickListener {
            finish()
        }
    }

    /**
     * viewBinding is assigned only here, and initClick reads it to find the back button.
     */
    override fun getLayoutId(): View? {
        viewBinding = ActPayProtocolLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

}
