package com.evrimex.imageedit.edit.state.scope

import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter

//融合滤镜
data class BlendFilterValue(val name: String, val alpha: Float = 1f, val gpuImageFilter: GPUImageTwoInputFilter)
