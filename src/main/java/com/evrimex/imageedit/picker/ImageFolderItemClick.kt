/*
 * Turns one folder item into a click handler that passes on the folder's name.
 */
package com.evrimex.imageedit.picker

class ImageFolderItemClick(
    private val onClick: (String) -> Unit,
    private val item: ImageFolderItem,
) : () -> Unit {
    override fun invoke() {
        onClick(item.name)
    }
}
