/*
 * Builds a four-slot photo template screen where each slot takes one gallery image and the
 * composed layout can be saved as a PNG and shared. Tapping a slot placeholder opens a
 * single-image picker, which compresses with Luban, decodes the chosen file and puts the bitmap
 * into that slot's zoomable view. Saving is gated by a payment check: it renders the output layout
 * to a bitmap, writes it on the IO dispatcher, then on Main records imagePath and shows the save
 * dialog. The share buttons in that dialog read the imagePath set by the save.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActTemModel9LayoutBinding
import com.selvarex.ps.select.basic.PictureSelector
import com.selvarex.ps.select.config.SelectMimeType
import com.selvarex.ps.select.entity.LocalMedia
import com.selvarex.ps.select.interfaces.OnResultCallbackListener
import com.selvarex.ps.select.style.PictureSelectorStyle
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import com.selvarex.ps.tools.GlideEngine
import com.selvarex.ps.tools.JudgeUtils
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.selvarex.ps.view.DragZoomableView

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class TemModel9Activity : LibBaseActivity() {
    /**
     * Assigned only in getLayoutId, so getLayoutId must run before initView or this access throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActTemModel9LayoutBinding
    /**
     * Both dialogs stay null until initDialog, and their click handlers dereference them with !!.
     */
    private var backDialog: Dialog? = null
    var saveDialog: Dialog? = null
    lateinit var saveImageView: ImageView
    /**
     * Set only after a successful save and read with !! by the share buttons, which are reachable
     * only from saveDialog, shown after this is set.
     */
    var imagePath:String?=null

    /**
     * The click listeners added in initView touch backDialog only when tapped, so building the
     * dialogs afterwards is enough.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
        initDialog()

    }

    private fun initView() {
        ImmersionBar.with(this).init()
        setStatusBar()
        viewBinding.backClick.setOnClickListener { backDialog!!.show() }
        viewBinding.saveClick.setOnClickListener {
            // Unpaid users are sent to PayActivity and nothing is rendered or written.
            if (!JudgeUtils.payJudge(mContext)) {
                PayActivity.startActivity(mContext)
                return@setOnClickListener;
            }
            saveBitmap(viewBinding.outPutLayout)
        }

        // Each placeholder is bound to its own zoomable view, so a pick only fills the slot that
        // was tapped.
        viewBinding.placeholderClick1.setOnClickListener {
            selectImg(viewBinding.zoomableImage1,viewBinding.placeholderClick1)
        }
        viewBinding.placeholderClick2.setOnClickListener {
            selectImg(viewBinding.zoomableImage2,viewBinding.placeholderClick2)
        }
        viewBinding.placeholderClick3.setOnClickListener {
            selectImg(viewBinding.zoomableImage3,viewBinding.placeholderClick3)
        }
        viewBinding.placeholderClick4.setOnClickListener {
            selectImg(viewBinding.zoomableImage4,viewBinding.placeholderClick4)
        }


    }

    /**
     * Opens the picker for exactly one image with no camera entry. Luban skips files under 100 KB
     * (ignoreBy(100)), and its result is handed back through call to fill compressPath.
     */
    private fun selectImg(zoomableImage: DragZoomableView, placeholder: ConstraintLayout){
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setCompressEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(source: String, compressFile: File) {
                            // Reports the compressed file's absolute path for this source, which
                            // becomes compressPath in onResult.
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        override fun onError(source: String, e: Throwable) {
                            // A null compressed path leaves compressPath empty, so onResult
                            // decodes the uncompressed realPath or path instead.
                            call?.onCallback(source, null)
                        }
                    }).launch()
            }
            .setImageSpanCount(4)
            .isEmptyResultReturn(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            // single selection mode
            .setSelectionMode(1)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isSelectZoomAnim(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    result.forEach {
                        // decodeFile needs a filesystem path; the compressed file is used when present,
                        // otherwise from API 29 realPath is used for it.
                        val urlPath = if (!it.compressPath.isNullOrEmpty()) it.compressPath
                        else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) it.realPath else it.path
                        // decodeFile returns null for an unreadable file; the slot then stays empty.
                        val bitmap = BitmapFactory.decodeFile(urlPath) ?: return@forEach
                        // The bitmap is decoded at the file's full resolution and replaces
                        // whatever the slot showed before.
                        zoomableImage.setBitmap(bitmap)
                        placeholder.visibility=View.GONE
                    }
                }
                // Cancelling leaves the slot and its placeholder as they were.
                override fun onCancel() {}

            })
    }
    private fun initDialog() {
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        // Outside taps are ignored, so the user must choose leave or stay.
        backDialog!!.setCanceledOnTouchOutside(false)
        // Confirming closes the whole screen without saving.
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener { finish() }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener { backDialog!!.cancel() }

        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById(R.id.imageView)
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            // Hands the saved PNG path to ShareUtils together with the target package, a display
            // label and the target activity class name.
            ShareUtils.estimateApp(
                mContext, imagePath!!, "com.tencent.mm", "微信",
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext, imagePath!!, "com.tencent.mm", "朋友圈",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext, imagePath!!, "com.tencent.mobileqq", "QQ",
                "com.tencent.mobileqq.activity.JumpActivity"
            )
        }
        // Dismisses before finishing so the dialog window is not left attached to a finishing
        // activity.
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener { saveDialog!!.dismiss();finish() }
        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener { saveDialog!!.cancel() }


        // The save dialog closes only through its close or remake buttons.
        saveDialog!!.setCanceledOnTouchOutside(false)


    }
    private fun saveBitmap(layout: ConstraintLayout) {
        // Rendering runs on Main and writing the file on IO; the result is handled back on Main
        // because it touches views and dialogs.
        val viewBitmap = FileUtils.getViewBitmap(layout)
        lifecycleScope.launch(Dispatchers.IO) {
            // The name is "ps_" plus the current time formatted by DateUtils with pattern code 13.
            // The extension is passed separately as png.
            val imgName = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
            val savePhotoToSDCard =
                FileUtils.savePhotoToSDCard(mContext, viewBitmap, Constants.outPutPath, imgName, "png")

            // A second launch in the same lifecycleScope, so this step is skipped if the activity
            // is destroyed while writing.
            lifecycleScope.launch(Dispatchers.Main) {
                if (savePhotoToSDCard) {
                    // Rebuilt from the same directory, name and extension given to
                    // savePhotoToSDCard. The preview is then decoded from the written file rather
                    // than reused from viewBitmap.
                    imagePath = Constants.outPutPath + "/" + imgName + ".png"
                    saveImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath))

                    saveDialog!!.show()
                } else {
                    // On a failed write imagePath keeps its previous value and the dialog is not
                    // shown.
                    ToastUtils.showToast(mContext, getString(R.string.save_no))
                }
            }
        }
    }


    companion object {
        /**
         * 启动
         *
         * @param context 上下文
         */
        fun startActivity(context: Context) {
            // Plain explicit intent with no extras, so the screen always starts with four empty
            // slots.
            context.startActivity(Intent(context, TemModel9Activity::class.java))
        }
    }

    override fun getLayoutId(): View {
        // The only place viewBinding is assigned; the returned root becomes the content view.
        viewBinding = ActTemModel9LayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
