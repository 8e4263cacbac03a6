/*
 * Serializable payload pairing a boolean switch with secret and target strings.
 */
package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class MobileAIServicePermitResponseData(
    val switch: Boolean,
    val secret: String,
    val target: String
)
