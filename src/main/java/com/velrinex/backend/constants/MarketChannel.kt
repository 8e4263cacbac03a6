package com.velrinex.backend.constants

/**
 * 上架渠道; a channel config's market number is its index here.
 */
enum class MarketChannel {
    HUAWEI,
    XIAOMI,
    OPPO,
    VIVO,
}

/** An unknown market number counts as HUAWEI, the statistics default. */
fun obtainMarketChannel(market: Int): MarketChannel =
    MarketChannel.entries.getOrElse(market) { MarketChannel.HUAWEI }
