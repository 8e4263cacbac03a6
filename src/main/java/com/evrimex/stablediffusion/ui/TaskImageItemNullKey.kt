/*
 * Key function returning null for every item it is given.
 */
package com.evrimex.stablediffusion.ui

internal object TaskImageItemNullKey : (Any?) -> Any? {
    override fun invoke(item: Any?): Any? = null
}
