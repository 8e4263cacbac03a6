/*
 * Serializable payload carrying a user's name, mobile, avatar and introduction, all as strings.
 */
package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

@Serializable()
data class ObtainUserInfoResponseData(val name:String, val mobile:String, val avatar:String, val introduction:String)
