/*
 * Requests a password-reset code and changes the password through Defray, exposing the results as
 * LiveData. Both calls launch in viewModelScope with handler, which adds Dispatchers.IO, so every
 * update uses postValue and any thrown exception becomes a text on message.
 */
package com.selvarex.ps.user.forget

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrinex.defray.Defray
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class ForgetViewModel @Inject constructor() : ViewModel() {

    /**
     * Combined with Dispatchers.IO, this one context picks the thread and catches failures: a
     * SocketTimeoutException gets a timeout text, and anything else gets a generic one.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        Log.e("CoroutineExceptionHandler", exception.toString())
        when (exception) {
            is SocketTimeoutException -> _message.postValue("网络超时...")
            else -> _message.postValue("修改密码出现问题...")
        }
    } + Dispatchers.IO

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    private val _sendCode = MutableLiveData<Pair<Boolean, String>>()
    val sendCode: LiveData<Pair<Boolean, String>> = _sendCode

    private val _change = MutableLiveData<Unit>()
    val change: LiveData<Unit> = _change

    private var codeJob: Job? = null

    /**
     * While an earlier job is still active it is returned unchanged, so repeated taps neither
     * resend nor start a second countdown.
     */
    fun obtainCode(phone: String) = codeJob?.takeIf { it.isActive } ?: viewModelScope.launch(handler) {
        val result = Defray.obtainForgetCode(phone)
        _message.postValue(result.second)
        // On failure the countdown is skipped and the job ends, so the next call may launch again.
        if (!result.first) return@launch
        // Count down before the code can be requested again
        for (i in 0..60) {
            _sendCode.postValue(Pair(false, "${60 - i}s"))
            delay(1000)
        }
        _sendCode.postValue(Pair(true, "获取验证码"))
    }.also { codeJob = it }

    fun changePassword(phone: String, code: String, password: String) =
        viewModelScope.launch(handler) {
            val res = Defray.changePasswordByCode(phone, code, password)
            if (res.first) _change.postValue(Unit)
            else _message.postValue(res.second)
        }

}
