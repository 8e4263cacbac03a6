/*
 * Serializable payload wrapping one token string, encoded and decoded via kotlinx.serialization.
 */
package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class LoginResponseData(
    val token: String
)
