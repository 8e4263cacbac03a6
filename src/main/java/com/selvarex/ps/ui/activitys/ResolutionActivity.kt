/*
 * Lets the user resize one image file, named by the "PATH" extra, and export the result as a PNG.
 * onBaseCreate builds both dialogs, decodes the file and wires the listeners. The decoded original
 * stays in sourceBitmap, and every resize scales from it into currentBitmap, so repeated resizes
 * never compound quality loss. When the ratio lock is on, the width and height inputs follow each
 * other through sourceAspectRatio, and isProgrammaticUpdate stops code-driven setText calls from
 * re-entering the watchers. Export checks the inputs and permissions, rescales, saves, asks the
 * media scanner to index the file, and opens the share dialog.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActResolutionLayoutBinding
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import com.selvarex.ps.tools.PermissionUtils
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.dialog.PopUpDialog
import java.io.File
import kotlin.math.roundToInt

class ResolutionActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActResolutionLayoutBinding
    private var sourceBitmap: Bitmap? = null
    private var currentBitmap: Bitmap? = null
    private var keepAspectRatio = true
    /**
     * Width divided by height of the decoded image, e.g. 1080 x 1920 gives 0.5625; the default of
     * 1 only holds until initImage runs.
     */
    private var sourceAspectRatio = 1f
    // Suppresses the text watchers while the inputs are filled in from code
    private var isProgrammaticUpdate = false

    private var backDialog: Dialog? = null
    private var saveDialog: Dialog? = null
    private lateinit var saveImageView: ImageView
    /**
     * Absolute path of the last successful export; the share buttons read it with !!, and
     * saveDialog is only shown after it has been set.
     */
    var savePath: String? = null

    override fun getLayoutId(): View {
        viewBinding = ActResolutionLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        // Runs first because exportToGallery relies on the lateinit saveImageView and on
        // saveDialog.
        initDialog()

        val imagePath = intent.getStringExtra("PATH")
        if (imagePath.isNullOrEmpty()) {
            ToastUtils.showToast(mContext, "图片路径无效")
            finish()
            return
        }

        initImage(imagePath)
        initListeners()
    }

    private fun initImage(imagePath: String) {
        // decodeFile yields null for a missing or undecodable file, which closes the activity.
        val bitmap = BitmapFactory.decodeFile(imagePath)
        if (bitmap == null) {
            ToastUtils.showToast(mContext, "图片加载失败")
            finish()
            return
        }

        sourceBitmap = bitmap
        currentBitmap = bitmap
        sourceAspectRatio = bitmap.width.toFloat() / bitmap.height.toFloat()

        viewBinding.previewImage.setImageBitmap(bitmap)
        viewBinding.sourceInfoText.text = "原始分辨率：${bitmap.width} x ${bitmap.height}"
        updateTargetInfo(bitmap.width, bitmap.height)
        // Fills both inputs with the source size without letting the watchers recompute anything.
        setInputSize(bitmap.width, bitmap.height)
    }

    private fun initListeners() {
        // Presets rescale immediately to fixed sizes whatever the lock says, so the preset's own
        // ratio replaces the source ratio.
        viewBinding.presetBtn1.setOnClickListener {
            applySize(720, 1280)
        }
        viewBinding.presetBtn2.setOnClickListener {
            applySize(1080, 1920)
        }
        viewBinding.presetBtn3.setOnClickListener {
            applySize(1440, 2560)
        }
        viewBinding.backClick.setOnClickListener {
            backDialog!!.show()
        }
        viewBinding.lockRatioBtn.setOnClickListener {
            // Only changes how later edits propagate; the current field values are left as they
            // are.
            keepAspectRatio = !keepAspectRatio
            viewBinding.lockRatioBtn.isChecked = keepAspectRatio
        }

        viewBinding.widthInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // Also returns on text that is not an integer, such as an emptied field, leaving
                // the other field untouched.
                if (isProgrammaticUpdate || s == null) return
                val width = s.toString().toIntOrNull() ?: return
                // Unlocked, the fields are independent and only the label is refreshed from both.
                if (!keepAspectRatio) {
                    updateTargetInfoFromInputs()
                    return
                }
                if (width <= 0) return
                // Ratio 0.5625 and width 720 give 720 / 0.5625 = 1280; with ratio 4, width 1 gives
                // 0.25, which rounds to 0 and is raised to 1.
                val height = (width / sourceAspectRatio).roundToInt().coerceAtLeast(1)
                // setText fires the height watcher synchronously, and this flag makes it return
                // instead of recomputing the width and bouncing back.
                isProgrammaticUpdate = true
                viewBinding.heightInput.setText(height.toString())
                isProgrammaticUpdate = false
                // Typing only updates the label; the bitmap is rescaled on export or when a preset
                // is tapped.
                updateTargetInfo(width, height)
            }
        })

        viewBinding.heightInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (isProgrammaticUpdate || s == null) return
                val height = s.toString().toIntOrNull() ?: return
                if (!keepAspectRatio) {
                    updateTargetInfoFromInputs()
                    return
                }
                if (height <= 0) return
                // Ratio 0.5625 and height 1920 give a width of 1080.
                val width = (height * sourceAspectRatio).roundToInt().coerceAtLeast(1)
                isProgrammaticUpdate = true
                viewBinding.widthInput.setText(width.toString())
                isProgrammaticUpdate = false
                updateTargetInfo(width, height)
            }
        })

        viewBinding.exportBtn.setOnClickListener {
            val width = viewBinding.widthInput.text.toString().toIntOrNull()
            val height = viewBinding.heightInput.text.toString().toIntOrNull()
            // Rejects empty, non-numeric, zero or negative sizes.
            if (width == null || height == null || width <= 0 || height <= 0) {
                ToastUtils.showToast(mContext, "请输入有效宽高")
                return@setOnClickListener
            }
            // If the check fails, the click ends without exporting and nothing here resumes it, so
            // the user taps again.
            if (!PermissionUtils.checkAndRequestPermissions(this, Constants.notCameraPermissions, 0)) {
                return@setOnClickListener
            }
            // Rescales from the source at the typed size so the saved bitmap matches the fields,
            // since typing alone never scaled it.
            applySize(width, height)
            exportToGallery()
        }
    }

    /**
     * Always scales from the untouched original, with filtering on; before an image is loaded it
     * does nothing.
     */
    private fun applySize(width: Int, height: Int) {
        val source = sourceBitmap ?: return
        val targetWidth = width.coerceAtLeast(1)
        val targetHeight = height.coerceAtLeast(1)
        currentBitmap = Bitmap.createScaledBitmap(source, targetWidth, targetHeight, true)
        viewBinding.previewImage.setImageBitmap(currentBitmap)
        setInputSize(targetWidth, targetHeight)
        updateTargetInfo(targetWidth, targetHeight)
    }

    /**
     * Without the flag, on a square source with the lock on, a 720 x 1280 preset would end as 1280
     * x 1280: the width watcher would set height to 720, then the height setText would drive width
     * to 1280.
     */
    private fun setInputSize(width: Int, height: Int) {
        isProgrammaticUpdate = true
        viewBinding.widthInput.setText(width.toString())
        viewBinding.heightInput.setText(height.toString())
        isProgrammaticUpdate = false
    }

    private fun updateTargetInfo(width: Int, height: Int) {
        viewBinding.targetInfoText.text = "目标分辨率：$width x $height"
    }

    /**
     * Used only while unlocked; an invalid or non-positive field keeps the previous label.
     */
    private fun updateTargetInfoFromInputs() {
        val width = viewBinding.widthInput.text.toString().toIntOrNull() ?: return
        val height = viewBinding.heightInput.text.toString().toIntOrNull() ?: return
        if (width <= 0 || height <= 0) return
        updateTargetInfo(width, height)
    }

    private fun exportToGallery() {
        val bitmap = currentBitmap ?: return
        // The file name is "ps_" followed by the current time formatted by DateUtils.
        val name = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
        val success = FileUtils.savePhotoToSDCard(mContext, bitmap, Constants.outPutPath, name, "png")
        if (success) {
            // The path is rebuilt from the same folder, name and "png" extension passed to
            // savePhotoToSDCard.
            val file = File(Constants.outPutPath + "/" + "$name.png")
            // The scan broadcast asks the media scanner to index the new file so it appears in the
            // gallery.
            val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            val uri = Uri.fromFile(file)
            intent.data = uri
            sendBroadcast(intent)
            savePath = file.absolutePath
            saveImageView.setImageBitmap(bitmap)
            saveDialog!!.show()
        } else {
            ToastUtils.showToast(mContext, "导出失败")
        }
    }

    private fun initDialog() {
        // Confirming leaves the screen, cancelling only closes the dialog, and touches outside are
        // ignored.
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        backDialog!!.setCanceledOnTouchOutside(false)

        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish()
        }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel()
        }

        // Each share entry passes savePath, a package name, a label and an activity class name to
        // ShareUtils.estimateApp.
        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById(R.id.imageView)
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, savePath!!, "com.tencent.mm", "微信", "com.tencent.mm.ui.tools.ShareImgUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, savePath!!, "com.tencent.mm", "朋友圈", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext, savePath!!, "com.tencent.mobileqq", "QQ", "com.tencent.mobileqq.activity.JumpActivity")
        }
        // Dismisses the dialog and closes this screen.
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }
        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog!!.cancel()
        }
        saveDialog!!.setCanceledOnTouchOutside(false)
    }

    companion object {
        /**
         * Stores the path under the "PATH" key that onBaseCreate reads.
         */
        fun startActivity(context: Context, path: String) {
            val intent = Intent(context, ResolutionActivity::class.java)
            intent.putExtra("PATH", path)
            context.startActivity(intent)
        }
    }
}
