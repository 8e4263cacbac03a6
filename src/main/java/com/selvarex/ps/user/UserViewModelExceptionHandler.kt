/*
 * Coroutine exception handler that passes any uncaught exception, wrapped in HandlerLogMessage, to
 * the view model's logger instead of letting it propagate.
 */
package com.selvarex.ps.user

import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CoroutineExceptionHandler

class UserViewModelExceptionHandler(key: CoroutineExceptionHandler.Key, private val model: UserViewModel) : AbstractCoroutineContextElement(key),
    CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        model.logger.error(HandlerLogMessage(exception))
    }
}
