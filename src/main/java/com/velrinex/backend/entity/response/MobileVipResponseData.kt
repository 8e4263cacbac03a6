/*
 * Serializable payload reporting VIP status, mobile presence and expiry time as a string.
 */
package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class MobileVipResponseData(val isVip:Boolean, val havingMobile:Boolean, val expireTime:String)
