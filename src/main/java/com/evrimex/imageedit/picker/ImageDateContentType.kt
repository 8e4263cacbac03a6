/*
 * Adapts an item-based content-type function into an index-based lookup over a fixed list.
 */
package com.evrimex.imageedit.picker

private class ImageDateContentType(
    private val contentType: (item: Any?) -> Any?, private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? = contentType.invoke(items[i])
}
