// Stand-in for the protobuf backend (https://api.example/backend/): permits, statistics, products and orders in memory; every VIP question is answered unpaid unless test code marks a device paid.
package com.selvarex.ps.standin

import com.sun.net.httpserver.HttpExchange
import com.velrinex.backend.entity.MobileResponse
import com.velrinex.backend.entity.request.MobileAIServicePermitRequest
import com.velrinex.backend.entity.request.MobileOrderRequest
import com.velrinex.backend.entity.request.MobileUserRequest
import com.velrinex.backend.entity.response.AliPayOrderResponseData
import com.velrinex.backend.entity.response.MobileAIServicePermitResponseData
import com.velrinex.backend.entity.response.MobileProductsResponseData
import com.velrinex.backend.entity.response.MobileVipResponseData
import com.velrinex.backend.entity.response.WechatPayOrderResponseData
import com.velrinex.backend.entity.statistics.request.MobileActiveRequest
import com.velrinex.backend.entity.statistics.response.MobileActiveResponseData
import java.security.SecureRandom
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.serialization.KSerializer
import kotlinx.serialization.protobuf.ProtoBuf

class ProtoBackend : StandInServer() {

    data class Order(val orderNo: String, val channel: String, val uniquelyId: String, val productId: Int)

    /**
     * The gRPC image service the permit names (the System property `standin.grpc.target`, when set)
     * and the secret it hands out; the image service's stand-in checks that secret.
     */
    var grpcTarget: String = System.getProperty("standin.grpc.target") ?: "127.0.0.1:50051"
    var secret: String = ByteArray(16).also(SecureRandom()::nextBytes).joinToString("") { "%02x".format(it) }

    val products = listOf(
        MobileProductsResponseData.Product(1, "月度会员", "30天全部功能", "month", 18f, 30f),
        MobileProductsResponseData.Product(2, "年度会员", "365天全部功能", "year", 68f, 198f),
        MobileProductsResponseData.Product(3, "永久会员", "永久全部功能", "forever", 98f, 398f),
    )
    val active = CopyOnWriteArrayList<MobileActiveRequest>()
    val permits = CopyOnWriteArrayList<MobileAIServicePermitRequest>()
    val orders = CopyOnWriteArrayList<Order>()

    /** Devices that test code marked paid; nothing else makes a device VIP. */
    val paid: MutableSet<String> = ConcurrentHashMap.newKeySet()

    override fun handle(exchange: HttpExchange) {
        check(exchange.requestMethod == "POST" && exchange.requestHeaders.getFirst("Content-Type").startsWith("application/protobuf")) {
            "protobuf POST expected"
        }
        val body = exchange.requestBody.readBytes()
        val answer: ByteArray = when (exchange.requestURI.path.removePrefix("/backend/")) {
            "obtain/ai_service_permit" -> {
                val request = decode(MobileAIServicePermitRequest.serializer(), body)
                require(request.appId.isNotBlank() && request.uniquelyId.isNotBlank())
                permits += request
                encode(MobileAIServicePermitResponseData.serializer(), MobileAIServicePermitResponseData(true, secret, grpcTarget))
            }
            "statistics/active" -> {
                val request = decode(MobileActiveRequest.serializer(), body)
                require(request.uniquelyId.isNotBlank())
                active += request
                encode(MobileActiveResponseData.serializer(), MobileActiveResponseData(active.size))
            }
            "pay/obtain_products" -> {
                require(decode(MobileUserRequest.serializer(), body).appId.isNotBlank())
                encode(MobileProductsResponseData.serializer(), MobileProductsResponseData(products))
            }
            "pay/wechat_order" -> {
                val order = order(body, "wechat")
                // The fields follow the WeChat Pay app payment request, but the prepay id is built
                // from the local order number and the sign field carries the random secret. In
                // real WeChat Pay, the prepay id comes from WeChat and the sign is a signature
                // over the other fields.
                encode(
                    WechatPayOrderResponseData.serializer(),
                    WechatPayOrderResponseData("YOUR_WECHAT_APP_ID", "1900000109", "wx${order.orderNo}", secret.take(16), "${System.currentTimeMillis() / 1000}", "Sign=WXPay", secret)
                )
            }
            "pay/alipay_order" -> {
                val order = order(body, "alipay")
                encode(AliPayOrderResponseData.serializer(), AliPayOrderResponseData("app_id=YOUR_ALIPAY_APP_ID&out_trade_no=${order.orderNo}&sign=$secret"))
            }
            "user/obtain_vip" -> {
                val request = decode(MobileUserRequest.serializer(), body)
                encode(MobileVipResponseData.serializer(), MobileVipResponseData(request.uniquelyId in paid, false, ""))
            }
            else -> return reply(exchange, 404, ByteArray(0), "text/plain")
        }
        reply(exchange, 200, answer, "application/protobuf")
    }

    private fun order(body: ByteArray, channel: String): Order {
        val request = decode(MobileOrderRequest.serializer(), body)
        require(request.uniquelyId.isNotBlank() && products.any { it.id == request.productId }) { "unknown product" }
        return Order("%08d".format(orders.size + 1), channel, request.uniquelyId, request.productId).also { orders += it }
    }

    private fun <T> decode(serializer: KSerializer<T>, body: ByteArray): T = ProtoBuf.decodeFromByteArray(serializer, body)

    private fun <T> encode(serializer: KSerializer<T>, data: T): ByteArray =
        ProtoBuf.encodeToByteArray(MobileResponse.serializer(serializer), MobileResponse(true, "", data))
}
