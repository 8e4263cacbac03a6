/*
 * Signs a user in with phone number and password, then stores the session and fetches paid status.
 * onBaseCreate wires the buttons, and the login button runs toLogin, which checks the fields and
 * the agreement checkbox before posting a form. On success it saves the token and uuid to
 * preferences, fires queryVIP with that uuid and closes the screen. queryVIP stores the returned
 * data as pay status when the server answers with code 1. The binding is created in getLayoutId,
 * and every click handler reads it, so that must run before initClick.
 */
package com.selvarex.ps.ui.activitys

import android.app.ActivityOptions
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.apkfuns.logutils.LogUtils
import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.SPUtil
import com.base.lib_base.tools.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.tools.net.LoginBean
import com.selvarex.ps.tools.net.OrderVipBean
import com.selvarex.ps.databinding.ActLoginLayoutBinding
import com.selvarex.ps.net.ObserverResult
import com.selvarex.ps.net.RequestClient
import com.selvarex.ps.tools.ActivityManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody

/**
 * @description 登录
 */
class LoginActivity : LibBaseActivity() {

    /**
     * This is assigned only in getLayoutId. Because it is lateinit, reading it before then throws.
     */
    private lateinit var loginBinding: ActLoginLayoutBinding

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        setStatusBar()
        initClick()
    }

    //点击事件
    private fun initClick() {
        loginBinding.backClick.setOnClickListener { finish() }
        loginBinding.loginClick.setOnClickListener { toLogin() }
        loginBinding.forgetClick.setOnClickListener {
            ForgetActivity.startActivity(
                mContext
            )
        }
        loginBinding.registerClick.setOnClickListener { toRegister() }
        // The policy and agreement buttons open the same screen and are told apart only by the int
        // passed: 1 for policy, 0 for agreement.
        loginBinding.policyClick.setOnClickListener {
            PrivacyActivity.startActivity(mContext, 1)
        }
        loginBinding.agreementClick.setOnClickListener {
            PrivacyActivity.startActivity(mContext, 0)
        }
    }

    //登录请求
    private fun toLogin() {

        val phoneNumber: String = loginBinding.loginPhoneEdit.text.toString()
        val loginPassword: String = loginBinding.loginPasswordEdit.text.toString()
        // The checks run in this order: phone, password, checkbox. The first failure shows its
        // toast and returns, so no request is sent with an empty field or an unchecked agreement.
        if (TextUtils.isEmpty(phoneNumber)) {
            val msg = mContext.resources.getString(R.string.shurushouji)
            ToastUtils.showToast(mContext, msg)
            return
        }
        if (TextUtils.isEmpty(loginPassword)) {
            val msg = mContext.resources.getString(R.string.shurumima)
            ToastUtils.showToast(mContext, msg)
            return
        }
        if (!loginBinding.check.isChecked) {
            val msg = mContext.resources.getString(R.string.yueduxieyi)
            ToastUtils.showToast(mContext, msg)
            return
        }
        val builder = FormBody.Builder()
        builder.add("account", phoneNumber)
            .add("password", loginPassword)
            .add("app_id", "YOUR_APP_ID")

        // The call runs on the io scheduler and its result arrives on the main thread, so the
        // callbacks can show toasts and use the activity.
        RequestClient.getApiInstance().login(builder.build()).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<LoginBean>() {
                override fun onResult(result: LoginBean) {
                    LogUtils.e("result====" + result.code)
                    // Code 1 is treated as success; any other code shows the server's message
                    // instead.
                    if (result.code == 1) {
                        val appToken: String? = result.data?.token
                        val uuid: String? = result.data?.userinfo?.uuid
                        // The token and uuid go into separate preference names and keys, which are
                        // needed to read them back.
                        SPUtil.save(mContext, "apptoken", "apptoken_key", appToken)
                        SPUtil.save(mContext, "uuid", "uuid_key", uuid)
                        // queryVIP subscribes before finish is called, so the pay status request
                        // is already under way when the screen closes.
                        queryVIP(uuid!!)
                        finish()
                    } else {
                        ToastUtils.showToast(mContext, result.message!!)
                    }
                }

                override fun onError(e: Throwable) {
                    //网络请求失败
                    getString(R.string.login_error).let { ToastUtils.showToast(mContext, it) }
                }
            })
    }

    //查询vip信息
    private fun queryVIP(uuid: String) {
        RequestClient.getApiInstance().queryVip("YOUR_APP_ID",uuid).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<OrderVipBean>(){
                override fun onResult(result: OrderVipBean) {
                    // Pay status is saved only on code 1. On any other code, or on error, nothing
                    // is stored and errors are only logged.
                    if (result.code == 1){
                        SPUtil.save(mContext,"pay_status","pay_status_key",result.data)
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtils.e("e========${e.message}")
                }
            })
    }

    //启动注册页面
    private fun toRegister() {
        // Clearing the window transitions leaves only the shared-element animation, which moves
        // registerClick matched by its transitionName.
        window.exitTransition = null
        window.enterTransition = null
        val optionsCompat = ActivityOptions.makeSceneTransitionAnimation(
            this,
            loginBinding.registerClick,
            loginBinding.registerClick.transitionName
        )
        startActivity(Intent(this, RegisterActivity::class.java), optionsCompat.toBundle())
    }

    override fun getLayoutId(): View {
        loginBinding = ActLoginLayoutBinding.inflate(layoutInflater)
        return loginBinding.root
    }

    companion object {

        @JvmStatic
        fun startActivity(context: Context) {
            val intent = Intent(context, LoginActivity::class.java)
            // FLAG_ACTIVITY_NEW_TASK lets this be started from a context that is not an activity,
            // such as an application context.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        }
    }
}
