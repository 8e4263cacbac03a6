/*
 * Response payload pairing a WeChat app id with its secret.
 */
package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

/**
 * Generates a serializer that encodes both fields under their property names.
 */
@Serializable
data class MobileObtainWechatAppSecretResponseData(
    val wechatAppId: String,
    val wechatAppSecret: String,
)
