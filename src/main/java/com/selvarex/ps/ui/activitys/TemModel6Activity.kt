/*
 * Lets the user fill three image slots of a template screen with gallery photos, then exports the
 * composed layout as a PNG and offers to share it. getLayoutId inflates the view binding, and
 * onBaseCreate then wires the clicks and builds a back-confirmation dialog and a save dialog. Each
 * placeholder tap runs selectImg, which decodes the chosen photo into its DragZoomableView and
 * hides that placeholder. Saving is gated by JudgeUtils.payJudge. A successful saveBitmap stores
 * imagePath, which the share buttons in saveDialog read later.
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
import com.selvarex.ps.databinding.ActTemModel6LayoutBinding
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
import java.util.ArrayList

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class TemModel6Activity : LibBaseActivity(){

    /**
     * Created in initDialog. It asks before leaving the screen and cannot be dismissed by touching
     * outside it.
     */
    private lateinit var backDialog: Dialog
    /**
     * Shows a preview of the exported PNG and holds the share, remake and close actions.
     * saveImageView is its preview image.
     */
    lateinit var saveDialog: Dialog
    lateinit var saveImageView: ImageView
    private lateinit var viewBinding: ActTemModel6LayoutBinding
    /**
     * Null until the first successful save. The share handlers can only be reached through
     * saveDialog, which is shown only after this has been set.
     */
    var imagePath: String ?=null

    companion object{
        fun startActivity(context: Context){
            val intent = Intent(context, TemModel6Activity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        // Click listeners read backDialog and saveDialog only when tapped, so building the dialogs
        // after initView still works.
        initView()
        initDialog()
    }

    private fun initView() {
        ImmersionBar.with(this).init()
        setStatusBar()
        viewBinding.backClick.setOnClickListener { backDialog.show() }
        viewBinding.saveClick.setOnClickListener {
            // When payJudge returns false, the user is sent to PayActivity and nothing is
            // exported.
            if (!JudgeUtils.payJudge(mContext)){
                PayActivity.startActivity(mContext)
            }else{
                saveBitmap(viewBinding.outPutLayout)
            }
        }
        viewBinding.placeholderClick1.setOnClickListener {
            selectImg(viewBinding.zoomableImage1,viewBinding.placeholderClick1)
        }
        viewBinding.placeholderClick2.setOnClickListener {
            selectImg(viewBinding.zoomableImage2,viewBinding.placeholderClick2)
        }
        viewBinding.placeholderClick3.setOnClickListener {
            selectImg(viewBinding.zoomableImage3,viewBinding.placeholderClick3)
        }
    }

    private fun initDialog(){
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint,Gravity.CENTER)
        backDialog.setCanceledOnTouchOutside(false)
        backDialog.findViewById<TextView>(R.id.affClick).setOnClickListener { finish() }
        backDialog.findViewById<TextView>(R.id.canClick).setOnClickListener { backDialog.cancel() }
        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save,Gravity.BOTTOM)
        // The popup_save layout must contain R.id.imageView, or dialog setup throws here.
        saveImageView = saveDialog.findViewById<ImageView>(R.id.imageView)!!
        // Each share button passes the saved file path, a package name, a label and a target
        // activity class name to ShareUtils.estimateApp.
        saveDialog.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener { ShareUtils.estimateApp(mContext,imagePath!!,"com.tencent.mm","微信","com.tencent.mm.ui.tools.ShareImgUI") }
        saveDialog.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener { ShareUtils.estimateApp(mContext,imagePath!!,"com.tencent.mm","朋友圈","com.tencent.mm.ui.tools.ShareToTimeLineUI") }
        saveDialog.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener { ShareUtils.estimateApp(mContext,imagePath!!,"com.tencent.mobileqq",
            "QQ","com.tencent.mobileqq.activity.JumpActivity") }
        // Dismisses the dialog before finishing, so it does not outlive the activity.
        saveDialog.findViewById<Button>(R.id.reMakeClick).setOnClickListener { saveDialog.dismiss();finish() }
        saveDialog.findViewById<ImageView>(R.id.closeClick).setOnClickListener { saveDialog.cancel() }
        saveDialog.setCanceledOnTouchOutside(false)
    }

    private fun saveBitmap(outputLayout: ConstraintLayout){
        // Capturing the layout runs on Main and writing the file on IO. Anything touching views or
        // dialogs is posted back to Main.
        val createBitmap = FileUtils.getViewBitmap(outputLayout)
        lifecycleScope.launch(Dispatchers.IO) {
            // The name comes from the current time via DateUtils.forMatTime with format code 13,
            // so saves made at different times get different names.
            val fileName = "ps_"+DateUtils.forMatTime(System.currentTimeMillis(), 13)
            var b = FileUtils.savePhotoToSDCard(mContext,createBitmap,Constants.outPutPath,fileName,"png")

            // Show the result on the main thread
            lifecycleScope.launch(Dispatchers.Main) {
                if (b){
                    // Rebuilt from the same parts given to savePhotoToSDCard. For example, output
                    // path "/out" and name "ps_1" give "/out/ps_1.png".
                    imagePath = Constants.outPutPath+"/"+fileName+".png"
                    // Reads the image back from disk, so the preview shows what was actually
                    // written.
                    saveImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath))
                    saveDialog.show()
                }else{ ToastUtils.showToast(mContext,getString(R.string.save_no)) }
            }
        }
    }

    /**
     * Opens a gallery picker in portrait for exactly one image, with the camera hidden and direct
     * return on single selection. The result is drawn into zoomableImage and placeholderClick is
     * hidden.
     */
    private fun selectImg(zoomableImage: DragZoomableView, placeholderClick: ConstraintLayout) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context)
                    .load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {

                        }
                        override fun onSuccess(source: String, compressFile: File) {
                            call?.onCallback(source, compressFile.absolutePath)
                        }
                        override fun onError(source: String, e: Throwable) {
                            call?.onCallback(source, null)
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
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (i in 0 until result.size) {
                        val localMedia = result[i]
                        // On Android Q and later realPath is used, and path on earlier versions.
                        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            localMedia.realPath
                        } else {
                            localMedia.path
                        }
                        // If decodeFile returns null, continue skips that item, so the placeholder
                        // stays visible and the slot is left unchanged.
                        zoomableImage.setBitmap(BitmapFactory.decodeFile(path) ?: continue)
                        placeholderClick.visibility = View.GONE
                    }
                }
                // Cancelling leaves the slot and its placeholder as they were.
                override fun onCancel() {

                }
            })
    }

    override fun getLayoutId(): View {
        // Must run before onBaseCreate, because initView and saveBitmap read viewBinding.
        viewBinding = ActTemModel6LayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

}
