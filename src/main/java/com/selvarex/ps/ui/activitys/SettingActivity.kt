/*
 * Settings screen with back, edit-profile and logout actions. It registers itself with
 * ActivityManager when created, before the logout button calls ActivityManager.exit(). Logout
 * first saves null as the stored token, then calls exit, then opens MainActivity.
 */
package com.selvarex.ps.ui.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.SPUtil
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.databinding.ActSettingLayoutBinding
import com.selvarex.ps.tools.ActivityManager

class SettingActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActSettingLayoutBinding
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)
        //透明状态栏
        ImmersionBar.with(this).init()
        setStatusBar()
        viewBinding.backClick.setOnClickListener {
            finish()
        }
        viewBinding.editClick.setOnClickListener {
            EditMineDataActivity.startActivity(mContext)
        }
        viewBinding.outClick.setOnClickListener {
            // The token is cleared before exit() and before MainActivity starts, so the new screen
            // already sees no token.
            SPUtil.save(mContext,"apptoken","apptoken_key",null)
            ActivityManager.exit()
            MainActivity.startActivity(mContext)
        }
    }



    override fun getLayoutId(): View {
        viewBinding = ActSettingLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    companion object{
        /**
         * Starts this screen from the given context, with no extras or flags.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }
}
