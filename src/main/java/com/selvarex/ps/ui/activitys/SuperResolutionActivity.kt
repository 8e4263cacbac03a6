/*
 * Shows a picked image, caches a rotation-corrected copy, sends it to an AI upscaling service in
 * balanced mode, then displays the returned image and can save it as a PNG with share options.
 * onBaseCreate loads and caches the source, builds the dialogs and wires the buttons. repairPic
 * runs the upload and download on lifecycleScope and stores resultBitmap, which savePhoto needs
 * before it writes to Constants.outPutPath and opens the share dialog. savePath is set only after
 * a successful save and is read by the share buttons. Both the back button and the back key show
 * backDialog, so leaving needs confirmation.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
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
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActSuperResolutionLayoutBinding
import com.selvarex.ps.net.AiServiceClient
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import com.selvarex.ps.tools.MathUtils
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE

import java.io.File

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * AI 超清画质：
 *  - 通过 [AiServiceClient.runUpscale] 调用 ai-service 的超分接口，
 *    使用 balanced 模式。
 */
class SuperResolutionActivity : LibBaseActivity() {

    companion object {
        /**
         * Callers pass the image path under the "PATH" extra, which onBaseCreate reads.
         */
        fun startActivity(context: Context, path: String) {
            val intent = Intent(context, SuperResolutionActivity::class.java)
            intent.putExtra("PATH", path)
            context.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActSuperResolutionLayoutBinding

    private var loadDialog: ZLoadingDialog? = null
    private var backDialog: Dialog? = null
    private var saveDialog: Dialog? = null

    /** 处理后的 Bitmap，保存时直接使用。 */
    private var resultBitmap: Bitmap? = null

    /** 已落盘的待编辑图片（无论是调用方提供还是缓存下来） */
    private var imagePath: String = ""

    /** 已保存到本地的输出图路径 */
    var savePath: String? = null

    /**
     * Bound in initDialog from the save dialog's layout; savePhoto puts the saved result on it.
     */
    private lateinit var saveImageView: ImageView

    override fun getLayoutId(): View {
        viewBinding = ActSuperResolutionLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        ActivityManager.addActivity(this)
        // A missing extra becomes the text "null" rather than a Kotlin null, because toString is
        // called on the nullable value.
        imagePath = intent.getStringExtra("PATH").toString()

        loadDialog = ZLoadingDialog(mContext).apply {
            setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
                .setLoadingColor(Color.BLACK)
                .setHintText("加载中..")
                .setHintTextColor(Color.BLACK)
            setCanceledOnTouchOutside(false)
        }

        // If no bitmap comes back, the activity closes before any dialog or click listener is set
        // up.
        val sourceBitmap = FileUtils.correctImageRotation(imagePath)
        if (sourceBitmap == null) {
            ToastUtils.showToast(mContext, "图片加载失败")
            finish()
            return
        }
        viewBinding.imageView.setImageBitmap(sourceBitmap)
        // 把原图落到 cache，后续上传使用该文件路径
        val cachePath = FileUtils.saveBitmapToCache(
            mContext, sourceBitmap, "source_${DateUtils.forMatTime(System.currentTimeMillis(), 13)}.png"
        )
        if (cachePath == null) {
            ToastUtils.showToast(mContext, "图片准备失败")
            finish()
            return
        }
        // From here on imagePath points at the cached PNG, so repairPic uploads the
        // rotation-corrected image and not the caller's file.
        imagePath = cachePath

        // The dialogs are built before the click listeners below, which show them.
        initDialog()

        viewBinding.startClick.setOnClickListener { repairPic() }
        viewBinding.saveClick.setOnClickListener { savePhoto() }
        viewBinding.backClick.setOnClickListener { backDialog!!.show() }
    }

    private fun initDialog() {
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER).apply {
            setCanceledOnTouchOutside(false)
            // Confirm closes the prompt and the activity; cancel only closes the prompt.
            findViewById<TextView>(R.id.affClick).setOnClickListener { backDialog!!.dismiss(); finish() }
            findViewById<TextView>(R.id.canClick).setOnClickListener { backDialog!!.cancel() }
        }

        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM).apply {
            saveImageView = findViewById(R.id.imageView)
            // The share buttons read savePath, which savePhoto sets just before it shows this
            // dialog.
            findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
                ShareUtils.estimateApp(mContext, savePath!!, "com.tencent.mm", "微信", "com.tencent.mm.ui.tools.ShareImgUI")
            }
            findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
                ShareUtils.estimateApp(mContext, savePath!!, "com.tencent.mm", "朋友圈", "com.tencent.mm.ui.tools.ShareToTimeLineUI")
            }
            findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
                ShareUtils.estimateApp(mContext, savePath!!, "com.tencent.mobileqq", "QQ", "com.tencent.mobileqq.activity.JumpActivity")
            }
            // This button ends the activity instead of returning to the editor.
            findViewById<Button>(R.id.reMakeClick).setOnClickListener {
                saveDialog!!.dismiss()
                finish()
            }
            findViewById<ImageView>(R.id.closeClick).setOnClickListener { saveDialog!!.cancel() }
            setCanceledOnTouchOutside(false)
        }
    }

    private fun repairPic() {
        loadDialog!!.show()
        val sourceFile = File(imagePath)
        // Disabling start blocks a second upload while one runs; it is enabled again only in the
        // catch block.
        viewBinding.startClick.setClickable(false)

        lifecycleScope.launch {
            try {
                // 用本地设备 ID 调用 ai-service
                val deviceId = MathUtils.getBlueId(mContext)
                val client = AiServiceClient(deviceId)
                // runUpscale suspends until the service returns a URL for the upscaled image.
                val outputUrl = client.runUpscale(
                    sourceFile,
                    mapOf("mode" to "balanced")
                )

                // 用 Glide 拉取远端图，再 copy 一份（finally 中会 clear 掉 Glide 的 target）
                val bitmap = withContext(Dispatchers.IO) {
                    // submit().get() blocks, so the download runs on the IO dispatcher.
                    val rm = Glide.with(applicationContext)
                    val target = rm.asBitmap()
                        .apply(RequestOptions().disallowHardwareConfig())
                        .load(outputUrl).submit()
                    try {
                        // With hardware bitmaps disallowed, the bitmap can be copied; the copy
                        // stays valid after the Glide target is cleared.
                        target.get().copy(Bitmap.Config.ARGB_8888, false)
                            ?: throw IllegalStateException("AI 结果图片复制失败")
                    } finally {
                        // Clearing the target hands Glide's bitmap back to Glide, which is why the
                        // result is copied first.
                        rm.clear(target)
                    }
                }
                resultBitmap = bitmap
                viewBinding.imageView.setImageBitmap(bitmap)

                // After a success, start stays disabled and the bottom controls are hidden, so
                // each screen upscales only once.
                viewBinding.startClick.setClickable(false)
                viewBinding.startCheck.isChecked = false
                viewBinding.saveClick.visibility = View.VISIBLE
                viewBinding.bottomLayout.visibility = View.GONE
            } catch (e: Exception) {
                viewBinding.startClick.setClickable(true)
                // Shows the exception's own message, or a generic retry hint when the message is
                // null.
                ToastUtils.showToast(mContext, e.message ?: "请求失败,请重试.")
            } finally {
                // The loading dialog closes on both success and failure.
                loadDialog?.cancel()
            }
        }
    }

    private fun savePhoto() {
        // A local copy lets the null check smart-cast and keeps this save on the bitmap seen at
        // the time of the tap.
        val bitmap = resultBitmap
        if (bitmap == null) {
            ToastUtils.showToast(mContext, "暂无可保存的处理结果")
            return
        }
        loadDialog?.show()
        lifecycleScope.launch {
            try {
                // The timestamp name uses the same format 13 as the cached source file.
                val savedName = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
                val saved = withContext(Dispatchers.IO) {
                    FileUtils.savePhotoToSDCard(mContext, bitmap, Constants.outPutPath, savedName, "png")
                }
                if (!saved) {
                    ToastUtils.showToast(mContext, "保存失败..")
                    return@launch
                }
                // This path is rebuilt from the same directory, name and "png" passed to
                // savePhotoToSDCard, so a change to one must be made to the other.
                val out = File(Constants.outPutPath + "/" + savedName + ".png")
                // A media scanner broadcast for the new file lets gallery apps list it.
                sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE).apply { data = Uri.fromFile(out) })
                savePath = out.absolutePath
                saveImageView.setImageBitmap(bitmap)
                saveDialog!!.show()
            } catch (e: Exception) {
                ToastUtils.showToast(mContext, e.message ?: "保存失败..")
            } finally {
                loadDialog?.cancel()
            }
        }
    }

    /**
     * The hardware back key shows the same confirmation as the back button, and returning true
     * consumes the event.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog!!.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
