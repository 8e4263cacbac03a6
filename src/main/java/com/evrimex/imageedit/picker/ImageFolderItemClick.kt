package com.evrimex.imageedit.picker

/**
 * Passes the item's folder string to onClick, not its URI.
 */
private class ImageFolderItemClick(
    private val onClick: (String) -> Unit,
    private val item: ImageFolderItem,
) : () -> Unit {
    override fun invoke() {
        onClick(item.folder)
    }
}
