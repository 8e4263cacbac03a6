/*
 * Holds app-wide lookup data on one Kotlin singleton: storage paths, permission sets chosen by
 * Android version, drawable id lists for templates, effects, blends and stickers, GPUImage filters
 * for adjustment, and ID-photo size tables. The property initializers and the two init blocks run
 * top to bottom once, the first time a non-const member of Constants is read, so every lateinit
 * here is set before outside code can reach it. Many arrays line up by index, such as an adjust
 * filter with its icon and label, a blend filter class with its label, or a photo title with its
 * size text and pixel width and height. All lists and arrays are public and mutable, so a change
 * made by one caller is seen by every other for the rest of the process.
 */
package com.selvarex.ps.tools

import android.Manifest
import android.graphics.PointF
import android.os.Build
import android.os.Environment

import com.selvarex.ps.R
import com.selvarex.ps.model.EffectData

import jp.co.cyberagent.android.gpuimage.filter.GPUImageAlphaBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBalanceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageColorBurnBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageContrastFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDarkenBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDifferenceBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageDivideBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExclusionBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageExposureFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHardLightBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHighlightShadowFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLightenBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageLinearBurnBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageMultiplyBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageNormalBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageOverlayBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageRGBFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageScreenBlendFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSepiaToneFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSharpenFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVibranceFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageVignetteFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageWhiteBalanceFilter

/**
 * As an object, its state exists once per process and is built lazily on first use. Reading a
 * const val does not trigger that build because its value is inlined at compile time, but any
 * other member read runs the whole chain, including the Environment lookups and both init blocks.
 */
object Constants {

    /**
     * const vals are copied into each call site at compile time, so APP_ID, AD_ID and WX_ID are
     * fixed strings in the compiled callers rather than values read from this object at run time.
     */
    const val APP_ID = "YOUR_APP_ID"

    const val AD_ID = "YOUR_AD_ID"

    const val WX_ID = "YOUR_WX_APP_ID"

    /**
     * Computed once at initialization as the shared DCIM directory path with "/ps" appended,
     * giving "<DCIM>/ps". Only the string is built here; nothing in this object creates the
     * directory.
     */
    val outPutPath = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DCIM
    ).toString() + "/ps"

    /**
     * The shared Downloads directory path, with no trailing separator, so a file name must be
     * joined with "/".
     */
    val downLoadPath = Environment.getExternalStoragePublicDirectory(
        Environment.DIRECTORY_DOWNLOADS
    ).toString()

     /**
      * The SDK check runs once, against the device the app is running on. On API 33 (TIRAMISU) and
      * above, READ_MEDIA_IMAGES replaces the broad storage permissions, so the array holds CAMERA
      * and READ_MEDIA_IMAGES. Below that it holds WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE
      * and CAMERA, in that order.
      */
     val cameraPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        arrayOf(
            Manifest.permission.CAMERA,
            Manifest.permission.READ_MEDIA_IMAGES,
        )
    else arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.CAMERA,
    )

     /**
      * Uses the same version split as cameraPermissions but without CAMERA. It holds one entry on
      * API 33 and above and two below.
      */
     val notCameraPermissions = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
        arrayOf(
            Manifest.permission.READ_MEDIA_IMAGES,
        )
    else arrayOf(
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
    )
    /**
     * Another compile-time Int constant, inlined at each use like the strings above.
     */
    const val MARK_ID = 4

    /**
     * Twelve drawable ids in a fixed order that does not follow the numbers in their names.
     * videoNameList holds twelve strings too, so every position here also exists there; add,
     * remove or reorder entries in both together.
     */
    var videoImageList: ArrayList<Int> =
        arrayListOf(
            R.drawable.video_img_7,
            R.drawable.video_img_6,
            R.drawable.video_img_3,
            R.drawable.video_img_4,
            R.drawable.video_img_5,
            R.drawable.video_img_2,
            R.drawable.video_img_1,
            R.drawable.video_img_8,
            R.drawable.video_img_9,
            R.drawable.video_img_10,
            R.drawable.video_img_11,
            R.drawable.video_img_17
        )
    /**
     * Twelve short string keys, one for each position of videoImageList.
     */
    var videoNameList: ArrayList<String> =
        arrayListOf(
            "pld2",
            "pld3",
            "xnkl",
            "sjxf",
            "sds",
            "ckwkd",
            "aixin",
            "pld1",
            "mh",
            "hj",
            "hb",
            "bfq"
        )

    /**
     * Ten puzzle drawable ids in numeric order. This is a var holding an ArrayList, so callers can
     * either replace the list or edit it in place.
     */
    var templateList: ArrayList<Int> =
        arrayListOf(
            R.drawable.puzzle_image1,
            R.drawable.puzzle_image2,
            R.drawable.puzzle_image3,
            R.drawable.puzzle_image4,
            R.drawable.puzzle_image5,
            R.drawable.puzzle_image6,
            R.drawable.puzzle_image7,
            R.drawable.puzzle_image8,
            R.drawable.puzzle_image9,
            R.drawable.puzzle_image10,
        )

    /**
     * 44 drawable ids in groups: festival 02 to 20, then the duanwu set, then model_image1 to 16,
     * and finally festival_01_01 and model_image25. festivalList keeps the same group order with
     * 44 partner ids, so for each index the two resource names share a stem.
     */
    var festivalModelList: ArrayList<Int> =
        arrayListOf(
            R.drawable.festival_02_01,
            R.drawable.festival_03_01,
            R.drawable.festival_04_01,
            R.drawable.festival_05_01,
            R.drawable.festival_06_01,
            R.drawable.festival_07_01,
            R.drawable.festival_08_01,
            R.drawable.festival_09_01,
            R.drawable.festival_10_01,
            R.drawable.festival_11_01,
            R.drawable.festival_12_01,
            R.drawable.festival_13_01,
            R.drawable.festival_14_01,
            R.drawable.festival_15_01,
            R.drawable.festival_16_01,
            R.drawable.festival_17_01,
            R.drawable.festival_18_01,
            R.drawable.festival_19_01,
            R.drawable.festival_20_01,
            R.drawable.duanwu_01_01,
            R.drawable.duanwu_02_02,
            R.drawable.duanwu_03_03,
            R.drawable.duanwu_04_04,
            R.drawable.duanwu_05_05,
            R.drawable.duanwu_06_06,
            R.drawable.duanwu_07_07,
            R.drawable.model_image1,
            R.drawable.model_image2,
            R.drawable.model_image3,
            R.drawable.model_image4,
            R.drawable.model_image5,
            R.drawable.model_image6,
            R.drawable.model_image7,
            R.drawable.model_image8,
            R.drawable.model_image9,
            R.drawable.model_image10,
            R.drawable.model_image11,
            R.drawable.model_image12,
            R.drawable.model_image13,
            R.drawable.model_image14,
            R.drawable.model_image15,
            R.drawable.model_image16,
            R.drawable.festival_01_01,
            R.drawable.model_image25

        )

    /**
     * Partner of festivalModelList, position for position. For example, index 0 is festival_02_02
     * against festival_02_01 there, and index 26 is model_image_1 against model_image1.
     */
    var festivalList: ArrayList<Int> =
        arrayListOf(
            R.drawable.festival_02_02,
            R.drawable.festival_03_02,
            R.drawable.festival_04_02,
            R.drawable.festival_05_02,
            R.drawable.festival_06_02,
            R.drawable.festival_07_02,
            R.drawable.festival_08_02,
            R.drawable.festival_09_02,
            R.drawable.festival_10_02,
            R.drawable.festival_11_02,
            R.drawable.festival_12_02,
            R.drawable.festival_13_02,
            R.drawable.festival_14_02,
            R.drawable.festival_15_02,
            R.drawable.festival_16_02,
            R.drawable.festival_17_02,
            R.drawable.festival_18_02,
            R.drawable.festival_19_02,
            R.drawable.festival_20_02,
            R.drawable.duanwu_01,
            R.drawable.duanwu_02,
            R.drawable.duanwu_03,
            R.drawable.duanwu_04,
            R.drawable.duanwu_05,
            R.drawable.duanwu_06,
            R.drawable.duanwu_07,
            R.drawable.model_image_1,
            R.drawable.model_image_2,
            R.drawable.model_image_3,
            R.drawable.model_image_4,
            R.drawable.model_image_5,
            R.drawable.model_image_6,
            R.drawable.model_image_7,
            R.drawable.model_image_8,
            R.drawable.model_image_9,
            R.drawable.model_image_10,
            R.drawable.model_image_11,
            R.drawable.model_image_12,
            R.drawable.model_image_13,
            R.drawable.model_image_14,
            R.drawable.model_image_15,
            R.drawable.model_image_16,
            R.drawable.festival_01_02,
            R.drawable.model_image_25
        )
    /**
     * Ten "_01" cute drawables; cuteList holds the ten "_02" partners in the same order.
     */
    var cuteModelList: ArrayList<Int> =
        arrayListOf(
            R.drawable.cute_01_01,
            R.drawable.cute_02_01,
            R.drawable.cute_03_01,
            R.drawable.cute_04_01,
            R.drawable.cute_05_01,
            R.drawable.cute_06_01,
            R.drawable.cute_07_01,
            R.drawable.cute_08_01,
            R.drawable.cute_09_01,
            R.drawable.cute_10_01
        )

    /**
     * Ten "_02" cute drawables matching cuteModelList by index, e.g. index 9 is cute_10_02 against
     * cute_10_01.
     */
    var cuteList: ArrayList<Int> =
        arrayListOf(
            R.drawable.cute_01_02,
            R.drawable.cute_02_02,
            R.drawable.cute_03_02,
            R.drawable.cute_04_02,
            R.drawable.cute_05_02,
            R.drawable.cute_06_02,
            R.drawable.cute_07_02,
            R.drawable.cute_08_02,
            R.drawable.cute_09_02,
            R.drawable.cute_10_02
        )
    /**
     * Twenty "_01" taste drawables; interestList holds the twenty "_02" partners at the same
     * positions.
     */
    var interestModelList: ArrayList<Int> =
        arrayListOf(
            R.drawable.taste_01_01,
            R.drawable.taste_02_01,
            R.drawable.taste_03_01,
            R.drawable.taste_04_01,
            R.drawable.taste_05_01,
            R.drawable.taste_06_01,
            R.drawable.taste_07_01,
            R.drawable.taste_08_01,
            R.drawable.taste_09_01,
            R.drawable.taste_10_01,
            R.drawable.taste_11_01,
            R.drawable.taste_12_01,
            R.drawable.taste_13_01,
            R.drawable.taste_14_01,
            R.drawable.taste_15_01,
            R.drawable.taste_16_01,
            R.drawable.taste_17_01,
            R.drawable.taste_18_01,
            R.drawable.taste_19_01,
            R.drawable.taste_20_01
        )
    /**
     * Twenty "_02" taste drawables matching interestModelList by index.
     */
    var interestList: ArrayList<Int> =
        arrayListOf(
            R.drawable.taste_01_02,
            R.drawable.taste_02_02,
            R.drawable.taste_03_02,
            R.drawable.taste_04_02,
            R.drawable.taste_05_02,
            R.drawable.taste_06_02,
            R.drawable.taste_07_02,
            R.drawable.taste_08_02,
            R.drawable.taste_09_02,
            R.drawable.taste_10_02,
            R.drawable.taste_11_02,
            R.drawable.taste_12_02,
            R.drawable.taste_13_02,
            R.drawable.taste_14_02,
            R.drawable.taste_15_02,
            R.drawable.taste_16_02,
            R.drawable.taste_17_02,
            R.drawable.taste_18_02,
            R.drawable.taste_19_02,
            R.drawable.taste_20_02,

            )
    /**
     * Forty "_01" polaroid drawables numbered 01 to 40; polaroidList holds the "_02" partners in
     * the same order.
     */
    var polaroidModelList: ArrayList<Int> =
        arrayListOf(
            R.drawable.polaroid_01_01,
            R.drawable.polaroid_02_01,
            R.drawable.polaroid_03_01,
            R.drawable.polaroid_04_01,
            R.drawable.polaroid_05_01,
            R.drawable.polaroid_06_01,
            R.drawable.polaroid_07_01,
            R.drawable.polaroid_08_01,
            R.drawable.polaroid_09_01,
            R.drawable.polaroid_10_01,
            R.drawable.polaroid_11_01,
            R.drawable.polaroid_12_01,
            R.drawable.polaroid_13_01,
            R.drawable.polaroid_14_01,
            R.drawable.polaroid_15_01,
            R.drawable.polaroid_16_01,
            R.drawable.polaroid_17_01,
            R.drawable.polaroid_18_01,
            R.drawable.polaroid_19_01,
            R.drawable.polaroid_20_01,
            R.drawable.polaroid_21_01,
            R.drawable.polaroid_22_01,
            R.drawable.polaroid_23_01,
            R.drawable.polaroid_24_01,
            R.drawable.polaroid_25_01,
            R.drawable.polaroid_26_01,
            R.drawable.polaroid_27_01,
            R.drawable.polaroid_28_01,
            R.drawable.polaroid_29_01,
            R.drawable.polaroid_30_01,
            R.drawable.polaroid_31_01,
            R.drawable.polaroid_32_01,
            R.drawable.polaroid_33_01,
            R.drawable.polaroid_34_01,
            R.drawable.polaroid_35_01,
            R.drawable.polaroid_36_01,
            R.drawable.polaroid_37_01,
            R.drawable.polaroid_38_01,
            R.drawable.polaroid_39_01,
            R.drawable.polaroid_40_01,
        )

    /**
     * Forty "_02" polaroid drawables; index i here and in polaroidModelList both carry the number
     * i + 1 in their names.
     */
    var polaroidList: ArrayList<Int> =
        arrayListOf(
            R.drawable.polaroid_01_02,
            R.drawable.polaroid_02_02,
            R.drawable.polaroid_03_02,
            R.drawable.polaroid_04_02,
            R.drawable.polaroid_05_02,
            R.drawable.polaroid_06_02,
            R.drawable.polaroid_07_02,
            R.drawable.polaroid_08_02,
            R.drawable.polaroid_09_02,
            R.drawable.polaroid_10_02,
            R.drawable.polaroid_11_02,
            R.drawable.polaroid_12_02,
            R.drawable.polaroid_13_02,
            R.drawable.polaroid_14_02,
            R.drawable.polaroid_15_02,
            R.drawable.polaroid_16_02,
            R.drawable.polaroid_17_02,
            R.drawable.polaroid_18_02,
            R.drawable.polaroid_19_02,
            R.drawable.polaroid_20_02,
            R.drawable.polaroid_21_02,
            R.drawable.polaroid_22_02,
            R.drawable.polaroid_23_02,
            R.drawable.polaroid_24_02,
            R.drawable.polaroid_25_02,
            R.drawable.polaroid_26_02,
            R.drawable.polaroid_27_02,
            R.drawable.polaroid_28_02,
            R.drawable.polaroid_29_02,
            R.drawable.polaroid_30_02,
            R.drawable.polaroid_31_02,
            R.drawable.polaroid_32_02,
            R.drawable.polaroid_33_02,
            R.drawable.polaroid_34_02,
            R.drawable.polaroid_35_02,
            R.drawable.polaroid_36_02,
            R.drawable.polaroid_37_02,
            R.drawable.polaroid_38_02,
            R.drawable.polaroid_39_02,
            R.drawable.polaroid_40_02,
        )

    /**
     * Ten "_01" atmosphere drawables; atmosphereList holds the "_02" partners.
     */
    var atmosphereModelList: ArrayList<Int> =
        arrayListOf(
            R.drawable.atmosphere_01_01,
            R.drawable.atmosphere_02_01,
            R.drawable.atmosphere_03_01,
            R.drawable.atmosphere_04_01,
            R.drawable.atmosphere_05_01,
            R.drawable.atmosphere_06_01,
            R.drawable.atmosphere_07_01,
            R.drawable.atmosphere_08_01,
            R.drawable.atmosphere_09_01,
            R.drawable.atmosphere_10_01,
        )

    /**
     * Ten "_02" atmosphere drawables matching atmosphereModelList by index.
     */
    var atmosphereList: ArrayList<Int> =
        arrayListOf(
            R.drawable.atmosphere_01_02,
            R.drawable.atmosphere_02_02,
            R.drawable.atmosphere_03_02,
            R.drawable.atmosphere_04_02,
            R.drawable.atmosphere_05_02,
            R.drawable.atmosphere_06_02,
            R.drawable.atmosphere_07_02,
            R.drawable.atmosphere_08_02,
            R.drawable.atmosphere_09_02,
            R.drawable.atmosphere_10_02,
        )
    /**
     * Underscore-named model drawables from model_image_17 onward, following the same naming as
     * festivalList's model entries. Its last id, model_image_25, is also the last entry of
     * festivalList.
     */
    var insList: ArrayList<Int> =
        arrayListOf(
            R.drawable.model_image_17,
            R.drawable.model_image_18,
            R.drawable.model_image_19,
            R.drawable.model_image_20,
            R.drawable.model_image_21,
            R.drawable.model_image_22,
            R.drawable.model_image_23,
            R.drawable.model_image_24,
            R.drawable.model_image_25
        )

    /**
     * Model drawables named without an underscore, like festivalModelList's model entries, running
     * from model_image17 to model_image24.
     */
    var insModelList: ArrayList<Int> =
        arrayListOf(
            R.drawable.model_image17,
            R.drawable.model_image18,
            R.drawable.model_image19,
            R.drawable.model_image20,
            R.drawable.model_image21,
            R.drawable.model_image22,
            R.drawable.model_image23,
            R.drawable.model_image24,
        )

    /**
     * lateinit lets these be declared without a value and filled in the first init block. Because
     * the object finishes initializing before any outside read of a non-const member, outside code
     * never sees them unset. A property initializer placed above that block that read one of them
     * would throw UninitializedPropertyAccessException.
     */
    lateinit var light1Array: Array<EffectData>
    lateinit var light2Array: Array<EffectData>
    lateinit var festivalArray: Array<EffectData>
    lateinit var loveArray: Array<EffectData>
    lateinit var prismArray: Array<EffectData>
    lateinit var neonArray: Array<EffectData>
    lateinit var dustArray: Array<EffectData>
    lateinit var scratchArray: Array<EffectData>
    lateinit var stainArray: Array<EffectData>
    lateinit var vintageArray: Array<EffectData>
    lateinit var cloudArray: Array<EffectData>
    lateinit var fogArray: Array<EffectData>
    lateinit var snowArray: Array<EffectData>
    lateinit var sunlightArray: Array<EffectData>

    /**
     * Twenty blend drawables, blend_1 to blend_20. This is a separate set from filtersBlend's
     * thirteen classes, so the two cannot share one index range.
     */
    lateinit var  imgBlend:Array<Int>
    /**
     * Eleven filter objects created once in the init block. The same instances are held for the
     * whole process, so a parameter set on one entry stays set for the next reader. Several start
     * at values that leave the image unchanged in GPUImage: exposure 0, RGB multipliers 1, 1, 1,
     * saturation 1, and highlight-shadow with shadows 0 and highlights 1.
     */
    lateinit var filterAdjust: Array<GPUImageFilter>
    /**
     * Icon ids at the same positions as filterAdjust, eleven entries.
     */
    lateinit var imageAdjust: Array<Int>
    /**
     * Labels at the same positions as filterAdjust and imageAdjust, eleven entries.
     */
    lateinit var textsAdjust: Array<String>
    /**
     * Labels at the same positions as filtersBlend, thirteen entries.
     */
    lateinit var textBlendType: Array<String>

    /**
     * Banner drawables, kept as a mutable ArrayList so edits made in place are shared by every
     * reader.
     */
    lateinit var imageList: ArrayList<Int>

    /**
     * Rounded swatch drawables plus a final ic_chroma entry, five in all.
     */
    lateinit var colorList: ArrayList<Int>

    /**
     * Holds classes, not instances. No blend filter is built here, so each use must create its own
     * object from the class. All are GPUImageTwoInputFilter subclasses, which in GPUImage blend
     * the main image with a second bitmap.
     */
    lateinit var filtersBlend : Array<Class<out GPUImageTwoInputFilter>>

    /**
     * Six sticker drawables, matched by position with the six strings in names.
     */
    lateinit var images: Array<Int>
    /**
     * Six string keys, one for each position of images.
     */
    lateinit var names: Array<String>

    /**
     * Twelve labels, set in the init block below.
     */
    lateinit var texts: Array<String>

    /**
     * Four hex strings in the "#RRGGBB" form. That is one fewer than colorList, whose extra last
     * entry is ic_chroma.
     */
    val color16 = arrayListOf(
        "#FFFFFF", "#000000", "#FF4F4F", "#FFB72B",
    )


    /**
     * Kotlin runs object initializers in source order, so this block runs after every property
     * initializer above it and before the declarations and second init block below. An init block
     * can only assign properties already declared above it, which is why all of its targets are
     * declared earlier.
     */
    init {
        // Each EffectData is built from a string and a drawable id. This group has nine entries,
        // and its drawable ids run from light1_1 to light1_9.
        light1Array = arrayOf(
            EffectData("Light1_1", R.drawable.light1_1),
            EffectData("Light1_2", R.drawable.light1_2),
            EffectData("Light1_3", R.drawable.light1_3),
            EffectData("Light1_4", R.drawable.light1_4),
            EffectData("Light1_5", R.drawable.light1_5),
            EffectData("Light1_6", R.drawable.light1_6),
            EffectData("Light1_7", R.drawable.light1_7),
            EffectData("Light1_8", R.drawable.light1_8),
            EffectData("Light1_8", R.drawable.light1_9),
        )
        // Eight entries with drawable ids light2_1 to light2_8.
        light2Array = arrayOf(
            EffectData("Light2_1", R.drawable.light2_1),
            EffectData("Light2_2", R.drawable.light2_2),
            EffectData("Light2_3", R.drawable.light2_3),
            EffectData("Light2_4", R.drawable.light2_4),
            EffectData("Light2_4", R.drawable.light2_5),
            EffectData("Light2_4", R.drawable.light2_6),
            EffectData("Light2_4", R.drawable.light2_7),
            EffectData("Light2_5", R.drawable.light2_8),
        )

        // Six entries. Every other effect group from loveArray down to sunlightArray holds five.
        festivalArray = arrayOf(
            EffectData("festival_1", R.drawable.festival_1),
            EffectData("festival_2", R.drawable.festival_2),
            EffectData("festival_3", R.drawable.festival_3),
            EffectData("festival_4", R.drawable.festival_4),
            EffectData("festival_5", R.drawable.festival_5),
            EffectData("festival_6", R.drawable.festival_6),
        )

        loveArray = arrayOf(
            EffectData("love_1", R.drawable.love_1),
            EffectData("love_2", R.drawable.love_2),
            EffectData("love_3", R.drawable.love_3),
            EffectData("love_4", R.drawable.love_4),
            EffectData("love_5", R.drawable.love_5),
        )

        prismArray = arrayOf(
            EffectData("prism_1", R.drawable.prism_1),
            EffectData("prism_2", R.drawable.prism_2),
            EffectData("prism_3", R.drawable.prism_3),
            EffectData("prism_4", R.drawable.prism_4),
            EffectData("prism_5", R.drawable.prism_5),
        )

        neonArray = arrayOf(
            EffectData("neon_1", R.drawable.neon_1),
            EffectData("neon_2", R.drawable.neon_2),
            EffectData("neon_3", R.drawable.neon_3),
            EffectData("neon_4", R.drawable.neon_4),
            EffectData("neon_5", R.drawable.neon_5),
        )

        // Unlike the lower-case groups around it, these names start with a capital letter, as in
        // the Light groups, so any string comparison against them must match that case.
        dustArray = arrayOf(
            EffectData("Dust_1", R.drawable.dust_1),
            EffectData("Dust_2", R.drawable.dust_2),
            EffectData("Dust_3", R.drawable.dust_3),
            EffectData("Dust_4", R.drawable.dust_4),
            EffectData("Dust_5", R.drawable.dust_5),
        )

        scratchArray = arrayOf(
            EffectData("scratch_1", R.drawable.scratch_1),
            EffectData("scratch_2", R.drawable.scratch_2),
            EffectData("scratch_3", R.drawable.scratch_3),
            EffectData("scratch_4", R.drawable.scratch_4),
            EffectData("scratch_5", R.drawable.scratch_5),
        )

        stainArray = arrayOf(
            EffectData("stain_1", R.drawable.stain_1),
            EffectData("stain_2", R.drawable.stain_2),
            EffectData("stain_3", R.drawable.stain_3),
            EffectData("stain_4", R.drawable.stain_4),
            EffectData("stain_5", R.drawable.stain_5),
        )

        vintageArray = arrayOf(
            EffectData("vintage_1", R.drawable.vintage_1),
            EffectData("vintage_2", R.drawable.vintage_2),
            EffectData("vintage_3", R.drawable.vintage_3),
            EffectData("vintage_4", R.drawable.vintage_4),
            EffectData("vintage_5", R.drawable.vintage_5),
        )

        cloudArray = arrayOf(
            EffectData("cloud_1", R.drawable.cloud_1),
            EffectData("cloud_2", R.drawable.cloud_2),
            EffectData("cloud_3", R.drawable.cloud_3),
            EffectData("cloud_4", R.drawable.cloud_4),
            EffectData("cloud_5", R.drawable.cloud_5),
        )

        fogArray = arrayOf(
            EffectData("fog_1", R.drawable.fog_1),
            EffectData("fog_2", R.drawable.fog_2),
            EffectData("fog_3", R.drawable.fog_3),
            EffectData("fog_4", R.drawable.fog_4),
            EffectData("fog_5", R.drawable.fog_5),
        )

        snowArray = arrayOf(
            EffectData("snow_1", R.drawable.snow_1),
            EffectData("snow_2", R.drawable.snow_2),
            EffectData("snow_3", R.drawable.snow_3),
            EffectData("snow_4", R.drawable.snow_4),
            EffectData("snow_5", R.drawable.snow_5),
        )
        sunlightArray = arrayOf(
            EffectData("sunlight_1", R.drawable.sunlight_1),
            EffectData("sunlight_2", R.drawable.sunlight_2),
            EffectData("sunlight_3", R.drawable.sunlight_3),
            EffectData("sunlight_4", R.drawable.sunlight_4),
            EffectData("sunlight_5", R.drawable.sunlight_5),
        )
        // Filled in the order blend_1 to blend_20, so index i holds blend_(i + 1).
        imgBlend = arrayOf(
            R.drawable.blend_1,
            R.drawable.blend_2,
            R.drawable.blend_3,
            R.drawable.blend_4,
            R.drawable.blend_5,
            R.drawable.blend_6,
            R.drawable.blend_7,
            R.drawable.blend_8,
            R.drawable.blend_9,
            R.drawable.blend_10,
            R.drawable.blend_11,
            R.drawable.blend_12,
            R.drawable.blend_13,
            R.drawable.blend_14,
            R.drawable.blend_15,
            R.drawable.blend_16,
            R.drawable.blend_17,
            R.drawable.blend_18,
            R.drawable.blend_19,
            R.drawable.blend_20
        )
        //Adjust
        filterAdjust = arrayOf(
            GPUImageContrastFilter(),
            GPUImageHighlightShadowFilter(0.0f, 1.0f),
            GPUImageSepiaToneFilter(),
            GPUImageExposureFilter(0.0f),
            GPUImageRGBFilter(1.0f, 1.0f, 1.0f),
            GPUImageVignetteFilter(
                PointF(0.5f, 0.5f),
                floatArrayOf(0.0f, 0.0f, 0.0f),
                0.3f,
                0.75f
            ),
            GPUImageSharpenFilter(),
            GPUImageWhiteBalanceFilter(),
            GPUImageVibranceFilter(),
            GPUImageSaturationFilter(1.0f),
            GPUImageColorBalanceFilter()
        )
        // Index 5 is icon_adjust_vignette, next to GPUImageVignetteFilter at index 5 of
        // filterAdjust. That vignette starts centred at (0.5, 0.5) in normalized coordinates, with
        // a black colour, start 0.3 and end 0.75. Adding a filter means inserting its icon and
        // label at the same index.
        imageAdjust = arrayOf(
            R.drawable.icon_adjust_contrast,
            R.drawable.icon_adjust_fade,
            R.drawable.icon_adjust_tone,
            R.drawable.icon_adjust_exposure,
            R.drawable.icon_adjust_ambiance,
            R.drawable.icon_adjust_vignette,
            R.drawable.icon_adjust_sharpen,
            R.drawable.icon_adjust_temp,
            R.drawable.icon_adjust_vibrance,
            R.drawable.icon_adjust_saturation,
            R.drawable.icon_adjust_skintone
        )
        // Eleven Chinese labels, one for each filterAdjust position; the count must stay equal to
        // the other two adjust arrays.
        textsAdjust = arrayOf(
            "对比度", "淡化", "色调", "曝光", "氛围", "渐晕", "锐化", "色温", "色彩", "饱和度", "自然"
        )

        // Index 0 is "Alpha", next to GPUImageAlphaBlendFilter at index 0 of filtersBlend. The
        // remaining twelve labels are Chinese and follow filtersBlend's order through
        // GPUImageDivideBlendFilter at index 12.
        textBlendType = arrayOf(
            "Alpha",
            "常规",
            "明亮",
            "滤色",
            "颜色加深",
            "线性加深",
            "阴影",
            "正片叠底",
            "叠加",
            "强光",
            "排除",
            "差异化",
            "分割",
        )

        // Four banner drawables in display order.
        imageList = arrayListOf(
            R.drawable.home_banner_1,
            R.drawable.home_banner_2,
            R.drawable.banner2,
            R.drawable.home_banner_4,
        )
        // The first four drawables are named white, black, orange and yellow, followed by
        // ic_chroma as the fifth.
        colorList = arrayListOf(
            R.drawable.corners_solid_white_100,
            R.drawable.corners_solid_black_100,
            R.drawable.corners_solid_orange_100,
            R.drawable.corners_solid_yellow_100,
            R.drawable.ic_chroma,
        )

        //Blend
        filtersBlend = arrayOf(
            GPUImageAlphaBlendFilter::class.java,
            GPUImageNormalBlendFilter::class.java,
            GPUImageLightenBlendFilter::class.java,
            GPUImageScreenBlendFilter::class.java,
            GPUImageColorBurnBlendFilter::class.java,
            GPUImageLinearBurnBlendFilter::class.java,
            GPUImageDarkenBlendFilter::class.java,
            GPUImageMultiplyBlendFilter::class.java,
            GPUImageOverlayBlendFilter::class.java,
            GPUImageHardLightBlendFilter::class.java,
            GPUImageExclusionBlendFilter::class.java,
            GPUImageDifferenceBlendFilter::class.java,
            GPUImageDivideBlendFilter::class.java,
        )

        // Index 4 is sticker_text, matching "texts" at index 4 of names.
        images = arrayOf(
            R.drawable.sticker_emoji,
            R.drawable.sticker_cat,
            R.drawable.sticker_dog,
            R.drawable.sticker_chicken,
            R.drawable.sticker_text,
            R.drawable.sticker_tusk,
        )

        // Keys in the same order as images.
        names = arrayOf(
            "emoji",
            "cat",
            "dog",
            "chicken",
            "texts",
            "tusk",
        )

        // Twelve labels. The first two contain no colon; the other ten are colon-separated pairs
        // that mostly come in swapped couples, such as "3:4" and "4:3" or "9:16" and "16:9".
        texts = arrayOf(
            "原图",
            "Free",
            "1:1",
            "4:5",
            "2:3",
            "3:2",
            "3:4",
            "4:3",
            "1:2",
            "2:1",
            "9:16",
            "16:9",
        )
    }

    /**
     * These tables are declared here, after the first init block and before the second, because
     * the second block can only assign properties declared above it.
     */
    lateinit var cunTitle: Array<String>

    lateinit var cunContent: Array<String>

    /**
     * Pixel widths for cunTitle positions.
     */
    lateinit var cunWidth: Array<Int>

    lateinit var cunHeight: Array<Int>

    /**
     * Certificate group. Its four arrays each hold 59 entries and line up by index.
     */
    lateinit var certificateTitle: Array<String>

    lateinit var certificateContent: Array<String>

    lateinit var certificateWidth: Array<Int>

    lateinit var certificateHeight: Array<Int>

    /**
     * Exam group. Its four arrays each hold 16 entries.
     */
    lateinit var examTitle: Array<String>

    lateinit var examContent: Array<String>

    lateinit var examWidth: Array<Int>

    lateinit var examHeight: Array<Int>

    /**
     * Visa group. Its four arrays each hold 22 entries.
     */
    lateinit var visaTitle: Array<String>

    lateinit var visaContent: Array<String>

    lateinit var visaWidth: Array<Int>

    lateinit var visaHeight: Array<Int>

    /**
     * Background drawables. Index 0 is a placeholder drawable, ahead of the backgrounds.
     */
    lateinit var clippingImageList: Array<Int>


    /**
     * Fills the ID-photo tables. Each group (cun, certificate, exam and visa) has a title, a size
     * text in millimetres, and a pixel width and height stored at the same index.
     */
    init {

        // Six Chinese titles, matched by position with cunWidth and cunHeight.
        cunTitle = arrayOf(
            "一寸照",
            "二寸照",
            "小一寸照",
            "小二寸照",
            "大一寸照",
            "大二寸照",
        )

        // Size texts in "W*Hmm" form; the first six line up with cunTitle's six titles.
        cunContent = arrayOf(
            "25*35mm",
            "35*49mm",
            "22*32mm",
            "35*45mm",
            "33*48mm",
            "35*53mm",
            "55*84mm",
            "76*102mm",
        )
        // Each of the six widths is its size text's millimetres converted at 300 pixels per inch
        // and rounded. For example, 25 mm × 300 ÷ 25.4 ≈ 295.3 gives 295, and 35 mm gives 413.4,
        // so 413.
        cunWidth = arrayOf(
            295,
            413,
            260,
            413,
            390,
            413,
        )
        // Heights follow the same rule at the same positions. For example, index 1 is 579 for 49
        // mm, since 49 × 300 ÷ 25.4 ≈ 578.7.
        cunHeight = arrayOf(
            413 ,
            579,
            378,
            531,
            567,
            626
        )

        // 59 Chinese titles; certificateContent, certificateWidth and certificateHeight each hold
        // 59 entries in the same order.
        certificateTitle = arrayOf(
            "保险从业资格证",
            "一级注册消防工程师",
            "执法证",
            "社会工作者资格证",
            "全国林业执法证",
            "营养配餐员",
            "摄影证",
            "反假证",
            "警官证",
            "秘书证",
            "养老护理员",
            "记者照片",
            "义工证",
            "二级建造师证（1）",
            "二级建造师证（2）",
            "二级建造师证（3）",
            "二级建造师证（4）",
            "二级建造师证（5）",
            "二级建造师证（6）",
            "二级建造师证（7）",
            "制图员",
            "房地产经纪从业职业资格证",
            "监理工程师（1）",
            "监理工程师（2）",
            "监理工程师（3）",
            "中小学学籍电子照",
            "全国教师管理信息采集",
            "学信网",
            "工商银行网申",
            "交通银行网申",
            "建设银行网申",
            "大学个人档案",
            "中国人民银行网申",
            "小学新生学籍",
            "农业银行网申",
            "人民警察证",
            "全国社保卡",
            "驾驶证",
            "居住证",
            "团员证",
            "兵役证",
            "残疾军人证",
            "党员证",
            "主管护师",
            "入团申请书",
            "铁路火车（机车）驾驶证",
            "教师资格证",
            "一级建造师",
            "离婚证",
            "新生入学照（一寸）",
            "新生入学照（二寸）",
            "健康证",
            "执业药师资格证",
            "身份证电子照",
            "二寸工作证",
            "导游资格证",
            "育婴师报名",
            "注册计量师",
            "事业单位招聘",
        )

        // Most entries are plain "W*Hmm". Indices 13 and 15 carry a bracketed number after "mm",
        // which equals the width stored at that index: 215 and 220.
        certificateContent = arrayOf(
            "18*31mm",
            "25*35mm",
            "26*32mm",
            "25*35mm",
            "22*32mm",
            "10*12mm",
            "10*12mm",
            "13*18mm",
            "34*45mm",
            "14*20mm",
            "35*49mm",
            "33*41mm",
            "33*48mm",
            "18*25mm（215）",
            "8*12mm",
            "18*25mm（220）",
            "25*35mm",
            "14*18mm",
            "11*14mm",
            "14*15mm",
            "33*48mm",
            "18*25mm",
            "13*18mm",
            "18*25mm",
            "25*35mm",
            "26*32mm",
            "11*14mm",
            "41*54mm",
            "8*12mm",
        "25*35mm",
            "10*13mm",
        "14*14mm",
            "17*22mm",
            "25*36mm",
            "25*35mm",
            "33*45mm",
            "26*32mm",
            "22*32mm",
            "26*32mm",
            "25*35mm",
            "25*35mm",
            "25*35mm",
            "25*35mm",
            "25*35mm",
            "25*35mm",
            "20*25mm",
        "25*35mm",
        "25*35mm",
        "35*49mm",
        "25*35mm",
        "35*49mm",
        "25*35mm",
        "25*35mm",
        "26*37mm",
        "35*49mm",
        "25*35mm",
        "35*45mm",
        "25*35mm",
        "25*35mm",
        )

        // Widths are stored directly rather than computed from the size text. For example, index 0
        // is 210 against "18*31mm".
        certificateWidth = arrayOf(
            210,
            295,
            307,
            295,
            260,
            118,
            118,
            150,
            400,
            160,
            413,
            388,
            390,
            215,
            100,
            220,
            295,
            160,
            126,
            160,
            455,
            215,
            150,
            215,
            295,
            358,
            129,
            480,
            100,
            295,
        120,
            160,
            200,
            300,
            295,
            400,
            358,
            260,
            358,
            358,
            358,
            358,
            358,
            358,
            358,
        358,
        295,
        295,
            413,
            295,
            413,
            295,
            295,
            358,
            413,
            285,
            413,
            295,
            295
        )

        // Heights at the same positions. For example, index 0 is 370, so the first certificate
        // entry is 210 × 370 pixels.
        certificateHeight = arrayOf(
            370,
            413,
            378,
            413,
            390,
            146,
            146,
            210,
            533,
            240,
            531,
            480,
            567,
            300,
            140,
            300,
            413,
            200,
            168,
            180,
            661,
            300,
            210,
            300,
            413,
            441,
            160,
            640,
            140,
            413,
            160,
            160,
            260,
            420,
            413,
            533,
            441,
            378,
            441,
            441,
            441,
            441,
            441,
            441,
            441,
            441,
            413,
            413,
            578,
            413,
            578,
            413,
            413,
            441,
            578,
            358,
            531,
            413,
            413
        )

        // Sixteen Chinese exam titles, in the same order as the three exam arrays below.
        examTitle = arrayOf(
            "一级造价师",
            "银行从业资格考试",
            "卫生高级职称考试",
            "高级卫生专业技术资格考试",
            "审计师资格考试",
            "考研证件照",
            "证券从业资格证",
            "中级会计职称考试",
            "高级会计职称考试",
            "国考（小二寸）",
            "房地产估价师",
            "注册结构工程师",
            "注册电气工程师",
            "注册测绘师",
            "审计师",
            "统计师",
        )

        // "25*35mm" everywhere except index 9, which is "35*45mm", and index 14, which is
        // "35*53mm".
        examContent = arrayOf(
            "25*35mm",
            "25*35mm",
            "25*35mm",
            "25*35mm",
            "25*35mm",
            "25*35mm",
            "25*35mm",
            "25*35mm",
            "25*35mm",
            "35*45mm",
            "25*35mm",
            "25*35mm",
            "25*35mm",
            "25*35mm",
            "35*53mm",
            "25*35mm",
        )

        // 295 wherever the size text is 25 mm wide and 413 at indices 9 and 14, where it is 35 mm.
        // Both match 300 pixels per inch after rounding.
        examWidth = arrayOf(
            295,
            295,
            295,
            295,
            295,
            295,
            295,
            295,
            295,
            413,
            295,
            295,
            295,
            295,
            413,
            295,
        )

        // 413 for 35 mm, 531 for 45 mm (45 × 300 ÷ 25.4 ≈ 531.5) and 626 for 53 mm (≈ 626.0), each
        // at the same index as its size text.
        examHeight = arrayOf(
            413,
            413,
            413,
            413,
            413,
            413,
            413,
            413,
            413,
            531,
            413,
            413,
            413,
            413,
            626,
            413,
        )

        // Twenty-two Chinese visa and passport titles, in the same order as the three visa arrays
        // below.
        visaTitle = arrayOf(
            "签证",
            "护照",
            "港澳通行证",
            "美国签证",
            "印度护照",
            "美国护照",
            "印度签证",
            "海地签证",
            "克罗地亚签证",
            "以色列签证",
            "巴西签证",
            "阿根廷签证",
            "智利签证",
            "墨西哥签证",
            "加拿大护照",
            "加拿大公民证",
            "哥伦比亚签证",
            "格鲁吉亚签证",
            "挪威签证",
            "莫桑比克签证",
            "冰岛签证",
            "出入境证件照"
        )

        // Size texts in "W*Hmm" form, twenty-two entries.
        visaContent = arrayOf(
            "35*45mm",
            "35*45mm",
            "33*48mm",
            "51*51mm",
            "51*51mm",
            "51*51mm",
            "50*50mm",
            "34*45mm",
            "33*48mm",
            "50*50mm",
            "40*50mm",
            "40*40mm",
            "50*50mm",
            "26*32mm",
            "50*70mm",
            "50*70mm",
            "51*51mm",
            "40*50mm",
            "40*50mm",
            "33*48mm",
            "33*48mm",
            "33*48mm",
        )

        // Widths stored per index. For example, indices 14 and 15 are 591 for 50 mm (50 × 300 ÷
        // 25.4 ≈ 590.6).
        visaWidth = arrayOf(
            413,
            413,
            390,
            600,
            602,
            602,
            602,
            413,
            390,
            591,
            472,
            472,
            602,
            358,
            591,
            591,
            600,
            472,
            472,
            390,
            472,
            356,
        )

        // Heights per index. For example, indices 14 and 15 are 827 for 70 mm (70 × 300 ÷ 25.4 ≈
        // 826.8), giving 591 × 827 pixels.
        visaHeight = arrayOf(
            531,
            531,
            567,
            600,
            602,
            602,
            602,
            531,
            567,
            591,
            591,
            472,
            602,
            441,
            827,
            827,
            600,
            591,
            591,
            567,
            591,
            476,
        )

        // Index 0 is ico_placeholder, so the background drawables start at index 1, with
        // img_background_01 at that position.
        clippingImageList = arrayOf(
            R.drawable.ico_placeholder,
            R.drawable.img_background_01,
            R.drawable.img_background_02,
            R.drawable.img_background_03,
            R.drawable.img_background_04,
            R.drawable.img_background_05,
            R.drawable.img_background_04,
            R.drawable.img_background_05,
            R.drawable.img_background_06,
            R.drawable.img_background_07,
            R.drawable.img_background_08,
            R.drawable.img_background_09,
            R.drawable.img_background_10,
            R.drawable.img_background_11,
            R.drawable.img_background_12,
            R.drawable.img_background_13,
            R.drawable.img_background_14,
            R.drawable.img_background_15,
            R.drawable.img_background_16,
            R.drawable.img_background_17,
            R.drawable.img_background_18,
            R.drawable.img_background_19,
            R.drawable.img_background_20,
            R.drawable.img_background_21,
            R.drawable.img_background_22,
            R.drawable.img_background_23,
            R.drawable.img_background_24,
            R.drawable.img_background_25,
            R.drawable.img_background_26,
            R.drawable.img_background_27,
            R.drawable.img_background_28,
            R.drawable.img_background_29,
            R.drawable.img_background_30,
            R.drawable.img_background_31,
            R.drawable.img_background_32,
        )

    }
}
