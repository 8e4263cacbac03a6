/*
 * Builds a collage screen with five image slots and lets the user save and share the result.
 * Tapping a slot's placeholder opens a single-image gallery picker that compresses the image with
 * Luban, decodes the chosen file into that slot's DragZoomableView and hides the placeholder.
 * Saving is gated by JudgeUtils.payJudge; when it passes, outPutLayout is captured as a bitmap,
 * written as a PNG on the IO dispatcher, and the stored path is then previewed in the save dialog.
 * The share buttons in that dialog hand that same path to ShareUtils.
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
import com.selvarex.ps.databinding.ActTemModel3LayoutBinding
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

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

class TemModel3Activity : LibBaseActivity() {

    /**
     * Assigned in getLayoutId; initView and saveBitmap read it, so they rely on the layout having
     * been inflated through that method.
     */
    private lateinit var viewBinding: ActTemModel3LayoutBinding
    private lateinit var backDialog: Dialog

    /**
     * Stays null until a save succeeds; the share listeners read it with !!, so they depend on
     * saveBitmap having set it first.
     */
    var imagePath: String? = null
    lateinit var saveImageView: ImageView
    /**
     * The dialog and its preview view are created once in initDialog and reused for every save.
     */
    lateinit var saveDialog: Dialog

    override fun onBaseCreate(bundle: Bundle?) {
        // initView attaches listeners that use backDialog and saveDialog before initDialog creates
        // them. This works because the listeners only run on later taps, after this method has
        // returned.
        initView()
        initDialog()
    }

    private fun initView() {
        ImmersionBar.with(this)
            .init()
        setStatusBar()
        viewBinding.backClick.setOnClickListener {
            backDialog.show()
        }

        viewBinding.saveClick.setOnClickListener {
            // When the check fails, the pay screen opens and nothing is rendered or written.
            if (!JudgeUtils.payJudge(mContext)) {
                PayActivity.startActivity(mContext)
                return@setOnClickListener
            }
            saveBitmap(viewBinding.outPutLayout)
        }

        // Each slot passes its own zoomable view and placeholder, so the picker result lands in
        // the slot that was tapped.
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
    }

    private fun initDialog() {
        // Outside touches are disabled, so only affClick, which finishes the activity and drops
        // the collage, or canClick can close it.
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        backDialog.setCanceledOnTouchOutside(false)
        backDialog.findViewById<TextView>(R.id.affClick).setOnClickListener {

            finish()
        }
        backDialog.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog.cancel()
        }

        // Bottom-anchored share sheet; the preview image inside it is refreshed on each successful
        // save.
        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog.findViewById(R.id.imageView)
        saveDialog.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            // Every share button passes the saved file path together with a target package, a
            // label and an activity class name to ShareUtils.estimateApp.
            ShareUtils.estimateApp(
                mContext,
                imagePath!!,
                "com.tencent.mm",
                "微信",
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
        }
        saveDialog.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                imagePath!!,
                "com.tencent.mm",
                "朋友圈",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
        }
        saveDialog.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                imagePath!!,
                "com.tencent.mobileqq",
                "QQ",
                "com.tencent.mobileqq.activity.JumpActivity"
            )
        }
        // Closes the sheet and leaves the screen, discarding the current collage.
        saveDialog.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog.dismiss()
            finish()
        }

        saveDialog.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog.cancel()
        }
        saveDialog.setCanceledOnTouchOutside(false)


    }


    /**
     * Opens the picker in single mode with min and max set to 1, no camera and direct return. The
     * result is therefore at most one image, and it is applied to the given view and placeholder.
     */
    private fun selectImg(imageView: DragZoomableView, click: ConstraintLayout) {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setCompressEngine(CompressFileEngine { context, source, call ->
                // Compress with Luban, skipping files under 100 KB
                Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {

                        }

                        override fun onSuccess(source: String, compressFile: File) {
                            // The callback may be null. On success it gets the compressed file's
                            // path; on error it gets null instead of a path, so the selector is
                            // answered either way.
                            if (call != null) {
                                call.onCallback(source, compressFile.absolutePath)
                            }
                        }

                        override fun onError(source: String, e: Throwable) {
                            if (call != null) {
                                call.onCallback(source, null)
                            }
                        }

                    }).launch();
            })
            .setImageSpanCount(4)
            .isEmptyResultReturn(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
            .isSelectZoomAnim(true)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    for (media in result) {
                        // On Android Q and later the realPath is decoded, on older versions the
                        // path. If decoding returns null, the item is skipped and the placeholder
                        // stays visible.
                        val bitmap: Bitmap = BitmapFactory.decodeFile(
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) media.realPath else media.path
                        ) ?: continue
                        imageView.setBitmap(bitmap)
                        // The placeholder is hidden only after a bitmap has actually been set.
                        click.visibility = View.GONE
                    }
                }

                override fun onCancel() {}
            })
    }

    // Renders the layout on the main thread, writes the PNG off it, then shows the share dialog
    private fun saveBitmap(view: ConstraintLayout) {
        // The bitmap is captured before the coroutine starts, so the IO block only writes pixels
        // that are already rendered.
        val viewBitmap = FileUtils.getViewBitmap(view)
        lifecycleScope.launch(Dispatchers.IO) {
            // This value is the file's base name, "ps_" plus the current time formatted with
            // DateUtils pattern code 13. It is reused when rebuilding the path after the write.
            val mime = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
            val isSave = FileUtils.savePhotoToSDCard(
                mContext,
                viewBitmap,
                Constants.outPutPath,
                mime,
                "png"
            )
            // Dialog and toast work is switched back to the main dispatcher from the IO block.
            lifecycleScope.launch(Dispatchers.Main) {
                if (isSave) {
                    // The path is rebuilt from the same folder, base name and extension that were
                    // passed to savePhotoToSDCard.
                    imagePath = Constants.outPutPath + "/" + mime + ".png"
                    // The preview is decoded from the written file rather than from viewBitmap, so
                    // it shows what is on disk.
                    saveImageView.setImageBitmap(BitmapFactory.decodeFile(imagePath))
                    saveDialog.show()
                } else {
                    // On failure imagePath keeps its previous value, and the save dialog is not
                    // shown.
                    ToastUtils.showToast(mContext, getString(R.string.save_no))
                }
            }

        }
    }

    override fun getLayoutId(): View {
        // Inflates the binding, stores it in viewBinding and hands its root to the base class as
        // the content view.
        viewBinding = ActTemModel3LayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    companion object {
        /**
         * Lets other screens open this one with only a Context and no extras.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TemModel3Activity::class.java))
        }
    }
}
