package com.selvarex.ps.ui.home

// Default per-item value for grid items: always null.
object FramePreviewDefaultKey : (Any?) -> Any? {
    /**
     * A null key lets the grid key items by position.
     */
    override fun invoke(item: Any?): Any? = null
}
