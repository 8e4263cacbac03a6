package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

/** The fields of WeChat's PayReq for one order. */
@Serializable
data class WechatPayOrderResponseData(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val nonceStr: String,
    val timeStamp: String,
    val packageValue: String,
    val sign: String
)
