package com.selvarex.ps.tools.net

/**
 * The REST backend's reply: code 1 is success, any other code carries a message to show.
 */
open class ReplyBean {
    var code: Int = 0
    var message: String? = null
}

/** A reply whose data, when there is any, is a string: the image URL of upload/local/image. */
open class BaseBean : ReplyBean() {
    var data: String? = null
}
