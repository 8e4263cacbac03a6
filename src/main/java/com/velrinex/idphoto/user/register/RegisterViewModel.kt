/*
 * Runs the code request and the registration as coroutines and reports through LiveData: message
 * for text, sendCode for the countdown button and register for success.
 */
package com.velrinex.idphoto.user.register

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.velrinex.defray.Defray
import dagger.hilt.android.lifecycle.HiltViewModel
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 注册：获取验证码（60 秒后可再次获取）并注册，与找回密码的流程相同。
 */
@HiltViewModel
class RegisterViewModel @Inject constructor() : ViewModel() {

    /**
     * Joined with Dispatchers.IO, so each launch runs off the main thread and an uncaught error
     * becomes a message instead of a crash; that is why every update uses postValue.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        Log.e("CoroutineExceptionHandler", exception.toString())
        when (exception) {
            is SocketTimeoutException -> _message.postValue("网络超时...")
            else -> _message.postValue("注册出现问题...")
        }
    } + Dispatchers.IO

    private val _message = MutableLiveData<String>()
    val message: LiveData<String> = _message

    private val _sendCode = MutableLiveData<Pair<Boolean, String>>()
    val sendCode: LiveData<Pair<Boolean, String>> = _sendCode

    private val _register = MutableLiveData<Unit>()
    val register: LiveData<Unit> = _register

    private var codeJob: Job? = null

    /**
     * While a countdown is still active the same job is returned, so repeated taps don't start
     * parallel timers.
     */
    fun obtainCode(phone: String) = codeJob?.takeIf { it.isActive } ?: viewModelScope.launch(handler) {
        val result = Defray.obtainRegisterCode(phone)
        _message.postValue(result.second)
        if (!result.first) return@launch
        // The range is inclusive, so 61 ticks post "60s" down to "0s", about 61 seconds, before
        // the button text comes back enabled.
        for (i in 0..60) {
            _sendCode.postValue(Pair(false, "${60 - i}s"))
            delay(1000)
        }
        _sendCode.postValue(Pair(true, "获取验证码"))
    }.also { codeJob = it }

    fun register(phone: String, code: String, password: String) = viewModelScope.launch(handler) {
        val res = Defray.register(phone, code, password)
        if (res.first) _register.postValue(Unit)
        else _message.postValue(res.second)
    }
}
