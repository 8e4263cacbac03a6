/*
 * Mutable reply models for the backend, each extending ReplyBean with its own data shape. Every
 * field starts as null, 0 or false, so a key absent from a reply leaves that default. The
 * snake_case names are kept as they stand to match the reply's keys.
 */
package com.selvarex.ps.tools.net

// The other replies that net/Api names, with the fields the screens read.

class InfoBean : ReplyBean() {
    var data: Data? = null

    class Data {
        var userinfo: UserInfo? = null
    }

    class UserInfo {
        var uuid: String? = null
        var nickname: String? = null
        var signature: String? = null
        var avatar: String? = null
    }
}

class OrderBean : ReplyBean() {
    var data: Data? = null

    class Data {
        var order_no: String? = null
    }
}

class PayBean : ReplyBean() {
    var data: Data? = null

    class Data {
        var appid: String? = null
        var partnerid: String? = null
        var prepayid: String? = null
        var noncestr: String? = null
        var timestamp: String? = null
        var sign: String? = null
    }
}

class ProductBean : ReplyBean() {
    var data: Data? = null

    class Data {
        /**
         * The product list sits one level down, under data.data.
         */
        var data: List<Datas>? = null

        class Datas {
            var id: Int = 0
            var name: String? = null
            var price: String? = null
            var original_price: String? = null
        }
    }
}

class VideoBean : ReplyBean() {
    var data: Data? = null

    class Data {
        var download_url: String? = null
    }
}
