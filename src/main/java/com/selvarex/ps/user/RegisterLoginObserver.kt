/*
 * Handles the login response that follows registration. A code of 1 with a non-null token marks
 * registration successful and starts RegisterLoginCoroutine with that token on an IO-dispatcher
 * scope. Any other response, or an error, marks it failed with a message.
 */
package com.selvarex.ps.user

import android.util.Log

import com.velrinex.backend.api.net.ObserverResult
import com.selvarex.ps.tools.net.LoginBean
import com.selvarex.ps.user.ui.ProcessState

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class RegisterLoginObserver(
    private val model: UserViewModel
) : ObserverResult<LoginBean>() {

    override fun onResult(result: LoginBean) {

        Log.e("code=============",result.code.toString())

        val data = result.data
        val token = data?.token

        // Both checks are needed, so a code of 1 with null data or a null token still counts as a
        // failure.
        if (result.code == 1 && token != null) {

            model._registerState.update { ProcessState.Success }

            CoroutineScope(Dispatchers.IO).launch(block = RegisterLoginCoroutine(model,token))

        } else {
            model._registerState.update { ProcessState.Fail(result.message!!) }
        }
    }

    override fun onError(e: Throwable) {
        Log.e("response:", "response=====登錄失败")
        model._registerState.update { ProcessState.Fail(e.message ?: e.toString()) }
    }

}
