/*
 * Logs in with a phone number and password through Defray on the IO dispatcher and reports the
 * outcome through two LiveData streams. login emits Unit on success, and message carries the
 * returned tips on failure or an error text when the call throws.
 */
package com.selvarex.ps.user.login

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
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class LoginViewModel @Inject constructor() : ViewModel() {
  /**
   * Adding Dispatchers.IO makes launch(handler) run off the main thread and send thrown exceptions
   * here, hence postValue. A SocketTimeoutException gets its own text and anything else gets a
   * generic one. The lambda reads _message, declared below, only after construction.
   */
  private val handler = CoroutineExceptionHandler { _, exception ->
    Log.e("CoroutineExceptionHandler", exception.toString())
    when (exception) {
      is SocketTimeoutException -> _message.postValue("网络超时...")
      else -> _message.postValue("登录出现问题...")
    }
  } + Dispatchers.IO

  private val _message = MutableLiveData<String>()
  val message: LiveData<String> = _message

  private val _login = MutableLiveData<Unit>()
  val login: LiveData<Unit> = _login

  fun login(phone: String, password: String): Job = viewModelScope.launch(handler) {
    val (success, tips) = Defray.login(phone, password)
    when (success) {
      true -> _login.postValue(Unit)
      else -> _message.postValue(tips)
    }
  }
}
