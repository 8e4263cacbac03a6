/*
 * Serializable envelope wrapping any payload type with a success flag and message.
 */
package com.velrinex.backend.entity

import kotlinx.serialization.Serializable

@Serializable
data class MobileResponse<T>(
    val success: Boolean,
    val message: String,
    val data: T,
)
