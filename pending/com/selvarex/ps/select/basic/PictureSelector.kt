package com.selvarex.ps.select.basic

import android.app.Activity
import com.selvarex.ps.select.engine.ImageEngine
import com.selvarex.ps.select.entity.LocalMedia
import com.selvarex.ps.select.interfaces.OnResultCallbackListener
import com.selvarex.ps.select.style.PictureSelectorStyle

// Pending the picture selector of issue 11: the builder calls EditMineDataActivity makes; no picker shows.
class PictureSelector private constructor(private val activity: Activity) {
    companion object {
        fun create(activity: Activity) = PictureSelector(activity)
    }

    fun openGallery(mimeType: Int) = Model()

    class Model {
        fun setImageEngine(engine: ImageEngine) = this
        fun setSelectorUIStyle(style: PictureSelectorStyle) = this
        fun setMaxSelectNum(num: Int) = this
        fun setMinSelectNum(num: Int) = this
        fun setImageSpanCount(count: Int) = this
        fun isEmptyResultReturn(empty: Boolean) = this
        fun setRequestedOrientation(orientation: Int) = this
        fun setSelectionMode(mode: Int) = this
        fun isDirectReturnSingle(direct: Boolean) = this
        fun isDisplayCamera(display: Boolean) = this
        fun isSelectZoomAnim(zoom: Boolean) = this
        fun forResult(listener: OnResultCallbackListener<LocalMedia>) {}
    }
}
