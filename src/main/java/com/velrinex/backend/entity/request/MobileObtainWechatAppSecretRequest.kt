/*
 * Serializable request body with a single field, the appId string.
 */
package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class MobileObtainWechatAppSecretRequest(
    val appId: String
)
