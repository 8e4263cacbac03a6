/*
 * Maps a grid index to its item's content type via contentType.
 */
package com.evrimex.stablediffusion.ui

internal class TaskImageItemContentType(
    private val contentType: (Any) -> Any?,
    private val items: List<Any>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = contentType(items[index])
}
