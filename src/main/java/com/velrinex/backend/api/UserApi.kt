/*
 * Declares Retrofit suspend endpoints, each posting one request body to a path relative to the
 * base URL and returning a MobileResponse that wraps data specific to that endpoint. Bodies are
 * encoded by whatever converter the Retrofit instance that creates this interface was built with.
 */
package com.velrinex.backend.api

import com.velrinex.backend.entity.MobileResponse
import com.velrinex.backend.entity.request.MobileAIServicePermitRequest
import com.velrinex.backend.entity.request.MobileObtainWechatAppSecretRequest
import com.velrinex.backend.entity.request.MobileWechatLoginRequest
import com.velrinex.backend.entity.response.LoginResponseData
import com.velrinex.backend.entity.response.MobileAIServicePermitResponseData
import com.velrinex.backend.entity.response.MobileObtainWechatAppSecretResponseData
import retrofit2.http.Body
import retrofit2.http.POST

interface UserApi {

    @POST("user/obtain_app_secret")
    suspend fun obtainWechatAppSecret(@Body mobileObtainWechatAppSecretRequest: MobileObtainWechatAppSecretRequest): MobileResponse<MobileObtainWechatAppSecretResponseData>

    @POST("user/wechat_login")
    suspend fun wechatLogin(@Body mobileWechatLoginRequest: MobileWechatLoginRequest): MobileResponse<LoginResponseData>

    /**
     * Unlike the other two paths, this one sits under obtain/ rather than user/.
     */
    @POST("obtain/ai_service_permit")
    suspend fun obtainAIServicePermit(@Body mobileAIServicePermitRequest: MobileAIServicePermitRequest): MobileResponse<MobileAIServicePermitResponseData>
}
