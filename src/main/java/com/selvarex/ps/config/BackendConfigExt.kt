package com.selvarex.ps.config

/**
 * Builds a new instance on every read, with market fixed at 1.
 */
val channelConfig: AppChannelConfiguration
    get() = AppChannelConfiguration(
                1,
                "YOUR_BACKEND_APP_ID",
                "YOUR_AD_APP_ID",
                "YOUR_AD_CODE_ID"
        )
