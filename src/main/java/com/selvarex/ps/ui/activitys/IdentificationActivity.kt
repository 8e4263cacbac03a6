/*
 * Lets the user turn a picture file into a sized photo on a solid background, then save and share
 * it. The file path arrives in the "IMG" extra and is shown as a preview. Tabs fill a horizontal
 * size list whose checked item sets the width and height in mPicBean, and colour swatches set
 * bgColor. getCutImg sends the file to AiServiceClient, loads the returned image with Glide, and
 * composeIdPhoto crops it to its opaque pixels and places it on the chosen background. savePhoto
 * writes the preview to disk, and the save dialog's share buttons need the savePath that step
 * sets.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.beans.PicBean
import com.selvarex.ps.beans.SizeBean
import com.selvarex.ps.databinding.ActIdentificationLayoutBinding
import com.selvarex.ps.net.AiServiceClient
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import com.selvarex.ps.tools.MathUtils
import com.selvarex.ps.tools.RecyUtils
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE
import java.io.File
import java.util.concurrent.CancellationException
import kotlin.math.min
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class IdentificationActivity : LibBaseActivity() {
    private lateinit var viewBinding: ActIdentificationLayoutBinding
    /**
     * Bitmap on the preview; first the corrected source image, then the composed result from
     * getCutImg.
     */
    private var imageBitmap: Bitmap? = null
    private var loadDialog: ZLoadingDialog? = null

    private var backDialog: Dialog? = null
    private var saveDialog: Dialog? = null

    /**
     * Holds the width and height of the checked size item, which getCutImg reads; sizeData and the
     * item click listener both overwrite them.
     */
    private var mPicBean: PicBean? = null
    /**
     * Set only after a successful save; the share buttons in saveDialog use it with a non-null
     * assertion, so they are only reachable once savePhoto has succeeded.
     */
    var savePath: String? = null
    private lateinit var saveImageView: ImageView
    /**
     * Backing list for sizeRecyclerAdapter; sizeData replaces its contents in place so the adapter
     * keeps the same list reference.
     */
    private val sizeRecyclerList: ArrayList<SizeBean> = ArrayList()
    private lateinit var sizeRecyclerAdapter: RecyclerAdapter<SizeBean>

    /**
     * 默认颜色
     */
    private var bgColor = "FFFFFF"


    /**
     * getLayoutId must already have assigned viewBinding, because initView reads it right away.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        ActivityManager.addActivity(this)
        initView()
    }

    private fun initView() {
        val imgPath = intent.getStringExtra("IMG").toString()
        // The preview comes from this bitmap, but getCutImg uploads the original file from the
        // same extra, not this bitmap.
        imageBitmap = FileUtils.correctImageRotation(imgPath)
        Glide.with(mContext).load(imageBitmap!!).into(viewBinding.imgView)

        initDialog()

        val tab1 = viewBinding.tabLayout.newTab().setText("寸照")
        val tab2 = viewBinding.tabLayout.newTab().setText("证件")
        val tab3 = viewBinding.tabLayout.newTab().setText("考试")
        val tab4 = viewBinding.tabLayout.newTab().setText("签证")
        // TabLayout selects the first tab added to an empty layout, and the listener below is
        // attached only afterwards, so that first selection fires no callback; the explicit
        // sizeData call at the end of initView fills the list instead.
        viewBinding.tabLayout.addTab(tab1)
        viewBinding.tabLayout.addTab(tab2)
        viewBinding.tabLayout.addTab(tab3)
        viewBinding.tabLayout.addTab(tab4)

        mPicBean = PicBean()
        mPicBean!!.bgColor = "438EDB"
        mPicBean!!.mmWidth = 295
        mPicBean!!.mmHeight = 413

        viewBinding.backClick.setOnClickListener {
            backDialog!!.show()
        }

        viewBinding.segmentClick.setOnClickListener {
            getCutImg()
        }


        viewBinding.blueClick.setOnClickListener {
            defView(viewBinding.blueClick)
            bgColor = "3D7FFF"
        }

        viewBinding.whiteClick.setOnClickListener {
            defView(viewBinding.whiteClick)
            bgColor = "FFFFFF"
        }

        viewBinding.yellowClick.setOnClickListener {
            defView(viewBinding.yellowClick)
            bgColor = "F3C76C"
        }

        viewBinding.redClick.setOnClickListener {
            defView(viewBinding.redClick)
            bgColor = "E24B4D"
        }

        viewBinding.grayClick.setOnClickListener {
            defView(viewBinding.grayClick)
            bgColor = "C2C2C2"
        }

        viewBinding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                when (tab?.position) {
                    0 -> {
                        sizeData(
                            Constants.cunTitle,
                            Constants.cunContent,
                            Constants.cunWidth,
                            Constants.cunHeight
                        )
                    }

                    1 -> {
                        sizeData(
                            Constants.certificateTitle,
                            Constants.certificateContent,
                            Constants.certificateWidth,
                            Constants.certificateHeight
                        )
                    }

                    2 -> {
                        sizeData(
                            Constants.examTitle,
                            Constants.examContent,
                            Constants.examWidth,
                            Constants.examHeight
                        )
                    }

                    3 -> {
                        sizeData(
                            Constants.visaTitle,
                            Constants.visaContent,
                            Constants.visaWidth,
                            Constants.visaHeight
                        )
                    }
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {}

            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

        })

        viewBinding.exportClick.setOnClickListener {
            savePhoto()
        }

        // Draws each size with the gray frame, switching to the blue frame when check is set, so
        // at most the one checked item looks selected.
        sizeRecyclerAdapter =
            object : RecyclerAdapter<SizeBean>(sizeRecyclerList) {
                override fun getLayoutIdType(viewType: Int): Int {
                    return R.layout.adapter_size
                }

                override fun bindData(
                    holder: RecyclerViewHolder,
                    item: SizeBean,
                    position: Int
                ) {
                    holder.setText(R.id.adapterTitle, item.title)
                    holder.setText(R.id.adapterContent, item.content)

                    val fatherLayout = holder.findViewById(R.id.fatherLayout) as ConstraintLayout
                    fatherLayout.setBackgroundResource(R.drawable.corners_storke_gray_12)

                    if (item.check) {
                        fatherLayout.setBackgroundResource(R.drawable.corners_storke_blue_12)
                    }
                }
            }
        RecyUtils.setRyLayoutManagerHor(viewBinding.recyclerView, mContext)
        viewBinding.recyclerView.adapter = sizeRecyclerAdapter
        // Copies the tapped size into mPicBean and moves the check mark to it, so the next
        // getCutImg uses exactly the highlighted size.
        sizeRecyclerAdapter.setOnItemClickListener { _, position ->
            mPicBean!!.mmWidth = (sizeRecyclerList[position].width)
            mPicBean!!.mmHeight = (sizeRecyclerList[position].height)
            for (item in sizeRecyclerList) {
                item.check = false
            }
            sizeRecyclerList[position].check = true
            sizeRecyclerAdapter.notifyDataSetChanged()
        }

        // Has to run after sizeRecyclerAdapter is assigned, since sizeData calls
        // notifyDataSetChanged on it.
        sizeData(
            Constants.cunTitle,
            Constants.cunContent,
            Constants.cunWidth,
            Constants.cunHeight
        )
    }

    /**
     * 初始化弹框
     */
    private fun initDialog() {
        //加载弹框
        loadDialog = ZLoadingDialog(mContext)
        loadDialog!!.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
            .setLoadingColor(Color.BLACK)//颜色
            .setHintText("加载中..")
            .setHintTextColor(Color.BLACK)
        loadDialog!!.setCanceledOnTouchOutside(false)

        //返回弹框
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        backDialog!!.setCanceledOnTouchOutside(false)
        // Confirming leaves the screen; cancelling only closes the dialog, so backing out always
        // takes two steps.
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            this.finish()
        }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel()
        }

        //保存弹框
        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById(R.id.imageView)
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            ShareUtils.estimateApp(mContext,savePath!!,"com.tencent.mm","微信","com.tencent.mm.ui.tools.ShareImgUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext,savePath!!,"com.tencent.mm","朋友圈","com.tencent.mm.ui.tools.ShareToTimeLineUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext,savePath!!,"com.tencent.mobileqq","QQ","com.tencent.mobileqq.activity.JumpActivity")
        }
        // Dismisses before finishing so the dialog window is gone before the activity closes.
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog!!.dismiss()
            this.finish()
        }
        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog!!.cancel()
        }
        saveDialog!!.setCanceledOnTouchOutside(false)
    }


    /**
     * Clears the background of all five swatches and puts the white rounded frame on the tapped
     * one, so only one swatch is ever highlighted.
     */
    private fun defView(constraintLayout: ConstraintLayout) {
        viewBinding.blueClick.setBackgroundResource(0)
        viewBinding.whiteClick.setBackgroundResource(0)
        viewBinding.yellowClick.setBackgroundResource(0)
        viewBinding.grayClick.setBackgroundResource(0)
        viewBinding.redClick.setBackgroundResource(0)
        constraintLayout.setBackgroundResource(R.drawable.corners_storke_white_100)
    }

    /**
     * Rebuilds the size list from four parallel arrays indexed by the title array, so the other
     * three must be at least as long. Item 0 starts checked and its size goes into mPicBean, so
     * the default highlight matches what getCutImg will use. With an empty title array the list
     * empties and mPicBean keeps its previous size.
     */
    private fun sizeData(
        sizeTitle: Array<String>, sizeContent: Array<String>,
        sizeIntWidth: Array<Int>, sizeIntHeight: Array<Int>
    ) {
        sizeRecyclerList.clear()
        for (i in sizeTitle.indices) {
            val sizeBean = if (i == 0) {
                SizeBean(sizeTitle[i], sizeContent[i], sizeIntWidth[i], sizeIntHeight[i], true)
            } else {
                SizeBean(sizeTitle[i], sizeContent[i], sizeIntWidth[i], sizeIntHeight[i], false)
            }
            sizeRecyclerList.add(sizeBean)
        }
        sizeRecyclerList.firstOrNull()?.let { first ->
            mPicBean?.mmWidth = first.width
            mPicBean?.mmHeight = first.height
        }
        sizeRecyclerAdapter.notifyDataSetChanged()
    }

    /**
     * Size and colour are read before the coroutine starts, so swatch or size taps during
     * processing do not change the running job. Zero or missing dimensions stop early with a
     * toast.
     */
    private fun getCutImg() {
        val width = mPicBean?.mmWidth ?: 0
        val height = mPicBean?.mmHeight ?: 0
        val background = bgColor
        if (width <= 0 || height <= 0) {
            ToastUtils.showToast(mContext, "请选择尺寸..")
            return
        }

        loadDialog?.show()
        // Blocks repeat taps while the request runs; only the failure path turns it back on.
        viewBinding.segmentClick.isClickable = false
        lifecycleScope.launch {
            try {
                // The whole network and decode step runs on the IO dispatcher because
                // futureTarget.get() blocks until Glide has the image.
                imageBitmap = withContext(Dispatchers.IO) {
                    val input = File(intent.getStringExtra("IMG").orEmpty())
                    // Fails with an IllegalStateException when the path is missing or not a
                    // regular file; the Throwable catch below turns its message into a toast.
                    check(input.exists() && input.isFile) { "文件不存在" }
                    val aiClient = AiServiceClient(MathUtils.getBlueId(mContext))
                    val resultUrl = aiClient.runMattingPro(input, mapOf("mode" to "quality"))
                    val futureTarget = Glide.with(applicationContext)
                        .asBitmap()
                        .apply(RequestOptions().disallowHardwareConfig())
                        .load(resultUrl)
                        .submit()
                    try {
                        composeIdPhoto(
                            subject = futureTarget.get(),
                            targetWidth = width,
                            targetHeight = height,
                            backgroundHex = background
                        )
                    } finally {
                        // Glide gets the target back only after composeIdPhoto has drawn the
                        // subject into its own new bitmap.
                        Glide.with(applicationContext).clear(futureTarget)
                    }
                }
                // On success the size panel is hidden and export shown, and segmentClick stays
                // unclickable, so a second matting run needs a new screen.
                viewBinding.imgView.setImageBitmap(imageBitmap)
                viewBinding.exportClick.visibility = View.VISIBLE
                viewBinding.segmentClick.isClickable = false
                viewBinding.startCheck.isChecked = false
                viewBinding.sizeLayout.visibility = View.GONE
            } catch (cancelled: CancellationException) {
                throw cancelled
            } catch (throwable: Throwable) {
                viewBinding.segmentClick.isClickable = true
                ToastUtils.showToast(mContext, throwable.message ?: "处理失败...")
            } finally {
                loadDialog?.cancel()
            }
        }
    }

    /**
     * Scales the opaque bounds of subject uniformly to fit the target, centres it across and
     * aligns it to the bottom edge. Example: bounds 200x400 into 295x413 gives scale min(1.475,
     * 1.0325) = 1.0325, size 206x413, left (295-206)/2 = 44, top 0. Bounds 400x200 give scale
     * 0.7375, size 295x147, left 0, top 413-147 = 266.
     */
    internal fun composeIdPhoto(
        subject: Bitmap,
        targetWidth: Int,
        targetHeight: Int,
        backgroundHex: String
    ): Bitmap {
        val source = findSubjectBounds(subject)
        val scale = min(
            targetWidth.toFloat() / source.width(),
            targetHeight.toFloat() / source.height()
        )
        // coerceIn keeps at least one pixel and never more than the target, guarding against
        // rounding past the edge.
        val destinationWidth = (source.width() * scale).toInt().coerceIn(1, targetWidth)
        val destinationHeight = (source.height() * scale).toInt().coerceIn(1, targetHeight)
        val left = (targetWidth - destinationWidth) / 2
        val top = targetHeight - destinationHeight
        val destination = Rect(left, top, left + destinationWidth, top + destinationHeight)
        // bgColor values are stored without a leading hash, while Color.parseColor needs one; an
        // invalid hex makes it throw, which getCutImg reports as a toast.
        val normalizedHex = if (backgroundHex.startsWith("#")) backgroundHex else "#$backgroundHex"
        val output = Bitmap.createBitmap(targetWidth, targetHeight, Bitmap.Config.ARGB_8888)
        Canvas(output).apply {
            drawColor(Color.parseColor(normalizedHex))
            drawBitmap(
                subject, source, destination,
                Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG or Paint.DITHER_FLAG)
            )
        }
        return output
    }

    /**
     * Scans the bitmap one row at a time into a reused buffer and widens a box around every pixel
     * whose alpha is at least MIN_SUBJECT_ALPHA. Left and top start past the edges and right and
     * bottom at -1, so if no pixel qualifies the check fails with the service-error message. The
     * returned Rect adds one to right and bottom because Rect's right and bottom edges are
     * exclusive.
     */
    private fun findSubjectBounds(bitmap: Bitmap): Rect {
        var left = bitmap.width
        var top = bitmap.height
        var right = -1
        var bottom = -1
        val row = IntArray(bitmap.width)

        for (y in 0 until bitmap.height) {
            bitmap.getPixels(row, 0, bitmap.width, 0, y, bitmap.width, 1)
            for (x in row.indices) {
                if (Color.alpha(row[x]) < MIN_SUBJECT_ALPHA) continue
                if (x < left) left = x
                if (x > right) right = x
                if (y < top) top = y
                if (y > bottom) bottom = y
            }
        }

        check(right >= left && bottom >= top) { "AI 服务未返回有效透明主体" }
        return Rect(left, top, right + 1, bottom + 1)
    }

    //保存照片
    private fun savePhoto() {
        loadDialog!!.show()
        // The bitmap is taken from the view on the main thread before the coroutine starts; only
        // the file write moves to the IO dispatcher.
        val bitmap = FileUtils.getViewBitmap(viewBinding.imgView)
        lifecycleScope.launch {
            val fileName = "ps_${DateUtils.forMatTime(System.currentTimeMillis(), 13)}"
            try {
                val isSave = withContext(Dispatchers.IO) {
                    FileUtils.savePhotoToSDCard(mContext, bitmap, Constants.outPutPath, fileName, "png")
                }
                if (isSave) {
                    // The path is built the same way the file name was passed to
                    // savePhotoToSDCard, then decoded again to fill the save dialog's preview.
                    savePath = "${Constants.outPutPath}/$fileName.png"
                    saveImageView.setImageBitmap(BitmapFactory.decodeFile(savePath))
                    saveDialog!!.show()
                } else {
                    ToastUtils.showToast(mContext, "保存失败")
                }
            } catch (throwable: Throwable) {
                ToastUtils.showToast(mContext, throwable.message ?: "保存失败")
            } finally {
                loadDialog?.cancel()
            }
        }
    }

    override fun getLayoutId(): View {
        viewBinding = ActIdentificationLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    companion object {
        /**
         * Alpha ranges 0 to 255; pixels under this value count as background when the subject
         * bounds are measured.
         */
        private const val MIN_SUBJECT_ALPHA = 8

        /**
         * Puts the path under the "IMG" key, which initView and getCutImg both read.
         */
        fun startActivity(context: Context, imgUrl: String) {
            val mIntent = Intent(context, IdentificationActivity::class.java)
            mIntent.putExtra("IMG", imgUrl)
            context.startActivity(mIntent)
        }
    }

    /**
     * The back key opens the confirmation dialog and consumes the event, so the activity only
     * closes through that dialog's confirm button.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog!!.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
