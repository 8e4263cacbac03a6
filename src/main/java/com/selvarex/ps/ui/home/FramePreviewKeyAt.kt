/*
 * Maps a grid index to its item's key via the list.
 */
package com.selvarex.ps.ui.home

class FramePreviewKeyAt<T>(
    private val key: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        key(items[index])
}
