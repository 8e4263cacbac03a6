/*
 * Turns one picker item and a Uri callback into a no-argument click handler.
 */
package com.evrimex.imageedit.picker

import android.net.Uri

class ImageDateItemClick(
    private val onClick: (Uri) -> Unit,
    private val item: ImagePickItems,
) : () -> Unit {
    override fun invoke() {
        // The item must be an Image; any other ImagePickItems value makes this cast throw.
        val imageItem = item as ImagePickItems.Image
        onClick(imageItem.uri)
    }
}
