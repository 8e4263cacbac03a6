/*
 * Resumes a suspended coroutine with the received authorization status. If the coroutine was
 * cancelled, the value is dropped and WechatAuthorizedErrorHandler logs an error.
 */
package com.selvarex.ps.user

import kotlinx.coroutines.CancellableContinuation

class WechatAuthorizedResumer(
    private val continuation: CancellableContinuation<WechatAuthorizedStatus>,
    private val model: UserViewModel
) : Function1<WechatAuthorizedStatus, Unit> {
    override fun invoke(wechatAuthorizedState: WechatAuthorizedStatus) {
        continuation.resume(
            value = wechatAuthorizedState, onCancellation = WechatAuthorizedErrorHandler(model)
        )
    }
}
