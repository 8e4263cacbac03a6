/*
 * Supplies the fixed message text that the error handler passes to the logger.
 */
package com.selvarex.ps.user

object WechatAuthorizedErrorMessage : Function0<Any> {
    override fun invoke(): Any {
        return "Wechat Authorized error"
    }
}
