/*
 * Lets the user fill three zoomable image slots from the gallery, then renders the combined output
 * layout to a PNG file and offers sharing. Tapping a placeholder runs selectImg, which opens the
 * picker for one image, compresses it with Luban, decodes it into that slot's DragZoomableView and
 * hides the placeholder. Saving first checks JudgeUtils.payJudge; saveBitmap then captures
 * outPutLayout, writes the file on the IO dispatcher, and shows saveDialog with a preview whose
 * share buttons read imagePath. getLayoutId must assign viewBinding before onBaseCreate calls
 * initView, and initDialog must create both dialogs before any of their click handlers run.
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
import com.selvarex.ps.databinding.ActTemModel4LayoutBinding
import com.selvarex.ps.select.basic.PictureSelector
import com.selvarex.ps.select.config.SelectMimeType
import com.selvarex.ps.select.engine.CompressFileEngine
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

class TemModel4Activity : LibBaseActivity() {

    /**
     * Assigned only in getLayoutId, so that method must run before initView reads any view from
     * it.
     */
    private lateinit var viewBinding: ActTemModel4LayoutBinding
    /**
     * Exit confirmation dialog; it stays null until initDialog builds it.
     */
    private var backDialog: Dialog? = null

    companion object {
        /**
         * Starts the editor with a plain intent that carries no extras.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TemModel4Activity::class.java))
        }
    }

    /**
     * initView can attach handlers that dereference the dialogs before initDialog runs, because
     * those handlers fire only on a later tap, after both calls have finished.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
        initDialog()
    }

    private fun initView() {
        ImmersionBar.with(this).init()
        setStatusBar()
        viewBinding.backClick.setOnClickListener {
            backDialog!!.show()
        }
        viewBinding.saveClick.setOnClickListener {
            // When payJudge returns false, PayActivity opens and nothing is rendered or written.
            if(!JudgeUtils.payJudge(mContext)){
                PayActivity.startActivity(mContext)
                return@setOnClickListener
            }
            saveBitmap(viewBinding.outPutLayout)
        }

        // Each placeholder passes its own image view and placeholder, so the picked image lands in
        // the matching slot.
        viewBinding.placeholderClick1.setOnClickListener {
            selectImg(viewBinding.zoomableImage1, viewBinding.placeholderClick1)
        }

        viewBinding.placeholderClick2.setOnClickListener {
            selectImg(viewBinding.zoomableImage2, viewBinding.placeholderClick2)
        }

        viewBinding.placeholderClick3.setOnClickListener {
            selectImg(viewBinding.zoomableImage3, viewBinding.placeholderClick3)
        }
    }

    /**
     * 初始化退出弹窗和保存弹窗
     */
    private fun initDialog() {
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        // Outside touches are ignored, so the dialog closes only through confirm, which finishes
        // the activity, or through cancel.
        backDialog!!.setCanceledOnTouchOutside(false)
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish()
        }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener { backDialog!!.cancel() }


        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById(R.id.imageView)
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            // All three share buttons read imagePath, which saveBitmap sets just before it shows
            // this dialog. The package and activity names select the target app.
            ShareUtils.estimateApp(
                mContext,
                imagePath!!,
                "com.tencent.mm",
                "微信",
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                imagePath!!,
                "com.tencent.mm",
                "朋友圈",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                imagePath!!,
                "com.tencent.mobileqq",
                "QQ",
                "com.tencent.mobileqq.activity.JumpActivity"
            )
        }
        // Dismisses the dialog before ending the activity, which throws away the filled slots.
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }
        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog!!.cancel()
        }
        saveDialog!!.setCanceledOnTouchOutside(false)
    }


    /**
     * Renders outPutLayout on the UI thread and writes it as a PNG on the IO dispatcher, then
     * switches to Main because the dialog and image view may only be touched on the UI thread.
     */
    private fun saveBitmap(layout: ConstraintLayout) {
        // The view is drawn to a bitmap here on the calling UI thread, before work moves to IO.
        val bitmap = FileUtils.getViewBitmap(layout)
        lifecycleScope.launch(Dispatchers.IO) {
            val fileName = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
            // The result is true only when the PNG was written under Constants.outPutPath with
            // this name.
            val result = FileUtils.savePhotoToSDCard(
                mContext,
                bitmap,
                Constants.outPutPath,
                fileName,
                "png"
            )
            lifecycleScope.launch(Dispatchers.Main) {
                if (result) {
                    // The path is rebuilt from the same folder, name and extension given to
                    // savePhotoToSDCard, so the preview is decoded from the file on disk.
                    imagePath = Constants.outPutPath + "/" + fileName + ".png"
                    saveImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath))
                    saveDialog!!.show()
                } else {
                    // On failure imagePath keeps its earlier value and saveDialog stays hidden.
                    ToastUtils.showToast(mContext, getString(R.string.save_no))
                }
            }
        }
    }

    /**
     * Opens a single-image gallery picker, compresses the pick, and puts the decoded bitmap into
     * zoomableView, hiding placeholderLayout once an image is shown.
     */
    private fun selectImg(zoomableView: DragZoomableView, placeholderLayout: ConstraintLayout) {
        //单选操作
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source)
                    .ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        // Nothing is needed when compression starts.
                        override fun onStart() {
                        }

                        // The picker gets the compressed file's absolute path, keyed by the source
                        // path.
                        override fun onSuccess(source: String, compressFile: File) {
                            if (call != null) {
                                call.onCallback(source, compressFile.absolutePath)
                            }
                        }

                        // A compression error still calls back, with a null path, so each source
                        // gets exactly one reply.
                        override fun onError(source: String, e: Throwable) {
                            if (call != null) {
                                call.onCallback(source, null)
                            }
                        }
                    }).launch()
            })
            .setImageSpanCount(4)
            .isEmptyResultReturn(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectionMode(1)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isSelectZoomAnim(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Max and min selection are both 1, so the list normally holds at most one item.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (localMedia in result) {
                        // From Android Q on, realPath is decoded, because decodeFile needs a
                        // file-system path.
                        val bitmap = BitmapFactory.decodeFile(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
                                localMedia.realPath
                            else
                                localMedia.path
                        )
                        // An image that can't be decoded is skipped, and its placeholder stays
                        // visible.
                        if (bitmap == null) continue
                        zoomableView.setBitmap(bitmap)
                        placeholderLayout.visibility = View.GONE
                    }
                }

                // Cancelling leaves the slot and its placeholder unchanged.
                override fun onCancel() {
                }

            })
    }

    /**
     * Preview inside saveDialog; initDialog sets it before any save can show the dialog.
     */
    private lateinit var saveImageView: ImageView
    var saveDialog: Dialog? = null
    /**
     * Stays null until the first successful save.
     */
    var imagePath: String? = null

    override fun getLayoutId(): View {
        // Inflates the layout, keeps the binding for later view lookups, and returns its root as
        // the content view.
        viewBinding = ActTemModel4LayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

}
