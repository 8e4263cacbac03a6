package com.selvarex.ps.tools.net

// The other replies that net/Api names, with the fields the screens read.

class InfoBean : BaseBean() {
    var data: Data? = null

    class Data {
        var userinfo: UserInfo? = null
    }

    class UserInfo {
        var nickname: String? = null
        var signature: String? = null
        var avatar: String? = null
    }
}

class OrderBean : BaseBean() {
    var data: Data? = null

    class Data {
        var order_no: String? = null
    }
}

class PayBean : BaseBean() {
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

class ProductBean : BaseBean() {
    var data: Page? = null

    class Page {
        var data: List<Product>? = null
    }

    class Product {
        var id: Int = 0
        var name: String? = null
        var price: String? = null
        var original_price: String? = null
    }
}

class VideoBean : BaseBean() {
    var data: Data? = null

    class Data {
        var download_url: String? = null
    }
}
