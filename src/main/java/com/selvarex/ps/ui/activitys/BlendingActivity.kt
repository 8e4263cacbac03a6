/*
 * Loads the image named by the "PATH" extra and fits it to the screen. It then offers four effect
 * modes that share one bottom panel, two lists and one seek bar. Blend mode renders originalBitmap
 * through a two-input GPUImage filter, using either a built-in image or a gallery pick, and shows
 * the result in imgMain. Each blend starts again from originalBitmap, so blends never stack.
 * Light, texture and weather modes instead put a scaled image into one of three overlay
 * ImageViews, and the seek bar sets that overlay's alpha. Selection indexes drive the highlighting
 * in every adapter, and activeOverlay decides which overlay a thumbnail tap fills.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.media.ThumbnailUtils
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.base.lib_base.LibBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.adapter.ColorAdapter
import com.selvarex.ps.adapter.ResizeAdapter
import com.selvarex.ps.databinding.ActBlendLayoutBinding
import com.selvarex.ps.model.EffectData
import com.selvarex.ps.select.basic.PictureSelector
import com.selvarex.ps.select.config.SelectMimeType
import com.selvarex.ps.select.config.SelectModeConfig
import com.selvarex.ps.select.entity.LocalMedia
import com.selvarex.ps.select.interfaces.OnResultCallbackListener
import com.selvarex.ps.select.style.PictureSelectorStyle
import com.selvarex.ps.tools.AndroidUtils
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.GlideEngine
import com.selvarex.ps.tools.JudgeUtils
import com.selvarex.ps.tools.RecyUtils
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.selvarex.ps.view.StickerView

import java.io.ByteArrayOutputStream

import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageTwoInputFilter

import kotlinx.coroutines.launch

class BlendingActivity : LibBaseActivity(),ResizeAdapter.OnResizeClickListener {
    /**
     * Assigned only in getLayoutId; every other member reaches the views through it.
     */
    private lateinit var viewBinding: ActBlendLayoutBinding
    var arrayImg: TypedArray? = null
    var imagePath: String? = null
    private var hasPressedBack = false
    var arrayText = ArrayList<String>()
    /**
     * Picks the path applyFilter takes. It is true after a gallery pick, which means re-running
     * createBmp on blendBitmap. It is false after a built-in thumbnail tap, which means decoding
     * Constants.imgBlend again.
     */
    var isFromGallery = false
    private val blendTypeList = ArrayList<String>()
    /**
     * Index into Constants.filtersBlend, set by the blend-type row; bledImagePosition below is the
     * index into blendList and Constants.imgBlend.
     */
    var blendFilterPosition = 0
    var bledImagePosition = 0

    /**
     * Backing list of blendAdapter; cleared and refilled from Constants.imgBlend whenever blend
     * mode opens.
     */
    private val blendList = ArrayList<Int>()
    /**
     * One list shared by lightAdapter in all three overlay modes; setLight and setLightData
     * replace its contents in place, so the adapter keeps the same reference and only needs
     * notifyDataSetChanged.
     */
    private val lightList = ArrayList<EffectData>()
    /**
     * Shared by lightNameAdapter, weatherNameAdapter and textureNameAdapter; setTabNameData
     * overwrites it each time one of those modes opens, so only the open mode's names are valid.
     */
    private val tabItemNameList = ArrayList<String>()
    private lateinit var lightNameAdapter: RecyclerAdapter<String>
    private lateinit var lightAdapter: RecyclerAdapter<EffectData>
    private lateinit var weatherNameAdapter: RecyclerAdapter<String>
    private lateinit var textureNameAdapter: RecyclerAdapter<String>

    private val stickerColor = ArrayList<String>()
    private val fontsSticker = ArrayList<String>()

    private var dWidth = 0
    private var dHeight = 0
    private var density = 0f
    private lateinit var display: DisplayMetrics

    private lateinit var blendTypeAdapter: RecyclerAdapter<String>
    private lateinit var blendAdapter: RecyclerAdapter<Int>
    /**
     * A row draws its item highlighted (white text, or 1.1 scale) only where its selected index
     * equals the bound position.
     */
    private var blendTypeSelectedIndex = 0
    private var blendSelectedIndex = 0
    private var lightNameSelectedIndex = 0
    private var lightSelectedIndex = 0
    private var weatherNameSelectedIndex = 0
    private var textureNameSelectedIndex = 0
    /**
     * Set by the light, texture and weather buttons and read by the lightAdapter click handler. It
     * stays null until one of them is pressed, and opening blend mode leaves it unchanged.
     */
    private var activeOverlay: ImageView? = null

    /**
     * Base image for every blend render. Reset assigns imageBitmap back to it, which holds the
     * same resized bitmap set during onBaseCreate.
     */
    lateinit var originalBitmap: Bitmap
    private var backDialog: Dialog? = null
    private lateinit var blurBitmap: Bitmap
    private lateinit var imageBitmap: Bitmap
    internal var saveDialog: Dialog? = null
    /**
     * The share rows read this at tap time, not when initDialog builds them, so the value current
     * at the tap is what gets passed on.
     */
    internal var savePath: String = ""
    internal lateinit var saveImageView: ImageView
    /**
     * Inflates the binding and hands its root back as the content view.
     */
    override fun getLayoutId(): View? {
        viewBinding = ActBlendLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Wires all state in order. The dialogs come first, then the image is decoded and sized, and
     * only then the adapters are built and attached. The click handlers set up last rely on all of
     * these being in place.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        initDialog()
        arrayImg = resources.obtainTypedArray(R.array.img_options)
        arrayText.addAll(resources.getStringArray(R.array.text_options))
        stickerColor.addAll(resources.getStringArray(R.array.sticker_color))
        fontsSticker.addAll(resources.getStringArray(R.array.fonts_sticker))

        imagePath = intent.getStringExtra("PATH")
        display = resources.displayMetrics
        density = resources.displayMetrics.density
        dWidth = display.widthPixels
        // Leaves a strip of 150 dp below the image; e.g. a 1080x2340 screen at density 3 gives
        // dHeight = 2340 - 450 = 1890 and dWidth = 1080.
        dHeight = (display.heightPixels - 150 * density).toInt()
        originalBitmap = BitmapFactory.decodeFile(imagePath)
        originalBitmap = AndroidUtils.resizeImageToNewSize(originalBitmap, dWidth, dHeight)
        imageBitmap = originalBitmap
        blurBitmap = originalBitmap
        viewBinding.imgMain.setImageBitmap(originalBitmap)
        initAdapter()
        blendList.addAll(Constants.imgBlend)
        RecyUtils.setRyLayoutManagerHor(viewBinding.listBlend, mContext)
        viewBinding.listBlend.adapter = blendAdapter
        blendTypeList.addAll(Constants.textBlendType)
        RecyUtils.setRyLayoutManagerHor(viewBinding.listBlendType, mContext)
        viewBinding.listBlendType.adapter = blendTypeAdapter
        // Starts the blend button in the same white as the unselected buttons, so no mode looks
        // chosen at launch.
        viewBinding.blendImage.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
        viewBinding.blendText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        val gpuImage = GPUImage(mContext)
        gpuImage.setImage(blurBitmap)
        gpuImage.setFilter(GPUImageGaussianBlurFilter(5.0f))

        val colorAdapter = ColorAdapter(this)
        colorAdapter.setOnColorClick(object : ColorAdapter.ColorClickListener{
            override fun onItemClick(view: View, colorName: String) {
                viewBinding.frameLayout.setBackgroundColor(Color.parseColor(colorName))
            }
        })

        //取消效果选择
        viewBinding.effectBack.setOnClickListener {
            // Only hides the panel and seek bar; any overlay already shown stays visible with its
            // current alpha.
            viewBinding.llBlendType.visibility = View.GONE
            viewBinding.seekbarBlend.visibility = View.GONE
        }
        //返回提示弹窗
        viewBinding.backClick.setOnClickListener { backDialog!!.show() }
        viewBinding.imgSave.setOnClickListener {
            // Saving goes ahead only when JudgeUtils.payJudge passes; otherwise the pay screen
            // opens. Passing null to setModelView leaves every panel as it is.
            if (JudgeUtils.payJudge(mContext)) {
                setModelView(null)
                // The capture, the write and the dialog all run on the main thread.
                SaveScreenshotAction(this).invoke()
            } else {
                PayActivity.startActivity(mContext)
            }
        }
        //恢复原图
        viewBinding.imgReset.setOnClickListener {
            AlertDialog.Builder(this)
                .setMessage("Are you sure you want to reset image?")
                .setPositiveButton("Yes") { dialog, _ ->
                    var sticker = false
                    // Each pass removes the first StickerView found, then re-reads the child
                    // count. The loop ends once a pass starts with exactly one child left in
                    // frameLayout.
                    while (!sticker) {
                        val count = viewBinding.frameLayout.childCount
                        if (count > 0) {
                            for (i in 0 until count) {
                                val child = viewBinding.frameLayout.getChildAt(i)
                                if (child is StickerView) {
                                    viewBinding.frameLayout.removeView(child)
                                    break
                                }
                            }
                            if (count == 1) {
                                sticker = true
                            }
                        }
                    }
                    // Reset also clears the padding, the background color and all three overlays.
                    // The blend and overlay selection indexes are left as they were.
                    viewBinding.imageFrame.setPadding(0, 0, 0, 0)
                    viewBinding.frameLayout.setBackgroundColor(resources.getColor(R.color.transparent))
                    viewBinding.overlayLight.visibility = View.GONE
                    viewBinding.overlayWeather.visibility = View.GONE
                    viewBinding.overlayTexture.visibility = View.GONE
                    originalBitmap = imageBitmap
                    viewBinding.imgMain.setImageBitmap(originalBitmap)
                    dialog.dismiss()
                }
                .setNegativeButton("No") { d, _ ->
                    d.dismiss()
                }
                .show()
        }
        //融合效果
        viewBinding.llBlend.setOnClickListener {
            // Blend mode refills both lists from Constants and re-attaches the blend adapters.
            // This is needed because the other modes swap lightNameAdapter and lightAdapter onto
            // the same two RecyclerViews. Only this mode shows the gallery button and hides the
            // seek bar.
            setDefaultView(viewBinding.blendImage,viewBinding.blendText)
            setModelView(viewBinding.llBlendType)
            viewBinding.effectGallery.visibility = View.VISIBLE
            viewBinding.seekbarBlend.visibility = View.GONE
            blendList.clear()
            blendTypeList.clear()
            blendList.addAll(Constants.imgBlend)
            blendTypeList.addAll(Constants.textBlendType)
            viewBinding.listBlend.adapter = blendAdapter
            viewBinding.listBlendType.adapter = blendTypeAdapter
            viewBinding.llBlendType.visibility = View.VISIBLE
        }
        //光效果
        viewBinding.llLight.setOnClickListener {
            setDefaultView(viewBinding.lightImage,viewBinding.lightText)
            setModelView(viewBinding.llBlendType)
            viewBinding.effectGallery.visibility = View.GONE
            viewBinding.seekbarBlend.visibility = View.VISIBLE
            // Each overlay mode installs its own listener, so dragging the seek bar changes only
            // the overlay of the mode opened last.
            viewBinding.seekbarBlend.setOnSeekBarChangeListener(effectLightListener())
            activeOverlay = viewBinding.overlayLight
            setTabNameData(resources.getStringArray(R.array.effect_light))
            viewBinding.listBlendType.adapter = lightNameAdapter
            viewBinding.listBlend.adapter = lightAdapter
            // Shows the first image of light1Array at alpha 90 whatever light tab was selected
            // before, while lightNameSelectedIndex keeps its old value for the highlight.
            setLight(viewBinding.overlayLight, Constants.light1Array)
            viewBinding.llBlendType.visibility = View.VISIBLE
        }
        //质感效果
        viewBinding.llTexture.setOnClickListener {
            setDefaultView(viewBinding.textureImage,viewBinding.textureText)
            setModelView(viewBinding.llBlendType)
            viewBinding.effectGallery.visibility = View.GONE
            viewBinding.seekbarBlend.visibility = View.VISIBLE
            viewBinding.seekbarBlend.setOnSeekBarChangeListener(effectTextureListener())
            activeOverlay = viewBinding.overlayTexture
            setTabNameData(resources.getStringArray(R.array.effect_texture))
            // A new adapter is built on every tap, bound to the shared tabItemNameList.
            // textureNameSelectedIndex survives from earlier visits.
            textureNameAdapter = object : RecyclerAdapter<String>(tabItemNameList) {
                override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
                    val typeText: TextView = holder.findViewById(R.id.txt_filter_tab)
                    typeText.text = item

                    if (textureNameSelectedIndex == position) {
                        typeText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    } else {
                        typeText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_filter_color))
                    }
                }

                override fun getLayoutIdType(viewType: Int): Int {
                    return R.layout.item_font_tab
                }
            }
            viewBinding.listBlendType.adapter = textureNameAdapter
            textureNameAdapter.setOnItemClickListener { _, position ->
                textureNameSelectedIndex = position
                // Tab positions 0 to 3 map to the four texture sets; any other position falls back
                // to the dust set.
                when (position) {
                    0 -> setLight(viewBinding.overlayTexture, Constants.dustArray)
                    1 -> setLight(viewBinding.overlayTexture, Constants.stainArray)
                    2 -> setLight(viewBinding.overlayTexture, Constants.vintageArray)
                    3 -> setLight(viewBinding.overlayTexture, Constants.scratchArray)
                    else -> setLight(viewBinding.overlayTexture, Constants.dustArray)
                }
                lightAdapter.notifyDataSetChanged()
                textureNameAdapter.notifyDataSetChanged()
            }
            // Unlike the light button, this only fills the thumbnail list. overlayTexture is made
            // visible with whatever bitmap it already holds, and gets a new image only on a tab or
            // thumbnail tap.
            setLightData(Constants.dustArray)
            viewBinding.listBlend.adapter = lightAdapter
            viewBinding.overlayTexture.visibility = View.VISIBLE
            viewBinding.llBlendType.visibility = View.VISIBLE
        }
        //天气效果
        viewBinding.llWeather.setOnClickListener {
            setDefaultView(viewBinding.weatherImage,viewBinding.weatherText)
            setModelView(viewBinding.llBlendType)
            viewBinding.effectGallery.visibility = View.GONE
            viewBinding.seekbarBlend.visibility = View.VISIBLE
            viewBinding.seekbarBlend.setOnSeekBarChangeListener(effectWeatherListener())
            activeOverlay = viewBinding.overlayWeather
            setTabNameData(resources.getStringArray(R.array.effect_weather))
            // Same pattern as the texture tab row, keyed on weatherNameSelectedIndex and
            // overlayWeather.
            weatherNameAdapter = object : RecyclerAdapter<String>(tabItemNameList) {
                override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
                    val typeText: TextView = holder.findViewById(R.id.txt_filter_tab)
                    typeText.text = item

                    if (weatherNameSelectedIndex == position) {
                        typeText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    } else {
                        typeText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_filter_color))
                    }
                }

                override fun getLayoutIdType(viewType: Int): Int {
                    return R.layout.item_font_tab
                }
            }
            viewBinding.listBlendType.adapter = weatherNameAdapter
            weatherNameAdapter.setOnItemClickListener { _, position ->
                weatherNameSelectedIndex = position
                // Positions 0 to 3 pick snow, cloud, fog and sunlight; anything else falls back to
                // the snow set.
                when (position) {
                    0 -> setLight(viewBinding.overlayWeather, Constants.snowArray)
                    1 -> setLight(viewBinding.overlayWeather, Constants.cloudArray)
                    2 -> setLight(viewBinding.overlayWeather, Constants.fogArray)
                    3 -> setLight(viewBinding.overlayWeather, Constants.sunlightArray)
                    else -> setLight(viewBinding.overlayWeather, Constants.snowArray)
                }
                lightAdapter.notifyDataSetChanged()
                weatherNameAdapter.notifyDataSetChanged()
            }
            // Fills the thumbnail list with the snow set without touching overlayWeather's image,
            // which changes only on a tab or thumbnail tap.
            setLightData(Constants.snowArray)
            viewBinding.listBlend.adapter = lightAdapter
            viewBinding.overlayWeather.visibility = View.VISIBLE
            viewBinding.llBlendType.visibility = View.VISIBLE
        }
        //选择资源
        viewBinding.effectGallery.setOnClickListener { selectImg() }
        // Every ACTION_DOWN on the canvas hides sticker handles. Returning true claims the whole
        // gesture for frameLayout, so the later events of that touch also arrive here.
        viewBinding.frameLayout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hideStickers()
            }
            true
        }
    }

    /**
     * Both dialogs are built once here and reused. Neither closes on an outside touch, so the user
     * must choose a button.
     */
    private fun initDialog() {
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        backDialog!!.setCanceledOnTouchOutside(false)
        // Confirming in the back dialog is one of the two ways, with reMakeClick, that finish() is
        // reached from this activity.
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish()
        }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel()
        }
        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById(R.id.imageView)
        // Each share row passes savePath plus a package name, a label and an activity class name
        // to ShareUtils.estimateApp.
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            ShareUtils.estimateApp(mContext,savePath,"com.tencent.mm","微信",
                "com.tencent.mm.ui.tools.ShareImgUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext,savePath,"com.tencent.mm","朋友圈",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext,savePath,"com.tencent.mobileqq","QQ",
                "com.tencent.mobileqq.activity.JumpActivity")
        }
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }
        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog!!.cancel()
        }
        saveDialog!!.setCanceledOnTouchOutside(false)
    }
    //默认设置View
    private fun setDefaultView(imgView: ImageView, textView: TextView){
        viewBinding.blendImage.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
        viewBinding.lightImage.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
        viewBinding.textureImage.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
        viewBinding.weatherImage.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
        viewBinding.blendText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        viewBinding.lightText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        viewBinding.textureText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        viewBinding.weatherText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
        imgView.setColorFilter(ContextCompat.getColor(mContext, R.color.blue_color))
        textView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color))
    }

    /**
     * Replaces contents in place so lightAdapter, which holds this same list, sees the new items
     * on its next notify.
     */
    private fun setLightData(lightData: Array<EffectData>){
        lightList.clear()
        lightList.addAll(lightData)
    }

    private fun setTabNameData(nameData: Array<String>){
        tabItemNameList.clear()
        tabItemNameList.addAll(nameData)
    }
    //初始化适配器
    private fun initAdapter() {
        blendTypeAdapter = object : RecyclerAdapter<String>(blendTypeList) {
            override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
                val typeText: TextView = holder.findViewById(R.id.text_blend_type)
                typeText.text = blendTypeList[position]

                if (blendTypeSelectedIndex == position) {
                    typeText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                } else {
                    typeText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_filter_color))
                }
            }

            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.item_blend_type
            }
        }

        // Choosing a blend type sets the filter class and moves the thumbnail highlight to 0.
        // applyFilter then re-renders with bledImagePosition, which this handler leaves unchanged,
        // or with the gallery image.
        blendTypeAdapter.setOnItemClickListener { _, holderPos ->
            blendFilterPosition = holderPos
            blendTypeSelectedIndex = holderPos
            blendSelectedIndex = 0
            applyFilter()
            blendAdapter.notifyDataSetChanged()
            blendTypeAdapter.notifyDataSetChanged()
        }

        blendAdapter = object : RecyclerAdapter<Int>(blendList) {
            override fun bindData(holder: RecyclerViewHolder, item: Int, position: Int) {
                val thumbnailImage: ImageView = holder.findViewById(R.id.thumbnail_blend)
                thumbnailImage.setImageResource(blendList[position])

                if (blendSelectedIndex == position) {
                    thumbnailImage.scaleX = 1.1f
                    thumbnailImage.scaleY = 1.1f
                } else {
                    thumbnailImage.scaleX = 1.0f
                    thumbnailImage.scaleY = 1.0f
                }
            }

            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.item_blend
            }
        }

        // A built-in thumbnail tap switches back from any gallery image. It renders the tapped
        // image over originalBitmap with the currently chosen filter class.
        blendAdapter.setOnItemClickListener { _, holderPos ->
            isFromGallery = false
            bledImagePosition = holderPos
            blendSelectedIndex = holderPos

            var filterImage = BitmapFactory.decodeResource(resources, blendList[bledImagePosition])

            // A non-square original gets the blend image center-cropped and scaled to its exact
            // size. For example, a 1080x720 original turns a 512x512 texture into 1080x720. A
            // square original skips both branches, and the texture keeps its own size.
            // OPTIONS_RECYCLE_INPUT frees the decoded source bitmap.
            if (originalBitmap.width > originalBitmap.height) {
                filterImage = ThumbnailUtils.extractThumbnail(filterImage, originalBitmap.width, originalBitmap.height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
            } else if (originalBitmap.width < originalBitmap.height) {
                filterImage = ThumbnailUtils.extractThumbnail(filterImage, originalBitmap.width, originalBitmap.height, ThumbnailUtils.OPTIONS_RECYCLE_INPUT)
            }

            val gpuImage = GPUImage(this)
            gpuImage.setImage(originalBitmap)

            val filterClass: Class<out GPUImageTwoInputFilter> = Constants.filtersBlend[blendFilterPosition]
            gpuImage.setFilter(createBlendFilter(filterClass, filterImage))
            // The filtered bitmap is produced inside this call on the UI thread, at
            // originalBitmap's size.
            viewBinding.imgMain.setImageBitmap(gpuImage.bitmapWithFilterApplied)

            blendAdapter.notifyDataSetChanged()
        }

        lightNameAdapter = object : RecyclerAdapter<String>(tabItemNameList) {
            override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
                val typeText: TextView = holder.findViewById(R.id.txt_filter_tab)
                typeText.text = item

                if (lightNameSelectedIndex == position) {
                    typeText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                } else {
                    typeText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_filter_color))
                }
            }

            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.item_font_tab
            }
        }

        // A light tab tap loads that tab's set, shows its first image on overlayLight and moves
        // the thumbnail highlight back to 0. Positions outside 0 to 5 fall back to light1Array.
        lightNameAdapter.setOnItemClickListener { _, holderPos ->
            lightNameSelectedIndex = holderPos
            lightSelectedIndex = 0
            when (holderPos) {
                0 -> setLight(viewBinding.overlayLight, Constants.light1Array)
                1 -> setLight(viewBinding.overlayLight, Constants.light2Array)
                2 -> setLight(viewBinding.overlayLight, Constants.festivalArray)
                3 -> setLight(viewBinding.overlayLight, Constants.loveArray)
                4 -> setLight(viewBinding.overlayLight, Constants.prismArray)
                5 -> setLight(viewBinding.overlayLight, Constants.neonArray)
                else -> setLight(viewBinding.overlayLight, Constants.light1Array)
            }
            lightAdapter.notifyDataSetChanged()
            lightNameAdapter.notifyDataSetChanged()
        }

        // Unlike blendAdapter, the highlight here scales the whole item view, label included.
        lightAdapter = object : RecyclerAdapter<EffectData>(lightList) {
            override fun bindData(holder: RecyclerViewHolder, item: EffectData, position: Int) {
                val thumbnailImage: ImageView = holder.findViewById(R.id.thumbnail_filter)
                val filterText: TextView = holder.findViewById(R.id.filterName)
                filterText.text = lightList[position].name
                thumbnailImage.setImageResource(lightList[position].icon)

                if (lightSelectedIndex == position) {
                    holder.itemView.scaleX = 1.1f
                    holder.itemView.scaleY = 1.1f
                } else {
                    holder.itemView.scaleX = 1.0f
                    holder.itemView.scaleY = 1.0f
                }
            }

            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.item_filter
            }
        }

        // The tapped icon must be a bitmap drawable or the cast fails. It is stretched to
        // imgMain's current bitmap size, which equals originalBitmap's size, so the overlay lines
        // up with the image.
        lightAdapter.setOnItemClickListener { _, holderPos ->
            lightSelectedIndex = holderPos
            activeOverlay?.visibility = View.VISIBLE
            val currentImage = (viewBinding.imgMain.drawable as BitmapDrawable).bitmap
            val lightImage = (ContextCompat.getDrawable(mContext, lightList[holderPos].icon) as BitmapDrawable).bitmap
            val resizedLightImage = Bitmap.createScaledBitmap(lightImage, currentImage.width, currentImage.height, true)

            // Only the overlay that activeOverlay points to gets the new image; if none of the
            // three matches, the tap changes nothing but the highlight.
            if (activeOverlay === viewBinding.overlayLight) {
                viewBinding.overlayLight.setImageBitmap(resizedLightImage)
                viewBinding.overlayLight.imageAlpha = viewBinding.seekbarBlend.progress

            } else if (activeOverlay === viewBinding.overlayTexture) {
                viewBinding.overlayTexture.setImageBitmap(resizedLightImage)
                viewBinding.overlayTexture.imageAlpha = viewBinding.seekbarBlend.progress

            } else if (activeOverlay === viewBinding.overlayWeather) {
                viewBinding.overlayWeather.setImageBitmap(resizedLightImage)
                viewBinding.overlayWeather.imageAlpha = viewBinding.seekbarBlend.progress
            }

            // Setting progress to 90 fires the installed listener whenever the value changes. For
            // example, at progress 40 the overlay first gets alpha 40 above, then the listener
            // raises it to 90. If progress is already 90, no callback fires, and the alpha set
            // above is already 90.
            viewBinding.seekbarBlend.progress = 90
            lightAdapter.notifyDataSetChanged()
        }
    }
    //选择图片
    private fun selectImg() {
        // Opens a single-image, portrait-only picker without a camera tile. It returns as soon as
        // one image is chosen, and an empty result is not delivered.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .isEmptyResultReturn(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isSelectZoomAnim(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    for (media in result) {
                        // From Android Q on the real file path is used, on older versions the
                        // plain path; either goes straight to BitmapFactory.
                        val imagePath =
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) media.realPath
                            else media.path
                        isFromGallery = true

                        val bmp = BitmapFactory.decodeFile(imagePath)
                        // The picked bitmap goes into the companion field, so later blend-type
                        // changes can re-run createBmp on it through applyFilter.
                        blendBitmap = bmp
                        createBmp().executeOnExecutor(
                            AsyncTask.THREAD_POOL_EXECUTOR,
                            blendBitmap
                        )
                    }
                }

                override fun onCancel() {
                }
            })
    }
    //设置光源
    fun setLight(imgLight: ImageView, effect: Array<EffectData>) {

        lightList.clear()
        lightList.addAll(effect)
        imgLight.visibility = View.VISIBLE
        val bmp = (viewBinding.imgMain.drawable as BitmapDrawable).bitmap
        val bmpLight = (ContextCompat.getDrawable(mContext,effect[0].icon) as BitmapDrawable).bitmap
        // The overlay bitmap is scaled to imgMain's current bitmap size so it covers the image
        // exactly.
        imgLight.setImageBitmap(Bitmap.createScaledBitmap(bmpLight, bmp.width, bmp.height, true))
        viewBinding.seekbarBlend.progress = 90
        imgLight.imageAlpha = viewBinding.seekbarBlend.progress
    }

    /**
     * Only hides the control handles of each StickerView; the stickers stay on the canvas and are
     * removed only by reset.
     */
    private fun hideStickers() {
        val frameLayoutCount = viewBinding.frameLayout.childCount
        if (frameLayoutCount != 0) {
            for (i in 0 until frameLayoutCount) {
                val child = viewBinding.frameLayout.getChildAt(i)
                if (child is StickerView) {
                    child.setControlItemsHidden(true)
                }
            }
        }
    }

    /**
     * The three listeners differ only in the overlay they drive. Seek bar progress goes straight
     * into imageAlpha, whose scale runs from 0 to 255, so the bar's maximum caps how opaque the
     * overlay can get.
     */
    inner class effectLightListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            viewBinding.overlayLight.imageAlpha = progress
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    }

    inner class effectTextureListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            viewBinding.overlayTexture.imageAlpha = progress
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    }

    inner class effectWeatherListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            viewBinding.overlayWeather.imageAlpha = progress
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {
        }

        override fun onStopTrackingTouch(seekBar: SeekBar) {
        }
    }


    /**
     * Null does nothing; a panel is slid into view.
     */
    private fun setModelView(linearLayout: LinearLayout?){
        if (linearLayout != null) {
            toggleViewVisibility(linearLayout)
        }
    }

    /**
     * Never hides anything. It moves the view 500 px down and animates it back to 0 over 300 ms.
     * setListener(null) drops any listener left from an earlier animation on the same view.
     */
    private fun toggleViewVisibility(view: View) {
        view.translationY = 500f
        view.animate().translationY(0f).setDuration(300).setListener(null).start()
        view.visibility = View.VISIBLE
    }

    /**
     * Builds the filter by reflection, so each class in Constants.filtersBlend needs a public
     * no-argument constructor. setBitmap supplies the second input. On any exception the stack
     * trace is printed and a pass-through GPUImageFilter is returned, so the image renders
     * unchanged.
     */
    private fun createBlendFilter(
        filterClass: Class<out GPUImageTwoInputFilter>, image: Bitmap
    ): GPUImageFilter {
        return try {
            val filter = filterClass.newInstance()
            filter.setBitmap(image)
            filter
        } catch (e: Exception) {
            e.printStackTrace()
            GPUImageFilter()
        }
    }

    /**
     * Re-renders the current blend after the filter type changes. A built-in image is decoded and
     * cropped again here on the UI thread. A gallery image goes through createBmp instead.
     */
    private fun applyFilter() {
        val gpuImage = GPUImage(mContext)
        gpuImage.setImage(originalBitmap)
        if (!isFromGallery) {
            var blendImage = BitmapFactory.decodeResource(
                resources,
                Constants.imgBlend[bledImagePosition]
            )
            if (originalBitmap.width > originalBitmap.height) {
                blendImage = ThumbnailUtils.extractThumbnail(
                    blendImage,
                    originalBitmap.width,
                    originalBitmap.height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT
                )
            } else if (originalBitmap.width < originalBitmap.height) {
                blendImage = ThumbnailUtils.extractThumbnail(
                    blendImage,
                    originalBitmap.width,
                    originalBitmap.height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT
                )
            }
            gpuImage.setFilter(
                createBlendFilter(
                    Constants.filtersBlend[blendFilterPosition],
                    blendImage
                )
            )
            viewBinding.imgMain.setImageBitmap(gpuImage.bitmapWithFilterApplied)
        } else {
            createBmp().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, blendBitmap)
        }
    }

    /**
     * Prepares a gallery bitmap off the main thread and then blends it on the main thread. The
     * filter class is read from blendFilterPosition when the task finishes, not when it starts.
     */
    inner class createBmp : AsyncTask<Bitmap, Void, Bitmap>() {
        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg params: Bitmap): Bitmap {
            val bitmap = params[0]
            // Asks AndroidUtils.resizeImageToNewSize for half of each side before cropping, so the
            // later crop works on a smaller image.
            var blendBitmap = AndroidUtils.resizeImageToNewSize(
                bitmap,
                bitmap.width / 2,
                bitmap.height / 2
            )
            val bos = ByteArrayOutputStream()
            blendBitmap.compress(Bitmap.CompressFormat.JPEG, 20, bos)
            // Same crop rule as the built-in path. For example, a 1080x1440 original turns a
            // 2000x1500 resized pick into a centered 1080x1440 crop. A square original leaves the
            // resized pick at whatever size it has.
            if (originalBitmap.width > originalBitmap.height) {
                blendBitmap = ThumbnailUtils.extractThumbnail(
                    blendBitmap,
                    originalBitmap.width,
                    originalBitmap.height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT
                )
            } else if (originalBitmap.width < originalBitmap.height) {
                blendBitmap = ThumbnailUtils.extractThumbnail(
                    blendBitmap,
                    originalBitmap.width,
                    originalBitmap.height,
                    ThumbnailUtils.OPTIONS_RECYCLE_INPUT
                )
            }
            return blendBitmap
        }

        @Deprecated("Deprecated in Java")
        override fun onPostExecute(result: Bitmap?) {
            super.onPostExecute(result)
            val gpuImage = GPUImage(this@BlendingActivity)
            gpuImage.setImage(originalBitmap)
            gpuImage.setFilter(
                createBlendFilter(
                    Constants.filtersBlend[blendFilterPosition],
                    result!!
                )
            )
            viewBinding.imgMain.setImageBitmap(gpuImage.bitmapWithFilterApplied)
        }
    }

    /**
     * Internal, so it can be called from elsewhere in the module. The drawing-cache copy b1 is
     * used only for its width and height. The returned ARGB_8888 bitmap is drawn fresh from
     * ll_root with view.draw.
     */
    internal fun getScreenShot(): Bitmap {
        val view = findViewById<View>(R.id.ll_root)
        // ll_root's background is cleared for the capture and put back afterwards, so it is
        // missing from the capture only.
        val background = view.background
        view.background = null
        view.destroyDrawingCache()
        view.isDrawingCacheEnabled = true
        val b1 = Bitmap.createBitmap(view.drawingCache)
        view.isDrawingCacheEnabled = false
        val image = Bitmap.createBitmap(b1.width, b1.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(image))
        view.background = background
        return image
    }

    /**
     * blendBitmap is only assigned after a gallery pick, and isFromGallery turns true at the same
     * moment, so applyFilter reads it only once it has a value. startActivity writes the "PATH"
     * extra that onBaseCreate decodes.
     */
    companion object {
        lateinit var blendBitmap: Bitmap
        var saturation = 0f
        fun startActivity(context: Context,path: String){
            val intent = Intent(context,BlendingActivity::class.java)
            intent.putExtra("PATH",path)
            context.startActivity(intent)
        }
    }

    /**
     * Back shows the confirmation dialog instead of closing, so the activity finishes only through
     * that dialog or the save dialog's remake button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog!!.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Implements the ResizeAdapter listener with no effect.
     */
    override fun onResizeClick(position: Int) {

    }
}
