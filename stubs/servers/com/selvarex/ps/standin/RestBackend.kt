// Stand-in for the REST backend (https://backend.example/api/v1/): users, codes and tokens in memory; every VIP question is answered unpaid unless test code marks a device paid; a shared video link is answered with a small video made here.
package com.selvarex.ps.standin

import com.google.gson.Gson
import com.sun.net.httpserver.HttpExchange
import java.net.URLDecoder
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap

class RestBackend : StandInServer() {

    class User(var password: String, val uuid: String) {
        var nickname: String? = null
        var signature: String? = null
        var avatar: String? = null
    }

    /** A goods entry of the pay page. */
    class Goods(val id: Int, val name: String, val price: String, val original_price: String)

    class Order(val goodsId: Int, val uuid: String)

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
    /** The Java screens' switches: hua_status (pay gate and splash ad, "1" on) and version_status (the version under review). */
    val oldSwitch = ConcurrentHashMap(mapOf("hua_status" to "1", "version_status" to "1"))
    /** Accounts whose forget code was checked: each may set a new password once. */
    val resets: MutableSet<String> = ConcurrentHashMap.newKeySet()
    /** The pay page's goods: three for Alipay, then three for WeChat. */
    val goods = MutableList(6) { Goods(it + 1, listOf("月度会员", "年度会员", "永久会员")[it % 3], "${(it % 3 + 1) * 10}.00", "${(it % 3 + 1) * 20}.00") }
    val orders = ConcurrentHashMap<String, Order>()
    /** Uploaded images by name, served back at images/<name>. */
    val images = ConcurrentHashMap<String, ByteArray>()
    /** The videos made for downloadVideo, by name, served at videos/<name>; and the links asked for. */
    val videos = ConcurrentHashMap<String, ByteArray>()
    val videoLinks = java.util.concurrent.CopyOnWriteArrayList<String>()
    private val random = SecureRandom()
    /** The Authorization header of every request, in order ("" when none). */
    val authorizations = java.util.concurrent.CopyOnWriteArrayList<String>()

    override fun handle(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/api/v1/")
        authorizations += exchange.requestHeaders.getFirst("Authorization").orEmpty()
        val query = form(exchange.requestURI.rawQuery)
        val body = if (exchange.requestMethod in setOf("POST", "PUT")) exchange.requestBody.readBytes() else ByteArray(0)
        val multipart = exchange.requestHeaders.getFirst("Content-Type").orEmpty().startsWith("multipart/")
        val form = if (multipart) emptyMap() else form(body.decodeToString())
        if (exchange.requestMethod == "GET" && path.startsWith("images/")) {
            return images[path.removePrefix("images/")]?.let { reply(exchange, 200, it, "image/png") } ?: reply(exchange, 404, ByteArray(0), "text/plain")
        }
        if (exchange.requestMethod == "GET" && path.startsWith("videos/")) {
            return videos[path.removePrefix("videos/")]?.let { reply(exchange, 200, it, "video/mp4") } ?: reply(exchange, 404, ByteArray(0), "text/plain")
        }
        val answer: Map<String, Any?> = when ("${exchange.requestMethod} $path") {
            "GET paySwitch/show" -> need(query, "app_id") ?: ok(switches)
            "GET user/checkVipStatus" -> need(query, "app_id", "uuid") ?: ok(query.getValue("uuid") in paid)
            "POST downloadCount" -> need(form, "app_id", "uuid") ?: run {
                downloads.merge(form.getValue("uuid"), 1, Int::plus)
                ok(null)
            }
            "POST downloadVideo" -> part(exchange, body, "url")?.decodeToString()?.let { downloadVideo(it) } ?: fail("缺少参数 url")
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
            "GET userinfo" -> user(exchange)?.let { ok(mapOf("userinfo" to mapOf("uuid" to it.uuid, "nickname" to it.nickname, "signature" to it.signature, "avatar" to it.avatar))) } ?: fail("请先登录")
            "PUT userinfo" -> user(exchange)?.let { user ->
                form["nickname"]?.let { user.nickname = it }
                form["signature"]?.let { user.signature = it }
                form["avatar"]?.let { user.avatar = it }
                ok(null, "修改成功")
            } ?: fail("请先登录")
            "POST upload/local/image" -> user(exchange)?.let { upload(exchange, body) } ?: fail("请先登录")
            "GET goods" -> need(query, "app_id") ?: ok(mapOf("data" to goods))
            "POST order" -> need(form, "goods_id", "uuid", "app_id") ?: run {
                if (goods.none { it.id.toString() == form["goods_id"] }) return@run fail("商品不存在")
                val orderNo = "PS" + System.nanoTime()
                orders[orderNo] = Order(form.getValue("goods_id").toInt(), form.getValue("uuid"))
                ok(mapOf("order_no" to orderNo))
            }
            "POST pay" -> need(form, "type", "order_no") ?: pay(form.getValue("type"), form.getValue("order_no"))
            "POST order/checkPayStatus" -> need(form, "uuid", "app_id", "order_no") ?: ok(form.getValue("uuid") in paid)
            // The Java screens' server (net/legacy/Api), on the same accounts.
            "GET bgSwitch" -> ok(oldSwitch)
            "GET playDetail" -> need(query, "id") ?: query.getValue("id").let { id ->
                ok(mapOf("materials" to List(if (id == "269") 9 else 3) { mapOf("name" to "课程$id-${it + 1}", "url" to "${url}api/v1/videos/$id/$it.mp4") }))
            }
            "GET mineData" -> user(exchange)?.let { ok(mapOf("user_info" to mapOf("avatar" to it.avatar, "nickname" to it.nickname, "introduction" to it.signature))) } ?: fail("请先登录")
            "POST editMineData" -> user(exchange)?.let { user ->
                form["nickname"]?.let { user.nickname = it }
                form["introduction"]?.let { user.signature = it }
                form["avatar"]?.let { user.avatar = it }
                ok(null, "修改成功")
            } ?: fail("请先登录")
            "POST sendCode" -> need(form, "phone", "type") ?: if (form["type"] == "3") sendCode(form.getValue("phone"), "forget_password") else fail("场景错误")
            "POST checkCode" -> need(form, "phone", "code") ?: form.getValue("phone").let { phone ->
                if (codes["forget_password:$phone"] != form["code"]) return@let fail("验证码错误")
                codes.remove("forget_password:$phone")
                resets += phone
                ok(mapOf("user_id" to phone))
            }
            "POST forgetPassWord" -> need(form, "user_id", "password") ?: form.getValue("user_id").let { account ->
                if (!resets.remove(account)) return@let fail("请先验证手机号")
                users.getValue(account).password = form.getValue("password")
                ok(null, "修改成功")
            }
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

    private fun user(exchange: HttpExchange): User? = bearer(exchange)?.let { users[tokens[it]] }

    /** Keeps the multipart part "file" and answers its URL on this server. */
    private fun upload(exchange: HttpExchange, body: ByteArray): Map<String, Any?> {
        val bytes = part(exchange, body, "file") ?: return fail("缺少参数 file")
        val name = "img${System.nanoTime()}.png"
        images[name] = bytes
        return ok("${url}api/v1/images/$name", "上传成功")
    }

    /** The bytes of the multipart part [name], or null. */
    private fun part(exchange: HttpExchange, body: ByteArray, name: String): ByteArray? {
        val boundary = exchange.requestHeaders.getFirst("Content-Type").orEmpty().substringAfter("boundary=", "").trim('"')
        if (boundary.isEmpty()) return null
        val text = String(body, Charsets.ISO_8859_1)
        val part = text.split("--$boundary").firstOrNull { "name=\"$name\"" in it.substringBefore("\r\n\r\n") } ?: return null
        return part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
    }

    /** A link to a one-second video made for [link] (its colour from the link), served here. */
    private fun downloadVideo(link: String): Map<String, Any?> {
        if (!link.matches(Regex("https?://\\S+"))) return fail("链接无效")
        videoLinks += link
        val file = java.io.File.createTempFile("standin", ".mp4")
        val encoder = org.jcodec.api.SequenceEncoder.createSequenceEncoder(file, 10)
        val rgb = link.hashCode()
        repeat(10) {
            val picture = org.jcodec.common.model.Picture.create(64, 48, org.jcodec.common.model.ColorSpace.RGB)
            val data = picture.getPlaneData(0)
            for (i in data.indices step 3) {
                data[i] = ((rgb shr 16 and 0xFF) - 128).toByte()
                data[i + 1] = ((rgb shr 8 and 0xFF) - 128).toByte()
                data[i + 2] = ((rgb and 0xFF) - 128).toByte()
            }
            encoder.encodeNativeFrame(picture)
        }
        encoder.finish()
        val name = "v${System.nanoTime()}.mp4"
        videos[name] = file.readBytes()
        file.delete()
        return ok(mapOf("download_url" to "${url}api/v1/videos/$name"))
    }

    /** The channel's pay parameters for an unpaid order; nothing here ever marks it paid. */
    private fun pay(type: String, orderNo: String): Map<String, Any?> {
        if (!orders.containsKey(orderNo)) return fail("订单不存在")
        val nonce = ByteArray(8).also(random::nextBytes).joinToString("") { "%02x".format(it) }
        // For type "1", the prepay id is made from the local order number, and the sign repeats
        // the random noncestr rather than being a WeChat Pay signature over the fields. For type
        // "2", the Alipay order string ends in that random hex rather than in a merchant
        // signature.
        return when (type) {
            "1" -> ok(mapOf("appid" to "YOUR_WECHAT_APP_ID", "partnerid" to "1900000000", "prepayid" to "wx$orderNo",
                "noncestr" to nonce, "timestamp" to (System.currentTimeMillis() / 1000).toString(), "sign" to nonce))
            "2" -> ok(mapOf("sign" to "app_id=202408272158&biz_content=%7B%22out_trade_no%22%3A%22$orderNo%22%7D&sign=$nonce"))
            else -> fail("支付方式错误")
        }
    }

    private fun bearer(exchange: HttpExchange): String? =
        exchange.requestHeaders.getFirst("Authorization")?.takeIf { it.startsWith("Bearer ") }?.removePrefix("Bearer ")?.takeIf { tokens.containsKey(it) }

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
