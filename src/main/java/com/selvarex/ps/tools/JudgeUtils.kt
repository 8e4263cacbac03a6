/*
 * Gates actions on stored state: when blocked, these methods open the pay or login screen
 * themselves and return false, so callers just stop on false.
 */
package com.selvarex.ps.tools

import android.content.Context

import com.base.lib_base.tools.SPUtil
import com.selvarex.ps.ui.activitys.NowLoginActivity
import com.selvarex.ps.ui.activitys.PayActivity

object JudgeUtils {
    fun payJudge(ac: Context): Boolean {
        val command = SPUtil.getBoolean(ac, "command", "command_key", false)
        //支付成功状态
        val payStatus = SPUtil.getBoolean(ac, "pay_status", "pay_status_key", false)
        // Only command true with pay_status false blocks; every other pair returns true.
        return if (command && !payStatus) {
            //跳到支付页
            PayActivity.startActivity(ac)
            false
        } else {
            true
        }
    }

    fun exportPayJudge(ac: Context): Boolean {
        // isViVo always returns false, so this always delegates to payJudge.
        return if (isViVo()) {
            true
        } else {
            payJudge(ac)
        }
    }

    fun isLogin(context: Context): Boolean {
        val apptoken = SPUtil.getString(context, "apptoken", "apptoken_key")
        return if (apptoken.isNullOrBlank()) {
            NowLoginActivity.startActivity(context)
            false
        } else {
            return true
        }
    }

    private fun isViVo(): Boolean {
        //是否是vivo手机
        return false
    }
}
