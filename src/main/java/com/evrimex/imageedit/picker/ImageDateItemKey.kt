/*
 * Adapts an item-based key function into an index-based lookup over a fixed list.
 */
package com.evrimex.imageedit.picker

private class ImageDateItemKey(
    private val key: (item: Any?) -> Any, private val items: List<Any?>
) : (Int) -> Any {
    override fun invoke(i: Int): Any = key(items[i])
}
