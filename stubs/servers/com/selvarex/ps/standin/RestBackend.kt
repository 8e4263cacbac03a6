// Stand-in for the REST backend (https://backend.example/api/v1/): users, codes and tokens in memory; every VIP question is answered unpaid unless test code marks a device paid.
package com.selvarex.ps.standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

class RestBackend : StandInServer() {

    class User(var password: String, val uuid: String)

    /** One entry of paySwitch/show; the app reads the fifth. */
    class Switch(
        var pay_switch: Int = 1,
        var ad_switch: Int = 0,
        var version: String = "1",
        var try_num: Int = 3,
        var custom_params: String = """{"is_skip":false,"package_name":"com.selvarex.ps"}""",
    )

    val users = ConcurrentHashMap<String, User>()
    /** Account by token. */
    val tokens = ConcurrentHashMap<String, String>()

    /** The last code sent, by "scene:phone". */
    val codes = ConcurrentHashMap<String, String>()

    /** Devices that test code marked paid; nothing else makes a device VIP. */
    val paid: MutableSet<String> = ConcurrentHashMap.newKeySet()
    val switches = MutableList(5) { Switch() }
    val downloads = ConcurrentHashMap<String, Int>()
    private val random = SecureRandom()

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/v1/")
        val query = form(exchange.requestURI.rawQuery)
        val form = if (exchange.requestMethod == "POST") form(exchange.requestBody.readBytes().decodeToString()) else emptyMap()
        val answer: Map<String, Any?> = when ("${exchange.requestMethod} $path") {
            "GET paySwitch/show" -> need(query, "app_id") ?: ok(switches)
            "GET user/checkVipStatus" -> need(query, "app_id", "uuid") ?: ok(query.getValue("uuid") in paid)
            "POST downloadCount" -> need(form, "app_id", "uuid") ?: run {
                downloads.merge(form.getValue("uuid"), 1, Int::plus)
                ok(null)
            }
            "POST send/code" -> need(form, "to", "scene") ?: sendCode(form.getValue("to"), form.getValue("scene"))
            "POST register" -> need(form, "account", "password", "password_confirmation", "app_id", "uuid", "code") ?: register(form)
            "POST login" -> need(form, "account", "password", "app_id") ?: login(form)
            "POST forget/pwd" -> need(form, "account", "app_id", "new_password", "new_password_confirmation", "code") ?: forget(form)
            "POST logout" -> bearer(exchange)?.let { tokens.remove(it); ok(null) } ?: fail("请先登录")
            "POST logoff" -> bearer(exchange)?.let { token ->
                val account = tokens.remove(token)!!
                users.remove(account)
                tokens.values.removeAll { it == account }
                ok(null, "注销成功")
            } ?: fail("请先登录")
            else -> return reply(exchange, 404, ByteArray(0), "text/plain")
        }
        reply(exchange, 200, Gson().toJson(answer).toByteArray(), "application/json")
    }

    private fun sendCode(phone: String, scene: String): Map<String, Any?> = when {
        !phone.matches(Regex("1\\d{10}")) -> fail("手机号格式错误")
        scene !in setOf("register", "forget_password") -> fail("场景错误")
        scene == "forget_password" && !users.containsKey(phone) -> fail("该手机号未注册")
        else -> {
            codes["$scene:$phone"] = "%04d".format(random.nextInt(10000))
            ok(null, "发送成功")
        }
    }

    private fun register(form: Map<String, String>): Map<String, Any?> {
        val account = form.getValue("account")
        // Both app generations send the fixed code 6688 without asking for one.
        val code = codes["register:$account"] ?: "6688"
        return when {
            users.containsKey(account) -> fail("该手机号已注册")
            form["code"] != code -> fail("验证码错误")
            form["password"] != form["password_confirmation"] -> fail("两次密码不一致")
            else -> {
                users[account] = User(form.getValue("password"), form.getValue("uuid"))
                codes.remove("register:$account")
                ok(null, "注册成功")
            }
        }
    }

    private fun login(form: Map<String, String>): Map<String, Any?> {
        val user = users[form["account"]]
        if (user == null || user.password != form["password"]) return fail("账号或密码错误")
        val token = ByteArray(16).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        tokens[token] = form.getValue("account")
        return ok(mapOf("token" to token, "userinfo" to mapOf("uuid" to user.uuid)), "登录成功")
    }

    private fun forget(form: Map<String, String>): Map<String, Any?> {
        val account = form.getValue("account")
        return when {
            codes["forget_password:$account"] != form["code"] -> fail("验证码错误")
            form["new_password"] != form["new_password_confirmation"] -> fail("两次密码不一致")
            else -> {
                users.getValue(account).password = form.getValue("new_password")
                codes.remove("forget_password:$account")
                ok(null, "修改成功")
            }
        }
    }

    private fun bearer(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.removePrefix("Bearer ")?.takeIf { tokens.containsKey(it) }

    private fun need(values: Map<String, String>, vararg keys: String): Map<String, Any?>? =
        keys.firstOrNull { values[it].isNullOrBlank() }?.let { fail("缺少参数 $it") }

    private fun ok(data: Any?, message: String = "success") = mapOf("code" to 1, "message" to message, "data" to data)

    private fun fail(message: String) = mapOf("code" to 0, "message" to message, "data" to null)

    private fun form(text: String?): Map<String, String> =
        text.orEmpty().split('&').filter { '=' in it }.associate {
            val (key, value) = it.split('=', limit = 2)
            URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
        }
}
