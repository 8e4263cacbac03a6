/*
 * Picker screens: All carries a starting pager page, and Folder carries a folder name.
 */
package com.evrimex.imageedit.picker

sealed class ImagePickerType {
    data class All(val page: Int = 0) : ImagePickerType()

    data class Folder(val name: String) : ImagePickerType()
}
