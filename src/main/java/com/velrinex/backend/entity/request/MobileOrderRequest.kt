package com.velrinex.backend.entity.request

import kotlinx.serialization.Serializable

/** An order of one product for the device. */
@Serializable
data class MobileOrderRequest(
    val appId: String,
    val uniquelyId: String,
    val productId: Int
)
