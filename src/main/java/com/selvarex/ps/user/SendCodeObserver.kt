/*
 * Handles the response to sending a verification code. A code of 1 posts a success message and
 * starts the resend countdown; otherwise the server's message, or a fixed failure text, is posted.
 */
package com.selvarex.ps.user

import android.util.Log

import androidx.lifecycle.viewModelScope

import com.velrinex.backend.api.net.ObserverResult
import com.selvarex.ps.tools.net.CodeBean

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class SendCodeObserver(private val model: UserViewModel) : ObserverResult<CodeBean>() {

    override fun onResult(result: CodeBean) {

        Log.e("code===========", result.code.toString())


        if (result.code == 1) {

            model._handlerMessageState.update { "发送成功" }

            // The countdown is tied to viewModelScope, so it stops when the view model is cleared.
            model.viewModelScope.launch(Dispatchers.IO) {
                SendCodeCountdown(model).run()
            }

        } else {
            model._handlerMessageState.update { result.message.toString() }
        }

    }

    override fun onError(e: Throwable) {
        model._handlerMessageState.update { "获取验证码失败" }
    }

}
