package com.selvarex.ps.net

import java.io.IOException

/**
 * AI 服务请求失败时抛出的异常。
 *
 * @property httpCode 服务端返回的 HTTP 状态码
 * @property errorCode 服务端返回的错误码
 * @property retryable 可选；是否可重试
 * @property action 可选；建议的后续操作
 */
class AiServiceException(
    message: String,
    val httpCode: Int? = null,
    val errorCode: String? = null,
    val retryable: Boolean? = null,
    val action: String? = null,
    cause: Throwable? = null,
) : IOException(message, cause)
