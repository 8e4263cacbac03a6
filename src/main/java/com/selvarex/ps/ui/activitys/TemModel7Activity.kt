/*
 * Lets the user fill four placeholder slots with single images picked from the gallery, shows each
 * in a DragZoomableView, then renders the whole output layout to a PNG and offers a dialog to
 * share it. onBaseCreate wires the click listeners first and then builds both dialogs; the
 * listeners use the dialogs with !!, so the dialogs must exist before any click is handled. Saving
 * first checks JudgeUtils.payJudge and opens PayActivity instead when that check fails. saveBitmap
 * captures the layout, writes the file on the IO dispatcher, and then returns to Main to set
 * imagePath and show saveDialog, which the share buttons depend on.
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
import com.selvarex.ps.databinding.ActTemModel7LayoutBinding
import com.selvarex.ps.select.basic.PictureSelector
import com.selvarex.ps.select.config.SelectMimeType
import com.selvarex.ps.select.config.SelectModeConfig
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
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class TemModel7Activity : LibBaseActivity() {
    companion object {
        /**
         * Starts the screen with a plain Intent and no extras, so the activity needs no input.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, TemModel7Activity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in initDialog and used as the preview image inside saveDialog.
     */
    lateinit var saveImageView: ImageView

    private var backDialog: Dialog? = null
    var saveDialog: Dialog? = null
    private lateinit var viewBinding: ActTemModel7LayoutBinding

    /**
     * Stays null until a save succeeds; the share buttons read it with !!, and they can only be
     * reached through saveDialog, which is shown after this is set.
     */
    var imagePath: String? = null

    override fun getLayoutId(): View {
        viewBinding = ActTemModel7LayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
        initDialog()
    }

    //初始化UI
    private fun initView() {
        ImmersionBar.with(this).init()
        setStatusBar()

        //取消
        viewBinding.backClick.setOnClickListener {
            // Opens the confirmation dialog instead of leaving at once; its confirm button calls
            // finish.
            backDialog!!.show()
        }

        //保存
        viewBinding.saveClick.setOnClickListener {
            // The composed image is saved only when the payment check passes; otherwise the user
            // is sent to PayActivity.
            if (!JudgeUtils.payJudge(mContext)) {
                PayActivity.startActivity(mContext)
                return@setOnClickListener
            }
            saveBitmap(viewBinding.outPutLayout)
        }

        //点击
        viewBinding.placeholderClick1.setOnClickListener {
            // Each placeholder is paired with its own zoomable view, and selectImg hides that
            // placeholder once an image decodes.
            selectImg(viewBinding.zoomableImage1, viewBinding.placeholderClick1)
        }

        viewBinding.placeholderClick2.setOnClickListener {
            selectImg(viewBinding.zoomableImage2, viewBinding.placeholderClick2)
        }

        viewBinding.placeholderClick3.setOnClickListener {
            selectImg(viewBinding.zoomableImage3, viewBinding.placeholderClick3)
        }

        viewBinding.placeholderClick4.setOnClickListener {
            selectImg(viewBinding.zoomableImage4, viewBinding.placeholderClick4)
        }
    }

    //初始化对话框
    private fun initDialog() {
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, 17)
        // The dialog can only be closed with its buttons, not by touching outside it.
        backDialog!!.setCanceledOnTouchOutside(false)
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish()
        }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel()
        }

        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById(R.id.imageView) as ImageView
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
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

        // Closes the dialog and ends this screen to start a new composition.
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }

        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog!!.cancel()
        }
        saveDialog!!.setCanceledOnTouchOutside(false)
    }

    //保存图片
    private fun saveBitmap(layout: ConstraintLayout) {
        // The bitmap is captured before the IO coroutine starts, so the view is read on the main
        // thread.
        val bitToSave = FileUtils.getViewBitmap(layout)
        lifecycleScope.launch(Dispatchers.IO) {
            // The name is "ps_" plus the formatted current time; the "png" extension is passed
            // separately below.
            val fileName =
                "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
            val savePhotoToSDCard = FileUtils.savePhotoToSDCard(
                mContext,
                bitToSave,
                Constants.outPutPath,
                fileName,
                "png"
            )
            // View updates and showing the dialog must run on the main thread, so the result is
            // handled in a Main coroutine.
            lifecycleScope.launch(Dispatchers.Main) {
                if (savePhotoToSDCard) {
                    // The path is rebuilt from the same directory, name and extension passed to
                    // savePhotoToSDCard, and that file is decoded again for the preview.
                    imagePath = Constants.outPutPath + "/" + fileName + ".png"
                    val decodeFile = BitmapFactory.decodeFile(imagePath)
                    saveImageView.setImageBitmap(decodeFile)
                    saveDialog!!.show()
                } else {
                    ToastUtils.showToast(mContext, getString(R.string.save_no))
                }
            }
        }
    }

    //选择图片
    private fun selectImg(zoomableView: DragZoomableView, placeholderLayout: ConstraintLayout) {
        // Opens an image-only picker that returns one image without the camera entry, and
        // compresses the choice with Luban before returning it.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        override fun onSuccess(source: String?, compressFile: File?) {
                            // Returns the compressed file's path for this source.
                            call?.onCallback(source, compressFile!!.absolutePath)
                        }

                        override fun onError(source: String?, e: Throwable?) {
                            // On a compression error the callback gets a null compressed path.
                            call?.onCallback(source, null)
                        }
                    }).launch()
            })
            .setImageSpanCount(4)
            .isEmptyResultReturn(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)//是否显示相机入口
            .isSelectZoomAnim(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    // Only one item is expected, but each image that decodes replaces the previous
                    // bitmap, so the last one that decodes is the one shown.
                    for (item in result) {
                        // On Android Q and later realPath is used for decoding; on older versions
                        // path is used.
                        val imgPath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            item.realPath
                        } else {
                            item.path
                        }
                        // If the image cannot be decoded, the item is skipped and the placeholder
                        // stays visible.
                        val bitmap = BitmapFactory.decodeFile(imgPath) ?: continue
                        zoomableView.setBitmap(bitmap)
                        placeholderLayout.visibility = View.GONE
                    }
                }

                // Cancelling leaves the slot as it was.
                override fun onCancel() {}
            })
    }
}
