/*
 * Maps a grid index to its item's content type via the list.
 */
package com.selvarex.ps.ui.home

class FramePreviewContentTypeAt<T>(
    private val contentType: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {

    override fun invoke(index: Int): Any? =
        contentType(items[index])
}
