/*
 * Builds a collage screen with five image slots and a rendered output area. Tapping a slot's
 * placeholder opens a single-image picker, and the decoded bitmap goes into that slot's
 * DragZoomableView. Save first passes the JudgeUtils.payJudge gate, otherwise it opens
 * PayActivity. It then renders outPutLayout to a PNG off the main thread and shows a save dialog
 * with a preview and share buttons. imagePath is the shared state: saveBitmap sets it, and the
 * share handlers read it.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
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
import com.selvarex.ps.databinding.ActTemModel8LayoutBinding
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

class TemModel8Activity : LibBaseActivity() {

    companion object {
        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, TemModel8Activity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Assigned in getLayoutId; initView reads it, so the binding must exist before onBaseCreate
     * runs.
     */
    private lateinit var viewBinding: ActTemModel8LayoutBinding
    private var backDialog : Dialog? = null
    /**
     * Stays null until the first successful save; the share listeners dereference it with !!,
     * which holds only because saveDialog is shown after this is assigned.
     */
    var imagePath : String? = null
    private var saveDialog : Dialog? = null
    /**
     * Set in initDialog to the preview inside saveDialog; saveBitmap writes the saved file into
     * it.
     */
    private lateinit var saveImageView : ImageView

    /**
     * Listeners are attached before the dialogs exist, but no click is handled until onBaseCreate
     * returns, so backDialog and saveDialog are set by then.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
        initDialog()
    }

    private fun initView(){
        ImmersionBar.with(this).init()
        setStatusBar()
        // Back does not finish directly; it asks for confirmation through backDialog.
        viewBinding.backClick.setOnClickListener {
            backDialog!!.show()
        }
        viewBinding.saveClick.setOnClickListener {

            // When the gate fails, the user is sent to PayActivity and nothing is rendered or
            // written.
            if (!JudgeUtils.payJudge(mContext)){
                PayActivity.startActivity(mContext)
                return@setOnClickListener
            }

            saveBitmap(viewBinding.outPutLayout)
        }
        // Each placeholder is passed together with its own zoomable view, so a pick fills and
        // reveals only that slot.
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
    }

    private fun initDialog(){
        backDialog = PopUpDialog.btmWrapLog(mContext,R.layout.popup_back_hint,Gravity.CENTER)
        // Outside taps are ignored, so the user must choose: affClick finishes the activity and
        // canClick only closes the dialog.
        backDialog!!.setCanceledOnTouchOutside(false)
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {finish()}
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {backDialog!!.cancel()}

        saveDialog = PopUpDialog.btmMatchLog(mContext,R.layout.popup_save,Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById<ImageView>(R.id.imageView)
        // Each share button passes the last saved file, a package name and an activity class name
        // to ShareUtils.estimateApp.
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, imagePath!!, "com.tencent.mm","微信", "com.tencent.mm.ui.tools.ShareImgUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, imagePath!!, "com.tencent.mm","朋友圈", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, imagePath!!, "com.tencent.mobileqq","QQ", "com.tencent.mobileqq.activity.JumpActivity")
        }
        // Remake closes the dialog and leaves this screen entirely instead of clearing the slots.
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }
        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {saveDialog!!.cancel()}
        saveDialog!!.setCanceledOnTouchOutside(false)

    }

    //保存图片
    private fun saveBitmap(linearLayout: ConstraintLayout) {
        // The view is captured on the UI thread and the PNG write runs on IO. The result is posted
        // back to Main because the preview, the dialog and the toast must be touched on the UI thread.
        val bitmap: Bitmap? = FileUtils.getViewBitmap(linearLayout)
        lifecycleScope.launch(Dispatchers.IO){
            // The name comes from the current time formatted with DateUtils pattern 13, and ".png"
            // is appended when the path is rebuilt below.
            val fileName = "ps_${DateUtils.forMatTime(System.currentTimeMillis(),13)}"
            val isTrue = FileUtils.savePhotoToSDCard(mContext,bitmap,Constants.outPutPath,fileName,"png")
            lifecycleScope.launch(Dispatchers.Main){
                if(isTrue){
                    // Rebuilds the same path that savePhotoToSDCard was given, so the preview and
                    // the shares point at the written file.
                    imagePath = "${Constants.outPutPath}/${fileName}.png"
                    // Decodes from disk rather than reusing the captured bitmap, so the preview
                    // shows exactly what was saved.
                    saveImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath))
                    saveDialog!!.show()
                }else{
                    ToastUtils.showToast(mContext,getString(R.string.save_no))
                }
            }
        }
    }

    private fun selectImg(zoomableView: DragZoomableView,placeholderLayout: ConstraintLayout){
        // Exactly one image is required, and the camera entry is hidden.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setCompressEngine(CompressFileEngine{ context, source, call ->
                Luban.with(context)
                    .load(source)
                    .ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener{
                        override fun onStart() {}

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
            .setRequestedOrientation(1)
            .setSelectionMode(1)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isSelectZoomAnim(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // With max and min selection both at 1, this loop handles at most one item.
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    result.forEach{
                        // From Android Q onward the picker's path may not be a plain file path, so
                        // realPath is decoded instead.
                        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            it.realPath
                        } else {
                            it.path
                        }
                        // If the file cannot be decoded, the slot is skipped and its placeholder
                        // stays visible, so the user can tap it again.
                        val bitmap = BitmapFactory.decodeFile(path) ?: return@forEach
                        zoomableView.setBitmap(bitmap)
                        placeholderLayout.visibility = View.GONE
                    }

                }

                override fun onCancel() {}
            })
    }

    /**
     * Also serves as the binding's initialiser: it inflates the layout, stores viewBinding and
     * returns its root as the content view.
     */
    override fun getLayoutId(): View {
        viewBinding = ActTemModel8LayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }
}
