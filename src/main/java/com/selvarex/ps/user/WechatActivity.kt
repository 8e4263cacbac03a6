/*
 * Receives WeChat SDK results for login and payment and hands them to callbacks stored in the
 * companion object. Callers register a callback with setLoginCallback or setPayCallback before
 * starting the SDK request. When WeChat opens this activity, onCreate or onNewIntent passes the
 * intent to the IWXAPI, which calls back into onResp. onResp maps a login response to a
 * WechatAuthorizedStatus, or for a successful payment records VIP status in the DataStore, then
 * clears the used callback and closes the activity.
 */
package com.selvarex.ps.user

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.lifecycleScope
import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.dataStore
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.coroutines.launch

class WechatActivity : AppCompatActivity(), IWXAPIEventHandler {

    private val logger: Logger = ConcentrateLogger.logger {  }

    companion object {

        /**
         * Kept in the companion, so it outlives the activity that started login; onResp invokes it
         * once and then resets it to null, so each login needs a fresh registration.
         */
        private var loginFinishCallback: ((WechatAuthorizedStatus) -> Unit) ?= null

        private var payFinishedCallback: (() -> Unit) ?= null

        fun setPayCallback(callback: () -> Unit) {
            payFinishedCallback = callback
        }

        fun setLoginCallback(callback: (WechatAuthorizedStatus) -> Unit) {
            loginFinishCallback = callback
        }
    }

    /**
     * Assigned inside the coroutine started in onCreate; handleIntent on it is what triggers
     * onResp on this activity.
     */
    private lateinit var service: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            logger.info { "YOUR_WECHAT_APP_ID" }
            service = WXAPIFactory.createWXAPI(this@WechatActivity, "YOUR_WECHAT_APP_ID")
            service.handleIntent(intent, this@WechatActivity)
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent in step with the newest result delivered to an activity that is already
        // running.
        setIntent(intent)
        service.handleIntent(intent, this)
    }

    override fun onReq(request: BaseReq) {

    }

    override fun onResp(response: BaseResp) {
        logger.info { response.type }
        when (response.type) {
            ConstantsAPI.COMMAND_SENDAUTH -> {
                // Each error code maps to exactly one status, and only ERR_OK carries the
                // authorization code taken from SendAuth.Resp.
                when (response.errCode) {
                    BaseResp.ErrCode.ERR_USER_CANCEL -> {
                        Toast.makeText(this, "操作被取消...", Toast.LENGTH_SHORT).show()
                        loginFinishCallback?.invoke(WechatAuthorizedStatus.Cancel)
                    }
                    BaseResp.ErrCode.ERR_AUTH_DENIED -> {
                        Toast.makeText(this, "请求被拒绝...", Toast.LENGTH_SHORT).show()
                        loginFinishCallback?.invoke(WechatAuthorizedStatus.Reject)
                    }
                    BaseResp.ErrCode.ERR_OK -> {
                        val sendAuthResp = response as SendAuth.Resp
                        loginFinishCallback?.invoke(WechatAuthorizedStatus.Success(sendAuthResp.code))
                    }
                    else -> {
                        Toast.makeText(this, "微信登录出现问题...", Toast.LENGTH_SHORT).show()
                        loginFinishCallback?.invoke(WechatAuthorizedStatus.Fail)
                    }
                }
                // Cleared after every login outcome, so a later response cannot reach an earlier
                // caller.
                loginFinishCallback = null
            }
            ConstantsAPI.COMMAND_PAY_BY_WX -> {
                if (response.errCode == BaseResp.ErrCode.ERR_OK) {
                    // The write runs in a coroutine, so the callback on the next statement can run
                    // before the flag is stored.
                    lifecycleScope.launch {
                        dataStore.edit {
                            it[PreferencesKeys.IS_VIP] = true
                        }
                    }
                    payFinishedCallback?.invoke()
                    payFinishedCallback = null
                } else {
                    // On a failed payment payFinishedCallback stays registered.
                    Toast.makeText(this, "未完成支付..", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Every response type closes the activity, including types neither branch handles.
        finish()
    }
}
