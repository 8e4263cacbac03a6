/*
 * Serializable request carrying string appId and uniquelyId plus integer market and appVersion
 * fields.
 */
package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

@Serializable
data class MobileAIServicePermitRequest(
    val appId: String,
    val market: Int,
    val appVersion: Int,
    val uniquelyId: String
)
