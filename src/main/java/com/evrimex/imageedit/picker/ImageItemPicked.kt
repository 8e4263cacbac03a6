/*
 * A function object that answers whether its item's index is currently in the shared state's
 * picked list.
 */
package com.evrimex.imageedit.picker

class ImageItemPicked(
    private val imageMultiplePickState: ImageMultiplePickState,
    private val imageItem: ImageItem,
) : () -> Boolean {
    override fun invoke(): Boolean {
        return imageMultiplePickState.imagePickedList.contains(imageItem.index)
    }
}
