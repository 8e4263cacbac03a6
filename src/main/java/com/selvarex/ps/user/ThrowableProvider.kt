package com.selvarex.ps.user

// 返回异常处理器捕获到的异常
internal class ThrowableProvider(
    private val throwable: Throwable
) : () -> Any {
    /**
     * Returns the same captured throwable on every call.
     */
    override fun invoke(): Any = throwable
}

// The exception handler logs the caught throwable itself
internal typealias HandlerLogMessage = ThrowableProvider
