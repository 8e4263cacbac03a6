package com.velrinex.backend.entity.statistics.request

import com.velrinex.backend.constants.MarketChannel
import kotlinx.serialization.Serializable

/**
 *
 * 手机活跃接口请求参数
 *
 * @property uniquelyId 手机唯一id
 * @property marketChannel 上架渠道
 * @property appId 应用名
 */
@Serializable data class MobileActiveRequest(
    val appId: String,
    val uniquelyId: String,
    val marketChannel: MarketChannel
)
