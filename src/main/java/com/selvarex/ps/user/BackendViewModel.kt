/*
 * Drives buying VIP: obtainProducts asks the repository to load products, which reach the UI
 * through its products flow; buyProduct makes an order for the chosen channel and hands it to the
 * WeChat or Alipay SDK; bindVipState then asks the backend for VIP status, stores an answer in the
 * DataStore and publishes Binding, then Success or Fail. WeChat answers later, so its callback is
 * registered with WechatActivity before the request goes out, while Alipay's result is checked
 * inline. Errors thrown in any launch are logged and their message put in _messageState.
 */
package com.selvarex.ps.user

import android.content.Context
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.alipay.sdk.app.PayTask
import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.dataStore
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import com.selvarex.ps.user.repository.BackendRepository
import com.selvarex.ps.user.ui.BindState
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.velrinex.backend.entity.response.MobileProductsResponseData
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The pay screen: the product list, an order paid through WeChat (channel 0) or Alipay (channel 1),
 * and the VIP state asked of the backend afterwards and stored as IS_VIP.
 */
class BackendViewModel(private val repository: BackendRepository) : ViewModel() {

    private val logger: Logger = ConcentrateLogger.logger { }

    private val _messageState = MutableStateFlow("")

    /**
     * Catches anything thrown inside the launches that use it, so a failed order or SDK call ends
     * that coroutine instead of crashing the app.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        logger.error { throwable.stackTraceToString() }
        _messageState.value = throwable.message.toString()
    }

    /**
     * Read straight from the repository on each access; nothing is cached here.
     */
    val productsState: Flow<List<MobileProductsResponseData.Product>>
        get() = repository.products

    private val _vipBindState = MutableStateFlow<BindState>(BindState.Normal)
    val vipBindState: StateFlow<BindState>
        get() = _vipBindState

    fun obtainProducts() {
        viewModelScope.launch(handler) {
            repository.obtainProducts()
        }
    }

    fun buyProduct(channel: Int, productId: Int, activity: AppCompatActivity) {
        viewModelScope.launch(handler) {
            // Any channel other than 0 takes the Alipay branch.
            if (channel == 0) {
                val order = repository.wechatOrder(productId)
                val api = WXAPIFactory.createWXAPI(activity, order.appId)
                // The app id is registered with the WeChat API before sendReq uses it.
                api.registerApp(order.appId)
                // Set before sending, so the callback is in place whenever WechatActivity gets the
                // answer; the lambda ignores the payment outcome and just asks the backend for VIP
                // status again.
                WechatActivity.setPayCallback { bindVipState(activity) }
                val request = PayReq().apply {
                    appId = order.appId
                    partnerId = order.partnerId
                    prepayId = order.prepayId
                    nonceStr = order.nonceStr
                    timeStamp = order.timeStamp
                    packageValue = order.packageValue
                    sign = order.sign
                }
                // False when WeChat is not installed or refuses the request.
                if (!api.sendReq(request)) {
                    // The toast runs on viewModelScope's main dispatcher; only the Alipay call
                    // switches to IO.
                    Toast.makeText(activity, "未安装微信...", Toast.LENGTH_SHORT).show()
                }
            } else {
                val order = repository.aliPayOrder(productId)
                // PayTask blocks until Alipay answers, so it runs off the main thread.
                val result = withContext(Dispatchers.IO) { PayTask(activity).payV2(order.sign, true) }
                logger.info { "alipay: $result" }
                // Any status other than 9000 skips the VIP check, leaving only the log line above.
                if (result["resultStatus"] == "9000") {
                    bindVipState(activity)
                }
            }
        }
    }

    fun bindVipState(context: Context) {
        viewModelScope.launch(handler) {
            // Binding is set first so the UI can show progress until one of the two end states
            // below.
            _vipBindState.value = BindState.Binding
            // An unreachable backend leaves IS_VIP as it was; an answer is stored.
            val vip = runCatching { repository.obtainVip() }
                .onFailure { logger.error { it.stackTraceToString() } }
                .getOrNull()
            // Only a real answer is written, so false is stored as false and overwrites an earlier
            // true.
            if (vip != null) {
                context.dataStore.edit { it[PreferencesKeys.IS_VIP] = vip }
            }
            // A true answer gives Success; false gives Fail, and so does a failed call, which
            // stores nothing and, being caught by runCatching, never reaches handler or
            // _messageState.
            _vipBindState.value = if (vip == true) BindState.Success else BindState.Fail
        }
    }
}
