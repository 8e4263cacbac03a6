/*
 * Runs a one-photo editor screen. It decodes the image location passed in the intent, scales it to
 * the display, and shows it in imgMain, while a grid of options opens the filter, adjust, HSL and
 * layer panels. originalBitmap holds the last committed image: each panel renders a new bitmap
 * from it into imgMain as a preview, confirm copies whatever imgMain shows back into
 * originalBitmap, and cancel redisplays it. Text and emoji stickers are added as StickerView
 * children of frameLayout, and only their controls are hidden before saving. Saving first checks
 * JudgeUtils.payJudge, then closes the panels and sticker controls and launches saveScreenshot;
 * the save dialog shares photoFile.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.TypedArray
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewTreeObserver
import android.widget.Button
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActImageEditLayoutBinding
import com.selvarex.ps.model.FilterData
import com.selvarex.ps.tools.AndroidUtils
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.FileUtils
import com.selvarex.ps.tools.GPUImageFilterTools.FilterAdjuster
import com.selvarex.ps.tools.JudgeUtils
import com.selvarex.ps.tools.RecyUtils
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.selvarex.ps.view.StickerImageView
import com.selvarex.ps.view.StickerTextView
import com.selvarex.ps.view.StickerView
import jp.co.cyberagent.android.gpuimage.GPUImage
import jp.co.cyberagent.android.gpuimage.filter.GPUImageBrightnessFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilterGroup
import jp.co.cyberagent.android.gpuimage.filter.GPUImageGaussianBlurFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageHueFilter
import jp.co.cyberagent.android.gpuimage.filter.GPUImageSaturationFilter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * onBaseCreate must finish before any listener fires, because the adapters, bitmaps and dialogs it
 * sets up are lateinit or force-unwrapped by later handlers.
 */
class ImageEditActivity : LibBaseActivity() {

    /**
     * Bound in getLayoutId, which hands the root view to the base class. Every other method
     * reaches its views through this binding.
     */
    internal lateinit var viewBinding: ActImageEditLayoutBinding
    /**
     * Height the photo is resized into: screen height minus 150 dp in pixels. For example, 2340 px
     * at density 3 gives 2340 - 450 = 1890.
     */
    private var dHeight = 0
    internal var dWidth = 0
    /**
     * Option-grid icons, read by the same position as arrayText. Recycled and set to null in
     * onDestroy.
     */
    var arrayImg: TypedArray? = null

    private lateinit var optionAdapter: RecyclerAdapter<String>
    private lateinit var filterNameAdapter: RecyclerAdapter<String>
    /**
     * Saturation of the last tapped filter preset, stored just before the filter job is launched.
     */
    internal var filterSaturation: Float = 0f

    /**
     * Panel currently open: 0 filter, 1 adjust, 2 HSL, 3 layers. The confirm and cancel handlers
     * branch on this value.
     */
    var selectedIndex = 0
    private var stickerSelectedIndex = 0
    private var stickerNameSelectedIndex = 0
    /**
     * Enlarged preset in the current filter group. Set to -1 after a group switch, so that no
     * thumbnail matches it.
     */
    private var filterSelectedIndex = 0
    private var filterNameSelectedIndex = 0
    /**
     * Shared by the border color list and the text dialog's color list, so a pick in one moves the
     * highlighted swatch in the other.
     */
    private var colorSelectedIndex = 0
    private var fontSelectedIndex = 0
    private lateinit var display: DisplayMetrics
    private var density = 0f
    /**
     * Only the newest filter job is kept; each preset tap cancels the previous job before
     * launching a new one.
     */
    private var filterJob: Job? = null

    private val fontList = ArrayList<String>()
    private val filterList = ArrayList<FilterData>()
    private val adjustList = ArrayList<Int>()
    var arrayText = ArrayList<String>()
    private var adjustSelectedIndex = 0
    /**
     * Index into Constants.filterAdjust that filterApply renders with while the adjust slider
     * moves.
     */
    private var adjustPosition = 0
    private val stickerNameList = ArrayList<String>()
    /**
     * Refilled from the assets folder of the chosen sticker category whenever the emoji dialog
     * opens or its tab changes.
     */
    private var stickerList = ArrayList<String>()
    /**
     * Refilled from R.array.sticker_color by both the border setup and openTextDialog; both color
     * adapters read this same list.
     */
    private var colorList = ArrayList<String>()
    private val tabItemNameList = ArrayList<String>()
    /**
     * shareSavedPhoto refuses to share while this is null or has a blank path.
     */
    internal var photoFile: File? = null
    private var backDialog: Dialog? = null
    internal var saveDialog: Dialog? = null
    internal var saveImageView: ImageView? = null

    private lateinit var adjustAdapter: RecyclerAdapter<Int>
    private lateinit var filterDetailAdapter: RecyclerAdapter<FilterData>
    private lateinit var fontAdapter: RecyclerAdapter<String>
    private lateinit var stickerAdapter: RecyclerAdapter<String>
    private var stickerColor = ArrayList<String>()
    private var fontsSticker = ArrayList<String>()
    private var filterAdjuster: FilterAdjuster? = null
    private var filterAdjusterHue: FilterAdjuster? = null
    private var filterAdjusterSat: FilterAdjuster? = null
    private var filterAdjusterBright: FilterAdjuster? = null
    /**
     * Assigned once, to the first resized image, and never changed afterwards, so the blur
     * background always comes from the starting photo, not from later edits.
     */
    private lateinit var blurBitmap: Bitmap
    /**
     * Last committed image. The filter, adjust and HSL previews always start from it, so previews
     * never stack on top of each other until confirm replaces it.
     */
    lateinit var originalBitmap: Bitmap
    /**
     * Most recent HSL preview produced by groupFilter.
     */
    lateinit var hslBitmap: Bitmap
    /**
     * The first resized image, kept so that reset can restore it.
     */
    private lateinit var imageBitmap: Bitmap
    var imagePath: String? = null

    companion object {
        /**
         * Puts the image location in the "PATH" extra, which onBaseCreate reads back. It may be a
         * content URI, a file URI or a plain file path.
         */
        fun startActivity(context: Context, path: String) {
            val stickerIntent = Intent(context, ImageEditActivity::class.java)
            stickerIntent.putExtra("PATH", path)
            context.startActivity(stickerIntent)
        }
    }

    override fun getLayoutId(): View {
        viewBinding = ActImageEditLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        // Resource arrays are loaded before initAdapter, because the option adapter binds icons
        // and labels from them.
        arrayImg = resources.obtainTypedArray(R.array.img_options)
        arrayText.addAll(resources.getStringArray(R.array.text_options))
        stickerColor.addAll(resources.getStringArray(R.array.sticker_color))
        fontsSticker.addAll(resources.getStringArray(R.array.fonts_sticker))
        initDialog()
        imagePath = intent.getStringExtra("PATH")
        // Display metrics are read before decoding because the resize step below needs dWidth and
        // dHeight.
        display = resources.displayMetrics
        density = resources.displayMetrics.density
        dWidth = display.widthPixels
        dHeight = (display.heightPixels - 150 * density).toInt()

        // A null or undecodable image shows a toast and finishes before any lateinit bitmap is
        // assigned. The return stops the rest of setup from touching those bitmaps.
        val decodedBitmap = decodeImagePath(imagePath)
        if (decodedBitmap == null) {
            ToastUtils.showToast(mContext, "图片加载失败")
            finish()
            return
        }
        // From here on, every filter works on this display-sized copy. originalBitmap, imageBitmap
        // and blurBitmap all start as the same object.
        originalBitmap = AndroidUtils.resizeImageToNewSize(decodedBitmap, dWidth, dHeight)
        imageBitmap = originalBitmap
        blurBitmap = originalBitmap

        viewBinding.imgMain.setImageBitmap(originalBitmap)
        // Must run before any list gets an adapter, since the adapters it creates are lateinit.
        initAdapter()
        RecyUtils.setRyLaSpanCount(viewBinding.listOptions, mContext, 4)
        viewBinding.listOptions.adapter = optionAdapter

        // The first preset group is loaded up front so the presets match tab 0, which
        // filterNameSelectedIndex starts on.
        filterList.addAll(AndroidUtils.filter_clr1)
        RecyUtils.setRyLayoutManagerHor(viewBinding.listFilterstype, mContext)
        viewBinding.listFilterstype.adapter = filterDetailAdapter

        val filterNames = resources.getStringArray(R.array.filters)
        setTabNameData(filterNames)
        RecyUtils.setRyLayoutManagerHor(viewBinding.filterNames, mContext)
        viewBinding.filterNames.adapter = filterNameAdapter

        RecyUtils.setRyLayoutManagerHor(viewBinding.listAdjust, mContext)
        viewBinding.listAdjust.adapter = adjustAdapter

        // Renders a Gaussian blur of size 5 synchronously through GPUImage and shows it as the
        // preview in the borderBlur button.
        val gpu = GPUImage(mContext)
        gpu.setImage(blurBitmap)
        gpu.setFilter(GPUImageGaussianBlurFilter(5f))
        viewBinding.borderBlur.setImageBitmap(gpu.bitmapWithFilterApplied)

        // A tap renders the same blur again from blurBitmap and sets it as frameLayout's
        // background.
        viewBinding.borderBlur.setOnClickListener {
            val blurGpu = GPUImage(mContext)
            blurGpu.setImage(blurBitmap)
            blurGpu.setFilter(GPUImageGaussianBlurFilter(5f))
            viewBinding.frameLayout.background = BitmapDrawable(resources, blurGpu.bitmapWithFilterApplied)
        }

        // Cleared first because openTextDialog refills this same list.
        colorList.clear()
        colorList.addAll(mContext.resources.getStringArray(R.array.sticker_color))
        RecyUtils.setRyLayoutManagerHor(viewBinding.listBorder, mContext)
        val colorAdapter =
            object : RecyclerAdapter<String>(colorList) {
                override fun bindData(
                    holder: RecyclerViewHolder,
                    item: String,
                    position: Int,
                ) {
                    val imgView = holder.findViewById<ImageView>(R.id.img_color)
                    val selectedLayout = holder.findViewById<LinearLayout>(R.id.ll_color)
                    // Color.parseColor throws IllegalArgumentException on a string it cannot
                    // parse, so every entry of the color array must be a valid color string.
                    imgView.setBackgroundColor(Color.parseColor(colorList[position]))
                    if (colorSelectedIndex == position) {
                        selectedLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                    } else {
                        selectedLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    }
                }

                override fun getLayoutIdType(viewType: Int): Int {
                    return R.layout.item_color
                }
            }
        viewBinding.listBorder.adapter = colorAdapter
        // Sets the frame background, then rebinds all rows so that only the picked swatch keeps
        // the accent outline.
        colorAdapter.setOnItemClickListener { _, position ->
            viewBinding.frameLayout.setBackgroundColor(Color.parseColor(colorList[position]))
            colorSelectedIndex = position
            colorAdapter.notifyDataSetChanged()
        }

        viewBinding.backClick.setOnClickListener {
            // backDialog exists because initDialog ran earlier in onBaseCreate.
            backDialog!!.show()
        }

        viewBinding.confirmClick.setOnClickListener {
            // Both buttons are hidden first, so either press ends the current panel session.
            viewBinding.confirmClick.visibility = View.GONE
            viewBinding.cancelClick.visibility = View.GONE
            when (selectedIndex) {
                0, 1, 2 -> {
                    // Commits the preview. Whatever bitmap imgMain shows becomes originalBitmap.
                    // If the drawable is not a BitmapDrawable, the previous originalBitmap stays.
                    val appliedBitmap = getMainImageBitmap()
                    if (appliedBitmap != null) {
                        originalBitmap = appliedBitmap
                        viewBinding.imgMain.setImageBitmap(originalBitmap)
                    }

                    when (selectedIndex) {
                        0 -> viewBinding.llFilter.visibility = View.GONE
                        1 -> viewBinding.llAdjust.visibility = View.GONE
                        2 -> viewBinding.llHsl.visibility = View.GONE
                    }
                }

                // Layers have no pending bitmap, so confirm only hides sticker controls and the
                // panel.
                3 -> {
                    hideStickers()
                    viewBinding.llLayers.visibility = View.GONE
                }
            }
        }

        viewBinding.cancelClick.setOnClickListener {
            viewBinding.confirmClick.visibility = View.GONE
            viewBinding.cancelClick.visibility = View.GONE
            when (selectedIndex) {
                // Cancel drops the preview by showing originalBitmap again; previews never modify
                // that bitmap.
                0 -> {
                    viewBinding.llFilter.visibility = View.GONE
                    viewBinding.imgMain.setImageBitmap(originalBitmap)
                }
                1 -> {
                    viewBinding.llAdjust.visibility = View.GONE
                    viewBinding.imgMain.setImageBitmap(originalBitmap)
                }
                2 -> {
                    viewBinding.llHsl.visibility = View.GONE
                    viewBinding.imgMain.setImageBitmap(originalBitmap)
                }
                3 -> {
                    hideStickers()
                    viewBinding.llLayers.visibility = View.GONE
                }
            }
        }

        viewBinding.imgSave.setOnClickListener {
            // Unpaid users are sent to PayActivity and nothing is saved.
            if (!JudgeUtils.payJudge(mContext)) {
                PayActivity.startActivity(mContext)
                return@setOnClickListener
            }
            // Passing null closes all four panels. Sticker handles are hidden before
            // saveScreenshot starts in the lifecycle scope.
            setModelView(null)
            hideStickers()
            lifecycleScope.launch { saveScreenshot() }
        }

        viewBinding.imgReset.setOnClickListener {
            // Asks first. On yes it removes every sticker, the border padding, the background
            // color and the three overlays, and makes the first resized image the committed one
            // again.
            AlertDialog.Builder(this)
                .setMessage("Are you sure you want to reset image?")
                .setPositiveButton("Yes") { dialog, _ ->
                    removeAllStickers()
                    viewBinding.imageFrame.setPadding(0, 0, 0, 0)
                    viewBinding.frameLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    viewBinding.overlayLight.visibility = View.GONE
                    viewBinding.overlayWeather.visibility = View.GONE
                    viewBinding.overlayTexture.visibility = View.GONE
                    originalBitmap = imageBitmap
                    viewBinding.imgMain.setImageBitmap(originalBitmap)
                    dialog.dismiss()
                }
                .setNegativeButton("No") { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
        }

        viewBinding.llText.setOnClickListener { openTextDialog() }
        viewBinding.llSticker.setOnClickListener { openEmojiDialog() }

        viewBinding.llBorder.setOnClickListener {
            // The layers panel and the border panel swap places; borderBack switches back.
            viewBinding.layerLayout.visibility = View.GONE
            viewBinding.borderLayout.visibility = View.VISIBLE
        }
        viewBinding.borderBack.setOnClickListener {
            viewBinding.layerLayout.visibility = View.VISIBLE
            viewBinding.borderLayout.visibility = View.GONE
        }

        // Each listener class is instantiated once here and stays attached for the activity's
        // lifetime.
        viewBinding.seekbarBorder.setOnSeekBarChangeListener(borderListener())
        viewBinding.seekbarAdjust1.setOnSeekBarChangeListener(adjust1Listener())
        viewBinding.seekbarHue.setOnSeekBarChangeListener(hueListener())
        viewBinding.seekbarSaturation.setOnSeekBarChangeListener(saturationListener())
        viewBinding.seekbarBrightness.setOnSeekBarChangeListener(brightnessListener())

        // Returning true consumes every touch that reaches the frame itself. A press there hides
        // the controls of all stickers.
        viewBinding.frameLayout.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                hideStickers()
            }
            true
        }
    }

    /**
     * Builds both dialogs once, so later code can force-unwrap backDialog and saveDialog.
     */
    private fun initDialog() {
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        backDialog!!.setCanceledOnTouchOutside(false)
        // Confirming in the back dialog closes it and finishes the activity; canClick only cancels
        // the dialog.
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            backDialog!!.dismiss()
            finish()
        }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel()
        }

        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        // saveImageView is exposed for other code to fill. Each share row passes a package name, a
        // label and an activity name to shareSavedPhoto.
        saveImageView = saveDialog!!.findViewById<View>(R.id.imageView) as ImageView
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            shareSavedPhoto("com.tencent.mm", "微信", "com.tencent.mm.ui.tools.ShareImgUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            shareSavedPhoto("com.tencent.mm", "朋友圈", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            shareSavedPhoto("com.tencent.mobileqq", "QQ", "com.tencent.mobileqq.activity.JumpActivity")
        }
        // reMakeClick closes the dialog and finishes the editor; closeClick only cancels the
        // dialog.
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }
        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog!!.cancel()
        }
        // Touching outside does not close the dialog, so it goes away only through its buttons.
        saveDialog!!.setCanceledOnTouchOutside(false)
    }

    private fun setTabNameData(arName: Array<String>) {
        tabItemNameList.clear()
        tabItemNameList.addAll(arName)
    }

    /**
     * Swaps in another preset group, clears the highlight with -1, and rebinds every thumbnail.
     */
    private fun setFilterData(arFilterlist: ArrayList<FilterData>) {
        filterList.clear()
        filterList.addAll(arFilterlist)
        filterSelectedIndex = -1
        filterDetailAdapter.notifyDataSetChanged()
    }

    /**
     * Creates every list adapter used on the main screen plus stickerAdapter, which starts over an
     * empty stickerList. The font adapter is built later, in openTextDialog.
     */
    private fun initAdapter() {
        optionAdapter =
            object : RecyclerAdapter<String>(arrayText) {
                override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
                    val imageView = holder.findViewById<View>(R.id.img_option) as ImageView
                    val textView = holder.findViewById<View>(R.id.txt_option) as TextView
                    // arrayImg stays non-null until onDestroy. getResourceId falls back to 0 when
                    // the position has no resource.
                    Glide.with(mContext).load(arrayImg!!.getResourceId(position, 0)).into(imageView)
                    textView.text = arrayText[position]
                    if (selectedIndex == position) {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                        imageView.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
                    } else {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_filter_color))
                        imageView.setColorFilter(ContextCompat.getColor(mContext, R.color.gray_filter_color))
                    }
                }

                override fun getLayoutIdType(viewType: Int): Int {
                    return R.layout.item_oprion
                }
            }
        // Records the panel, shows confirm and cancel, and slides that panel in. Rebinding all
        // rows turns only the chosen option white.
        optionAdapter.setOnItemClickListener { _, position ->
            selectedIndex = position
            viewBinding.confirmClick.visibility = View.VISIBLE
            viewBinding.cancelClick.visibility = View.VISIBLE
            when (position) {
                0 -> setModelView(viewBinding.llFilter)
                1 -> {
                    // Adjust restarts on its first tool with the slider at 0 and the committed
                    // image shown. Setting progress from code reports fromUser false, so
                    // adjust1Listener does not render.
                    setModelView(viewBinding.llAdjust)
                    adjustSelectedIndex = 0
                    adjustPosition = 0
                    filterAdjuster = FilterAdjuster(Constants.filterAdjust[0])
                    viewBinding.seekbarAdjust1.progress = 0
                    viewBinding.imgMain.setImageBitmap(originalBitmap)
                    adjustAdapter.notifyDataSetChanged()
                }
                2 -> {
                    // All three HSL sliders reset to the midpoint 50 without rendering, for the
                    // same fromUser reason.
                    setModelView(viewBinding.llHsl)
                    viewBinding.seekbarHue.progress = 50
                    viewBinding.seekbarSaturation.progress = 50
                    viewBinding.seekbarBrightness.progress = 50
                    viewBinding.imgMain.setImageBitmap(originalBitmap)
                }
                3 -> setModelView(viewBinding.llLayers)
                else -> setModelView(viewBinding.llFilter)
            }
            optionAdapter.notifyDataSetChanged()
        }

        filterDetailAdapter =
            object : RecyclerAdapter<FilterData>(filterList) {
                // Rebinding a row draws originalBitmap through the preset's matrix into a new
                // full-size bitmap, so the thumbnails follow the committed image. The selected row
                // is scaled to 1.1.
                override fun bindData(holder: RecyclerViewHolder, item: FilterData, position: Int) {
                    val imageView: ImageView = holder.findViewById(R.id.thumbnail_filter)
                    val textView: TextView = holder.findViewById(R.id.filterName)
                    imageView.setImageResource(R.drawable.thumb_filter)
                    if (filterSelectedIndex == position) {
                        holder.itemView.scaleX = 1.1f
                        holder.itemView.scaleY = 1.1f
                    } else {
                        holder.itemView.scaleX = 1.0F
                        holder.itemView.scaleY = 1.0F
                    }
                    val red = item.red
                    val green = item.green
                    val blue = item.blue
                    val saturation = item.saturation
                    val filterinfo = Bitmap.createBitmap(originalBitmap.width, originalBitmap.height, Bitmap.Config.ARGB_8888)
                    val canvas = Canvas(filterinfo)
                    val paint = Paint()
                    val cm = ColorMatrix()
                    // Saturation is applied first; postConcat then applies the per-channel scale,
                    // with alpha kept at 1. This is the same math as applyColorFilter.
                    cm.setSaturation(saturation)
                    val matrixRed = ColorMatrix()
                    matrixRed.setScale(red, green, blue, 1f)
                    cm.postConcat(matrixRed)
                    paint.colorFilter = ColorMatrixColorFilter(cm)
                    canvas.drawBitmap(originalBitmap, 0f, 0f, paint)
                    imageView.setImageBitmap(filterinfo)
                    textView.text = item.text
                }

                override fun getLayoutIdType(viewType: Int): Int {
                    return R.layout.item_filter
                }
            }
        // Stores the preset's channel scales and saturation, then replaces any running render job
        // with one for this preset.
        filterDetailAdapter.setOnItemClickListener { _, position ->
            filterSelectedIndex = position
            val red = filterList[position].red
            val green = filterList[position].green
            val blue = filterList[position].blue
            filterSaturation = filterList[position].saturation

            filterJob?.cancel()
            filterJob = lifecycleScope.launch { updateFilteredImage(red, green, blue) }
            filterDetailAdapter.notifyDataSetChanged()
        }

        resources.getStringArray(R.array.filters)
        filterNameAdapter =
            object : RecyclerAdapter<String>(tabItemNameList) {
                override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
                    val filterTabTextView = holder.findViewById<View>(R.id.txt_filter_tab) as TextView
                    filterTabTextView.text = item
                    if (filterNameSelectedIndex == position) {
                        filterTabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    } else {
                        filterTabTextView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_filter_color))
                    }
                }

                override fun getLayoutIdType(viewType: Int): Int {
                    return R.layout.item_font_tab
                }
            }
        // Tabs 0 to 15 each map to one AndroidUtils preset group. Any other position falls back to
        // filter_clr1.
        filterNameAdapter.setOnItemClickListener { _, position ->
            filterNameSelectedIndex = position
            when (position) {
                0 -> setFilterData(AndroidUtils.filter_clr1)
                1 -> setFilterData(AndroidUtils.filter_clr2)
                2 -> setFilterData(AndroidUtils.filter_duo)
                3 -> setFilterData(AndroidUtils.filter_pink)
                4 -> setFilterData(AndroidUtils.filter_fresh)
                5 -> setFilterData(AndroidUtils.filter_euro)
                6 -> setFilterData(AndroidUtils.filter_dark)
                7 -> setFilterData(AndroidUtils.filter_ins)
                8 -> setFilterData(AndroidUtils.filter_elegant)
                9 -> setFilterData(AndroidUtils.filter_golden)
                10 -> setFilterData(AndroidUtils.filter_tint)
                11 -> setFilterData(AndroidUtils.filter_film)
                12 -> setFilterData(AndroidUtils.filter_lomo)
                13 -> setFilterData(AndroidUtils.filter_movie)
                14 -> setFilterData(AndroidUtils.filter_retro)
                15 -> setFilterData(AndroidUtils.filter_bw)
                else -> setFilterData(AndroidUtils.filter_clr1)
            }
            filterNameAdapter.notifyDataSetChanged()
        }

        // bindData reads the label and icon by position from Constants arrays, and the click
        // handler reads Constants.filterAdjust the same way. textsAdjust and filterAdjust must
        // therefore follow the order of imageAdjust and have at least as many entries.
        adjustList.addAll(Constants.imageAdjust.toList())
        adjustAdapter =
            object : RecyclerAdapter<Int>(adjustList) {
                override fun bindData(holder: RecyclerViewHolder, item: Int, position: Int) {
                    val imageView: ImageView = holder.findViewById(R.id.img_adjust)
                    val textView: TextView = holder.findViewById(R.id.text_adjust)
                    textView.text = Constants.textsAdjust[position]
                    imageView.setImageResource(Constants.imageAdjust[position])
                    if (adjustSelectedIndex == position) {
                        imageView.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    } else {
                        textView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_filter_color))
                        imageView.setColorFilter(ContextCompat.getColor(mContext, R.color.gray_filter_color))
                    }
                }

                override fun getLayoutIdType(viewType: Int): Int {
                    return R.layout.item_adjust
                }
            }
        // Switching tools wraps the tool's filter in a new adjuster and sets the slider to 50 of
        // 100. The adjuster is set to 50 and the committed image is shown; nothing renders until
        // the user drags.
        adjustAdapter.setOnItemClickListener { _, position ->
            adjustPosition = position
            adjustSelectedIndex = position
            filterAdjuster = FilterAdjuster(Constants.filterAdjust[position])
            viewBinding.seekbarAdjust1.max = 100
            viewBinding.seekbarAdjust1.progress = 50
            filterAdjuster?.adjust(50)
            viewBinding.imgMain.setImageBitmap(originalBitmap)
            adjustAdapter.notifyDataSetChanged()
        }

        stickerAdapter =
            object : RecyclerAdapter<String>(stickerList) {
                override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
                    val imageView = holder.findViewById<View>(R.id.img_color) as ImageView
                    val selectedLayout = holder.findViewById<LinearLayout>(R.id.ll_color)
                    if (stickerSelectedIndex == position) {
                        selectedLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                    } else {
                        selectedLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    }
                    // Opens "category/file" from assets for the current category, and use closes
                    // the stream. An unreadable entry makes Drawable.createFromStream return null,
                    // which setImageDrawable accepts.
                    mContext.assets.open(Constants.names[stickerNameSelectedIndex] + "/" + stickerList[position].toString()).use { inputData ->
                        val drawable = Drawable.createFromStream(inputData, null)
                        imageView.setImageDrawable(drawable)
                    }
                }

                override fun getLayoutIdType(viewType: Int): Int {
                    return R.layout.item_color
                }
            }
    }

    /**
     * A null or blank path returns null without touching the file system.
     */
    private fun decodeImagePath(path: String?): Bitmap? {
        if (path.isNullOrBlank()) return null
        return try {
            when {
                // For content URIs it first tries a real file path from FileUtils.getPath, then
                // falls back to decoding the resolver stream. A null stream yields null.
                path.startsWith("content://") -> {
                    val uri = Uri.parse(path)
                    val filePath = FileUtils.getPath(mContext, uri)
                    if (!filePath.isNullOrBlank()) {
                        BitmapFactory.decodeFile(filePath)
                    } else {
                        contentResolver.openInputStream(uri)?.use(BitmapFactory::decodeStream)
                    }
                }
                // For file URIs, Uri.path strips the scheme before decoding.
                path.startsWith("file://") -> BitmapFactory.decodeFile(Uri.parse(path).path)
                else -> BitmapFactory.decodeFile(path)
            }
        } catch (e: Exception) {
            // Any exception is printed and reported as null, which onBaseCreate turns into a toast
            // and finish.
            e.printStackTrace()
            null
        }
    }

    private fun getMainImageBitmap(): Bitmap? {
        // Returns null when imgMain holds anything but a BitmapDrawable; confirm treats that as no
        // change.
        val drawable = viewBinding.imgMain.drawable
        return (drawable as? BitmapDrawable)?.bitmap
    }

    /**
     * Draws llRoot at its current size into a new ARGB bitmap. llRoot must already be laid out,
     * because createBitmap throws for a zero width or height.
     */
    internal fun captureScreenshot(): Bitmap {
        val root = viewBinding.llRoot
        val screenshot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(screenshot))
        return screenshot
    }

    /**
     * Walks backwards so that removing a child does not shift children not yet visited. Only
     * StickerView children are removed.
     */
    private fun removeAllStickers() {
        val frameLayout = viewBinding.frameLayout
        for (i in frameLayout.childCount - 1 downTo 0) {
            if (frameLayout.getChildAt(i) is StickerView) {
                frameLayout.removeViewAt(i)
            }
        }
    }

    /**
     * Without a saved file path it shows a toast and stops. Otherwise it hands the path and the
     * target app details to ShareUtils.estimateApp.
     */
    private fun shareSavedPhoto(packageName: String, appName: String, activityName: String) {
        val filePath = photoFile?.absolutePath
        if (filePath.isNullOrBlank()) {
            ToastUtils.showToast(mContext, "分享失败")
            return
        }
        ShareUtils.estimateApp(mContext, filePath, packageName, appName, activityName)
    }

    /**
     * With saturation 1 and scale (1.2, 1.0, 0.8), a pixel (100, 100, 100) becomes (120, 100, 80).
     * With saturation 0, a pixel (200, 100, 0) first turns gray, about (114, 114, 114), and is
     * then scaled; results clamp to 255.
     */
    internal fun applyColorFilter(source: Bitmap, red: Float, green: Float, blue: Float, saturation: Float): Bitmap {
        val target = Bitmap.createBitmap(source.width, source.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(target)
        val paint = Paint()
        val colorMatrix = ColorMatrix()
        colorMatrix.setSaturation(saturation)
        val scaleMatrix = ColorMatrix()
        scaleMatrix.setScale(red, green, blue, 1f)
        colorMatrix.postConcat(scaleMatrix)
        paint.colorFilter = ColorMatrixColorFilter(colorMatrix)
        canvas.drawBitmap(source, 0f, 0f, paint)
        return target
    }

    /**
     * Shows a dialog for typing text, with font and color pickers. Done turns the typed text,
     * typeface and color into a StickerTextView, adds it to the frame, and centers it once it is
     * measured.
     */
    private fun openTextDialog() {
        // dialog is reassigned to the built AlertDialog before show. The done handler reads the
        // variable only when clicked, so it dismisses the dialog actually on screen.
        lateinit var dialog: Dialog
        dialog = Dialog(mContext)
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.dialog_text_layout, null)
        val edText = view.findViewById<EditText>(R.id.dialogEditText)
        val doneBtn = view.findViewById<Button>(R.id.btn_done)
        val dialogListFonts = view.findViewById<RecyclerView>(R.id.list_font)
        val dialogListColors = view.findViewById<RecyclerView>(R.id.list_color)
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(view)
        alertDialogBuilder.setCancelable(true)
        fontList.clear()
        fontList.addAll(resources.getStringArray(R.array.fonts_sticker))
        fontAdapter =
            object : RecyclerAdapter<String>(fontList) {
                override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
                    val fontTextView = holder.findViewById<View>(R.id.txt_filter_tab) as TextView
                    // Every font row shows the same sample text in its own font asset, loaded with
                    // Typeface.createFromAsset on each bind.
                    fontTextView.text = "Abc"
                    fontTextView.typeface = Typeface.createFromAsset(assets, item)
                    if (fontSelectedIndex == position) {
                        fontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                    } else {
                        fontTextView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_filter_color))
                    }
                }

                override fun getLayoutIdType(viewType: Int): Int {
                    return R.layout.item_font_tab
                }
            }
        RecyUtils.setRyLayoutManagerHor(dialogListFonts, mContext)
        dialogListFonts.adapter = fontAdapter
        // Picking a font restyles the edit box at once; done later copies that typeface to the
        // sticker.
        fontAdapter.setOnItemClickListener { _, position ->
            fontSelectedIndex = position
            edText.typeface = Typeface.createFromAsset(assets, fontList[position])
            fontAdapter.notifyDataSetChanged()
        }
        RecyUtils.setRyLayoutManagerHor(dialogListColors, mContext)
        // Refills the list shared with the border color adapter, and colorSelectedIndex carries
        // over from there.
        colorList.clear()
        colorList.addAll(mContext.resources.getStringArray(R.array.sticker_color))
        val colorAdapter =
            object : RecyclerAdapter<String>(colorList) {
                override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
                    val imgView = holder.findViewById<ImageView>(R.id.img_color)
                    val selectedLayout = holder.findViewById<LinearLayout>(R.id.ll_color)
                    imgView.setBackgroundColor(Color.parseColor(colorList[position]))
                    if (colorSelectedIndex == position) {
                        selectedLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.colorAccent))
                    } else {
                        selectedLayout.setBackgroundColor(ContextCompat.getColor(mContext, R.color.transparent))
                    }
                }

                override fun getLayoutIdType(viewType: Int): Int {
                    return R.layout.item_color
                }
            }
        dialogListColors.adapter = colorAdapter
        colorAdapter.setOnItemClickListener { _, position ->
            edText.setTextColor(Color.parseColor(colorList[position]))
            colorSelectedIndex = position
            colorAdapter.notifyDataSetChanged()
        }
        doneBtn.setOnClickListener {
            // tv_main is force-unwrapped, so StickerTextView must have created its text view by
            // the time its constructor returns.
            val textStickerView = StickerTextView(this)
            textStickerView.tv_main!!.text = edText.text.toString()
            textStickerView.tv_main!!.typeface = edText.typeface
            textStickerView.tv_main!!.setTextColor(edText.textColors)
            // Adding the sticker first lets it be measured; showStickerOnCanvas then waits for a
            // real size before centering it.
            addStickerToFrame(textStickerView)
            showStickerOnCanvas(textStickerView)
            dialog.dismiss()
        }
        dialog = alertDialogBuilder.create()
        dialog.show()
    }

    /**
     * Shows a dialog of sticker categories from Constants.names, each an assets folder, over a
     * 7-column grid of that folder's files. Tapping a sticker adds a StickerImageView to the frame
     * and closes the dialog.
     */
    private fun openEmojiDialog() {
        lateinit var dialog: Dialog
        dialog = Dialog(this)
        val inflater = LayoutInflater.from(mContext)
        val view = inflater.inflate(R.layout.dialog_sticker_layout, null)
        val dialogListFonts = view.findViewById<RecyclerView>(R.id.list_sticker)
        val dialogListTypes = view.findViewById<RecyclerView>(R.id.list_sticker_tab)
        val alertDialogBuilder = AlertDialog.Builder(this)
        alertDialogBuilder.setView(view)
        alertDialogBuilder.setCancelable(true)
        stickerNameList.clear()
        stickerNameList.addAll(Constants.names)
        RecyUtils.setRyLayoutManagerHor(dialogListTypes, mContext)
        val ftypeAdapter =
            object : RecyclerAdapter<String>(stickerNameList) {
                override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
                    val emojiTextView = holder.findViewById<View>(R.id.emojiText) as TextView
                    emojiTextView.text = item
                    if (stickerNameSelectedIndex == position) {
                        emojiTextView.setTextColor(ContextCompat.getColor(mContext, R.color.blue_color))
                    } else {
                        emojiTextView.setTextColor(ContextCompat.getColor(mContext, R.color.gray_filter_color))
                    }
                }

                override fun getLayoutIdType(viewType: Int): Int {
                    return R.layout.item_emoji
                }
            }
        dialogListTypes.adapter = ftypeAdapter
        // A tab change refills stickerList from the new folder and rebinds both lists. assets.list
        // is force-unwrapped, so each category name must resolve to an asset path.
        ftypeAdapter.setOnItemClickListener { _, position ->
            stickerNameSelectedIndex = position
            stickerList.clear()
            stickerList.addAll(mContext.assets.list(Constants.names[position])!!)
            stickerAdapter.notifyDataSetChanged()
            ftypeAdapter.notifyDataSetChanged()
        }
        RecyUtils.setRyLaSpanCount(dialogListFonts, mContext, 7)
        // The dialog opens on the category last picked, because stickerNameSelectedIndex persists
        // between openings.
        stickerList.clear()
        stickerList.addAll(mContext.assets.list(Constants.names[stickerNameSelectedIndex])!!)
        dialogListFonts.adapter = stickerAdapter
        stickerAdapter.notifyDataSetChanged()
        stickerAdapter.setOnItemClickListener { _, position ->
            stickerSelectedIndex = position
            val drawable =
                mContext.assets.open(Constants.names[stickerNameSelectedIndex] + "/" + stickerList[position].toString()).use { inputData ->
                    Drawable.createFromStream(inputData, null)
                }
            val stickerImageView = StickerImageView(this)
            addStickerToFrame(stickerImageView)
            stickerImageView.setImageDrawable(drawable!!, EmojiStickerAction(this, stickerImageView))
            dialog.dismiss()
            stickerAdapter.notifyDataSetChanged()
        }
        dialog = alertDialogBuilder.create()
        dialog.show()
    }

    /**
     * Rebuilds from originalBitmap on every call, so slider moves never compound. Hue, saturation
     * and brightness are added in that order, and mergedFilters keeps that order because none of
     * the three is itself a group. Each adjuster takes its slider's progress, and the result is
     * rendered synchronously into hslBitmap and imgMain.
     */
    fun groupFilter(progressHue: Int, progressSat: Int, progressBright: Int) {
        val imageWithFilter = GPUImage(this)
        imageWithFilter.setImage(originalBitmap)
        val group = GPUImageFilterGroup()
        group.addFilter(GPUImageHueFilter())
        group.addFilter(GPUImageSaturationFilter())
        group.addFilter(GPUImageBrightnessFilter())
        val filters = group.mergedFilters
        filterAdjusterHue = FilterAdjuster(filters[0])
        filterAdjusterHue?.adjust(progressHue)
        filterAdjusterSat = FilterAdjuster(filters[1])
        filterAdjusterSat?.adjust(progressSat)
        filterAdjusterBright = FilterAdjuster(filters[2])
        filterAdjusterBright?.adjust(progressBright)
        imageWithFilter.setFilter(group)
        hslBitmap = imageWithFilter.bitmapWithFilterApplied
        viewBinding.imgMain.setImageBitmap(hslBitmap)
    }

    /**
     * Hides existing controls without animation, then adds the view at the frame's top-left as a
     * square 100 dp per side. Its select listener hides every other sticker's controls with
     * animation and brings this sticker forward with controls shown.
     */
    private fun addStickerToFrame(stickerView: StickerView) {
        val frameLayout = viewBinding.frameLayout
        hideStickers(false)
        stickerView.setOnStickerSelectListener {
            hideStickers(true)
            stickerView.bringToFront()
            stickerView.setControlItemsHidden(false)
        }
        val initialSize = StickerView.convertDpToPixel(100f, mContext)
        val params =
            FrameLayout.LayoutParams(initialSize, initialSize, Gravity.START or Gravity.TOP)
        frameLayout.addView(stickerView, params)
    }

    internal fun showStickerOnCanvas(stickerView: StickerView) {
        // Centering is deferred until the sticker has a non-zero size.
        waitForStickerLayout(stickerView) {
            positionStickerInFrame(stickerView)
        }
    }

    /**
     * If the view is already sized, post runs the action after pending work. Otherwise a
     * global-layout listener removes itself before running the action, so the action runs only
     * once.
     */
    private fun waitForStickerLayout(stickerView: View, action: () -> Unit) {
        if (stickerView.width > 0 && stickerView.height > 0) {
            stickerView.post(action)
            return
        }

        stickerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                stickerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                action()
            }
        })
    }

    /**
     * Does nothing while the sticker is unmeasured. It centers the sticker on imgMain when imgMain
     * has a size, else on the frame. Example: imgMain at x 0 and width 1080 gives centerX 540, so
     * a 300 px wide sticker gets x 390.
     */
    private fun positionStickerInFrame(stickerView: StickerView) {
        val frameLayout = viewBinding.frameLayout
        val imageView = viewBinding.imgMain
        if (stickerView.width <= 0 || stickerView.height <= 0) return

        val centerX: Float
        val centerY: Float
        if (imageView.width > 0 && imageView.height > 0) {
            centerX = imageView.x + imageView.width / 2f
            centerY = imageView.y + imageView.height / 2f
        } else {
            centerX = frameLayout.width / 2f
            centerY = frameLayout.height / 2f
        }

        stickerView.x = centerX - stickerView.width / 2f
        stickerView.y = centerY - stickerView.height / 2f
        stickerView.bringToFront()
        stickerView.setControlItemsHidden(false, false)
        stickerView.playEntryAnimation()
    }

    /**
     * Goes forward through the children without removing any. Defaults to no animation, which
     * addStickerToFrame and the touch handler rely on.
     */
    private fun hideStickers(animate: Boolean = false) {
        val frameLayout = viewBinding.frameLayout
        for (i in 0 until frameLayout.childCount) {
            val view = frameLayout.getChildAt(i)
            if (view is StickerView) {
                view.setControlItemsHidden(true, animate)
            }
        }
    }


    /**
     * Hides all four panels, then slides in the given one. Null leaves them all hidden, which the
     * save handler uses.
     */
    private fun setModelView(linearLayout: LinearLayout?) {
        viewBinding.llFilter.visibility = View.GONE
        viewBinding.llAdjust.visibility = View.GONE
        viewBinding.llHsl.visibility = View.GONE
        viewBinding.llLayers.visibility = View.GONE
        linearLayout?.let { toggleViewVisibility(it) }
    }

    /**
     * Starts the view 500 px lower and animates it to its resting place over 300 ms.
     * setListener(null) clears any listener left on the view's shared animator.
     */
    private fun toggleViewVisibility(view: View) {
        view.translationY = 500f
        view.animate()
            .translationY(0f)
            .setDuration(300)
            .setListener(null)
            .start()
        view.visibility = View.VISIBLE
    }

    /**
     * Progress is applied directly as pixels of padding on all four sides of imageFrame; a
     * progress of 20 gives 20 px per side. fromUser is not checked, so changes made from code also
     * apply.
     */
    inner class borderListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            viewBinding.imageFrame.setPadding(progress, progress, progress, progress)
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * Renders the committed image through the current tool's filter object, synchronously, and
     * shows the result as the preview.
     */
    fun filterApply(position: Int) {
        val imageWithFilter = GPUImage(this)
        imageWithFilter.setImage(originalBitmap)
        imageWithFilter.setFilter(Constants.filterAdjust[position])
        viewBinding.imgMain.setImageBitmap(imageWithFilter.bitmapWithFilterApplied)
    }

    /**
     * Only user drags render. The adjuster gets the new progress before filterApply draws with the
     * same filter entry.
     */
    inner class adjust1Listener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                filterAdjuster?.adjust(progress)
                filterApply(adjustPosition)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * Each HSL listener reads the other two sliders, so every render uses all three current values
     * together.
     */
    inner class hueListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                val saturation = viewBinding.seekbarSaturation.progress
                val brightness = viewBinding.seekbarBrightness.progress
                groupFilter(progress, saturation, brightness)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * Same pattern as hueListener, with this slider supplying the saturation value.
     */
    inner class saturationListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                val hue = viewBinding.seekbarHue.progress
                val brightness = viewBinding.seekbarBrightness.progress
                groupFilter(hue, progress, brightness)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * Same pattern as hueListener, with this slider supplying the brightness value.
     */
    inner class brightnessListener : SeekBar.OnSeekBarChangeListener {
        override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
            if (fromUser) {
                val hue = viewBinding.seekbarHue.progress
                val saturation = viewBinding.seekbarSaturation.progress
                groupFilter(hue, saturation, progress)
            }
        }

        override fun onStartTrackingTouch(seekBar: SeekBar) {}
        override fun onStopTrackingTouch(seekBar: SeekBar) {}
    }

    /**
     * Stops any pending filter render and releases the TypedArray before the base class tears
     * down.
     */
    override fun onDestroy() {
        filterJob?.cancel()
        arrayImg?.recycle()
        arrayImg = null
        super.onDestroy()
    }

    /**
     * Back opens the leave-confirmation dialog and consumes the key. Every other key goes to the
     * default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog!!.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

}
