/*
 * Cancels the wrapped OkHttp call whenever it is invoked, whatever the cause.
 */
package com.selvarex.ps.net

import okhttp3.Call

/** 协程取消时释放底层 Call。 */
internal class CallCanceller(private val call: Call) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        call.cancel()
    }
}
