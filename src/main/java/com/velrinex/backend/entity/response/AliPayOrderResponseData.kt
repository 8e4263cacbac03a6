/*
 * Kotlinx-serializable response data whose only field is a required sign string.
 */
package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class AliPayOrderResponseData(
    val sign: String
)
