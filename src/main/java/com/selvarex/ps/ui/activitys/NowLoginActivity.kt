/*
 * Runs a single screen that switches between a login form and a register form, using `type` to
 * pick the mode. The tab clicks change `type` and call setVisibleView, and the shared submit
 * button sends work to toLogin or toRegister based on `type`. Each path checks its fields in
 * order, posts a form body through RequestClient on the io scheduler, and handles the reply on the
 * main thread. A successful register only switches back to login mode. A successful login saves
 * the token and uuid to SPUtil, starts queryVIP and finishes the screen.
 */
package com.selvarex.ps.ui.activitys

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
import com.selvarex.ps.tools.net.BaseBean
import com.selvarex.ps.tools.net.LoginBean
import com.selvarex.ps.tools.net.OrderVipBean
import com.selvarex.ps.databinding.ActNowLoginLayoutBinding
import com.selvarex.ps.net.ObserverResult
import com.selvarex.ps.net.RequestClient
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.MathUtils

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.FormBody

class NowLoginActivity : LibBaseActivity() {

    companion object {
        /**
         * Starts the screen with a plain intent and no extras, since nothing here reads from the
         * intent.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, NowLoginActivity::class.java)
            context.startActivity(intent)
        }
    }

    private lateinit var loginBinding: ActNowLoginLayoutBinding
    /**
     * A value of 1 means login and 2 means register; any other value makes both the submit click
     * and setVisibleView do nothing. Because it starts at 1, submit logs in until the register tab
     * is tapped.
     */
    private var type = 1

    /**
     * This is the only place loginBinding is assigned, so every listener and check that reads the
     * binding depends on this call having run first.
     */
    override fun getLayoutId(): View? {
        loginBinding = ActNowLoginLayoutBinding.inflate(layoutInflater)
        return loginBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        ActivityManager.addActivity(this)
        initView()
    }

    private fun initView() {
        // The tab clicks only change the mode and view visibility, so text already typed in the
        // hidden form stays in place.
        loginBinding.loginClick.setOnClickListener {
            type = 1
            setVisibleView()
        }

        loginBinding.registerClick.setOnClickListener {
            type = 2
            setVisibleView()
        }

        loginBinding.backClick.setOnClickListener {
            finish()
        }

        loginBinding.forgetClick.setOnClickListener {
            ForgetActivity.startActivity(mContext!!)
        }
        loginBinding.userClick.setOnClickListener {
            PrivacyActivity.startActivity(mContext!!, 1)
        }

        loginBinding.privacyClick.setOnClickListener {
            PrivacyActivity.startActivity(mContext!!, 0)
        }

        loginBinding.toLoginOrRegister.setOnClickListener {
            when (type) {
                1 -> toLogin()
                2 -> toRegister()
            }
        }
    }

    private fun toRegister() {
        val userName = loginBinding.registerUserNameEdit.text.toString()
        val passWord = loginBinding.registerPassWordEdit.text.toString()
        val affPassWord = loginBinding.affPassWordEdit.text.toString()
        // The device id is fetched before any check runs, so it is computed even when validation
        // stops the request.
        val uuid = MathUtils.getBlueId(mContext!!)

        // The checks run in a fixed order and stop at the first failure with a toast. For example,
        // an empty name with the agreement box unticked shows only the name message. The password
        // match is checked last, after the agreement box.
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(mContext!!, mContext!!.resources.getString(R.string.shurushouji))
            return
        }
        if (TextUtils.isEmpty(passWord)) {
            ToastUtils.showToast(mContext!!, mContext!!.resources.getString(R.string.shurumima))
            return
        }

        if (TextUtils.isEmpty(affPassWord)) {
            ToastUtils.showToast(mContext!!, mContext!!.resources.getString(R.string.affshurumima))
            return
        }

        if (!loginBinding.checkBox.isChecked) {
            ToastUtils.showToast(mContext!!, mContext!!.resources.getString(R.string.yueduxieyi))
            return
        }
        if (affPassWord != passWord) {
            ToastUtils.showToast(mContext!!, mContext!!.resources.getString(R.string.affno))
            return
        }
        // Both the password and its confirmation are sent, along with the device id from getBlueId
        // and a fixed code field.
        val registerRequest: FormBody.Builder = FormBody.Builder()
            .add("account", userName)
            .add("password", passWord)
            .add("app_id", "YOUR_APP_ID")
            .add("uuid", uuid)
            .add("code", "6688")
            .add("password_confirmation", affPassWord)

        val requestBody: FormBody = registerRequest.build()

        RequestClient.getApiInstance().register(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<BaseBean>() {
                override fun onResult(result: BaseBean) {
                    // A code of 1 counts as success; any other code shows the server's message. On
                    // success the screen flips to login mode without copying the new account into
                    // the login fields.
                    if (result.code == 1) {
                        ToastUtils.showToast(mContext!!, "注册成功")
                        type = 1
                        setVisibleView()
                    } else {
                        ToastUtils.showToast(mContext!!, result.message!!)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showToast(mContext!!, "获取验证码失败..")
                }
            })
    }

    private fun toLogin() {
        val userName = loginBinding.loginUserNameEdit.text.toString()
        val passWord = loginBinding.loginPassWordEdit.text.toString()
        if (TextUtils.isEmpty(userName)) {
            ToastUtils.showToast(mContext!!, mContext!!.resources.getString(R.string.shurushouji))
            return
        }
        if (TextUtils.isEmpty(passWord)) {
            ToastUtils.showToast(mContext!!, mContext!!.resources.getString(R.string.shurumima))
            return
        }
        if (!loginBinding.checkBox.isChecked) {
            ToastUtils.showToast(mContext!!, mContext!!.resources.getString(R.string.yueduxieyi))
            return
        }

        // Login sends only the account, password and app id, with no device id.
        val loginRequest: FormBody.Builder = FormBody.Builder()
            .add("account", userName)
            .add("password", passWord)
            .add("app_id", "YOUR_APP_ID")

        val requestBody: FormBody = loginRequest.build()

        RequestClient.getApiInstance().login(requestBody)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<LoginBean>() {
                override fun onResult(result: LoginBean) {
                    if (result.code == 1) {
                        // Both data and userinfo may be null. In that case the token and uuid
                        // saves receive null, and queryVIP is still called with that uuid.
                        val data = result.data
                        val uuid = data?.userinfo?.uuid
                        // Each SPUtil.save call takes a store name, a key and a value, so the
                        // token and uuid sit in separate stores.
                        SPUtil.save(mContext, "apptoken", "apptoken_key", data?.token)
                        SPUtil.save(mContext, "uuid", "uuid_key", uuid)

                        // queryVIP is started before finish, so its subscription runs after the
                        // screen has begun closing, and the pay status is saved whenever the reply
                        // arrives.
                        queryVIP(uuid)
                        finish()
                    } else {
                        ToastUtils.showToast(mContext!!, result.message!!)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showToast(mContext!!, "登陆失败")
                }
            })
    }

    /**
     * Looks up the pay status for a uuid. On code 1 it stores result.data under pay_status. A
     * failure or any other code is only logged or ignored, and the user sees nothing.
     */
    private fun queryVIP(uuid: String?) {
        RequestClient.getApiInstance().queryVip("YOUR_APP_ID", uuid!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<OrderVipBean>() {
                override fun onResult(result: OrderVipBean) {
                    if (result.code == 1) {
                        SPUtil.save(mContext, "pay_status", "pay_status_key", result.data)
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtils.e("e========" + e.message)
                }
            })
    }

    /**
     * Each mode shows its own layout and divider view, hides the other pair, swaps the header
     * image and relabels the submit button, so the pairs must stay in step when views are added.
     */
    private fun setVisibleView() {
        when (type) {
            1 -> {
                loginBinding.selectImage.setImageResource(R.drawable.img_denglu_sel)
                loginBinding.loginLayout.visibility = View.VISIBLE
                loginBinding.loginView.visibility = View.VISIBLE
                loginBinding.registerLayout.visibility = View.GONE
                loginBinding.registerView.visibility = View.GONE
                loginBinding.toLoginOrRegister.text = "登录"
            }

            2 -> {
                loginBinding.selectImage.setImageResource(R.drawable.img_zhuce_sel)
                loginBinding.registerView.visibility = View.VISIBLE
                loginBinding.registerLayout.visibility = View.VISIBLE
                loginBinding.loginLayout.visibility = View.GONE
                loginBinding.loginView.visibility = View.GONE
                loginBinding.toLoginOrRegister.text = "注册"
            }
        }
    }

}
