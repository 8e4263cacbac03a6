/*
 * Fills the observable frame list with all frames from obtainAllFrames, in reversed order.
 */
package com.selvarex.ps.ui.home

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.evrimex.imageedit.frame.entity.ImageFrameValue
import com.evrimex.imageedit.frame.entity.obtainAllFrames

class FramePreviewListLoader(
    private val frameList: SnapshotStateList<ImageFrameValue>,
    private val context: Context
) {
    fun load() {
        // This appends rather than replaces, so calling load twice duplicates every frame.
        frameList.addAll(obtainAllFrames(context).reversed())
    }
}
