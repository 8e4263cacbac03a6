/*
 * Resumes a suspended coroutine with the outcome of an asynchronous OkHttp call. Transport
 * failures become exceptions, and any response, whatever its status, becomes a status-and-body
 * result.
 */
package com.selvarex.ps.net

import java.io.IOException

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 把 OkHttp 的异步回调桥接到协程。只捕获状态码和 body。
 */
class ContinuationCallback internal constructor(
    private val continuation: CancellableContinuation<AiServiceClient.HttpResult>,
) : Callback {
    override fun onFailure(call: Call, error: IOException) {
        // Skips resuming a continuation that is already cancelled or finished.
        if (continuation.isActive) continuation.resumeWithException(error)
    }

    override fun onResponse(call: Call, response: Response) {
        try {
            // A missing body becomes an empty string, and a failed read falls through to the
            // IOException branch.
            val result = AiServiceClient.HttpResult(response.code, response.body?.string().orEmpty())
            if (continuation.isActive) continuation.resume(result)
        } catch (error: IOException) {
            if (continuation.isActive) continuation.resumeWithException(error)
        } finally {
            // Closing in finally releases the response even when reading the body fails.
            response.close()
        }
    }
}
