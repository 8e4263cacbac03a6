/*
 * Carries the editor's navigation arguments, which default to image id -1, ProcessType.None and
 * singlePage false.
 */
package com.selvarex.ps.ui.eidt.navigation

import com.evrimex.imageedit.edit.state.ProcessType

data class ImageEditArgs(
    val imageId: Long = -1,
    val processType: ProcessType = ProcessType.None,
    val singlePage: Boolean = false
)
