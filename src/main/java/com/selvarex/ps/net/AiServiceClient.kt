/*
 * Each public method chooses an endpoint and its file parts, and runJob turns them into one
 * multipart POST. The reply becomes either a result URL or an AiServiceException carrying the
 * server's error fields. The execute method wraps OkHttp's asynchronous call in a cancellable
 * suspension, and one lazily built client is shared by every instance.
 */
package com.selvarex.ps.net

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.suspendCancellableCoroutine

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.asRequestBody

import org.json.JSONObject

/**
 * ai-service 的 HTTP 客户端：每个任务把图片（和遮罩）以 multipart 上传到 [AiServiceEndpoint]，
 * 参数作为表单字段，设备 ID 在 `X-Device-Id` 头；成功时返回结果图片的 URL。
 * 服务地址取自系统属性 `ai.service.url`。
 */
class AiServiceClient(private val blueId: String) {
    /** 状态码和 body。 */
    class HttpResult(val code: Int, val body: String)

    /** 抠图（人像/主体），返回前景图 URL。 */
    suspend fun runMattingPro(image: File, options: Map<String, String> = emptyMap()): String =
        runJob(AiServiceEndpoint.MATTING_PRO, listOf("image" to image), options)

    /** 按遮罩智能擦除，返回修复后的图片 URL。 */
    suspend fun runEraseSmart(image: File, mask: File, options: Map<String, String> = emptyMap()): String =
        runJob(AiServiceEndpoint.ERASE_SMART, listOf("image" to image, "mask" to mask), options)

    /** 超分辨率，返回放大后的图片 URL。 */
    suspend fun runUpscale(image: File, options: Map<String, String> = emptyMap()): String =
        runJob(AiServiceEndpoint.UPSCALE, listOf("image" to image), options)

    /** 黑白照片上色，返回上色后的图片 URL。 */
    suspend fun runColorize(image: File, options: Map<String, String> = emptyMap()): String =
        runJob(AiServiceEndpoint.COLORIZE, listOf("image" to image), options)

    private suspend fun runJob(endpoint: AiServiceEndpoint, files: List<Pair<String, File>>, options: Map<String, String>): String {
        /**
         * The property is read on every job, so a change takes effect on the next call; trailing
         * slashes are trimmed so that the later "$base/" ends in exactly one.
         */
        val base = System.getProperty(BASE_URL_SETTING)?.trimEnd('/')
            ?: throw AiServiceException("AI 服务地址未配置")
        val body = MultipartBody.Builder().setType(MultipartBody.FORM).apply {
            // Every file part is labelled image/png whatever it holds, and the option fields
            // follow the files.
            for ((name, file) in files) addFormDataPart(name, file.name, file.asRequestBody("image/png".toMediaType()))
            for ((key, value) in options) addFormDataPart(key, value)
        }.build()
        val request = Request.Builder().url(base + endpoint.path).header("X-Device-Id", blueId).post(body).build()
        val result = execute(request)
        /**
         * A body that is not JSON gives null here, so a failure falls back to the generic message
         * and a success fails as having no result.
         */
        val json = runCatching { JSONObject(result.body) }.getOrNull()
        /**
         * For example, a 404 whose error message is blank reads "AI 服务请求失败 (404)"; retryable stays
         * null unless the key is present, because optBoolean would otherwise report false.
         */
        if (result.code !in 200..299) {
            val error = json?.optJSONObject("error")
            throw AiServiceException(
                error?.optString("message")?.takeIf { it.isNotBlank() } ?: "AI 服务请求失败 (${result.code})",
                httpCode = result.code,
                errorCode = error?.optString("code")?.takeIf { it.isNotBlank() },
                retryable = error?.takeIf { it.has("retryable") }?.optBoolean("retryable"),
                action = error?.optString("action")?.takeIf { it.isNotBlank() },
            )
        }
        val url = json?.optString("result_url").orEmpty()
        if (url.isBlank()) throw AiServiceException("AI 服务未返回结果", httpCode = result.code)
        // 相对地址按服务地址解析
        return "$base/".toHttpUrl().resolve(url)?.toString() ?: url
    }

    /**
     * The cancellation handler is registered before the call is enqueued, and the call's outcome
     * resumes the continuation through ContinuationCallback.
     */
    private suspend fun execute(request: Request): HttpResult = suspendCancellableCoroutine { continuation ->
        val call = client.newCall(request)
        continuation.invokeOnCancellation(CallCanceller(call))
        call.enqueue(ContinuationCallback(continuation))
    }

    companion object {
        /** 系统属性：ai-service 的地址。 */
        const val BASE_URL_SETTING = "ai.service.url"

        /**
         * Built on the first request and reused by all instances: connecting may take up to 30
         * seconds and each read up to 120 seconds.
         */
        private val client by lazy {
            OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(120, TimeUnit.SECONDS).build()
        }
    }
}
