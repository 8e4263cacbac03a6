// Stand-in for the picture selector v3 (renamed under the app's package): the builder of one pick; forResult shows the picker.
package com.selvarex.ps.select.basic

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import com.selvarex.ps.select.config.SelectModeConfig
import com.selvarex.ps.select.engine.CompressFileEngine
import com.selvarex.ps.select.engine.CropEngine
import com.selvarex.ps.select.engine.ImageEngine
import com.selvarex.ps.select.entity.LocalMedia
import com.selvarex.ps.select.interfaces.OnResultCallbackListener
import com.selvarex.ps.select.style.PictureSelectorStyle

class PictureSelectionModel internal constructor(private val activity: Activity, val mimeType: Int) {
    internal var imageEngine: ImageEngine? = null
    internal var compressEngine: CompressFileEngine? = null
    internal var cropEngine: CropEngine? = null
    internal var maxSelectNum = 9
    internal var minSelectNum = 0
    internal var spanCount = 4
    internal var selectionMode = SelectModeConfig.MULTIPLE
    internal var directReturnSingle = false
    internal var emptyResultReturn = false
    internal var orientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
    internal var listener: OnResultCallbackListener<LocalMedia>? = null

    fun setImageEngine(engine: ImageEngine?) = apply { imageEngine = engine }

    fun setSelectorUIStyle(style: PictureSelectorStyle?) = this

    fun setCompressEngine(engine: CompressFileEngine?) = apply { compressEngine = engine }

    fun setCropEngine(engine: CropEngine?) = apply { cropEngine = engine }

    fun setMaxSelectNum(num: Int) = apply { maxSelectNum = num }

    fun setMinSelectNum(num: Int) = apply { minSelectNum = num }

    fun setImageSpanCount(count: Int) = apply { spanCount = count }

    fun setSelectionMode(mode: Int) = apply { selectionMode = mode }

    fun isDirectReturnSingle(direct: Boolean) = apply { directReturnSingle = direct }

    fun isEmptyResultReturn(empty: Boolean) = apply { emptyResultReturn = empty }

    fun setRequestedOrientation(requested: Int) = apply { orientation = requested }

    /** The picker offers no camera here (no device camera). */
    fun isDisplayCamera(display: Boolean) = this

    /** The picker shows a selection by its number, without an animation. */
    fun isSelectZoomAnim(zoom: Boolean) = this

    /** Shows the picker; the picked media, or a cancel, come back through [listener]. */
    fun forResult(listener: OnResultCallbackListener<LocalMedia>) {
        this.listener = listener
        current = this
        activity.startActivity(Intent(activity, PictureSelectorActivity::class.java))
    }

    internal companion object {
        /** The pick that the picker screen serves (a listener can't travel in an intent). */
        var current: PictureSelectionModel? = null
    }
}
