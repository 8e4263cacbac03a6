package com.selvarex.ps.beans

// The Java screens' beans: list items and the replies of their server (net/legacy/Api).

class HomeBean {
    var name: String? = null
    var img: Int = 0
}

class FilterBean {
    var name: String? = null
    var img: Int = 0
}

class TagsBean {
    var img: Int = 0
}

/** A lesson card: its id or viewer count (number), picture, title, url and description. */
class VideoBean {
    var number: String? = null
    var img: Int = 0
    var content: String? = null
    var url: String? = null
    var titleContent: String? = null
}

class AllVideoBean

class TopAudioBean

class BomAudioBean

/** The ids of the lessons watched, oldest first. */
class HistoryRecordBean {
    var historyIdList: MutableList<String> = ArrayList()
}

class SwitchBean {
    var hua_status: String? = null
    var version_status: String? = null
}

class PlayDetailBean {
    var materials: List<MaterialsBean> = emptyList()

    class MaterialsBean {
        var name: String? = null
        var url: String? = null
    }
}

class MineDataBean {
    var user_info: UserInfoBean? = null

    class UserInfoBean {
        var avatar: String? = null
        var nickname: String? = null
        var introduction: String? = null
    }
}

class ObjectBean {
    var user_id: String? = null
}
