package com.selvarex.ps.tools.net

/** The reply of user/checkVipStatus and order/checkPayStatus: true when paid. */
class OrderVipBean : ReplyBean() {
    var data: Boolean = false
}
