package com.velrinex.backend.entity.statistics.response

import kotlinx.serialization.Serializable

/**
 *
 * @property statisticsId 统计id
 */
@Serializable data class MobileActiveResponseData(val statisticsId: Int)
