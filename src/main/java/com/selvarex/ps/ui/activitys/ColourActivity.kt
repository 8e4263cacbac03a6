/*
 * Shows an image passed in under the "IMG" extra and lets the user switch between that original
 * and a colorized copy fetched through AiServiceClient. The colorized result is requested only
 * once: its URL is cached in requestData and its bitmap in byteBitmap. Later taps on the second
 * tab reuse the cached result. Saving writes byteBitmap as a PNG and then opens a bottom dialog
 * with a preview and share buttons that read savePath. The dialogs are built in initDialog and
 * used through !!, so initDialog must run before any click handler can fire.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActColourLayoutBinding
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

class ColourActivity : LibBaseActivity() {

    /**
     * Assigned in getLayoutId, so that must run before onBaseCreate touches any view.
     */
    private lateinit var viewBinding : ActColourLayoutBinding

    /**
     * URL of the colorized result; it stays empty until a request succeeds, and that emptiness is
     * what triggers a request.
     */
    private var requestData = ""
    private var defaultData = ""
    /**
     * The image currently shown, either defaultData or requestData.
     */
    private var nowData = ""
    /**
     * Set while a colorize request is in flight, so that repeated taps do not start a second
     * request.
     */
    private var isProcessing = false
    /**
     * Decoded colorized bitmap; the save button needs it, and it stays null until a request
     * succeeds.
     */
    private var byteBitmap: Bitmap? = null
    private var backDialog: Dialog? = null
    internal var loadDialog: ZLoadingDialog? = null
    internal var saveDialog: Dialog? = null
    internal lateinit var saveImageView: ImageView
    /**
     * Set only after a successful save, and the share buttons dereference it with !!.
     */
    var savePath:String?= null


    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        ActivityManager.addActivity(this)

        // If the extra is missing, toString on null yields the text "null", which is then loaded
        // and later used as a file path.
        defaultData = intent.getStringExtra("IMG").toString()
        Glide.with(mContext)
            .load(defaultData)
            .into(viewBinding.imageView)
        initDialog()

        viewBinding.backClick.setOnClickListener {
            backDialog!!.show()
        }

        viewBinding.originalClick.setOnClickListener {
            setSelectView(1)
        }

        viewBinding.paintClick.setOnClickListener {
            setSelectView(2)
        }

        viewBinding.saveClick.setOnClickListener {
            // The bitmap is copied into a local val so the coroutine below saves the same bitmap
            // even if byteBitmap changes meanwhile.
            val bitmap = byteBitmap
            if (bitmap == null) {
                ToastUtils.showToast(mContext, "暂无可保存的处理结果")
                return@setOnClickListener
            }

            loadDialog!!.show()
            lifecycleScope.launch {
                // The timestamp makes each save a new file rather than overwriting an earlier one.
                val filename = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
                try {
                    val saved = withContext(Dispatchers.IO) {
                        FileUtils.savePhotoToSDCard(mContext, bitmap, Constants.outPutPath, filename, "png")
                    }

                    if (saved) {
                        // Rebuilt from the same folder, name and extension given to
                        // savePhotoToSDCard, so it points at the file just written.
                        savePath = "${Constants.outPutPath}/$filename.png"
                        // The preview is decoded from disk, so it shows what was actually written.
                        saveImageView.setImageBitmap(BitmapFactory.decodeFile(savePath))
                        saveDialog!!.show()
                    } else {
                        ToastUtils.showToast(mContext, "保存失败")
                    }
                } catch (throwable: Throwable) {
                    ToastUtils.showToast(mContext, throwable.message ?: "保存失败")
                } finally {
                    // Runs after success, failure or an exception, so the loader never stays open.
                    loadDialog?.cancel()
                }
            }
        }
    }

    private fun initDialog(){
        loadDialog = ZLoadingDialog(mContext)
        loadDialog!!.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE) //设置类型
            .setLoadingColor(Color.BLACK) // 颜色
            .setHintText("加载中..") // 文字
            .setHintTextColor(Color.BLACK)  // 设置字体颜色

        loadDialog!!.setCanceledOnTouchOutside(false)

        // Confirms leaving the screen; both the back button and the back key show it.
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        backDialog!!.setCanceledOnTouchOutside(false)
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            this.finish()
        }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel()
        }

        saveDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_save, Gravity.BOTTOM)
        saveImageView = saveDialog!!.findViewById(R.id.imageView)
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            // Each share button sends the saved file to a different target activity through
            // ShareUtils.estimateApp.
            ShareUtils.estimateApp(mContext,savePath!!,
                "com.tencent.mm","微信","com.tencent.mm.ui.tools.ShareImgUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext,savePath!!,
                "com.tencent.mm","朋友圈","com.tencent.mm.ui.tools.ShareToTimeLineUI")
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(mContext,savePath!!,
                "com.tencent.mobileqq","QQ","com.tencent.mobileqq.activity.JumpActivity")
        }

        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            // The dialog is dismissed before finish so it is not left attached to a finishing
            // activity.
            saveDialog!!.dismiss()
            this.finish()
        }
        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog!!.cancel()
        }
        saveDialog!!.setCanceledOnTouchOutside(false)
    }

    /**
     * Resets both tabs to gray, then highlights the chosen one: 1 shows the original and hides
     * save, and 2 shows the colorized result. For example, the first tap on 2 finds requestData
     * empty and calls repairPic, while a later tap just reloads the cached URL.
     */
    private fun setSelectView(i: Int) {
        val defaultList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.gray_filter_color))
        viewBinding.originalCheck.imageTintList = defaultList
        viewBinding.paintCheck.imageTintList = defaultList

        viewBinding.originalText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_filter_color))
        viewBinding.paintText.setTextColor(ContextCompat.getColor(mContext, R.color.gray_filter_color))

        when(i){
            1->{
                val selectList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.white))
                viewBinding.originalCheck.imageTintList = selectList
                viewBinding.originalText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                nowData = defaultData
                // Switching back to the original hides save, but byteBitmap is kept, so returning
                // to tab 2 can save without a new request.
                viewBinding.saveClick.setVisibility(View.GONE)
                Glide.with(mContext).load(nowData).into(viewBinding.imageView)
            }
            2->{
                val selectList = ColorStateList.valueOf(ContextCompat.getColor(mContext, R.color.white))
                viewBinding.paintCheck.imageTintList = selectList
                viewBinding.paintText.setTextColor(ContextCompat.getColor(mContext, R.color.white))
                if (requestData.isBlank()) {
                    repairPic(defaultData)
                } else {
                    nowData = requestData
                    viewBinding.saveClick.setVisibility(View.VISIBLE)
                    Glide.with(mContext).load(nowData).into(viewBinding.imageView)
                }
            }
        }
    }

    /**
     * Uploads the original file for colorizing, downloads the result as a bitmap, and stores both
     * for reuse by setSelectView and the save button.
     */
    private fun repairPic(imagePath: String){
        if (isProcessing) {
            return
        }

        isProcessing = true
        loadDialog!!.show()

        val imageFile = File(imagePath)
        lifecycleScope.launch {
            try {
                // A new client is built for each request.
                val client = AiServiceClient(MathUtils.getBlueId(mContext))
                val resultUrl = client.runColorize(imageFile, mapOf("mode" to "natural"))

                // Glide's future.get blocks the thread, so the download runs on the IO dispatcher.
                val bitmap = withContext(Dispatchers.IO) {
                    val manager = Glide.with(applicationContext)
                    val future = manager
                        .asBitmap()
                        .apply(RequestOptions().disallowHardwareConfig())
                        .load(resultUrl)
                        .submit()
                    try {
                        // The copy keeps the pixels alive after clear hands the original bitmap
                        // back to Glide; copy can return null, which is turned into an error.
                        future.get().copy(Bitmap.Config.ARGB_8888, false)
                            ?: throw IllegalStateException("AI 结果图片复制失败")
                    } finally {
                        manager.clear(future)
                    }
                }

                // State is updated only after the bitmap is in hand, so a failed request leaves
                // requestData empty and the next tap on tab 2 retries.
                requestData = resultUrl
                nowData = resultUrl
                byteBitmap = bitmap
                viewBinding.saveClick.setVisibility(View.VISIBLE)
                viewBinding.imageView.setImageBitmap(bitmap)
            } catch (throwable: Throwable) {
                ToastUtils.showToast(mContext, throwable.message ?: "请求失败,请重试.")
            } finally {
                // The flag and the loader are reset on both success and failure.
                isProcessing = false
                loadDialog?.cancel()
            }
        }
    }

    override fun getLayoutId(): View {
        viewBinding = ActColourLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The key event is consumed so the activity only closes through the dialog's confirm
        // button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//返回键先弹出退出确认框
            backDialog!!.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    companion object {
        /**
         * The extra key must match the one read in onBaseCreate.
         */
        fun startActivity(context: Context, imgUrl: String) {
            val intent = Intent(context, ColourActivity::class.java)
            intent.putExtra("IMG", imgUrl)
            context.startActivity(intent)
        }
    }
}
