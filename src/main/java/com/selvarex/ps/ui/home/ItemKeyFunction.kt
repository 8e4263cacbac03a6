/*
 * Index-to-key adapter that looks up the item, then applies key.
 */
package com.selvarex.ps.ui.home

class ItemKeyFunction(
    private val key: Function1<@ParameterName(name = "item") Any, Any>,
    private val items: List<Any>,
) : Function1<Int, Any> {
    override fun invoke(index: Int): Any {
        return key(items[index])
    }
}
