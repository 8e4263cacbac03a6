package com.velrinex.backend.entity.statistics.request

import com.velrinex.backend.constants.MarketChannel
import kotlinx.serialization.Serializable

/**
 * 用户操作上报请求参数
 */
@Serializable data class MobileActionRequest(
    val appId: String,
    val uniquelyId: String,
    val marketChannel: MarketChannel,
    val actionType: ActionType,
    val desc: String
)
