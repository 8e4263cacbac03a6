package com.selvarex.ps.tools.net

/** The reply of paySwitch/show: one entry per channel, custom_params holds a SkipBean as JSON. */
class SwitchBean : ReplyBean() {
    var data: List<Data>? = null

    class Data {
        var pay_switch: Int = 0
        var ad_switch: Int = 0
        var version: String? = null
        var try_num: Int = 0
        var custom_params: String? = null
    }
}
