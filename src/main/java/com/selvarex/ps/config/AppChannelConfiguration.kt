/*
 * Immutable holder for a market number and backend and ad identifiers.
 */
package com.selvarex.ps.config

data class AppChannelConfiguration(
        val market: Int,
        val backendAppId: String,
        val adAppId: String,
        val adCodeId: String
)
