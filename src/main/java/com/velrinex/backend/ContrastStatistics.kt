/*
 * Sends usage statistics to the backend through a StatisticsApi created from RetrofitSingle's
 * client. activate stores the app id, unique id and channel, then loops, posting an active report
 * every two minutes. action launches a coroutine on the IO dispatcher that posts an action report
 * with whatever values activate last stored. Calling action before activate sends empty ids and
 * the HUAWEI default channel.
 */
package com.velrinex.backend

import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import com.velrinex.backend.api.StatisticsApi
import com.velrinex.backend.constants.MarketChannel
import com.velrinex.backend.entity.statistics.request.ActionType
import com.velrinex.backend.entity.statistics.request.MobileActionRequest
import com.velrinex.backend.entity.statistics.request.MobileActiveRequest
import kotlin.coroutines.CoroutineContext
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

internal object ContrastStatistics : CoroutineScope {

    /**
     * Logs the stack trace of failures that escape coroutines started by action, such as a thrown
     * request.
     */
    private val handler = CoroutineExceptionHandler { _, exception ->
        logger.error {
            exception.stackTraceToString()
        }
    }

    /**
     * The scope carries no Job, so nothing in this object cancels the coroutines it launches.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + handler

    private val logger: Logger = ConcentrateLogger.logger { }

    private val statisticsApi = RetrofitSingle.client.create(StatisticsApi::class.java)

    private var appId: String = ""

    internal var uniquelyId: String = ""

    private var marketChannel: MarketChannel = MarketChannel.HUAWEI

    // Reports the device as active every two minutes, skipping while no id is known.
    suspend fun activate(appId: String, uniquelyId: String, marketChannel: MarketChannel) {
        this.appId = appId
        this.uniquelyId = uniquelyId
        this.marketChannel = marketChannel
        // The loop ends only when the calling coroutine is cancelled, which surfaces as
        // CancellationException from delay or the request.
        while (true) {
            if (isActive && this.uniquelyId.isNotBlank()) {
                val mobileActiveRequest = MobileActiveRequest(
                    appId = this@ContrastStatistics.appId,
                    uniquelyId = this@ContrastStatistics.uniquelyId,
                    marketChannel = this@ContrastStatistics.marketChannel
                )
                // A throwing request is logged and skipped, so later reports continue.
                try {
                    statisticsApi.active(mobileActiveRequest)
                } catch (e: CancellationException) {
                    // Rethrowing cancellation lets the caller stop the loop; otherwise the generic
                    // catch below would swallow it and reporting would go on.
                    throw e
                } catch (e: Exception) {
                    logger.error {
                        e.stackTraceToString()
                    }
                }
            }
            delay(2.minutes)
        }
    }

    /**
     * Returns at once; the report is sent later, and any failure goes to handler.
     */
    fun action(actionType: ActionType, desc: String) {
        this.launch {
            actionBlock(actionType, desc)
        }
    }

    private suspend fun actionBlock(actionType: ActionType, desc: String) {
        statisticsApi.action(MobileActionRequest(appId, uniquelyId, marketChannel, actionType, desc))
    }
}
