/*
 * Runs the account actions for a screen: register, login, verification codes, password change,
 * logout and account deletion. Each network action posts a form through RequestClient's Rx API,
 * observes the reply on the main thread and reports it through StateFlows of ProcessState plus a
 * shared message flow. The login token lives in DataStore under TOKEN. Login writes it,
 * obtainLoginState derives the logged-in flag from it, logout removes it and deleteAccount sends
 * it as a bearer header. Helper classes such as RegisterObserver, SendCodeObserver,
 * DeleteAccountTask and DeleteAccountCallback receive this view model, which is why several flows
 * are internal.
 */
package com.selvarex.ps.user

import android.app.Application
import android.util.Log
import androidx.datastore.preferences.core.edit
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.dataStore
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import com.velrinex.backend.api.net.ObserverResult
import com.velrinex.backend.api.net.RequestClient
import com.selvarex.ps.tools.net.BaseBean
import com.selvarex.ps.tools.net.LoginBean
import com.selvarex.ps.user.ui.ProcessState
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.sync.Mutex
import okhttp3.FormBody
import kotlin.coroutines.resume

class UserViewModel(internal val application: Application) : ViewModel() {

    internal val logger: Logger = ConcentrateLogger.logger {}

    /**
     * Shared text channel written by the exception handler, login failures and password changes.
     * Being a StateFlow, it does not emit again when the same message is set twice in a row.
     */
    internal val _handlerMessageState = MutableStateFlow("")
    val handlerMessageState: StateFlow<String>
        get() = _handlerMessageState

    /**
     * Catches exceptions from coroutines launched with it. A throwable with a null message is
     * stored as the text "null", because toString() is called on the nullable message; the
     * throwable is also logged (UserViewModelExceptionHandler).
     */
    private val handler = CoroutineExceptionHandler { context, throwable ->
        _handlerMessageState.value = throwable.message.toString()
        UserViewModelExceptionHandler(CoroutineExceptionHandler, this).handleException(context, throwable)
    }

    /**
     * Guards sendCode against overlapping requests. It is taken with tryLock, so a caller never
     * waits, and it is released in the Rx chain's doFinally rather than in the coroutine.
     */
    private val sendCodeMutex = Mutex()

    /**
     * Internal so that RegisterObserver, which is given this view model, can move the state past
     * Processing.
     */
    internal val _registerState = MutableStateFlow<ProcessState>(ProcessState.Normal)
    val registerState: StateFlow<ProcessState>
        get() = _registerState

    private val _loginState = MutableStateFlow<ProcessState>(ProcessState.Normal)
    val loginState: StateFlow<ProcessState>
        get() = _loginState

    /**
     * Only sets Processing and subscribes. The coroutine ends as soon as the subscription is made,
     * and the outcome is left to RegisterObserver, which gets the mobile, the password and this
     * view model.
     */
    fun register(mobile: String, password: String, uuId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _registerState.value = ProcessState.Processing

            // The code field is a fixed literal rather than user input, and the password is sent a
            // second time as its own confirmation.
            val body = FormBody.Builder()
                .add("account", mobile)
                .add("password", password)
                .add("app_id", "YOUR_APP_ID")
                .add("uuid",uuId)
                .add("code", "6688")
                .add("password_confirmation", password)
                .build()
            RequestClient.getApiInstance()
                .register(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(RegisterObserver(mobile, password, this@UserViewModel))

        }
    }


    fun login(mobile: String, password: String) {
        viewModelScope.launch(Dispatchers.IO) {
            _loginState.value = ProcessState.Processing
            val body = FormBody.Builder()
                .add("account", mobile)
                .add("password", password)
                .add("app_id", "YOUR_APP_ID")
                .build()
            RequestClient.getApiInstance()
                .login(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverResult<LoginBean>() {
                    override fun onResult(result: LoginBean) {
                        // A result code of 1 is the only success case. Any other code, including a
                        // reply with no usable code, takes the failure branch.
                        if (result.code == 1) {
                            // The returned token is kept as TOKEN before the screen hears of it.
                            CoroutineScope(Dispatchers.IO).launch(handler) {
                                // A missing data or token is stored as an empty string.
                                // obtainLoginState treats a blank value as logged out, so such a
                                // success still reads as false there.
                                application.dataStore.edit { it[PreferencesKeys.TOKEN] = result.data?.token.orEmpty() }
                                // If the DataStore edit throws, this line is skipped. The handler
                                // then puts the error text into the message flow, and loginState
                                // stays at Processing.
                                _loginState.value = ProcessState.Success
                            }
                        } else {
                            // A null message becomes the text "null" in both flows.
                            _handlerMessageState.value = result.message.toString()
                            _loginState.value = ProcessState.Fail(result.message.toString())
                        }
                    }

                    // Unlike the changePassword error path, this one leaves the shared message
                    // flow untouched.
                    override fun onError(e: Throwable) {
                        _loginState.value = ProcessState.Fail(e.message.toString())
                    }
                })
            Log.e("response:", "response=====登錄成功")
        }
    }


    /**
     * Suspends until WechatAuthorizedResumer resumes the continuation. The callback is registered
     * before sendReq, so a reply cannot arrive before a resumer is in place.
     */
    private suspend fun wechatAuthorized(wechatAppId: String) =
        suspendCancellableCoroutine<WechatAuthorizedStatus> { con: CancellableContinuation<WechatAuthorizedStatus> ->
            val iwxapi = WXAPIFactory.createWXAPI(application, wechatAppId)

            val req = SendAuth.Req()
            req.scope = "snsapi_userinfo"
            req.state = "wechat_sdk_demo_test"

            WechatActivity.setLoginCallback(WechatAuthorizedResumer(con, this))
            iwxapi.sendReq(req)
        }

    /**
     * Internal, like _registerState, so that module code holding this view model can update it.
     */
    internal val _codeTimes = MutableStateFlow(0)
    val codeTimes: StateFlow<Int>
        get() = _codeTimes

    fun sendCode(mobile: String) {
        viewModelScope.launch(Dispatchers.IO) {
            // Skip while a previous request is still being sent
            if (!sendCodeMutex.tryLock()) {
                return@launch
            }
            val body = FormBody.Builder()
                .add("to", mobile)
                .add("scene", "forget_password")
                .build()
            // The lock is released once the request finishes, fails or is disposed.
            RequestClient.getApiInstance()
                .getCode(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally { sendCodeMutex.unlock() }
                .subscribe(SendCodeObserver(this@UserViewModel))
        }
    }


    private val _changeState = MutableStateFlow<ProcessState>(ProcessState.Normal)
    val changeState: StateFlow<ProcessState>
        get() = _changeState

    fun changePassword(mobile: String, code: String, password: String) {
        // Runs on viewModelScope's main dispatcher. The handler only catches exceptions thrown
        // while building and subscribing, not those raised later inside the observer callbacks.
        viewModelScope.launch(handler) {
            _changeState.value = ProcessState.Processing
            val body = FormBody.Builder()
                .add("account", mobile)
                .add("app_id", "YOUR_APP_ID")
                .add("new_password", password)
                .add("new_password_confirmation", password)
                .add("code", code)
                .build()
            RequestClient.getApiInstance()
                .forget(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverResult<BaseBean>() {
                    override fun onResult(result: BaseBean) {
                        if (result.code == 1) {
                            // The message is set before the state, so a collector reacting to
                            // Success can already read the text.
                            _handlerMessageState.value = "修改成功"
                            _changeState.value = ProcessState.Success
                        } else {
                            _handlerMessageState.value = result.message.toString()
                            _changeState.value = ProcessState.Fail(result.message.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        Log.e("response:", "response=====修改密码失败")
                        _handlerMessageState.value = e.message.toString()
                        _changeState.value = ProcessState.Fail(e.message.toString())
                    }
                })
        }
    }

    /**
     * Emits again on every DataStore change. For example, TOKEN "abc" gives true, while an absent,
     * empty or whitespace-only token gives false.
     */
    fun obtainLoginState(): Flow<Boolean> =
        application.dataStore.data.map { preferences ->
            !preferences[PreferencesKeys.TOKEN].isNullOrBlank()
        }


    /**
     * Clears the token locally only. No request is sent, and loginState is not reset.
     */
    fun logout() {
        viewModelScope.launch(handler) {
            application.dataStore.edit { preferences ->
                preferences.remove(PreferencesKeys.TOKEN)
            }

        }
    }

    val deleteAccountState = MutableStateFlow(false)

    fun deleteAccount() {
        viewModelScope.launch(handler) {
            // first() reads one snapshot of the preferences and then stops collecting.
            val tokenFlow = application.dataStore.data.map { preferences -> preferences[PreferencesKeys.TOKEN] }
            val token = tokenFlow.first()
            Log.e("token============", (!token.isNullOrBlank()).toString())
            if (token.isNullOrBlank()) {
                // No token stored: clear the local session and report the account gone
                CoroutineScope(Dispatchers.IO).launch { DeleteAccountTask(this@UserViewModel).run() }
                return@launch
            }
            // For a stored token abc, the header sent is "Bearer abc".
            val bearer = "Bearer $token"
            RequestClient.getApiInstance()
                .signOut(bearer)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(DeleteAccountCallback(this@UserViewModel))
        }
    }
}
