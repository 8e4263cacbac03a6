/*
 * A closed set of task states, each carrying a display message and a progress percent; only
 * Processing takes its percent from callers.
 */
package com.selvarex.ps.widget

sealed class PrecessStatus(val message: String, val percent: Int) {
    object Success : PrecessStatus("处理成功...", 100)
    object Normal : PrecessStatus("", 0)
    class Processing(percent: Int) : PrecessStatus("处理中...", percent)
    object Fail : PrecessStatus("处理失败...", 0)
    object Cancel : PrecessStatus("任务取消...", 0)
}
