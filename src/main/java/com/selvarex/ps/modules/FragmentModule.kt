/*
 * Gives Hilt the fixed lists that the editing screens are injected with: GPUImage filters and
 * their labels, editing feature entries, crop ratios and color resource IDs. The filter list and
 * the name list are parallel, 12 entries each, so the name at index i labels the filter at index
 * i. None of the methods is scoped, so each injection builds a new list with new filter objects.
 * Dagger keys these bindings by their full generic type, so a second MutableList<String> or
 * MutableList<Int> provider here would cause a duplicate binding error.
 */
package com.selvarex.ps.modules

import com.selvarex.ps.R
import com.selvarex.ps.ui.crop.CropRatio
import com.selvarex.ps.ui.edit.EditFeatures
import com.selvarex.ps.ui.edit.FeaturesType

import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import jp.co.cyberagent.android.gpuimage.filter.GPUImageEmbossFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGrayscaleFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHazeFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLevelsFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLuminanceThresholdFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNonMaximumSuppressionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSketchFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSmoothToonFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSobelEdgeDetectionFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSoftLightBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageToonFilter

@Module
@InstallIn(SingletonComponent::class)
class FragmentModule {

    /**
     * The order must match provideNames. For example, index 3 is the Sobel edge detection filter
     * and pairs with the fourth label.
     */
    @Provides
    fun provideFilters(): MutableList<GPUImageFilter> {
        return mutableListOf(
            GPUImageSepiaToneFilter(),//怀旧
            GPUImageLevelsFilter(),//色阶
            GPUImageGrayscaleFilter(),//灰度
            GPUImageSobelEdgeDetectionFilter(),//漫画
            GPUImageSketchFilter(),//素描
            GPUImageToonFilter(),//卡通
            GPUImageSmoothToonFilter(),//细腻
            GPUImageEmbossFilter(),//浮雕
            GPUImageSoftLightBlendFilter(),//柔光
            GPUImageHazeFilter(),//朦胧
            GPUImageLuminanceThresholdFilter(),//亮度
            GPUImageNonMaximumSuppressionFilter()//亮点
        )
    }

    /**
     * Inserting or removing a filter without changing this list at the same index shifts every
     * later label onto the wrong filter.
     */
    @Provides
    fun provideNames(): MutableList<String> {
        return mutableListOf(
            "怀旧", "色阶", "灰度", "漫画", "素描", "卡通", "细腻", "浮雕", "柔光"
            , "朦胧", "亮度", "亮点"
        )
    }

    /**
     * Each entry pairs a FeaturesType with a label and a drawable resource. The 13 entries use 13
     * distinct FeaturesType values, so no type appears twice.
     */
    @Provides
    fun provideFeatures(): MutableList<EditFeatures> {
        return mutableListOf(
            EditFeatures(FeaturesType.Filter, "滤镜", R.drawable.ic_baseline_photo_filter),
            EditFeatures(FeaturesType.Crop, "裁剪", R.drawable.ic_baseline_crop),
            EditFeatures(FeaturesType.Special,"特效",R.drawable.ic_baseline_fiber_smart_record),
            EditFeatures(FeaturesType.Adjust, "调节", R.drawable.ic_base_adjust),
            EditFeatures(FeaturesType.Pixel, "像素化", R.drawable.ic_baseline_pixel),
            EditFeatures(FeaturesType.Brush, "涂鸦", R.drawable.ic_baseline_brush),
            EditFeatures(FeaturesType.Text, "文字", R.drawable.ic_baseline_text_fields),
            EditFeatures(FeaturesType.Sticker, "贴图", R.drawable.ic_baseline_photo_size_sticker),
            EditFeatures(FeaturesType.Thin, "瘦脸", R.drawable.ic_face_thin),
            EditFeatures(FeaturesType.Cartoon, "卡通", R.drawable.ic_baseline_catching_pokemon_cartoon),
            EditFeatures(FeaturesType.Style, "抽象", R.drawable.ic_baseline_style),
            EditFeatures(FeaturesType.CutOut, "抠图", R.drawable.ic_baseline_cut_out_24),//抠图
            EditFeatures(FeaturesType.Segmentation,"背景分离",R.drawable.ic_baseline_cloud_sky)
        )
    }

    /**
     * The first three entries hold negative values and each has its own icon, so they cannot be
     * read as proportions the way the rest can. The others are mostly mirrored pairs, such as 6,4
     * with 4,6 and 10,8 with 8,10, while 1,1, 16,9 and 3,1 have no mirror.
     */
    @Provides
    fun provideRatios(): MutableList<CropRatio> {
        return mutableListOf(
            CropRatio(-3, -1, R.drawable.ic_baseline_crop_free),
            CropRatio(-2, -1, R.drawable.ic_baseline_crop_original),
            CropRatio(-1, -1, R.drawable.ic_baseline_phone_android),
            CropRatio(1, 1, R.drawable.ratio_1_1),
            CropRatio(6, 4, R.drawable.ratio_6_4),
            CropRatio(4, 6, R.drawable.ratio_4_6),
            CropRatio(7, 5, R.drawable.ratio_7_5),
            CropRatio(5, 7, R.drawable.ratio_5_7),
            CropRatio(4, 3, R.drawable.ratio_4_3),
            CropRatio(3, 4, R.drawable.ratio_3_4),
            CropRatio(10, 8, R.drawable.ratio_10_8),
            CropRatio(8, 10, R.drawable.ratio_8_10),
            CropRatio(16, 9, R.drawable.ratio_16_9),
            CropRatio(3, 1, R.drawable.ratio_3_1)
        )
    }

    /**
     * These are color resource IDs, not ARGB values, so a consumer must resolve them through a
     * Context before painting with them.
     */
    @Provides
    fun provideLayerColors(): MutableList<Int> {
        return mutableListOf(
            R.color.blue_color_picker,
            R.color.brown_color_picker,
            R.color.green_color_picker,
            R.color.orange_color_picker,
            R.color.red_color_picker,
            R.color.black,
            R.color.red_orange_color_picker,
            R.color.sky_blue_color_picker,
            R.color.violet_color_picker,
            R.color.white,
            R.color.yellow_color_picker,
            R.color.yellow_green_color_picker
        )
    }
}
