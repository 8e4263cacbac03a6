/*
 * A function object that, when invoked, reports its item's index to the shared pick state as a
 * click.
 */
package com.evrimex.imageedit.picker

class ImageItemClick(
    private val imageMultiplePickState: ImageMultiplePickState,
    private val imageItem: ImageItem
) : () -> Unit {
    
    override fun invoke() {
        imageMultiplePickState.onImageClick(imageItem.index)
    }
}
