/*
 * Kotlinx-serializable config data with paySwitch, scoreSwitch and adSwitch Booleans plus an Int
 * trialTimes.
 */
package com.velrinex.backend.entity.response

import kotlinx.serialization.Serializable

@Serializable
data class AppConfigResponseData(
    val paySwitch: Boolean,
    val scoreSwitch: Boolean,
    val adSwitch: Boolean,
    val trialTimes: Int
)
