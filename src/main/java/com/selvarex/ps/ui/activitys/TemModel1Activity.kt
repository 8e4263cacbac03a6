/*
 * Builds a four-slot photo template screen where each placeholder opens a single-image gallery
 * picker, and the picked photo is decoded into that slot's zoomable view while the placeholder is
 * hidden. Saving is gated by a payment check. It renders the output layout to a bitmap, writes it
 * as a PNG, then opens a bottom dialog that previews the file and offers share buttons that read
 * imagePath. viewBinding is assigned only in getLayoutId, so that must run before onBaseCreate
 * uses it.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.net.Uri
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
import com.selvarex.ps.databinding.ActTemModel1LayoutBinding
import com.selvarex.ps.select.basic.PictureSelector
import com.selvarex.ps.select.config.SelectMimeType
import com.selvarex.ps.select.config.SelectModeConfig
import com.selvarex.ps.select.engine.CompressFileEngine
import com.selvarex.ps.select.entity.LocalMedia
import com.selvarex.ps.select.interfaces.OnKeyValueResultCallbackListener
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

class TemModel1Activity : LibBaseActivity() {
    /**
     * Centered confirm-exit dialog, created in initDialog; the back button dereferences it with
     * !!, so it must exist before any click.
     */
    private var backDialog: Dialog? = null

    /**
     * Bottom dialog shown only after a successful save; its share buttons depend on imagePath
     * being set by then.
     */
    var saveDialog: Dialog? = null

    /**
     * Preview inside saveDialog, looked up in initDialog and filled after each successful save.
     */
    lateinit var saveImageView: ImageView
    /**
     * Null until the first successful save and overwritten by each later one, so sharing always
     * uses the latest file.
     */
    var imagePath: String? = null

    private lateinit var viewBinding: ActTemModel1LayoutBinding


    /**
     * Both steps only register listeners, so dialogs created after the click handlers are still
     * ready before any tap.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
        initDialog()
    }

    private fun initView() {
        ImmersionBar.with(this).init()
        setStatusBar()

        // All four slots get the same range, 0.25f to 5f.
        viewBinding.zoomableImage1.setScaleRange(0.25f, 5f)
        viewBinding.zoomableImage2.setScaleRange(0.25f, 5f)
        viewBinding.zoomableImage3.setScaleRange(0.25f, 5f)
        viewBinding.zoomableImage4.setScaleRange(0.25f, 5f)

        viewBinding.backClick.setOnClickListener {
            backDialog!!.show()
        }

        viewBinding.saveClick.setOnClickListener {
            // When payJudge returns false the user is sent to PayActivity and nothing is rendered
            // or written.
            if (!JudgeUtils.payJudge(mContext)) {
                PayActivity.startActivity(mContext)
                return@setOnClickListener
            }
            saveBitmap(viewBinding.outPutLayout)
        }

        // Each placeholder is paired with its own zoomable view, so the picked image lands in the
        // slot that was tapped and only that placeholder is hidden.
        viewBinding.placeholderClick1.setOnClickListener {
            selectImg(viewBinding.zoomableImage1, viewBinding.placeholderClick1)
        }

        viewBinding.placeholderClick2.setOnClickListener {
            selectImg(viewBinding.zoomableImage2, viewBinding.placeholderClick2)
        }

        viewBinding.placeholderClick4.setOnClickListener {
            selectImg(viewBinding.zoomableImage4, viewBinding.placeholderClick4)
        }

        viewBinding.placeholderClick3.setOnClickListener {
            selectImg(viewBinding.zoomableImage3, viewBinding.placeholderClick3)
        }
    }


    /**
     * Renders the image on the UI thread and writes it on the IO dispatcher, then switches to Main because the dialog,
     * the preview ImageView and the toast must be touched on the UI thread.
     */
    private fun saveBitmap(layout: ConstraintLayout) {
        val bitmap = FileUtils.getViewBitmap(layout)
        (this@TemModel1Activity).lifecycleScope.launch(Dispatchers.IO) {
            // The name is "ps_" plus the formatted current time, with no extension; "png" is
            // passed separately.
            val fileName = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
            val isSuccess = FileUtils.savePhotoToSDCard(mContext, bitmap, Constants.outPutPath, fileName, "png")
            (this@TemModel1Activity).lifecycleScope.launch(Dispatchers.Main) {
                if (isSuccess) {
                    // This rebuilds the path from the same directory, name and extension given to
                    // savePhotoToSDCard, so they must stay in step: with outPutPath "/out" and
                    // fileName "ps_T" it gives "/out/ps_T.png".
                    imagePath = "${Constants.outPutPath}/$fileName.png"
                    // The preview is decoded from the written file, not taken from the in-memory
                    // bitmap, so it shows what was saved.
                    saveImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath))
                    saveDialog!!.show()
                } else {
                    //保存失败
                    ToastUtils.showToast(mContext, getString(R.string.save_no))
                }
            }
        }
    }

    private fun initDialog() {
        // 指定弹窗的布局id
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        // Outside taps are ignored, so only the confirm button (finish) or cancel button closes
        // this dialog.
        backDialog!!.setCanceledOnTouchOutside(false)
        val confirm: TextView = backDialog!!.findViewById<View>(R.id.affClick) as TextView
        confirm.setOnClickListener { finish() }
        val cancel: TextView = backDialog!!.findViewById<View>(R.id.canClick) as TextView
        cancel.setOnClickListener { backDialog!!.cancel() }

        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById(R.id.imageView)

        val wxClick = saveDialog!!.findViewById<LinearLayout>(R.id.wxClick)
        // imagePath!! is safe here only because this dialog is shown after imagePath is assigned
        // on a successful save.
        wxClick.setOnClickListener {
            ShareUtils.estimateApp(
                mContext, imagePath!!, "com.tencent.mm", "微信", "com.tencent.mm.ui.tools.ShareImgUI"
            )
        }

        val pengYouQuanClick = saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick)
        pengYouQuanClick.setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                imagePath!!,
                "com.tencent.mm",
                "朋友圈",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
        }

        val qqClick = saveDialog!!.findViewById<LinearLayout>(R.id.qqClick)
        qqClick.setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                imagePath!!,
                "com.tencent.mobileqq",
                "QQ",
                "com.tencent.mobileqq.activity.JumpActivity"
            )
        }

        val reMakeClick = saveDialog!!.findViewById<Button>(R.id.reMakeClick)
        // The dialog is dismissed before finish() so it does not stay attached to a finishing
        // activity.
        reMakeClick.setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }

        val closeClick = saveDialog!!.findViewById<ImageView>(R.id.closeClick)
        closeClick.setOnClickListener {
            // Cancel just hides the dialog; the template and imagePath stay, so the user can save
            // again.
            saveDialog!!.cancel()
        }

        saveDialog!!.setCanceledOnTouchOutside(false)
    }


    /**
     * Opens the picker limited to exactly one image, with no camera button and portrait
     * orientation, and with Luban compression applied before the result returns.
     */
    private fun selectImg(
        zoomableView: DragZoomableView, placeholderLayout: ConstraintLayout
    ) {
        PictureSelector.create(this@TemModel1Activity).openGallery(SelectMimeType.ofImage()) //全部.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setImageEngine(GlideEngine.createGlideEngine()).setSelectorUIStyle(PictureSelectorStyle()) //设置最大选择图片数，如果设置1，则是单选
            .setMaxSelectNum(1) //设置最小选择图片数，没有屏蔽，如果设置2，就必须选择2张图片
            .setMinSelectNum(1) //照片列表加压缩功能
            .setCompressEngine(CompressFileEngine(fun(context: Context,
                                                      source: MutableList<Uri>,
                                                      listener: OnKeyValueResultCallbackListener?) {
                // ignoreBy(100) makes Luban leave files under 100 KB uncompressed.
                Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener {
                    override fun onStart() {

                    }

                    // Each compressed file is reported back to the picker keyed by its source.
                    override fun onSuccess(source: String, compressFile: File) {
                        listener?.onCallback(source, compressFile.absolutePath)
                    }

                    // On a compression error the source is reported with a null path instead of a
                    // compressed file.
                    override fun onError(source: String, e: Throwable) {
                        listener?.onCallback(source, null)
                    }

                }).launch()
            }))
            .setImageSpanCount(4) //每行四个
            .isEmptyResultReturn(false) //不允许空结果返回
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) //设置屏幕方向为竖屏
            .setSelectionMode(SelectModeConfig.SINGLE) //单选模式
            .isDirectReturnSingle(true) //单选情况下是否直接返回
            .isDisplayCamera(false) //是否显示拍照按钮  显示：true 不显示：false
            .isSelectZoomAnim(true) //点击选中图片执行动画
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Selection is capped at one, so in practice this loop runs once; a later entry
                // would replace the earlier bitmap.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // 结果回调
                    for (i in result.indices) {
                        val media = result[i]
                        // On Android 10 and above realPath is decoded, and below it path is used.
                        // If decoding returns null the item is skipped, so the placeholder stays
                        // visible.
                        val bitmap = BitmapFactory.decodeFile(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) media.realPath else media.path) ?: continue
                        zoomableView.setBitmap(bitmap)
                        placeholderLayout.visibility = View.GONE
                    }

                }

                // Cancelling leaves the slot and its placeholder unchanged.
                override fun onCancel() {
                    // 取消回调
                }
            })
    }

    /**
     * This is the only place viewBinding is assigned, so the binding used by initView comes from
     * here.
     */
    override fun getLayoutId(): View {
        viewBinding = ActTemModel1LayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    companion object {
        /**
         * Starts the screen with a plain explicit intent and no extras.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, TemModel1Activity::class.java)
            context.startActivity(intent)
        }

    }
}
