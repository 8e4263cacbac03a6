/*
 * Drives the adjust tool. AdjustImageFilter lists each adjustment with its range, neutral value
 * and filter factory. The scope keeps one value and one live filter per adjustment, both indexed
 * like adjustFilterList, and renders all the filters together as a GPUImageFilterGroup on a
 * GLTextureView. adjustBindView attaches the view and the image. adjustChangeFilter picks which
 * adjustment the slider edits, and adjustChangeValue rebuilds that one filter and renders again.
 * adjustCacheBitmap bakes the group into a bitmap, and adjustCancel empties the lists and leaves
 * the tool.
 */
package com.evrimex.imageedit.edit.state.scope

import android.graphics.Bitmap
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.BrightnessMedium
import androidx.compose.material.icons.outlined.Contrast
import androidx.compose.material.icons.outlined.Exposure
import androidx.compose.material.icons.outlined.InvertColors
import androidx.compose.material.icons.outlined.Details
import androidx.compose.ui.graphics.vector.ImageVector
import com.evrimex.imageedit.edit.state.ImageEditBasicScope
import com.evrimex.imageedit.edit.state.ProcessType
import jp.co.cyberagent.android.gpuimage.GLTextureView
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter

/**
 * One adjustment: its range, its neutral value and the filter for a value.
 */
data class AdjustImageFilter(
    val name: String,
    val imageVector: ImageVector,
    val valueRange: ClosedFloatingPointRange<Float>,
    val defValue: Float,
    val create: (Float) -> GPUImageFilter
) {
    companion object {
        /**
         * A getter, so each read returns a new list holding new AdjustImageFilter instances.
         */
        val adjustFilterList: ArrayList<AdjustImageFilter>
            get() = arrayListOf(
                AdjustImageFilter("亮度", Icons.Outlined.BrightnessMedium, -0.5f..0.5f, 0f) { GPUImageBrightnessFilter(it) },
                AdjustImageFilter("对比度", Icons.Outlined.Contrast, 0.5f..2f, 1f) { GPUImageContrastFilter(it) },
                AdjustImageFilter("饱和度", Icons.Outlined.InvertColors, 0f..2f, 1f) { GPUImageSaturationFilter(it) },
                AdjustImageFilter("曝光", Icons.Outlined.Exposure, -2f..2f, 0f) { GPUImageExposureFilter(it) },
                AdjustImageFilter("锐化", Icons.Outlined.Details, -2f..2f, 0f) { GPUImageSharpenFilter(it) },
            )
    }
}

interface AdjustStateScope : ImageEditBasicScope {
    val adjustGpuImage: GPUImage
    val adjustFilterList: ArrayList<AdjustImageFilter>

    /**
     * One filter per adjustment, at its chosen value; all of them render together.
     */
    val adjustGPUImageFilterList: ArrayList<GPUImageFilter>
    /**
     * -1 means no adjustment is selected; adjustChangeValue ignores input while it is -1.
     */
    var adjustIndex: Int
    var adjustValue: Float
    var adjustValueRange: ClosedFloatingPointRange<Float>

    fun adjustBindView(view: GLTextureView) {
        adjustGpuImage.setGLTextureView(view)
        adjustGpuImage.setImage(currentBitmap)
        adjustRender()
    }

    private fun adjustRender() {
        // The lists are empty on first use and after adjustCancel; adjustReset then fills them
        // with one neutral filter per adjustment before the group is built.
        if (adjustGPUImageFilterList.isEmpty()) adjustReset()
        // toList hands GPUImage a snapshot, so later edits to the mutable list do not change a
        // group that has already been set.
        adjustGpuImage.setFilter(GPUImageFilterGroup(adjustGPUImageFilterList.toList()))
        adjustGpuImage.requestRender()
    }

    fun adjustChangeFilter(index: Int) {
        // Makes sure adjustValues is filled before it is read below.
        if (adjustGPUImageFilterList.isEmpty()) adjustReset()
        val filter = adjustFilterList[index]
        adjustIndex = index
        adjustValueRange = filter.valueRange
        // Restores the value last set for this adjustment; getOrElse falls back to the neutral
        // value if adjustValues has no entry at index.
        adjustValue = adjustValues.getOrElse(index) { filter.defValue }
    }

    fun adjustChangeValue(value: Float) {
        if (adjustIndex == -1) return
        adjustValue = value
        // Writes by index into both parallel lists, relying on them being filled as
        // adjustChangeFilter does before it sets adjustIndex.
        adjustValues[adjustIndex] = value
        // A new value means a new filter object, e.g. brightness 0.2 becomes
        // GPUImageBrightnessFilter(0.2f) in this adjustment's slot.
        adjustGPUImageFilterList[adjustIndex] = adjustFilterList[adjustIndex].create(value)
        adjustRender()
    }

    /**
     * Every adjustment back to its neutral value.
     */
    fun adjustReset() {
        adjustValues.clear()
        adjustGPUImageFilterList.clear()
        adjustFilterList.forEach {
            adjustValues += it.defValue
            adjustGPUImageFilterList += it.create(it.defValue)
        }
        // Keeps the slider in step with the reset; when adjustIndex is -1, getOrNull gives null
        // and adjustValue is left alone.
        adjustFilterList.getOrNull(adjustIndex)?.let { adjustValue = it.defValue }
        adjustGpuImage.setFilter(GPUImageFilterGroup(adjustGPUImageFilterList.toList()))
        adjustGpuImage.requestRender()
    }

    val adjustValues: MutableList<Float>

    fun adjustCacheBitmap(): Bitmap {
        // Nothing has been set since the last cancel, so the image comes back unchanged without a
        // GPU pass.
        if (adjustGPUImageFilterList.isEmpty()) return currentBitmap
        adjustGpuImage.setFilter(GPUImageFilterGroup(adjustGPUImageFilterList.toList()))
        return adjustGpuImage.getBitmapWithFilterApplied(currentBitmap)
    }

    fun adjustCancel() {
        // With both lists cleared, the next bind or selection rebuilds the neutral filters, so
        // reopening the tool starts from defaults.
        adjustIndex = -1
        adjustValues.clear()
        adjustGPUImageFilterList.clear()
        processType = ProcessType.None
    }
}
