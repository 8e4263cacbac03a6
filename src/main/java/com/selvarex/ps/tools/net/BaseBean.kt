package com.selvarex.ps.tools.net

/**
 * The REST backend's reply: code 1 is success, any other code carries a message to show.
 */
open class BaseBean {
    var code: Int = 0
    var message: String? = null
}
