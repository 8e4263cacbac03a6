/*
 * Lets the user paint over areas of a picture, sends the painted mask to an AI erase service, and
 * saves or shares the returned image. onBaseCreate loads the rotation-corrected source bitmap,
 * puts a transparent mask of the same size on a draw board above it, and wires every button. The
 * start button saves the drawn mask to cache and passes it to repairPic, which replaces
 * imageBitmap with the service result and hides the draw board. savePhoto only runs after that
 * swap, writes the file, sets savePath, and opens the share dialog whose buttons read savePath.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActClearmarkLayoutBinding
import com.selvarex.ps.net.AiServiceClient
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import com.selvarex.ps.tools.MathUtils
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * 图片清除水印页
 */
class ClearMarkActivity : LibBaseActivity() {

    /**
     * Path of the source picture from the "IMG" extra; repairPic also uploads this file.
     */
    private var drawingImagePath: String = ""
    private var isBack = false
    /**
     * Number of undone strokes that redo can restore; any new stroke resets it to 0.
     */
    private var revocationNumber = 0
    /**
     * Number of strokes that undo can still remove. Example: three strokes give 3/0, two undos
     * give 1/2, and a new stroke gives 2/0.
     */
    private var backNumber = 0
    /**
     * Selects which draw mode and stroke-width setter the seek bar applies when the user releases
     * it.
     */
    private var penModel = 2 // 1.橡皮擦  2.画笔

    lateinit var viewBinding: ActClearmarkLayoutBinding

    private var backDialog: Dialog? = null
    private var saveDialog: Dialog? = null
    private var loadDialog: ZLoadingDialog? = null

    private lateinit var saveImageView: ImageView

    /**
     * Stays null until savePhoto succeeds; the share buttons dereference it, and they are only
     * reachable through the dialog that the save opens.
     */
    var savePath: String? = null

    /**
     * Holds the corrected source picture at first, then the AI result; savePhoto saves whichever
     * one this field holds.
     */
    var imageBitmap: Bitmap? = null

    /**
     * 初始化加载的布局
     */
    override fun getLayoutId(): View {
        viewBinding = ActClearmarkLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init() // 进行沉浸式的初始化
        ActivityManager.addActivity(this)
        drawingImagePath = intent.getStringExtra("IMG").toString()
        loadDialog = ZLoadingDialog(mContext)
        loadDialog!!.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
            .setLoadingColor(Color.BLACK)
            .setHintText("加载中..")
            .setHintTextColor(Color.BLACK)
        loadDialog!!.setCanceledOnTouchOutside(false)

        // correctImageRotation must return a bitmap here, or the activity fails before any view is
        // set up.
        imageBitmap = FileUtils.correctImageRotation(drawingImagePath)!!

        // Builds the mask off the main thread, then posts both bitmaps to the views on Main, so
        // the photo and its overlay appear together.
        lifecycleScope.launch(Dispatchers.IO) {
            val maskBitmap = createMaskBitmap(imageBitmap!!)
            lifecycleScope.launch(Dispatchers.Main) {
                viewBinding.imageView.setImageBitmap(imageBitmap)
                viewBinding.drawBoardView.setImageBitmap(maskBitmap)
            }
        }

        // The initial width of 50 and mode 1 match the default penModel 2. Choosing either tool
        // resets the seek bar and the width to 1.
        viewBinding.drawBoardView.setLineStrokeWidth(50f)
        viewBinding.drawBoardView.setPaintColor(Color.WHITE)
        viewBinding.drawBoardView.setDrawMode(1)

        // Only updates the undo/redo counters and icons. Returning false leaves the event
        // unconsumed, so the draw board still handles the stroke itself.
        viewBinding.drawBoardView.setOnTouchListener { v, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    ++backNumber
                    revocationNumber = 0
                    viewBinding.recoverImgClick.setImageResource(R.drawable.ic_next_nor)
                }

                MotionEvent.ACTION_MOVE -> {
                    isBack = true
                }

                MotionEvent.ACTION_UP -> {
                    viewBinding.backImgClick.setImageResource(R.drawable.ic_return_sel)
                }
            }
            return@setOnTouchListener false
        }

        initDialog()

        // 开始处理点击
        viewBinding.startClick.setOnClickListener {
            // The mask is sent only if at least one stroke remains after undos. Otherwise the user
            // gets a toast and nothing is uploaded.
            val drawBitmap = viewBinding.drawBoardView.imageBitmap
            if (drawBitmap != null && backNumber > 0) {
                val pngPath = FileUtils.saveBitmapToCache(mContext, drawBitmap,
                    "mask_${
                        DateUtils.forMatTime(
                            System.currentTimeMillis(),
                            13
                        )
                    }.png")
                if (pngPath != null) {
                    repairPic(pngPath)
                } else {
                    ToastUtils.showToast(mContext, "处理失败,请重试..")
                }
            } else {
                ToastUtils.showToast(mContext, "还未进行任何操作..")
            }
        }

        // 撤销
        viewBinding.backImgClick.setOnClickListener {
            // Undo moves one stroke from backNumber to revocationNumber and greys the undo icon
            // when none are left.
            viewBinding.recoverImgClick.setImageResource(R.drawable.ic_next_sel)
            if (backNumber > 0) {
                ++revocationNumber
                --backNumber
                viewBinding.drawBoardView.undo()
                if (backNumber == 0) {
                    viewBinding.backImgClick.setImageResource(R.drawable.ic_return_nor)
                }
            }
        }
        // 橡皮擦点击
        viewBinding.brushClick.setOnClickListener {
            // Sets penModel 1 with draw mode 9 and the eraser width. The barrel button mirrors
            // this with penModel 2, mode 1 and the line width.
            penModel = 1
            setCheckPenView()
            viewBinding.seekBar.progress = 1
            viewBinding.drawBoardView.setDrawMode(9)
            viewBinding.drawBoardView.setEraserStrokeWidth(viewBinding.seekBar.progress)
        }
        // 画笔点击
        viewBinding.barrelClick.setOnClickListener {
            penModel = 2
            setCheckPenView()
            viewBinding.seekBar.progress = 1
            viewBinding.drawBoardView.setDrawMode(1)
            viewBinding.drawBoardView.setLineStrokeWidth(viewBinding.seekBar.progress)
        }

        // 保存点击
        viewBinding.saveClick.setOnClickListener {
            savePhoto()
        }
        // 恢复
        viewBinding.recoverImgClick.setOnClickListener {
            // Redo is the inverse of undo: it moves one count back to backNumber and greys the
            // redo icon at zero.
            viewBinding.backImgClick.setImageResource(R.drawable.ic_return_sel)
            if (revocationNumber > 0) {
                ++backNumber
                --revocationNumber
                viewBinding.drawBoardView.redo()
                if (revocationNumber == 0) {
                    viewBinding.recoverImgClick.setImageResource(R.drawable.ic_next_nor)
                }
            }
        }
        // 退出
        viewBinding.backClick.setOnClickListener {
            backDialog!!.show()
        }

        // The number label follows the thumb live, but the stroke width is applied only when
        // dragging stops, using the setter chosen by penModel.
        viewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                viewBinding.numberText.text = progress.toString()
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                if (penModel == 1) {
                    viewBinding.drawBoardView.setDrawMode(9)
                    viewBinding.drawBoardView.setEraserStrokeWidth(seekBar.progress)
                } else {
                    viewBinding.drawBoardView.setDrawMode(1)
                    viewBinding.drawBoardView.setLineStrokeWidth(seekBar.progress)
                }
            }
        })

    }

    /**
     * Must run before backClick, onKeyDown or savePhoto can fire, because they dereference these
     * dialogs and saveImageView with !!.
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
        saveImageView = saveDialog!!.findViewById(R.id.imageView)
        // Each share button hands savePath to ShareUtils.estimateApp. Only the target package,
        // label and activity differ between them.
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                savePath!!,
                "com.tencent.mm",
                "微信",
                "com.tencent.mm.ui.tools.ShareImgUI",
            )
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                savePath!!,
                "com.tencent.mm",
                "朋友圈",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI",
            )
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                savePath!!,
                "com.tencent.mobileqq",
                "QQ",
                "com.tencent.mobileqq.activity.JumpActivity",
            )
        }
        // Closes the dialog and leaves the activity rather than going back to editing.
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }
        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog!!.cancel()
        }
        saveDialog!!.setCanceledOnTouchOutside(false)
    }

    // 选择画笔模型
    private fun setCheckPenView() {
        viewBinding.brushClick.setBackgroundResource(0)
        viewBinding.brushClick.setImageResource(R.drawable.ic_xiangpica_nor)
        viewBinding.barrelClick.setBackgroundResource(0)
        viewBinding.barrelClick.setImageResource(R.drawable.ic_huabi_nor)
        when (penModel) {
            1 -> {
                viewBinding.brushClick.setBackgroundResource(R.drawable.corners_solid_purple_58)
                viewBinding.brushClick.setImageResource(R.drawable.ic_xiangpica_sel)
            }

            2 -> {
                viewBinding.barrelClick.setBackgroundResource(R.drawable.corners_solid_purple_58)
                viewBinding.barrelClick.setImageResource(R.drawable.ic_huabi_sel)
            }
        }
    }

    /**
     * 生成与原图等大的空白透明 Mask 图。
     */
    private fun createMaskBitmap(originBitmap: Bitmap): Bitmap {
        // A new ARGB_8888 bitmap starts fully transparent, so only the painted strokes carry alpha
        // in the saved mask.
        return Bitmap.createBitmap(
            originBitmap.width,
            originBitmap.height,
            Bitmap.Config.ARGB_8888
        )
    }

    /**
     * 调用 AI 服务智能擦除涂抹区域
     */
    private fun repairPic(maskPath: String) {
        // The loader is shown before the existence check, so the else branch has to cancel it as
        // well.
        loadDialog!!.show()
        val drawFile = File(drawingImagePath)
        val alphaMaskFile = File(maskPath)

        if (drawFile.exists() && alphaMaskFile.exists()) {
            // Disabled while the request runs. It is re-enabled only on failure, so after a
            // successful erase the picture cannot be erased again.
            viewBinding.startClick.isClickable = false

            lifecycleScope.launch {
                try {
                    val aiServiceClient = AiServiceClient(MathUtils.getBlueId(mContext))
                    val outputPath = aiServiceClient.runEraseSmart(
                        drawFile,
                        alphaMaskFile,
                        mapOf("mask_channel" to "alpha")
                    )

                    imageBitmap = withContext(Dispatchers.IO) {
                        val appContext = applicationContext
                        Glide.with(appContext)
                            .asBitmap()
                            .apply(RequestOptions().disallowHardwareConfig())
                            .load(outputPath)
                            .submit()
                            .let { future ->
                                try {
                                    future.get().copy(Bitmap.Config.ARGB_8888, false)
                                        ?: throw IllegalStateException("AI 结果图片复制失败")
                                } finally {
                                    Glide.with(appContext).clear(future)
                                }
                            }
                    }

                    // Back on the main dispatcher of lifecycleScope. Hiding the draw board is what
                    // later lets savePhoto pass its guard.
                    viewBinding.imageView.setImageBitmap(imageBitmap)
                    viewBinding.startCheck.isChecked = false
                    viewBinding.drawBoardView.visibility = View.GONE
                    viewBinding.saveClick.visibility = View.VISIBLE
                } catch (e: Exception) {
                    viewBinding.startClick.isClickable = true
                    // Any exception from the service, the load or the copy ends here, and its
                    // message is shown when it has one.
                    ToastUtils.showToast(mContext, e.message ?: "处理失败，请重试。")
                } finally {
                    loadDialog!!.cancel()
                }
            }
        } else {
            loadDialog!!.cancel()
            ToastUtils.showToast(mContext, "图片文件不存在")
        }
    }

    private fun savePhoto() {
        val currentBitmap = imageBitmap
        // A visible draw board means no AI result has replaced the source yet, so there is nothing
        // processed to save.
        if (currentBitmap == null || viewBinding.drawBoardView.visibility == View.VISIBLE) {
            ToastUtils.showToast(mContext, "暂无可保存的处理结果")
            return
        }

        loadDialog?.show()
        val error = "保存失败.."
        lifecycleScope.launch {
            try {
                // Format code 13 of DateUtils stamps the name, so saves made at different times
                // produce different files.
                val photoName = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
                val isSaved = withContext(Dispatchers.IO) {
                    FileUtils.savePhotoToSDCard(
                        mContext,
                        currentBitmap,
                        Constants.outPutPath,
                        photoName,
                        "png",
                    )
                }
                if (isSaved) {
                    // Rebuilds the path from the same directory, name and "png" extension that
                    // were passed to savePhotoToSDCard.
                    val file = File(Constants.outPutPath + "/" + photoName + ".png")
                    // Asks the media scanner to index the new file so that gallery apps can list
                    // it.
                    val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                    val uri = Uri.fromFile(file)
                    intent.setData(uri)
                    sendBroadcast(intent)
                    savePath = file.absolutePath
                    // The preview and savePath are set before show(), because the dialog's share
                    // buttons read savePath.
                    saveImageView.setImageBitmap(currentBitmap)
                    saveDialog!!.show()
                } else {
                    ToastUtils.showToast(mContext, error)
                }

            } catch (e: Exception) {
                ToastUtils.showToast(mContext, e.message ?: error)
            } finally {
                loadDialog?.cancel()
            }
        }
    }

    /**
     * Back presses are consumed and routed to the same confirm dialog as the back button, so
     * leaving always needs confirmation.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog!!.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * Puts the image path under "IMG", the key that onBaseCreate reads to set
         * drawingImagePath.
         */
        fun startActivity(context: Context, imgUrl: String) {
            val intent = Intent(context, ClearMarkActivity::class.java)
            intent.putExtra("IMG", imgUrl)
            context.startActivity(intent)
        }
    }
}
