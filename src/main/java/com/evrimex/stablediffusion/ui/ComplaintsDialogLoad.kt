/*
 * Reports Loading, suspends two seconds, then reports Success; cancellation during the delay
 * leaves the state at Loading.
 */
package com.evrimex.stablediffusion.ui

import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.delay

internal suspend fun runComplaintsDialogLoad(
    onStateChange: (ComplaintsDialogState) -> Unit
) {
    onStateChange(ComplaintsDialogState.Loading)
    delay(2.toDuration(DurationUnit.SECONDS))
    onStateChange(ComplaintsDialogState.Success)
}
