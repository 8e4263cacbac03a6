/*
 * Lets the user paste or type a link, pulls a URL from it and posts it as a multipart form to the
 * video download endpoint. A loading dialog covers the request. A reply with code 1 and a download
 * URL opens VideoExtractPlayActivity, and anything else shows a toast. A guide dialog appears on
 * launch until its confirm button is pressed, and onDestroy disposes pending requests and closes
 * both dialogs.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.View
import com.apkfuns.logutils.LogUtils
import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.SPUtil
import com.base.lib_base.tools.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.tools.net.VideoBean
import com.selvarex.ps.databinding.ActVideoExtractLayoutBinding
import com.selvarex.ps.net.RequestClient
import com.selvarex.ps.net.ObserverResult
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.VideoUrlUtils
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import okhttp3.MultipartBody

class VideoExtractActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActVideoExtractLayoutBinding
    /**
     * Null until the guide is actually shown.
     */
    private var guideDialog: Dialog? = null
    private var loadDialog: ZLoadingDialog? = null
    /**
     * Collects each request subscription so onDestroy can dispose it.
     */
    private val requestDisposables = CompositeDisposable()

    companion object {
        // Preferences file and key that record whether the guide was confirmed.
        private const val SP_NAME = "video_extract"
        private const val SP_KEY_GUIDE = "guide_shown"

        fun startActivity(context: Context) {
            context.startActivity(Intent(context, VideoExtractActivity::class.java))
        }
    }

    override fun getLayoutId(): View {
        viewBinding = ActVideoExtractLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        // initDialog runs before initView, so loadDialog exists by the time the extract button can
        // be clicked.
        initDialog()
        initView()
        showGuideIfNeeded()
    }

    private fun initDialog() {
        loadDialog = ZLoadingDialog(mContext).apply {
            setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
            setLoadingColor(Color.BLACK)
            setHintText(getString(R.string.video_extract_loading))
            setHintTextColor(Color.BLACK)
            setCanceledOnTouchOutside(false)
        }
    }

    private fun initView() {
        viewBinding.backClick.setOnClickListener { finish() }

        viewBinding.pasteClick.setOnClickListener {
            pasteFromClipboard()
        }

        viewBinding.extractClick.setOnClickListener {
            extractVideo()
        }
    }

    private fun showGuideIfNeeded() {
        val shown = SPUtil.getBoolean(mContext, SP_NAME, SP_KEY_GUIDE, false)
        if (shown) return

        guideDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_video_extract_guide, Gravity.CENTER)
        guideDialog?.setCanceledOnTouchOutside(false)
        guideDialog?.findViewById<View>(R.id.confirmClick)?.setOnClickListener {
            // The flag is saved only here, so the guide keeps returning on each launch until
            // confirm is pressed.
            SPUtil.save(mContext, SP_NAME, SP_KEY_GUIDE, true)
            guideDialog?.dismiss()
        }
        guideDialog?.show()
    }

    private fun pasteFromClipboard() {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Takes the text of the first clip item, trimmed; a missing clip, item or text becomes an
        // empty string.
        val text = clipboard.primaryClip?.getItemAt(0)?.text?.toString()?.trim() ?: ""
        if (text.isEmpty()) {
            ToastUtils.showToast(mContext, getString(R.string.video_extract_clipboard_empty))
            return
        }
        viewBinding.urlEdit.setText(text)
        // Puts the cursor after the pasted text.
        viewBinding.urlEdit.setSelection(text.length)
    }

    private fun extractVideo() {
        val input = viewBinding.urlEdit.text.toString().trim()
        if (input.isEmpty()) {
            ToastUtils.showToast(mContext, getString(R.string.video_extract_url_empty))
            return
        }
        // A null or blank result from extractUrl is treated as an invalid link, before any dialog
        // or request.
        val url = VideoUrlUtils.extractUrl(input)
        if (url.isNullOrBlank()) {
            ToastUtils.showToast(mContext, getString(R.string.video_extract_url_invalid))
            return
        }

        loadDialog?.show()
        // The request body is a form with a single url field.
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
            .addFormDataPart("url", url)
            .build()

        // Runs the call on the IO scheduler and delivers results on the main thread, where the
        // dialogs and toasts are touched.
        RequestClient.getApiInstance().downloadVideo(builder)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { requestDisposables.add(it) }
            .subscribe(object : ObserverResult<VideoBean>() {
                override fun onResult(result: VideoBean) {
                    loadDialog?.cancel()
                    val downloadUrl = result.data?.download_url
                    LogUtils.e("downloadUrl========" + downloadUrl)
                    // Success needs both code 1 and a non-blank download URL; code 1 without a URL
                    // still falls to the toast.
                    if (result.code == 1 && !downloadUrl.isNullOrBlank()) {
                        VideoExtractPlayActivity.startActivity(mContext, downloadUrl)
                    } else {
                        // The server's message is preferred, with the generic failure text used
                        // when it is null.
                        ToastUtils.showToast(mContext, result.message ?: getString(R.string.video_extract_failed))
                    }
                }

                override fun onError(e: Throwable) {
                    loadDialog?.cancel()
                    ToastUtils.showToast(mContext, getString(R.string.video_extract_failed))
                }
            })
    }

    override fun onDestroy() {
        // clear disposes every tracked request so no callback reaches this destroyed screen.
        requestDisposables.clear()
        guideDialog?.dismiss()
        loadDialog?.cancel()
        super.onDestroy()
    }
}
