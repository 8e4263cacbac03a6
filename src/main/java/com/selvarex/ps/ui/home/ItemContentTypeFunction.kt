/*
 * Adapts an item-based content-type lambda to an index-based one.
 */
package com.selvarex.ps.ui.home

class ItemContentTypeFunction(
    private val contentType: Function1<@ParameterName(name = "item") Any, Any?>,
    private val items: List<Any>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        // The index must be within items.
        return contentType(items[index])
    }
}
