/*
 * Loads the product list and runs payments through the Defray library, and reports the outcomes as
 * LiveData. products calls Defray.obtainProducts once it is first observed. pay launches in
 * viewModelScope and posts the returned message and the boolean result. Both paths share the
 * handler, so a failure in either one posts a readable message instead of a result.
 */
package com.selvarex.ps.user.pay

import android.util.Log
import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.velrinex.defray.Defray
import com.velrinex.defray.service.entites.Product
import com.selvarex.ps.R
import java.net.SocketTimeoutException
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

@dagger.hilt.android.lifecycle.HiltViewModel
class PayViewModel @Inject constructor() : ViewModel() {

  private val _payResult = MutableLiveData<Boolean>()
  val payResult: LiveData<Boolean>
    get() = _payResult

  /**
   * Runs the work on the IO dispatcher. A SocketTimeoutException posts the network-timeout text,
   * and any other throwable posts the generic payment-problem text. The lambda only reads _message
   * when it runs, which is after construction.
   */
  private val handler: CoroutineContext =
      Dispatchers.IO + CoroutineExceptionHandler { coroutineContext, throwable ->
        Log.e("CoroutineExceptionHandler", throwable.toString())
        if (throwable is SocketTimeoutException) {
          _message.postValue("网络超时...")
        } else {
          _message.postValue("支付出现问题...")
        }
      }

  private val _message = MutableLiveData<String?>()
  val message: LiveData<String?> = _message

  val products = flow { emit(Defray.obtainProducts()) }.asLiveData(handler)

  fun pay(fragment: Fragment, product: Product): Job = viewModelScope.launch(handler) {
    val appName = fragment.requireContext().getString(R.string.app_name)
    // The amount charged is current_price, not original_price. The returned pair splits into a
    // success flag and a message.
    val (payResult, message) = Defray.pay(fragment, appName, product.current_price)

    _message.postValue(message)
    _payResult.postValue(payResult)
  }
}
