/*
 * Lets the user fill six zoomable image slots from the gallery and export the composed layout as a
 * PNG. Each placeholder tap opens a single-image picker whose decoded result goes into its slot,
 * after which the placeholder is hidden. Saving first checks a pay gate, then renders outPutLayout
 * to a bitmap on the main thread and writes it on an IO coroutine. Back on the main thread it
 * records imagePath and shows the save dialog, whose share buttons read that path. Both dialogs
 * are built once in onBaseCreate, after the views are wired.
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
import com.selvarex.ps.databinding.ActTemModel2LayoutBinding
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

class TemModel2Activity : LibBaseActivity() {

    /**
     * Assigned only in getLayoutId, and every other method reads it, so getLayoutId must run
     * before onBaseCreate.
     */
    private lateinit var viewBinding: ActTemModel2LayoutBinding
    private var backDialog: Dialog? = null
    var saveDialog: Dialog? = null
    /**
     * Set only after a successful save. The share buttons read it with !!, and the save dialog is
     * shown only after this assignment.
     */
    var imagePath: String? = null
    /**
     * Preview inside saveDialog, looked up once in initDialog and filled on each successful save.
     */
    lateinit var saveImageView: ImageView

    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TemModel2Activity::class.java))
        }
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
        initDialog()
    }

    private fun initView() {
        ImmersionBar.with(this).init()
        setStatusBar()
        // Slots 1 and 3 may shrink to a quarter of their size and slots 2 and 4 to half; all four
        // may grow to five times. Slots 5 and 6 keep whatever range the view has by default.
        viewBinding.zoomableImage1.setScaleRange(0.25f, 5f)
        viewBinding.zoomableImage2.setScaleRange(0.5f, 5f)
        viewBinding.zoomableImage3.setScaleRange(0.25f, 5f)
        viewBinding.zoomableImage4.setScaleRange(0.5f, 5f)
        viewBinding.backClick.setOnClickListener {
            backDialog!!.show()
        }
        viewBinding.saveClick.setOnClickListener {
            // If the pay check fails, the pay screen opens and nothing is saved.
            if (!JudgeUtils.payJudge(mContext)) {
                PayActivity.startActivity(mContext)
                return@setOnClickListener
            }
            saveBitmap(viewBinding.outPutLayout)
        }
        viewBinding.placeholderClick1.setOnClickListener {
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
        viewBinding.placeholderClick5.setOnClickListener {
            selectImg(viewBinding.zoomableImage5, viewBinding.placeholderClick5)
        }
        viewBinding.placeholderClick6.setOnClickListener {
            selectImg(viewBinding.zoomableImage6, viewBinding.placeholderClick6)
        }
    }

    private fun initDialog() {
        //返回弹窗
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        // The dialog ignores outside touches, so leaving the screen takes an explicit choice:
        // affClick finishes the activity and canClick only closes the dialog.
        backDialog!!.setCanceledOnTouchOutside(false)
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish()
        }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel()
        }
        //保存弹窗
        saveDialog =
            PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        // The preview is grabbed here so that saveBitmap can set its bitmap without another
        // lookup.
        saveImageView = saveDialog!!.findViewById(R.id.imageView)
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            // The three share buttons differ only in the target package, label and activity name
            // they pass, and each one shares the file at imagePath.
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
        // Dismisses the dialog before finishing the activity, which ends the editing session.
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }
        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog!!.cancel()
        }
        saveDialog!!.setCanceledOnTouchOutside(false)
    }

    private fun saveBitmap(tarView: ConstraintLayout) {
        // The view is rendered here, before the coroutine starts, so the capture happens on the
        // calling main thread; only the file write moves to IO.
        val bitmap = FileUtils.getViewBitmap(tarView)
        lifecycleScope.launch(Dispatchers.IO) {
            val tem = System.currentTimeMillis()
            // The file name comes from the current time, so repeated saves get different names
            // unless they fall within the same formatted time value.
            val nameStr = "ps_" + DateUtils.forMatTime(tem, 13)
            val ifSuc = FileUtils.savePhotoToSDCard(
                mContext,
                bitmap,
                Constants.outPutPath,
                nameStr,
                "png"
            )
            // Switches back to Main to touch views. Being launched in lifecycleScope, it is
            // cancelled if the activity is destroyed first.
            lifecycleScope.launch(Dispatchers.Main) {
                if (ifSuc) {
                    // Rebuilt from the same folder, name and extension that were passed to
                    // savePhotoToSDCard, then decoded from disk for the preview.
                    imagePath = Constants.outPutPath + "/" + nameStr + ".png"
                    saveImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath))
                    saveDialog!!.show()
                } else {
                    ToastUtils.showToast(mContext, getString(R.string.save_no))
                }
            }
        }
    }

    //选择图片
    private fun selectImg(
        zoomableImage: DragZoomableView,
        placeholderClick: ConstraintLayout
    ) {
        // Opens an image-only gallery limited to exactly one pick that returns immediately, with
        // portrait orientation and no camera entry.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {
                        }

                        // Luban's ignoreBy(100) leaves smaller files uncompressed. Either way, the
                        // picker is told the source and the path of the resulting file.
                        override fun onSuccess(source: String, compressFile: File) {
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        // On failure the picker still gets a callback, with null in place of a
                        // compressed path.
                        override fun onError(source: String, e: Throwable) {
                            call?.onCallback(source, null)
                        }
                    }).launch()
            })
            .setImageSpanCount(4)
            .isEmptyResultReturn(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            //单选
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isSelectZoomAnim(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Each returned item replaces the slot's bitmap, so only the last one that decodes
                // stays in the slot.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (localMedia in result) {
                        // On Android Q and later realPath is used, otherwise path. This local
                        // shadows the imagePath field, which stays untouched.
                        val imagePath = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            localMedia.realPath
                        } else {
                            localMedia.path
                        }
                        // Items whose file cannot be decoded are skipped, and the placeholder
                        // stays visible if none decode.
                        val bitmap = BitmapFactory.decodeFile(imagePath) ?: continue
                        zoomableImage.setBitmap(bitmap)
                        placeholderClick.visibility = View.GONE
                    }
                }

                override fun onCancel() {
                }
            })
    }

    /**
     * Inflates the binding and hands its root to the base class as the content view.
     */
    override fun getLayoutId(): View {
        viewBinding = ActTemModel2LayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
