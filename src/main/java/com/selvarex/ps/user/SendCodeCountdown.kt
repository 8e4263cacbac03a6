package com.selvarex.ps.user

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update

class SendCodeCountdown(private val model: UserViewModel) {

    // Counts the resend timer down from 90 to 0, one step per second.
    suspend fun run() {

        // This emits 91 values and sets 0 after about 90 seconds.
        for (i in 90 downTo 0) {
            model._codeTimes.update { i }
            delay(1000)
        }

    }

}
