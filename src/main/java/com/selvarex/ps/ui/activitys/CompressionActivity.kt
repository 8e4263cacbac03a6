/*
 * Shows an image loaded from a path in the launching intent, lets the user choose a compression
 * quality and an output format, then writes the compressed copy to the export directory and opens
 * a share dialog. onBaseCreate builds the dialogs first, loads the bitmap, and only then wires the
 * controls, so every listener can rely on sourceBitmap being set. The slider and radio group write
 * exportQuality and exportType, and exportToGallery reads both when the export button is tapped.
 * After a successful write, savePath is set before the save dialog opens, so the share buttons
 * always send the file that was just written.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActCompressionLayoutBinding
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import com.selvarex.ps.tools.PermissionUtils
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE
import java.io.File
import java.io.FileOutputStream

class CompressionActivity : LibBaseActivity() {
    private lateinit var viewBinding: ActCompressionLayoutBinding
    private var sourceBitmap: Bitmap? = null
    /**
     * Used both as the file extension and as the key for getCompressFormat. The default of jpg
     * matches the fallback branch of the format group listener.
     */
    private var exportType: String = "jpg"
    /**
     * Passed to Bitmap.compress as its quality. The slider listener keeps it within 1..100, and
     * the PNG format ignores it.
     */
    private var exportQuality: Int = 80

    private var backDialog: Dialog? = null
    private var saveDialog: Dialog? = null
    private var loadDialog: ZLoadingDialog? = null
    /**
     * Absolute path of the most recent successful export. The share buttons read it, and they can
     * only be reached after exportToGallery has assigned it.
     */
    private var savePath: String? = null
    /**
     * Assigned in initDialog from the save dialog's layout, so initDialog must run before any
     * export.
     */
    private lateinit var saveImageView: ImageView

    override fun getLayoutId(): View {
        viewBinding = ActCompressionLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        setStatusBar()
        // Runs before the path check, so the dialogs exist even if the activity closes right away,
        // and before initListeners, whose back button shows backDialog.
        initDialog()

        loadDialog = ZLoadingDialog(mContext)
        loadDialog!!.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE).setLoadingColor(Color.BLACK)
            .setHintText("加载中..")
            .setHintTextColor(Color.BLACK)
        loadDialog!!.setCanceledOnTouchOutside(false)

        val path = intent.getStringExtra("PATH")
        // A missing or empty path closes the screen before any listeners are attached.
        if (path.isNullOrEmpty()) {
            ToastUtils.showToast(mContext, "图片路径无效")
            finish()
            return
        }
        // A null result means the image could not be decoded, and the screen closes in that case
        // too.
        sourceBitmap = FileUtils.correctImageRotation(path)
        if (sourceBitmap == null) {
            ToastUtils.showToast(mContext, "图片加载失败")
            finish()
            return
        }

        viewBinding.imageView.setImageBitmap(sourceBitmap)
        initListeners()
    }

    private fun initDialog() {
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        backDialog!!.setCanceledOnTouchOutside(false)
        // Confirming the back prompt leaves the screen; the cancel button only hides the prompt.
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish()
        }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel()
        }

        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById(R.id.imageView)
        // All three share buttons pass savePath together with a target package and activity class.
        // The first two use the same package and differ only in the activity they open.
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                savePath!!,
                "com.tencent.mm",
                "微信",
                "com.tencent.mm.ui.tools.ShareImgUI"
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
        // Dismisses the dialog before finishing so it is not left attached to the closing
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

    private fun initListeners() {
        viewBinding.backClick.setOnClickListener { backDialog?.show() }
        // Shows the default quality of 80 until the slider first reports a change.
        viewBinding.qualityLabel.text = "压缩比例：${exportQuality}%"
        viewBinding.qualitySeekBar.setOnSeekBarChangeListener(object :
            SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Clamps the slider value, so a progress of 0 is stored as 1 and anything above
                // 100 is stored as 100.
                exportQuality = progress.coerceIn(1, 100)
                viewBinding.qualityLabel.text = "压缩比例：${exportQuality}%"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        viewBinding.formatGroup.setOnCheckedChangeListener { _, id ->
            exportType = when (id) {
                R.id.pngFormat -> "png"
                R.id.webpFormat -> "webp"
                else -> "jpg"
            }
        }
        viewBinding.exportBtn.setOnClickListener {
            // Export proceeds only when the permission check returns true; otherwise this tap does
            // nothing more.
            if (!PermissionUtils.checkAndRequestPermissions(
                    this,
                    Constants.notCameraPermissions,
                    0,
                )
            ) {
                return@setOnClickListener
            }
            exportToGallery()
        }
    }

    private fun exportToGallery() {
        val bitmap = sourceBitmap ?: return
        val fileName = "ps_${DateUtils.forMatTime(System.currentTimeMillis(), 13)}"
        val outputFile = File(Constants.outPutPath, "$fileName.$exportType")
        // Never null here, because outputFile is built with Constants.outPutPath as its parent.
        val outputDir: File = outputFile.parentFile!!
        if (!outputDir.exists()) {
            outputDir.mkdirs()
        }
        val format = getCompressFormat(exportType)
        // Turns any exception from opening or writing the file into false. The use block closes
        // the stream either way, and a false result from compress also counts as failure.
        val saved = runCatching {
            FileOutputStream(outputFile).use { out ->
                val ok = bitmap.compress(format, exportQuality, out)
                out.flush()
                ok
            }
        }.getOrDefault(false)
        if (!saved) {
            ToastUtils.showToast(mContext, "导出失败")
            return
        }
        // Asks the media scanner to index the new file so it appears in the gallery.
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanIntent.data = Uri.fromFile(outputFile)
        sendBroadcast(scanIntent)
        savePath = outputFile.absolutePath
        saveImageView.setImageBitmap(bitmap)
        saveDialog?.show()
    }

    private fun getCompressFormat(type: String): Bitmap.CompressFormat {
        // Lowercasing means "PNG" and "png" map to the same format; any unrecognised type falls
        // back to JPEG.
        return when (type.lowercase()) {
            "png" -> Bitmap.CompressFormat.PNG
            "webp" -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and above, WEBP_LOSSY is used; older devices use the deprecated WEBP
                // constant.
                Bitmap.CompressFormat.WEBP_LOSSY
            } else {
                @Suppress("DEPRECATION")
                Bitmap.CompressFormat.WEBP
            }

            else -> Bitmap.CompressFormat.JPEG
        }
    }

    companion object {
        fun startActivity(context: Context, imagePath: String) {
            val intent = Intent(context, CompressionActivity::class.java)
            // The key must match the one onBaseCreate reads, or the new screen closes immediately.
            intent.putExtra("PATH", imagePath)
            context.startActivity(intent)
        }
    }
}
