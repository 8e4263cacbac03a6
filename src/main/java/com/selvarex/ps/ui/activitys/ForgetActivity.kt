/*
 * Runs a screen where a user asks for a verification code sent to a phone number and then submits
 * a new password with that code. The get-code button sends a form request. A success reply starts
 * a countdown on the main-thread handler, which keeps the button disabled until the countdown
 * ends. The submit button checks the three input fields, posts them in a second form request and
 * closes the screen when the server reports success.
 */
package com.selvarex.ps.ui.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.View
import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.tools.net.BaseBean
import com.selvarex.ps.tools.net.CodeBean
import com.selvarex.ps.databinding.ActForgetLayoutBinding
import com.selvarex.ps.net.ObserverResult
import com.selvarex.ps.net.RequestClient
import com.selvarex.ps.tools.ActivityManager
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.FormBody

class ForgetActivity: LibBaseActivity() {
    private lateinit var viewBinding: ActForgetLayoutBinding
    /**
     * Seconds left before the code button works again; the handler reduces it to zero and then
     * puts it back to 60 for the next request.
     */
    private var second = 60
    companion object{
        fun startActivity(context: Context){
            context.startActivity(Intent(context, ForgetActivity::class.java))
        }
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        // Registers this screen with ActivityManager before the UI is set up.
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        setStatusBar()
        // Each button only forwards to a method, so all validation and network work lives in
        // getCode and pushData.
        viewBinding!!.getCodeClick.setOnClickListener {
            getCode()
        }
        viewBinding!!.backClick.setOnClickListener {
            finish()
        }
        viewBinding!!.pushClick.setOnClickListener {
            pushData()
        }
    }

    /**
     * An empty phone field stops here with a toast and no request. A reply with code other than 1
     * shows nothing and does not start the countdown.
     */
    private fun getCode() {
        var phone = viewBinding!!.phoneEdit.text.toString()
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showToast(mContext, mContext.resources.getString(R.string.shurushouji))
            return
        }
        val body = FormBody.Builder()
            .add("to", phone)
            .add("scene", "forget_password")
            .build()
        // Work runs on the IO scheduler and results arrive on the main thread, so the callbacks
        // can show toasts and post to the handler.
        RequestClient.getApiInstance().getCode(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<CodeBean>(){
                override fun onResult(t: CodeBean) {
                    if(t.code == 1){
                        ToastUtils.showToast(mContext, getString(R.string.send_code_ok))
                        handler.sendEmptyMessage(1)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showToast(mContext, getString(R.string.get_code_error))
                }
            })
    }

    /**
     * Fields are checked in the order phone, password, code, and only the first empty one is
     * reported.
     */
    private fun pushData() {
        var phone = viewBinding!!.phoneEdit.text.toString()
        var pwd = viewBinding!!.passwordEdit.text.toString()
        var code = viewBinding!!.codeEdit.text.toString()
        if(TextUtils.isEmpty(phone)){
            ToastUtils.showToast(mContext, mContext.resources.getString(R.string.shurushouji))
            return
        }
        if(TextUtils.isEmpty(pwd)){
            ToastUtils.showToast(mContext, mContext.resources.getString(R.string.shurumima))
            return
        }
        if(TextUtils.isEmpty(code)){
            ToastUtils.showToast(mContext, mContext.resources.getString(R.string.shuruyanzheng))
            return
        }
        // The single password field fills both the new password and its confirmation.
        val body = FormBody.Builder()
            .add("account", phone)
            .add("app_id", "YOUR_APP_ID")
            .add("new_password", pwd)
            .add("new_password_confirmation", pwd)
            .add("code", code)
            .build()
        RequestClient.getApiInstance().forget(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<BaseBean>(){
                override fun onResult(t: BaseBean) {
                    // Only code 1 closes the screen. Any other code shows the message from the
                    // server instead.
                    if(t.code == 1) {
                        ToastUtils.showToast(mContext, getString(R.string.password_reset_ok))
                        finish()
                    } else {
                        ToastUtils.showToast(mContext, t.message!!)
                    }
                }

                override fun onError(e: Throwable) {
                    ToastUtils.showToast(mContext, getString(R.string.edit_password_error))
                }
            })
    }

    /**
     * This assigns the lateinit binding, so it has to run before any click setup or handler code
     * reads viewBinding.
     */
    override fun getLayoutId(): View {
        viewBinding = ActForgetLayoutBinding.inflate(layoutInflater)
        return viewBinding!!.root
    }

    // Counts down the resend button once per second while a code request is pending
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            // Example: the first message disables the button and moves second from 60 to 59. Each
            // second after that the label drops by one until it reads 0. One second later the
            // label and clickability come back and second returns to 60.
            if (msg.what == 1) {
                viewBinding!!.getCodeClick.isClickable = false
                if (second > 0) {
                    second--
                    viewBinding!!.getCodeClick.text =
                        second.toString()
                    val m = obtainMessage(1)
                    sendMessageDelayed(m, 1000)
                } else {
                    second = 60
                    viewBinding!!.getCodeClick.setText(mContext.getResources().getString(R.string.huoqu))
                    viewBinding!!.getCodeClick.isClickable = true
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops any pending countdown message so the handler does not touch the views after the
        // screen is gone.
        handler.removeMessages(1)
    }
}
