/*
 * A callback that, when invoked, passes its sticker view to the activity's showStickerOnCanvas.
 */
package com.selvarex.ps.ui.activitys

import com.selvarex.ps.view.StickerImageView

internal class EmojiStickerAction(private val activity: ImageEditActivity, private val ivSticker: StickerImageView) : () -> Unit {
    override fun invoke() {
        activity.showStickerOnCanvas(ivSticker)
    }
}
