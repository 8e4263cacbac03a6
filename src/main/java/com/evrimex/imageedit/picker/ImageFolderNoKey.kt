/*
 * A key function that ignores its item and always returns null.
 */
package com.evrimex.imageedit.picker

private object ImageFolderNoKey : (Any?) -> Nothing? {
    override fun invoke(item: Any?) = null
}
