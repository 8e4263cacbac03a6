/*
 * Reacts to the delete-account response: code 1 or a request error launches DeleteAccountTask on a
 * new IO coroutine, and any other code is only logged.
 */
package com.selvarex.ps.user

import android.util.Log

import com.velrinex.backend.api.net.ObserverResult
import com.selvarex.ps.tools.net.BaseBean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 删除账号回调，注销成功或请求出错时清除登录 token 并通知注销完成
 */
class DeleteAccountCallback(private val viewModel: UserViewModel) : ObserverResult<BaseBean>() {

    override fun onResult(result: BaseBean) {
        if (result.code == 1) {
            CoroutineScope(Dispatchers.IO).launch { DeleteAccountTask(viewModel).run() }
            // This logs as soon as the task is launched, not when it has finished.
            Log.e("response:", "response=====注销完成")
        } else {
            Log.e("response:", "response=====注销失败")
        }
    }

    override fun onError(e: Throwable) {
        CoroutineScope(Dispatchers.IO).launch { DeleteAccountTask(viewModel).run() }
    }
}
