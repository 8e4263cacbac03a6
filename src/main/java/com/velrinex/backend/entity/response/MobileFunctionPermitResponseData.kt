/*
 * Serializable payload holding a havingMobile flag and an integer permitCount.
 */
package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class MobileFunctionPermitResponseData(
    val havingMobile: Boolean,
    val permitCount: Int
)
