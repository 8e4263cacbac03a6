/*
 * Cancellation callback that logs a fixed error message and ignores the throwable it receives.
 */
package com.selvarex.ps.user

class WechatAuthorizedErrorHandler(private val model: UserViewModel) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        model.logger.error(WechatAuthorizedErrorMessage)
    }
}
