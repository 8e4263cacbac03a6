/*
 * Turns a grid index into its item's key through key.
 */
package com.evrimex.stablediffusion.ui

internal class TaskImageItemKey(
    private val key: (Any) -> Any,
    private val items: List<Any>
) : (Int) -> Any {
    override fun invoke(index: Int): Any = key(items[index])
}
