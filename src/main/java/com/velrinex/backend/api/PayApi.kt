/*
 * Declares four suspend POST calls whose paths are relative to the client's base URL. Each one
 * returns its payload wrapped in MobileResponse.
 */
package com.velrinex.backend.api

import com.velrinex.backend.entity.MobileResponse
import com.velrinex.backend.entity.request.MobileOrderRequest
import com.velrinex.backend.entity.request.MobileUserRequest
import com.velrinex.backend.entity.response.AliPayOrderResponseData
import com.velrinex.backend.entity.response.MobileProductsResponseData
import com.velrinex.backend.entity.response.MobileVipResponseData
import com.velrinex.backend.entity.response.WechatPayOrderResponseData
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Products, orders and the VIP state, protobuf bodies like UserApi.
 */
interface PayApi {

    /**
     * Products and the VIP state are both asked for with the same MobileUserRequest of app id and
     * device id.
     */
    @POST("pay/obtain_products")
    suspend fun obtainProducts(@Body request: MobileUserRequest): MobileResponse<MobileProductsResponseData>

    /**
     * The WeChat and Alipay orders take the same MobileOrderRequest and differ only in path and in
     * the payload type returned.
     */
    @POST("pay/wechat_order")
    suspend fun wechatOrder(@Body request: MobileOrderRequest): MobileResponse<WechatPayOrderResponseData>

    @POST("pay/alipay_order")
    suspend fun aliPayOrder(@Body request: MobileOrderRequest): MobileResponse<AliPayOrderResponseData>

    @POST("user/obtain_vip")
    suspend fun obtainVip(@Body request: MobileUserRequest): MobileResponse<MobileVipResponseData>
}
