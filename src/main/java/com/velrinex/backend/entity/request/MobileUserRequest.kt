package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/** The app and the device a products or VIP question is about. */
@Serializable
data class MobileUserRequest(
    val appId: String,
    val uniquelyId: String
)
