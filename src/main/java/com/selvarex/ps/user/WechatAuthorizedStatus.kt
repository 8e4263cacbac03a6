/*
 * Outcome of a WeChat login handed to the login callback; only Success carries a code.
 */
package com.selvarex.ps.user

sealed interface WechatAuthorizedStatus {

    data object Cancel: WechatAuthorizedStatus

    data object Reject: WechatAuthorizedStatus

    data object Fail : WechatAuthorizedStatus

    data class Success(val code: String): WechatAuthorizedStatus

}
