package com.selvarex.ps

import com.sun.net.httpserver.HttpServer
import java.net.InetSocketAddress
import java.net.URLDecoder

/**
 * The REST API's account and goods calls on loopback, for the user screens' tests: one account
 * (13800000000 / secret, reset code 6688) and two products. `defray.base.url` points Defray at it.
 */
class TestAccountServer : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    var password = "secret"
    val calls = mutableListOf<String>()

    init {
        server.createContext("/") { exchange ->
            val path = exchange.requestURI.path.removePrefix("/")
            val form = exchange.requestBody.readBytes().decodeToString().split("&").filter { it.contains("=") }
                .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }
            calls += path
            val ok = """{"code":1,"message":"ok","data":{}}"""
            val body = when (path) {
                "login" -> if (form["account"] == "13800000000" && form["password"] == password)
                    """{"code":1,"message":"ok","data":{"token":"t-1","userinfo":{"uuid":"u-1"}}}"""
                else """{"code":0,"message":"账号或密码错误"}"""
                "send/code" -> ok
                "forget/pwd", "register" -> if (form["code"] == "6688") ok.also { password = form["new_password"] ?: form["password"]!! }
                else """{"code":0,"message":"验证码错误"}"""
                "goods" -> """{"code":1,"data":{"data":[
                    {"id":1,"name":"月度会员","desc":"一个月","current_price":9.9,"original_price":19.9},
                    {"id":2,"name":"年度会员","desc":"一年","current_price":29.9,"original_price":99.0}]}}"""
                else -> """{"code":0,"message":"not found"}"""
            }.toByteArray()
            exchange.sendResponseHeaders(200, body.size.toLong())
            exchange.responseBody.use { it.write(body) }
        }
        server.start()
        System.setProperty("defray.base.url", "http://127.0.0.1:${server.address.port}/")
    }

    override fun close() {
        System.clearProperty("defray.base.url")
        server.stop(0)
    }
}
