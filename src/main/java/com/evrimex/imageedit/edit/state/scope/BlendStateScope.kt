/*
 * Runs the blend tool. It combines currentBitmap with one of two overlay pictures through one of
 * five blend modes, with the overlay as the filter's second input. The lists are filled on the
 * first bind. Each pick stores an index and renders again, and blendCacheBitmap builds the final
 * bitmap with the same filter.
 */
package com.evrimex.imageedit.edit.state.scope

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evrimex.imageedit.R
import com.evrimex.imageedit.edit.state.ImageEditBasicScope
import com.evrimex.imageedit.edit.state.ProcessType
import jp.co.cyberagent.android.gpuimage.GLTextureView
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter

interface BlendStateScope : ImageEditBasicScope {
    val blendNoneBitmap: Bitmap
    val blendGPUImage: GPUImage
    val blendImageList: MutableList<BlendImageValue>
    /**
     * -1 means no overlay is picked; blendCacheBitmap then returns the image unchanged.
     */
    var blendImageIndex: Int
    val blendFilterList: MutableList<BlendFilterValue>
    var blendFilterIndex: Int
    var blendAlpha: Float

    /**
     * Fills the blend modes and overlays on first show and binds the preview.
     */
    fun blendBindView(view: GLTextureView) {
        // Filled only once, so binding again keeps the existing filter objects and the indices
        // into them.
        if (blendFilterList.isEmpty()) {
            blendFilterList += listOf(
                BlendFilterValue("正片叠底", gpuImageFilter = GPUImageMultiplyBlendFilter()),
                BlendFilterValue("滤色", gpuImageFilter = GPUImageScreenBlendFilter()),
                BlendFilterValue("叠加", gpuImageFilter = GPUImageOverlayBlendFilter()),
                BlendFilterValue("变暗", gpuImageFilter = GPUImageDarkenBlendFilter()),
                BlendFilterValue("变亮", gpuImageFilter = GPUImageLightenBlendFilter()),
            )
        }
        if (blendImageList.isEmpty()) {
            blendImageList += listOf(
                BlendImageValue("光斑", R.drawable.imageedit_blend_light, R.drawable.imageedit_blend_light),
                BlendImageValue("暗影", R.drawable.imageedit_blend_shade, R.drawable.imageedit_blend_shade),
            )
        }
        blendGPUImage.setGLTextureView(view)
        blendGPUImage.setImage(currentBitmap)
        blendRender()
    }

    /**
     * Falls back to the pass-through filter when either index is out of range, e.g.
     * blendImageIndex -1 after blendCancel, so the preview shows the plain image.
     */
    private fun blendFilter(): GPUImageFilter {
        val image = blendImageList.getOrNull(blendImageIndex) ?: return GPUImageFilter()
        val filter = blendFilterList.getOrNull(blendFilterIndex)?.gpuImageFilter ?: return GPUImageFilter()
        // Decodes the overlay resource on every call and sets it as the blend filter's second
        // input; the same filter object stored in blendFilterList is reused and set up again.
        filter.bitmap = BitmapFactory.decodeResource(context.resources, image.imageRes)
        return filter
    }

    private fun blendRender() {
        blendGPUImage.setFilter(blendFilter())
        blendGPUImage.requestRender()
    }

    fun blendFilterPick(index: Int) {
        blendFilterIndex = index
        blendRender()
    }

    fun blendImagePick(index: Int) {
        blendImageIndex = index
        blendRender()
    }

    fun blendCacheBitmap(): Bitmap {
        // Only the overlay index is checked here; an out-of-range mode still goes through
        // blendFilter, which then gives the pass-through filter.
        if (blendImageIndex == -1) return currentBitmap
        blendGPUImage.setFilter(blendFilter())
        return blendGPUImage.getBitmapWithFilterApplied(currentBitmap)
    }

    fun blendCancel() {
        blendImageIndex = -1
        // The mode goes back to index 1, the second entry of blendFilterList, while the overlay is
        // cleared.
        blendFilterIndex = 1
        processType = ProcessType.None
    }
}
