/*
 * Kotlinx-serializable payload of three required strings: appId, uniquelyId and wechatCode.
 */
package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class MobileWechatLoginRequest(
    val appId: String,
    val uniquelyId: String,
    val wechatCode: String
)
