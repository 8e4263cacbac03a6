package com.selvarex.ps.tools.net

/** The reply of login: the token and the user's uuid. */
class LoginBean : ReplyBean() {
    var data: Data? = null

    class Data {
        var token: String? = null
        var userinfo: UserInfo? = null
    }

    class UserInfo {
        var uuid: String? = null
    }
}
