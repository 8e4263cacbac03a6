/*
 * Builds a long stitched image from pictures the user picks and saves it as a PNG. The screen
 * opens with one image, whose file path comes in the launching intent, and places it in both a
 * vertical and a horizontal strip. The vertical/horizontal toggle sets isHorizontal, and that flag
 * decides which strip is shown, which strip new picks go into, and which scroll container is
 * captured on save. After a successful save, savePath and the save dialog's preview are filled in,
 * and the share buttons use that path. The back button and the back key both go through a
 * confirmation dialog.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.lifecycle.lifecycleScope

import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActLongPuzzleLayoutBinding
import com.selvarex.ps.select.basic.PictureSelector
import com.selvarex.ps.select.config.SelectMimeType
import com.selvarex.ps.select.entity.LocalMedia
import com.selvarex.ps.select.interfaces.OnResultCallbackListener
import com.selvarex.ps.select.style.PictureSelectorStyle
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import com.selvarex.ps.tools.GlideEngine
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.yalantis.ucrop.UCrop

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * Screen that stacks chosen images into one vertical or horizontal strip and saves the visible
 * strip as a single bitmap.
 */
class LongPuzzleActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActLongPuzzleLayoutBinding
    private var backDialog: Dialog? = null
    /**
     * False means the vertical strip is active. It is flipped only by the two toggle clicks, and
     * it is read on save and when a picked image is added.
     */
    private var isHorizontal: Boolean = false

    /**
     * Absolute path of the most recent PNG written by saveToast. It is null until a save succeeds,
     * and the share handlers dereference it with !!.
     */
    var savePath: String? = null
    private var saveDialog: Dialog? = null
    private lateinit var saveImageView: ImageView

    override fun getLayoutId(): View {
        viewBinding = ActLongPuzzleLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Dialogs must exist before the listeners that show them can fire, so initDialog runs before
     * any click wiring.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        initDialog()

        val path = intent.getStringExtra("PATH")

        // The same decoded bitmap is given to two ImageViews, so both strips start with identical
        // first content. Switching orientation therefore never loses the starting image.
        val bitmap = BitmapFactory.decodeFile(path)

        val vImageView = ImageView(mContext)
        // Full width with wrap_content height and adjustViewBounds makes each tile keep its aspect
        // ratio. In the horizontal strip the axes are swapped, so tiles fill the height and size
        // their width.
        vImageView.adjustViewBounds = true
        vImageView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        vImageView.setImageBitmap(bitmap)
        viewBinding.verticalPuzzleView.addView(vImageView)

        val hImageView = ImageView(mContext)
        hImageView.adjustViewBounds = true
        hImageView.layoutParams = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.MATCH_PARENT
        )
        hImageView.setImageBitmap(bitmap)
        viewBinding.horizontalPuzzleView.addView(hImageView)

        viewBinding.backClick.setOnClickListener {
            backDialog!!.show()
        }
        viewBinding.addClick.setOnClickListener {
            selectImage()
        }
        viewBinding.verticalClick.setOnClickListener {
            isHorizontal = false
            setDefaultViewColor()
        }
        viewBinding.horizontalClick.setOnClickListener {
            isHorizontal = true
            setDefaultViewColor()
        }
        // Captures only the strip that is currently visible. The FileUtils helpers report through
        // a callback, and a null bitmap is dropped with no message to the user.
        viewBinding.imgSave.setOnClickListener {
            if (isHorizontal) {
                FileUtils.getHorizontalScrollViewBitmap(viewBinding.horizontalLayout) {
                    if (it != null) {
                        saveToast(it)
                    }
                }
            } else {
                FileUtils.getNestedScrollViewBitmap(viewBinding.verticalLayout) {
                    if (it != null) {
                        saveToast(it)
                    }
                }
            }
        }
    }

    /**
     * Creates the back-confirmation and save/share dialogs and binds their buttons. It also resets
     * saveImageView to the new save dialog's image view, so any caller must use that field only
     * after this returns.
     */
    private fun initDialog() {

        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        // Touching outside cannot dismiss the dialog, so the user must pick confirm or cancel.
        backDialog!!.setCanceledOnTouchOutside(false)

        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish()
        }

        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel()
        }

        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById(R.id.imageView)

        // Each share button passes the saved file path, a target package, a label and an activity
        // class name to ShareUtils.estimateApp. Pressing one before a successful save would
        // dereference a null savePath.
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext, savePath!!, "com.tencent.mm", "微信", "com.tencent.mm.ui.tools.ShareImgUI"
            )
        }

        saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                savePath!!,
                "com.tencent.mm",
                "朋友圈",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
        }

        saveDialog!!.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                savePath!!,
                "com.tencent.mobileqq",
                "QQ",
                "com.tencent.mobileqq.activity.JumpActivity"
            )
        }

        // Dismisses the dialog before finishing, so the window is not left attached to a closing
        // activity.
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
     * Writes the captured bitmap as a PNG under Constants.outPutPath. On success it shows the save
     * dialog with a preview read back from disk; on failure it shows a toast.
     */
    private fun saveToast(bitmap: Bitmap) {
        lifecycleScope.launch {
            // The name is "ps_" plus the formatted current time with no extension.
            // savePhotoToSDCard receives "png" separately, which is why savePath appends ".png"
            // itself.
            val fileName = "ps_${
                DateUtils.forMatTime(
                    System.currentTimeMillis(),
                    13
                )
            }"
            try {
                val result = FileUtils.savePhotoToSDCard(
                    mContext, bitmap, Constants.outPutPath, fileName, "png"
                )
                // UI work after the write is posted to the main dispatcher.
                lifecycleScope.launch(Dispatchers.Main) {
                    if (result) {
                        // Rebuilds both dialogs before filling the preview, so the image is set on
                        // the fresh dialog's view.
                        initDialog()
                        // For example, with outPutPath "/a/b" and name "ps_T", this gives
                        // "/a/b/ps_T.png". The preview decodes that file from disk, not the
                        // in-memory capture.
                        savePath = "${Constants.outPutPath}/${fileName}.png"
                        val saveBitmap = BitmapFactory.decodeFile(savePath)
                        saveImageView.setImageBitmap(saveBitmap)
                        saveDialog!!.show()
                    } else {
                        ToastUtils.showToast(mContext, "保存失败")
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
                ToastUtils.showToast(mContext, "保存失败")
            }
        }

    }

    /**
     * Sets every toggle icon and label to grey, then whitens the selected pair. It shows the
     * matching strip and removes the other with GONE. For example, isHorizontal = true whitens the
     * horizontal icon and text, makes horizontalLayout VISIBLE and makes verticalLayout GONE.
     */
    private fun setDefaultViewColor() {
        viewBinding.verticalImage.setColorFilter(
            Color.parseColor("#9B9B9B"), PorterDuff.Mode.SRC_ATOP
        )
        viewBinding.horizontalImage.setColorFilter(
            Color.parseColor("#9B9B9B"), PorterDuff.Mode.SRC_ATOP
        )
        viewBinding.verticalText.setTextColor(
            Color.parseColor("#9B9B9B")
        )
        viewBinding.horizontalText.setTextColor(
            Color.parseColor("#9B9B9B")
        )
        if (isHorizontal) {
            viewBinding.horizontalImage.setColorFilter(
                Color.WHITE, PorterDuff.Mode.SRC_ATOP
            )
            viewBinding.horizontalText.setTextColor(Color.WHITE)
            viewBinding.horizontalLayout.visibility = View.VISIBLE
            viewBinding.verticalLayout.visibility = View.GONE
        } else {
            viewBinding.verticalImage.setColorFilter(
                Color.WHITE, PorterDuff.Mode.SRC_ATOP
            )
            viewBinding.verticalText.setTextColor(Color.WHITE)
            viewBinding.verticalLayout.visibility = View.VISIBLE
            viewBinding.horizontalLayout.visibility = View.GONE
        }
    }

    /**
     * Opens a gallery picker limited to exactly one image and no camera entry. Each pick goes
     * through a square crop and then compression before it comes back in onResult.
     */
    private fun selectImage() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setSelectionMode(1)
            .setCropEngine { fragment, srcUri, destinationUri, dataSource, requestCode ->
                UCrop.of(srcUri, destinationUri).withAspectRatio(1f, 1f)
                    .start(mContext, fragment, requestCode)
            }
            .setCompressEngine { context, source, call ->
                //luban 压缩
                Luban.with(context).load(source).ignoreBy(100)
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

            }
            .isDisplayCamera(false)
            .isSelectZoomAnim(true)
            .isDirectReturnSingle(true)
            .isEmptyResultReturn(false)
            .setImageSpanCount(4)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // Only the first result is used. The cropped file at cutPath is decoded, and the
                // new tile is appended to the end of whichever strip is active, using the same
                // layout params as that strip's first tile.
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    result.firstOrNull()?.run {
                        // The image comes from the crop output, so the gallery original is never
                        // placed in the strip.
                        val path = this.cutPath
                        val imageView = ImageView(mContext)
                        imageView.adjustViewBounds = true
                        val bitmap = BitmapFactory.decodeFile(path)
                        if (isHorizontal) {
                            imageView.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.MATCH_PARENT
                            )
                            imageView.setImageBitmap(bitmap)
                            viewBinding.horizontalPuzzleView.addView(imageView)
                        } else {
                            imageView.layoutParams = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.MATCH_PARENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            imageView.setImageBitmap(bitmap)
                            viewBinding.verticalPuzzleView.addView(imageView)
                        }
                    }
                }

                // Cancelling the picker leaves both strips unchanged.
                override fun onCancel() {

                }
            })
    }

    companion object {
        /**
         * Single entry point. The path goes under the "PATH" extra that onBaseCreate reads and
         * decodes.
         */
        fun startActivity(context: Context, path: String) {
            context.startActivity(
                Intent(context, LongPuzzleActivity::class.java).apply {
                    putExtra("PATH", path)
                }
            )
        }
    }

    /**
     * The back key is consumed and opens the confirmation dialog instead of closing the screen.
     * Any other key falls through to the default handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                backDialog!!.show()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
