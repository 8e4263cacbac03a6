/*
 * Binds one frame to the pick callback and passes that frame's id when invoked.
 */
package com.selvarex.ps.ui.home

import com.evrimex.imageedit.frame.entity.ImageFrameValue

class FramePreviewPickAction(
    private val onFramePick: (Int) -> Unit,
    private val frame: ImageFrameValue
) : () -> Unit {

    override fun invoke() {
        onFramePick(frame.id)
    }
}
