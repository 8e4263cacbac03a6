/*
 * Handles the registration response. A code of 1 leads straight into a login request with the same
 * mobile and password, and RegisterLoginObserver takes that result. This class sets the register
 * state only on failure; on success, RegisterLoginObserver sets it later.
 */
package com.selvarex.ps.user

import android.util.Log

import com.velrinex.backend.api.net.ObserverResult
import com.velrinex.backend.api.net.RequestClient
import com.selvarex.ps.tools.net.BaseBean
import com.selvarex.ps.user.ui.ProcessState

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import kotlinx.coroutines.flow.update

import okhttp3.FormBody

class RegisterObserver(
    private val mobile: String,
    private val password: String,
    private val model: UserViewModel
) : ObserverResult<BaseBean>() {

    override fun onResult(result: BaseBean) {
        if (result.code == 1) {

            val requestBody: FormBody = FormBody
                .Builder()
                .add("account", mobile)
                .add("password", password)
                .add("app_id", "YOUR_APP_ID")
                .build()

            // The login request runs on the IO scheduler, and its result is delivered to
            // RegisterLoginObserver on the main thread.
            RequestClient.apiInstance.login(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RegisterLoginObserver(model))
            Log.e("response:", "response=====注册成功")
        } else {
            model._registerState.update { ProcessState.Fail(result.message!!) }
        }
    }

    override fun onError(e: Throwable) {
        model._registerState.update { ProcessState.Fail(e.message ?: e.toString()) }
    }

}
