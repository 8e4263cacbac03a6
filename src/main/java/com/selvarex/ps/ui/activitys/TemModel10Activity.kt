/*
 * Builds a collage screen with six placeholder slots; tapping one opens a single-image gallery
 * picker and loads the chosen picture into the matching DragZoomableView. Saving renders the whole
 * output layout to a bitmap and writes it as a PNG. The capture runs on the main thread, the file
 * write on an IO coroutine, and the result is handled back on the main thread. That last step
 * records imagePath, previews the saved file and shows the save dialog, whose share buttons all
 * read imagePath.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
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
import com.selvarex.ps.databinding.ActTemModel10LayoutBinding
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

class TemModel10Activity : LibBaseActivity() {

    /**
     * Assigned only in getLayoutId; initView reads it at once, so inflation must already have
     * happened when onBaseCreate runs.
     */
    private lateinit var viewBinding: ActTemModel10LayoutBinding

    /**
     * Nullable but created in initDialog; the force-unwraps in click handlers rely on onBaseCreate
     * having run both init steps before any click is delivered.
     */
    private var backDialog: Dialog? = null
    internal lateinit var saveDialog: Dialog
    internal lateinit var saveImageView: ImageView
    /**
     * Absolute path of the most recent successful save; it stays null until then, and the share
     * handlers force-unwrap it, which holds because saveDialog is shown only after it is set.
     */
    var imagePath: String? = null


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
            // When payJudge returns false, the user is sent to PayActivity and nothing is captured
            // or written.
            if (!JudgeUtils.payJudge(mContext)) {
                PayActivity.startActivity(mContext)
                return@setOnClickListener
            }

            saveBitmap(viewBinding.outPutLayout)
        }

        // Each placeholder passes its own zoomable view and itself, so a pick fills only that slot
        // and hides only that placeholder.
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
        // Outside taps are disabled so the prompt closes only through its two buttons: affClick
        // leaves the screen, and canClick just dismisses the prompt.
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        backDialog!!.setCanceledOnTouchOutside(false)
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener { finish() }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener { backDialog!!.cancel() }


        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        // Looked up once and reused, so each save replaces the previous preview in the same view.
        saveImageView = saveDialog.findViewById(R.id.imageView)

        // The three share rows pass the same saved file to ShareUtils.estimateApp and differ only
        // in the package, label and activity-class arguments.
        saveDialog.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, imagePath!!, "com.tencent.mm", "\u5fae\u4fe1", "com.tencent.mm.ui.tools.ShareImgUI")

        }


        saveDialog.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, imagePath!!, "com.tencent.mm", "\u670b\u53cb\u5708", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
        }

        saveDialog.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, imagePath!!, "com.tencent.mobileqq", "QQ", "com.tencent.mobileqq.activity.JumpActivity")
        }

        // Closes the dialog and then the activity, discarding the current layout.
        saveDialog.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog.dismiss()
            finish()
        }

        saveDialog.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog.cancel()
        }

        saveDialog.setCanceledOnTouchOutside(false)
    }

    private fun saveBitmap(layout: ConstraintLayout) {
        // The capture runs on the main thread and includes everything currently drawn in the output layout.
        val bitmap: Bitmap = FileUtils.getViewBitmap(layout)
        lifecycleScope.launch(Dispatchers.IO) {
            // The name is "ps_" plus a timestamp from DateUtils.forMatTime with format code 13;
            // this local shadows the imagePath property, which is why the property is qualified
            // with this@TemModel10Activity below.
            val imagePath = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
            val isSuccess = FileUtils.savePhotoToSDCard(mContext, bitmap, Constants.outPutPath, imagePath, "png")

            // View and dialog updates must run on the main thread, so the result is posted back
            // from the IO coroutine.
            lifecycleScope.launch(Dispatchers.Main) {
                if (isSuccess) {
                    // Built from the same directory, name and extension that were passed to the
                    // save call, for example directory "/out" with name "ps_T" gives
                    // "/out/ps_T.png".
                    this@TemModel10Activity.imagePath = "${Constants.outPutPath}/$imagePath.png"

                    // The file is decoded from disk instead of reusing the captured bitmap, so the
                    // preview shows what was actually written.
                    saveImageView.setImageBitmap(BitmapFactory.decodeFile(this@TemModel10Activity.imagePath))

                    saveDialog.show()

                } else {
                    // On failure imagePath keeps its previous value and the dialog is not shown.
                    ToastUtils.showToast(mContext, getString(R.string.save_no))
                }
            }
        }
    }

    private fun selectImg(zoomableView: DragZoomableView, placeholderLayout: ConstraintLayout) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage()) // 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .setImageEngine(GlideEngine.createGlideEngine()) // 外部传入图片加载引擎，必传项
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)// 最大图片选择数量 int
            .setMinSelectNum(1)// 最小选择数量 int
            .setCompressEngine(CompressFileEngine { context, source, call ->
                Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {}
                        // Hands the compressed file's path to the picker in place of the source.
                        override fun onSuccess(source: String, compressFile: File) {
                            call?.onCallback(source, compressFile.absolutePath)
                        }

                        // Returns a null path instead of failing, so a compression error does not
                        // abort the selection.
                        override fun onError(source: String, e: Throwable) {
                            call?.onCallback(source, null)
                        }
                    }).launch()
            })
            .setImageSpanCount(4) // 每行显示个数 int
            .isEmptyResultReturn(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectionMode(1) // 单选
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)  // 是否显示拍照按钮
            .isSelectZoomAnim(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // The result may be empty; in that case the slot and its placeholder are left
                // unchanged.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        // realPath is used on API 29 and above, and path on older versions.
                        val bitmap = BitmapFactory.decodeFile(if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) media.realPath else media.path)
                        // If decoding returns null, continue skips both the bitmap update and the
                        // hiding of the placeholder, so the slot still looks empty.
                        zoomableView.setBitmap(bitmap ?: continue)
                        placeholderLayout.visibility = View.GONE
                    }
                }

                // Cancelling leaves the slot exactly as it was.
                override fun onCancel() {}
            })
    }

    override fun getLayoutId(): View {
        // This is the only place viewBinding is assigned; its root becomes the activity's content
        // view.
        viewBinding = ActTemModel10LayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }


    companion object {
        /**
         * 启动本页
         */
        fun startActivity(context: Context) {
            // No extras are passed, so every launch starts with six empty slots.
            val intent = Intent(context, TemModel10Activity::class.java)
            context.startActivity(intent)
        }
    }
}
