/*
 * Two suspend POST calls that report activity to the statistics paths, each wrapping its payload
 * in MobileResponse.
 */
package com.velrinex.backend.api

import com.velrinex.backend.entity.MobileResponse
import com.velrinex.backend.entity.statistics.request.MobileActionRequest
import com.velrinex.backend.entity.statistics.request.MobileActiveRequest
import com.velrinex.backend.entity.statistics.response.MobileActiveResponseData
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Statistics reports, protobuf bodies like UserApi.
 */
interface StatisticsApi {

    @POST("statistics/active")
    suspend fun active(@Body mobileActiveRequest: MobileActiveRequest): MobileResponse<MobileActiveResponseData>

    /**
     * The action report comes back with the same payload type as the active report.
     */
    @POST("statistics/action")
    suspend fun action(@Body mobileActionRequest: MobileActionRequest): MobileResponse<MobileActiveResponseData>
}
