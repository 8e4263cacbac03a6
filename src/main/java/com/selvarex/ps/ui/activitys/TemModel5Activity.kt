/*
 * Builds a nine-slot photo template screen. Tapping a placeholder opens a single-image gallery
 * picker, decodes the chosen file, hands the bitmap to the matching DragZoomableView and hides
 * that placeholder. Saving is gated by JudgeUtils.payJudge. When allowed, the output layout is
 * rendered to a bitmap, written as a PNG under Constants.outPutPath and previewed in a bottom save
 * dialog whose share buttons read imagePath. Both dialogs are built once in initDialog, and
 * imagePath stays null until a save succeeds.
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
import com.selvarex.ps.databinding.ActTemModel5LayoutBinding
import com.selvarex.ps.select.basic.PictureSelector
import com.selvarex.ps.select.config.SelectMimeType
import com.selvarex.ps.select.config.SelectModeConfig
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

class TemModel5Activity:LibBaseActivity() {

    /**
     * Confirmation dialog opened by the back button; its confirm view finishes the activity, while
     * its cancel view only closes the dialog.
     */
    private var backDialog: Dialog? = null
    /**
     * Result dialog shown only after a successful save; it is created in initDialog, so the
     * non-null assertions below assume that call ran first.
     */
    var saveDialog: Dialog? = null

    /**
     * Absolute path of the last written PNG; the share buttons force-unwrap it, which holds
     * because the save dialog is only shown after this is assigned.
     */
    var imagePath:String?=null

    /**
     * Preview inside saveDialog, bound in initDialog and filled with the decoded saved file after
     * each successful save.
     */
    lateinit var saveImageView:ImageView

    companion object {
        /**
         * Launches with no extras, since nothing in this screen reads intent data.
         */
        fun startActivity(context: Context) {
            val starter = Intent(context, TemModel5Activity::class.java)
            context.startActivity(starter)
        }
    }
    private lateinit var viewBinding: ActTemModel5LayoutBinding

    /**
     * viewBinding is assigned here, and every click handler set up in initView reads it.
     */
    override fun getLayoutId(): View {
        viewBinding=ActTemModel5LayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * initView runs first; its handlers only touch the dialogs when tapped, so initDialog can
     * safely follow it.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
        initDialog()
    }

    private fun initView() {
        ImmersionBar.with(this).init()
        setStatusBar()

        viewBinding.backClick.setOnClickListener {
            backDialog?.show()
        }
        viewBinding.saveClick.setOnClickListener {
            // Users who fail the pay check are sent to PayActivity instead, and nothing is
            // rendered or written.
            if (JudgeUtils.payJudge(mContext)) {
                saveBitmap(viewBinding.outPutLayout)
            }else{
                PayActivity.startActivity(mContext)
            }
        }

        // Each of the nine placeholders is paired with the zoomable image of the same index, so a
        // picked photo fills exactly that slot.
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

        viewBinding.placeholderClick5.setOnClickListener {
            selectImg(viewBinding.zoomableImage5,viewBinding.placeholderClick5)
        }

        viewBinding.placeholderClick6.setOnClickListener {
            selectImg(viewBinding.zoomableImage6,viewBinding.placeholderClick6)
        }

        viewBinding.placeholderClick7.setOnClickListener {
            selectImg(viewBinding.zoomableImage7,viewBinding.placeholderClick7)
        }

        viewBinding.placeholderClick8.setOnClickListener {
            selectImg(viewBinding.zoomableImage8,viewBinding.placeholderClick8)
        }

        viewBinding.placeholderClick9.setOnClickListener {
            selectImg(viewBinding.zoomableImage9,viewBinding.placeholderClick9)
        }
    }

    private fun initDialog() {
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        // Outside taps are disabled so the user must pick confirm (finish) or cancel.
        backDialog!!.setCanceledOnTouchOutside(false)
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish()
        }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel()
        }

        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView=saveDialog!!.findViewById(R.id.imageView)
        saveDialog!!.let {
            // Each share entry passes the saved path plus a target package, label and activity
            // class to ShareUtils.estimateApp.
            it.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
                ShareUtils.estimateApp(mContext,imagePath!!,"com.tencent.mm","微信","com.tencent.mm.ui.tools.ShareImgUI")
            }
            it.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
                ShareUtils.estimateApp(mContext,imagePath!!,"com.tencent.mm","朋友圈","com.tencent.mm.ui.tools.ShareToTimeLineUI")
            }
            it.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
                ShareUtils.estimateApp(mContext,imagePath!!,"com.tencent.mobileqq","QQ","com.tencent.mobileqq.activity.JumpActivity")
            }
            // Remake dismisses the dialog and leaves the screen, discarding the current
            // arrangement.
            it.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
                saveDialog!!.dismiss()
                finish()
            }
            it.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
                saveDialog!!.cancel()
            }
        }
        saveDialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * The picker is limited to one image with direct return, so onResult normally carries a single
     * item. If several arrived, each would be set on the same view in turn, leaving the last one
     * shown.
     */
    private fun selectImg(zoomableView: DragZoomableView, placeholderLayout: ConstraintLayout){
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())//获取类型
            .setImageEngine(GlideEngine.createGlideEngine())//加载方法
            .setSelectorUIStyle(PictureSelectorStyle())//设置UI样式
            .setMaxSelectNum(1)//最大选择图片
            .setMinSelectNum(1)//最小选择图片
            .setCompressEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100).setCompressListener(object : OnNewCompressListener{
                    // Luban skips files below the ignoreBy size threshold (here 100) instead of
                    // compressing them.
                    override fun onStart() {

                    }

                    // The compressed file's absolute path is handed back to the picker alongside
                    // the original source.
                    override fun onSuccess(source: String, compressFile: File) {
                        call?.onCallback(source, compressFile.absolutePath)
                    }

                    // On compression failure a null compressed path is reported for the source.
                    override fun onError(source: String, e: Throwable) {
                        call?.onCallback(source, null)
                    }
                }).launch()
            }//压缩方法，Luban.with()
            .setImageSpanCount(4)//每排显示几列
            .isEmptyResultReturn(false)//没选择图片，选择取消，不返回
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)//屏幕方向
            .setSelectionMode(SelectModeConfig.SINGLE)//多选和单选
            .isDirectReturnSingle(true)//单选时，是否在点击后立即返回结果框架
            .isDisplayCamera(false)//是否拍照显示
            .isSelectZoomAnim(true)//图片选择缩放动画
            .forResult(object :
                OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (localMedia in result) {
                        val realPath = localMedia.realPath
                        val path = localMedia.path
                        // From Android Q (API 29) the real file path is decoded, on older versions
                        // the media path; BitmapFactory.decodeFile returns null if the file cannot
                        // be decoded.
                        val bitmap = BitmapFactory.decodeFile(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) realPath else path)
                        zoomableView.setBitmap(bitmap)
                        // With the placeholder gone, its click listener can no longer be reached,
                        // so the slot cannot be re-picked through it.
                        placeholderLayout.visibility=View.GONE
                    }
                }

                // Cancelling leaves both the slot and its placeholder unchanged.
                override fun onCancel() {

                }
            })
    }

    private fun saveBitmap(layout:ConstraintLayout){
        // Rendering runs on the UI thread and writing the file on the IO dispatcher; the result is
        // handed back to Main because the dialog and image view must be touched on the UI thread.
        val bitmap= FileUtils.getViewBitmap(layout)
        lifecycleScope.launch(Dispatchers.IO) {
            // The file name is "ps_" plus the current time formatted by DateUtils with format code
            // 13.
            val title="ps_"+ DateUtils.forMatTime (System.currentTimeMillis(),13)
            val returnResult=FileUtils.savePhotoToSDCard(mContext,bitmap,Constants.outPutPath,title,"png")
            lifecycleScope.launch(Dispatchers.Main) {
                if (returnResult) {
                    // The path is rebuilt from the same directory, title and extension passed to
                    // savePhotoToSDCard, so the preview and share buttons read the file just
                    // written.
                    imagePath =Constants.outPutPath+"/"+title+".png"
                    saveImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath))
                    saveDialog!!.show()
                } else {
                    // On failure only a toast appears, and imagePath keeps any earlier value.
                    ToastUtils.showToast(mContext, getString(R.string.save_no))
                }
            }
        }
    }
}
