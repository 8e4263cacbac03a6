// Stand-in for the unserved Defray login and pay SDK: account calls go to the app's REST API, pay answers unpaid.
package com.velrinex.defray

import android.content.Context
import androidx.fragment.app.Fragment
import com.velrinex.defray.service.entites.Product
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.FormBody
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject

object Defray {
    /** The application context given to [init]; the key-value store keeps its file there. */
    lateinit var context: Context
        private set

    private lateinit var appId: String

    /** Key in the login store of the signed-in account's token. */
    private const val TOKEN = "token"

    /**
     * The REST API's base URL: the app's setting `backend.rest.url` (a System property, pointed at
     * the stand-in server on this machine), else the address the app names.
     */
    private val baseUrl: String
        get() = System.getProperty("backend.rest.url") ?: "https://backend.example/api/v1/"

    private val client by lazy { OkHttpClient() }

    fun init(context: Context, channel: String, appId: String) {
        this.context = context.applicationContext
        this.appId = appId
    }

    /** The pay switch: on, so the free-use gate and the pay screen are in force. */
    fun obtainPaySwitch(): Boolean = true

    private val account
        get() = context.getSharedPreferences("defray_account", Context.MODE_PRIVATE)

    fun isLogin(): Boolean = account.getString(TOKEN, null) != null

    fun logout() {
        account.edit().remove(TOKEN).apply()
    }

    /** Posts the form to [path] and reads the answer `{code, message, data}`; code 1 is success. */
    private suspend fun post(path: String, vararg fields: Pair<String, String>): JSONObject =
        withContext(Dispatchers.IO) {
            val body = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
            val request = Request.Builder().url(baseUrl + path).post(body).build()
            client.newCall(request).execute().use { JSONObject(it.body!!.string()) }
        }

    private fun JSONObject.result(ok: String) =
        (optInt("code") == 1) to (if (optInt("code") == 1) ok else optString("message", "请求失败"))

    /** Signs in; the token is kept, so [isLogin] holds until [logout]. */
    suspend fun login(phone: String, password: String): Pair<Boolean, String> {
        val answer = post("login", "account" to phone, "password" to password, "app_id" to appId)
        if (answer.optInt("code") == 1) {
            account.edit().putString(TOKEN, answer.getJSONObject("data").getString("token")).apply()
        }
        return answer.result("登录成功")
    }

    suspend fun obtainForgetCode(phone: String): Pair<Boolean, String> =
        post("send/code", "to" to phone, "scene" to "forget_password").result("验证码已发送")

    suspend fun changePasswordByCode(phone: String, code: String, password: String): Pair<Boolean, String> =
        post(
            "forget/pwd", "account" to phone, "app_id" to appId, "new_password" to password,
            "new_password_confirmation" to password, "code" to code
        ).result("密码已修改")

    suspend fun obtainRegisterCode(phone: String): Pair<Boolean, String> =
        post("send/code", "to" to phone, "scene" to "register").result("验证码已发送")

    /** This installation's id, made once, which a registered account is bound to. */
    private val deviceId: String
        get() = account.getString("uuid", null)
            ?: java.util.UUID.randomUUID().toString().also { account.edit().putString("uuid", it).apply() }

    suspend fun register(phone: String, code: String, password: String): Pair<Boolean, String> =
        post(
            "register", "account" to phone, "password" to password, "app_id" to appId,
            "code" to code, "password_confirmation" to password, "uuid" to deviceId
        ).result("注册成功")

    /** The products on sale, from the REST API's `goods` list. */
    suspend fun obtainProducts(): List<Product> = withContext(Dispatchers.IO) {
        val url = (baseUrl + "goods").toHttpUrl().newBuilder()
            .addQueryParameter("app_id", appId).addQueryParameter("page", "1").build()
        val answer = client.newCall(Request.Builder().url(url).build()).execute()
            .use { JSONObject(it.body!!.string()) }
        val items = answer.optJSONObject("data")?.optJSONArray("data")
        (0 until (items?.length() ?: 0)).map { i ->
            val item = items!!.getJSONObject(i)
            Product(
                item.optInt("id"), item.optString("name"), item.optString("desc"),
                item.optDouble("price"), item.optDouble("original_price")
            )
        }
    }

    /** Billing can't be had here: every payment answers unpaid. */
    suspend fun pay(fragment: Fragment, appName: String, price: Double): Pair<Boolean, String> =
        false to "支付未完成"
}
