/*
 * Hosts a photo cutout editor: it loads the image path passed in the intent, runs automatic
 * matting through AiServiceClient or manual erasing on the scratch view, and lets the user place
 * the cutout over a color or picture background. Two tabs switch between the cutout view and the
 * background-editing view. isColorImage decides whether saving exports the erased bitmap or a
 * render of the composed output layout. A successful save fills savePath and opens a share dialog
 * whose buttons read that path. A confirmation dialog guards every exit, whether from the back
 * button or the back key.
 */
package com.selvarex.ps.ui.activitys

import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.media.ExifInterface
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.CommonUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.beans.ClippingAdapterBean
import com.selvarex.ps.databinding.ActClippingLayoutBinding
import com.selvarex.ps.net.AiServiceClient
import com.selvarex.ps.select.basic.PictureSelector
import com.selvarex.ps.select.config.SelectMimeType
import com.selvarex.ps.select.config.SelectModeConfig
import com.selvarex.ps.select.engine.CompressFileEngine
import com.selvarex.ps.select.entity.LocalMedia
import com.selvarex.ps.select.interfaces.OnResultCallbackListener
import com.selvarex.ps.select.style.PictureSelectorStyle
import com.selvarex.ps.select.utils.ToastUtils
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import com.selvarex.ps.tools.GlideEngine
import com.selvarex.ps.tools.MathUtils
import com.selvarex.ps.tools.RecyUtils
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder
import com.selvarex.ps.tools.dialog.ColorSelectDialog
import com.selvarex.ps.tools.dialog.PopUpDialog

import java.io.File
import java.io.IOException
import java.util.concurrent.CancellationException

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class ClippingActivity : LibBaseActivity() {
    private lateinit var colorAdapter: RecyclerAdapter<ClippingAdapterBean>
    private lateinit var imageAdapter: RecyclerAdapter<ClippingAdapterBean>
    /**
     * Backing lists for the two pickers; each click handler sets isCheck on the tapped item only,
     * so at most one item per list carries the highlight stroke.
     */
    private val colorList = ArrayList<ClippingAdapterBean>()
    private val imageList = ArrayList<ClippingAdapterBean>()
    private lateinit var colorSelectDialog: ColorSelectDialog


    /**
     * Assigned in getLayoutId; onBaseCreate and every init method assume it is already inflated.
     */
    lateinit var viewBinding: ActClippingLayoutBinding

    /**
     * Scanning-line animation shown during automatic matting; it is non-null only while a run is
     * in progress, and both the success and error paths end it and reset it to null.
     */
    var animator: ObjectAnimator? = null

    /**
     * Starts true and turns false when automatic matting begins. Only the error path sets it back,
     * so after a successful cutout further taps on autoClick just show a toast.
     */
    var isAutoClick = true

    private var isNext = false

    /**
     * The image path must point to a decodable file: decodeFile returns null otherwise, and the
     * nowBitmap!! below would then throw before any view is set up.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        backDialog!!.setCanceledOnTouchOutside(false)
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish()
        }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {

            backDialog!!.cancel()
        }

        val imagePath = intent.getStringExtra("PATH")
        // oldBitmap keeps the unrotated decode; nowBitmap is decoded separately so rotating it
        // does not touch oldBitmap.
        oldBitmap = BitmapFactory.decodeFile(imagePath)
        nowBitmap = BitmapFactory.decodeFile(imagePath)
        file = File(imagePath)

        nowBitmap = rotateImageIfNeeded(nowBitmap!!, imagePath!!)

        viewBinding.imageView.setImageBitmap(nowBitmap!!)
        // Erasing stays off until the user picks manual mode through smearClick.
        viewBinding.imageView.setScratchEnabled(false)
        viewBinding.zoomView.setBitmap(nowBitmap!!)
        // initAdapter must run before initData, because initData calls notifyDataSetChanged on the
        // lateinit adapters that initAdapter creates.
        initView()
        initAdapter()
        initData()
        initDialog()
    }

    /**
     * Reads the EXIF orientation tag (default 1) and builds a matrix that rotates by 90, 180 or
     * 270 degrees, or mirrors horizontally or vertically. Other tag values leave the matrix as
     * identity. For example, ROTATE_90 on a 4000x3000 bitmap yields a 3000x4000 bitmap. If
     * ExifInterface throws IOException, the input bitmap is returned unchanged.
     */
    fun rotateImageIfNeeded(inputBitmap: Bitmap, imagePath: String): Bitmap {
        var bitmap = inputBitmap
        try {
            val exif = ExifInterface(imagePath)
            val matrix = Matrix()
            when (exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, 1)) {
                ExifInterface.ORIENTATION_ROTATE_90 -> matrix.postRotate(90f)
                ExifInterface.ORIENTATION_ROTATE_180 -> matrix.postRotate(180f)
                ExifInterface.ORIENTATION_ROTATE_270 -> matrix.postRotate(270f)
                // 水平翻转
                ExifInterface.ORIENTATION_FLIP_HORIZONTAL -> matrix.postScale(-1f, 1f)
                // 垂直翻转
                ExifInterface.ORIENTATION_FLIP_VERTICAL -> matrix.postScale(1f, -1f)
            }
            // createBitmap runs for every orientation, including identity, with filtering enabled
            // for smooth rotated pixels.
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return bitmap
    }

    /**
     * Source file of the opened image; clippingImage uploads this file, not the rotated bitmap.
     */
    var file: File? = null

    private fun initAdapter() {
        colorAdapter = object : RecyclerAdapter<ClippingAdapterBean>(colorList) {
            override fun bindData(
                holder: RecyclerViewHolder,
                item: ClippingAdapterBean,
                position: Int
            ) {
                val image = holder.findViewById(R.id.adapterImage) as ImageView
                Glide.with(mContext).load(item.image).into(image)
                val selectView = holder.findViewById(R.id.adapterCheck) as LinearLayout
                selectView.setBackgroundResource(0)
                if (item.isCheck) {
                    selectView.setBackgroundResource(R.drawable.corners_stroke_blue_100)
                }
            }

            override fun getLayoutIdType(viewType: Int): Int {
                return com.selvarex.ps.R.layout.adapter_color
            }
        }
        // The last entry in colorList opens the custom color dialog. Any other position indexes
        // Constants.color16 directly, so that array must line up with colorList. With 10 entries,
        // tapping index 9 opens the dialog and tapping index 3 parses color16[3].
        colorAdapter.setOnItemClickListener { view, position ->
            for (item in colorList) {
                item.isCheck = colorList[position] == item
            }
            colorAdapter.notifyDataSetChanged()
            if (position == colorList.size - 1) {
                colorSelectDialog.show()
            } else {
                isColorImage = true
                viewBinding.bgColorImage.setBackgroundColor(
                    Color.parseColor(
                        Constants.color16[position]
                    )
                )
            }
        }
        RecyUtils.setRyLayoutManagerHor(viewBinding.colorRecyclerView, mContext)
        viewBinding.colorRecyclerView.adapter = colorAdapter


        imageAdapter = object : RecyclerAdapter<ClippingAdapterBean>(imageList) {
            override fun bindData(
                holder: RecyclerViewHolder,
                item: ClippingAdapterBean,
                position: Int
            ) {
                val image = holder.findViewById(R.id.adapterImage) as ImageView
                Glide.with(mContext).load(item.image).into(image)
                val selectView = holder.findViewById(R.id.adapterCheck) as LinearLayout
                selectView.setBackgroundResource(0)
                if (item.isCheck) {
                    selectView.setBackgroundResource(R.drawable.corners_stroke_blue_4)
                }
            }

            override fun getLayoutIdType(viewType: Int): Int {
                return com.selvarex.ps.R.layout.adapter_image
            }
        }

        // Every tap marks the background as a composed image, including position 0, which opens
        // the gallery instead of a bundled resource; the picker result is then loaded into
        // bgColorImage.
        imageAdapter.setOnItemClickListener { view, position ->
            for (item in imageList) {
                item.isCheck = imageList[position] == item
            }
            imageAdapter.notifyDataSetChanged()
            isColorImage = true
            if (position == 0) selectImg() else viewBinding.bgColorImage.setImageResource(
                imageList[position].image
            )
        }
        // Lays the background-picture list out as a six-column grid.
        RecyUtils.setRyLaSpanCount(viewBinding.imageRecyclerView, mContext, 6)
        viewBinding.imageRecyclerView.adapter = imageAdapter
    }

    /**
     * False means the cutout alone is saved from the scratch view; any background color or picture
     * choice sets it true, so saving renders outPutLayout with the background included.
     */
    private var isColorImage = false
    /**
     * Current working image, replaced by the matting result when automatic cutout succeeds.
     */
    var nowBitmap: Bitmap? = null

    private fun initView() {
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("抠图"))
        viewBinding.tabLayout.addTab(viewBinding.tabLayout.newTab().setText("换背景"))
        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {

            // All four views are hidden first, then only the pair for the chosen tab is shown: tab
            // 0 shows the erasable image with its cutout controls, and tab 1 shows the zoom view
            // with the background controls.
            override fun onTabSelected(tab: TabLayout.Tab) {
                viewBinding.clippingLayout.visibility = View.GONE
                viewBinding.backGroundLayout.visibility = View.GONE
                viewBinding.zoomView.visibility = View.GONE
                viewBinding.imageView.visibility = View.GONE

                when (tab.position) {
                    0 -> {
                        viewBinding.imageView.visibility = View.VISIBLE
                        viewBinding.clippingLayout.visibility = View.VISIBLE
                    }

                    1 -> {
                        viewBinding.zoomView.visibility = View.VISIBLE
                        viewBinding.backGroundLayout.visibility = View.VISIBLE
                    }
                }

            }

            override fun onTabUnselected(tab: TabLayout.Tab) {}
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })

        colorSelectDialog = ColorSelectDialog(mContext)
        // A custom color from the dialog paints the same background view as the preset colors do.
        colorSelectDialog.setOnColorSelectListener { colorInt ->
            isColorImage = true
            viewBinding.bgColorImage.setBackgroundColor(colorInt)
        }
        viewBinding.strokeBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            // The seek bar's progress value becomes the eraser stroke width directly.
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                viewBinding.imageView.setEraserStrokeWidth(progress.toFloat())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })

        viewBinding.backClick.setOnClickListener {
            backDialog!!.show()
        }

        // Saves on a coroutine tied to the activity lifecycle so the IO work can run off the main
        // thread.
        viewBinding.imgSave.setOnClickListener {
            lifecycleScope.launch {
                // Depending on isColorImage, the bitmap comes either from the scratch view's
                // erased bitmap or from a render of the whole output layout; a null result ends
                // with a toast.
                val scratchedBitmap = if (!isColorImage) {
                    viewBinding.imageView.scratchedBitmap
                } else {
                    FileUtils.getViewBitmap(viewBinding.outPutLayout)
                }
                if (scratchedBitmap == null) {
                    ToastUtils.showToast(mContext, getString(R.string.save_no))
                    return@launch
                }

                // The file name is built once and reused both for the save call and for savePath,
                // so the two match.
                val format = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)

                try {
                    // Writing the PNG runs on Dispatchers.IO; the UI updates below resume on the
                    // main dispatcher.
                    val saveResult = withContext(Dispatchers.IO) {
                        FileUtils.savePhotoToSDCard(
                            mContext,
                            scratchedBitmap, Constants.outPutPath, format, "png"
                        )
                    }
                    if (saveResult) {
                        // savePath is set only after a successful write; the share buttons in
                        // saveDialog rely on this before the dialog is shown.
                        savePath = Constants.outPutPath + "/" + format + ".png"
                        saveImageView.setImageBitmap(BitmapFactory.decodeFile(savePath))
                        saveDialog!!.show()
                    } else {
                        ToastUtils.showToast(mContext, getString(R.string.save_no))
                    }
                } catch (e: Throwable) {
                    // Any failure during saving is shown as a toast, using the exception message
                    // when there is one.
                    ToastUtils.showToast(mContext, e.message ?: getString(R.string.save_no))
                }
            }

        }

        // Automatic matting starts only while isAutoClick is true, which stops a second run from
        // overlapping or repeating after success.
        viewBinding.autoClick.setOnClickListener {
            if (isAutoClick) {
                setDefaultView(1)
            } else {
                ToastUtils.showToast(mContext, getString(R.string.not_repeat_operation))
            }
        }

        viewBinding.smearClick.setOnClickListener {
            setDefaultView(2)
            viewBinding.imageView.setScratchEnabled(true)
        }

        viewBinding.colorRadioBt.setOnClickListener {
            // Switches the background panel between the color picker (child 0) and the picture
            // grid (child 1).
            viewBinding.backGroundAnim.displayedChild = 0
        }

        viewBinding.imageRadioBt.setOnClickListener {
            viewBinding.backGroundAnim.displayedChild = 1
        }
    }

    /**
     * Wraps each preset from Constants into an unchecked bean; the adapters already hold these
     * same lists, so a notify is enough to show them.
     */
    private fun initData() {
        Constants.colorList.forEach {
            colorList.add(ClippingAdapterBean(it, false))
        }
        colorAdapter.notifyDataSetChanged()

        Constants.clippingImageList.forEach {
            imageList.add(ClippingAdapterBean(it, false))
        }
        imageAdapter.notifyDataSetChanged()
    }

    /**
     * Exit confirmation shown by backClick and the back key: its confirm button finishes the
     * activity and its cancel button only closes the dialog.
     */
    private var backDialog: Dialog? = null
    var saveDialog: Dialog? = null
    lateinit var saveImageView: ImageView

    /**
     * Rebuilds backDialog with the same layout and listeners as onBaseCreate, and creates the save
     * dialog whose preview image saveImageView points into.
     */
    private fun initDialog() {
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        backDialog!!.setCanceledOnTouchOutside(false)
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish()
        }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {

            backDialog!!.cancel()
        }

        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById<ImageView>(R.id.imageView)
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {

            // savePath!! is non-null here because saveDialog is only shown after a successful save
            // has set it. Each share button passes a package name, label and target activity to
            // ShareUtils.estimateApp.
            ShareUtils.estimateApp(
                mContext,
                savePath!!,
                "com.tencent.mm",
                "微信",
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                savePath!!,
                "com.tencent.mm",
                "朋友圈",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                savePath!!,
                "com.tencent.mobileqq",
                "QQ",
                "com.tencent.mobileqq.activity.JumpActivity"
            )
        }
        // Closing the dialog and finishing the activity returns the user to the previous screen to
        // start over.
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }
        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog!!.cancel()
        }
        saveDialog!!.setCanceledOnTouchOutside(false)
    }

    var savePath: String? = null


    /**
     * Resets both mode buttons to gray, then highlights the chosen one. Mode 1 hides the paint
     * controls, disables erasing and starts automatic matting. Mode 2 shows the paint controls and
     * enables erasing. Any other value, such as the 0 passed by showClippingError, leaves both
     * buttons gray.
     */
    private fun setDefaultView(clickIndex: Int) {
        viewBinding.autoClick.setBackgroundResource(0)
        viewBinding.smearClick.setBackgroundResource(0)
        viewBinding.autoImage.setImageResource(R.drawable.ic_zhinengkoutu)
        viewBinding.smearImage.setImageResource(R.drawable.ic_shoudongkoutu)
        val grayColor = ContextCompat.getColor(mContext, R.color.gray_filter_color)
        val grayColorStateList = ColorStateList.valueOf(grayColor)
        viewBinding.autoImage.imageTintList = grayColorStateList
        viewBinding.smearImage.imageTintList = grayColorStateList
        viewBinding.autoText.setTextColor(grayColor)
        viewBinding.smearText.setTextColor(grayColor)
        when (clickIndex) {
            1 -> {
                viewBinding.paintLayout.visibility = View.GONE
                viewBinding.imageView.setScratchEnabled(false)
                val whiteColorStateList = ColorStateList.valueOf(Color.WHITE)
                viewBinding.autoImage.imageTintList = whiteColorStateList
                viewBinding.autoText.setTextColor(Color.WHITE)
                clippingImage()
            }

            2 -> {
                val whiteColorStateList = ColorStateList.valueOf(Color.WHITE)
                viewBinding.smearImage.imageTintList = whiteColorStateList
                viewBinding.paintLayout.visibility = View.VISIBLE
                viewBinding.imageView.setScratchEnabled(true)
                viewBinding.smearText.setTextColor(Color.WHITE)
            }
        }
    }

    /**
     * Runs the automatic cutout. It shows a timed progress bar up to 90, uploads file to
     * AiServiceClient.runMattingPro, and then loads the returned URL as a bitmap through
     * urlToBitmapUsingGlide. The result is placed in both the scratch view and the zoom view.
     * Failures from the call or from the image load all end in showClippingError.
     */
    private fun clippingImage() {
        isAutoClick = false
        // The animator is only built when none exists, so a run never stacks a second animation.
        if (animator == null) {
            val screenHeight = resources.displayMetrics.heightPixels
            viewBinding.animLayout.visibility = View.VISIBLE
            // Slides animLayout from the top down to the screen height minus what
            // CommonUtils.dp2px returns for 200. If the screen is 2400 px and that value is 600,
            // it moves from 0 to 1800 over 2000 ms and then restarts, indefinitely.
            animator =
                ObjectAnimator.ofFloat(
                    viewBinding.animLayout,
                    "translationY",
                    0f,
                    screenHeight.toFloat() - CommonUtils.dp2px(mContext, 200f)
                )

            animator?.setDuration(2000)
            animator?.setRepeatCount(Animation.INFINITE)
            animator?.setRepeatMode(Animation.RESTART)
            animator?.setInterpolator(LinearInterpolator())
            animator?.start()
        }



        viewBinding.loadLayout.visibility = View.VISIBLE


        lifecycleScope.launch {
            try {
                // The range 0..90 gives 91 steps with integer delays of 5000 / 90 = 55 ms, about 5
                // seconds in total. The text changes once, when step 30 is reached.
                for (i in 0..90) {
                    viewBinding.loadingProgressBar.progress = i
                    if (i == 30) {
                        viewBinding.loadingText.text = getString(R.string.clipping_handle)
                    }
                    delay(5000 / 90) // 每次更新间隔约 55ms
                }

                // The client gets its id from MathUtils.getBlueId, and the request passes the
                // options map with mode set to balanced.
                val aiServiceClient = AiServiceClient(blueId = MathUtils.getBlueId(mContext))
                val options = mapOf("mode" to "balanced")

                val url = aiServiceClient.runMattingPro(file!!, options)

                // The Glide callback runs outside this coroutine, so it launches a new one on
                // lifecycleScope to update the views.
                urlToBitmapUsingGlide(url) { resultBitmap ->
                    lifecycleScope.launch {
                        if (resultBitmap == null) {
                            val msg = getString(R.string.clipping_handle_error)
                            showClippingError(msg)
                            return@launch
                        }
                        // The loading panel hides at once, while animLayout stays visible for 1.5
                        // more seconds through the delayed coroutine below.
                        viewBinding.loadLayout.visibility = View.GONE

                        animator?.end()
                        animator = null

                        nowBitmap = resultBitmap
                        viewBinding.loadingProgressBar.progress = 100
                        viewBinding.loadingText.text = getString(R.string.clipping_handle_ok)
                        viewBinding.imageView.setImageBitmap(resultBitmap)
                        viewBinding.zoomView.setBitmap(resultBitmap)
                        isAutoClick = false
                        lifecycleScope.launch {
                            delay(1500) // 延迟1.5秒后切换
                            viewBinding.animLayout.visibility = View.GONE
                        }

                    }
                }
            } catch (e: CancellationException) {
                // Cancellation is rethrown so that leaving the activity cancels the run quietly
                // instead of reporting it as a matting error.
                throw e
            } catch (e: Throwable) {
                // Any exception, including one from runMattingPro, is shown with its message, or
                // with the generic error string when the message is null.
                showClippingError(e.message ?: getString(R.string.clipping_handle_error))
            }
        }

    }


    /**
     * Restores the state from before matting: autoClick works again, both mode buttons turn gray,
     * and the animation and loading overlays are removed.
     */
    private fun showClippingError(message: String) {
        isAutoClick = true
        ToastUtils.showToast(mContext, message)
        setDefaultView(0)
        animator?.end()
        animator = null
        viewBinding.animLayout.visibility = View.GONE
        viewBinding.loadLayout.visibility = View.GONE
    }

    private var oldBitmap: Bitmap? = null

    /**
     * Loads the URL as a bitmap with hardware bitmaps disallowed, so the pixels stay readable in
     * software. It reports through callback exactly once per load: a bitmap on success or null on
     * failure.
     */
    fun urlToBitmapUsingGlide(imageUrl: String, callback: (Bitmap?) -> Unit) {


        Glide.with(mContext)
            .asBitmap() // 指定加载为Bitmap
            .apply(RequestOptions().disallowHardwareConfig())
            .load(imageUrl)
            .into(object : CustomTarget<Bitmap>() {
                override fun onResourceReady(
                    resource: Bitmap,
                    transition: Transition<in Bitmap>?
                ) {
                    // The bitmap passed on is an immutable ARGB_8888 copy, separate from the
                    // bitmap Glide manages for this target.
                    callback(resource.copy(Bitmap.Config.ARGB_8888, false))
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // 清除资源时的回调
                }

                // A null result makes clippingImage's callback take the error path.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    callback(null)
                }
            })
    }

    /**
     * Inflates the binding here and returns its root as the activity's content view; viewBinding
     * becomes usable from this point.
     */
    public override fun getLayoutId(): View {
        viewBinding = ActClippingLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }


    /**
     * Opens the gallery for exactly one image, with no camera entry, and returns directly after a
     * single pick. Luban compresses the picked file before the result is delivered. The chosen
     * image becomes the background behind the cutout.
     */
    private fun selectImg() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setCompressEngine(CompressFileEngine { context, list, listener ->
                Luban.with(context)
                    .load(list)
                    .ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {
                        }

                        // Hands the compressed file path back to the picker in place of the
                        // source.
                        override fun onSuccess(source: String, compressFile: File) {
                            listener?.onCallback(source, compressFile.absolutePath)
                        }

                        // On a compression error the listener receives a null path for that
                        // source.
                        override fun onError(source: String, e: Throwable) {
                            listener?.onCallback(source, null)
                        }
                    }).launch()
            })
            .setImageSpanCount(4)
            .isEmptyResultReturn(false)
            .setRequestedOrientation(1)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isSelectZoomAnim(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // On Android Q and later the real path is loaded and on older versions the plain
                // path; with single selection the loop handles one item.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        val path =
                            if (SDK_INT >= Build.VERSION_CODES.Q) media.realPath else media.path
                        val builder = Glide.with(mContext).load(path)
                        builder.into(viewBinding.bgColorImage)
                    }
                }

                override fun onCancel() {
                }
            })
    }

    companion object {
        /**
         * The "PATH" extra must match the key that onBaseCreate reads, and the path must point to
         * a decodable image file.
         */
        fun startActivity(context: Context, path: String) {
            val intent = Intent(context, ClippingActivity::class.java)
            intent.putExtra("PATH", path)
            context.startActivity(intent)
        }
    }

    /**
     * Back is intercepted and returns true so the activity stays open, and the exit confirmation
     * is shown instead; other keys go to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog!!.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
