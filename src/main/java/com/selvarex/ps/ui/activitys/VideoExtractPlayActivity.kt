/*
 * Downloads the video at the URL passed in the intent into the cache directory, plays it in a
 * VideoView sized to fit its container, and can copy it into the shared video collection.
 * onBaseCreate reads the URL, and downloadAndPlay runs the download on the IO dispatcher; on
 * success it hands the file to setupVideoPlayer, and on a blank URL or failed download it closes
 * the screen. Once the player is prepared, a main-looper Handler repeatedly runs progressRunnable
 * to move a seek bar whose range is treated as 0..1000. isSeeking pauses those updates while the
 * user drags, and localVideoFile is shared by the save path and by onDestroy, which deletes the
 * cached copy.
 */
package com.selvarex.ps.ui.activitys

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.media.MediaPlayer
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.widget.FrameLayout
import android.widget.SeekBar
import androidx.lifecycle.lifecycleScope
import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActVideoExtractPlayLayoutBinding
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.DouyinVideoDownloader
import com.selvarex.ps.tools.JudgeUtils
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoExtractPlayActivity : LibBaseActivity() {

    companion object {
        /**
         * Key under which startActivity stores the URL and onBaseCreate reads it back.
         */
        private const val EXTRA_VIDEO_URL = "VIDEO_URL"

        fun startActivity(context: Context, videoUrl: String) {
            val intent = Intent(context, VideoExtractPlayActivity::class.java)
            intent.putExtra(EXTRA_VIDEO_URL, videoUrl)
            context.startActivity(intent)
        }
    }

    private lateinit var viewBinding: ActVideoExtractPlayLayoutBinding
    /**
     * Set only after a successful download, so saveVideoToGallery does nothing while it is still
     * null.
     */
    private var localVideoFile: File? = null
    private var loadDialog: ZLoadingDialog? = null
    /**
     * Bound to the main looper so progressRunnable runs on the UI thread, where it updates views.
     */
    private val progressHandler = Handler(Looper.getMainLooper())
    /**
     * True from onStartTrackingTouch to onStopTrackingTouch; updateProgress skips its work while
     * it is set, so timer ticks do not move the thumb the user is dragging.
     */
    private var isSeeking = false
    /**
     * Empty when the extra is missing, which downloadAndPlay treats the same as a failed download.
     */
    private var videoUrl: String = ""

    override fun getLayoutId(): View {
        viewBinding = ActVideoExtractPlayLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        videoUrl = intent.getStringExtra(EXTRA_VIDEO_URL) ?: ""
        // initDialog must run before downloadAndPlay, because downloadAndPlay shows loadDialog
        // straight away.
        initDialog()
        initView()
        downloadAndPlay()
    }

    private fun initDialog() {
        loadDialog = ZLoadingDialog(mContext).apply {
            setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
            setLoadingColor(Color.BLACK)
            setHintText(getString(R.string.video_extract_downloading))
            setHintTextColor(Color.BLACK)
            setCanceledOnTouchOutside(false)
        }
    }

    private fun initView() {
        viewBinding.backClick.setOnClickListener { finish() }
        viewBinding.saveClick.setOnClickListener { saveVideoToGallery() }
        viewBinding.playPauseClick.setOnClickListener { togglePlayPause() }

        viewBinding.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Progress is per mille of the duration, and only the time label changes while
                // dragging; the real seek waits for release. For example, progress 250 with an
                // 80000 ms duration gives 20000 ms, shown as 00:20.
                if (fromUser && viewBinding.videoView.duration > 0) {
                    val duration = viewBinding.videoView.duration
                    val seekMs = (progress / 1000f * duration).toInt()
                    viewBinding.currentTime.text = formatTime(seekMs.toLong())
                }
            }
            override fun onStartTrackingTouch(seekBar: SeekBar?) { isSeeking = true }
            override fun onStopTrackingTouch(seekBar: SeekBar?) {
                if (viewBinding.videoView.duration > 0) {
                    val duration = viewBinding.videoView.duration
                    // Reads the final thumb position when the finger lifts, so only one seekTo is
                    // issued per drag.
                    val seekMs = (viewBinding.seekBar.progress / 1000f * duration).toInt()
                    viewBinding.videoView.seekTo(seekMs)
                }
                isSeeking = false
            }
        })
    }

    private fun downloadAndPlay() {
        // A blank URL closes the screen before any dialog is shown.
        if (videoUrl.isBlank()) {
            ToastUtils.showToast(mContext, getString(R.string.video_extract_failed))
            finish()
            return
        }
        loadDialog?.show()
        lifecycleScope.launch {
            val file = withContext(Dispatchers.IO) {
                // Written to cacheDir with a name built from the current time; onDestroy deletes
                // it.
                val saveFile = File(
                    cacheDir,
                    "extract_${DateUtils.forMatTime(System.currentTimeMillis(), 13)}.mp4"
                )
                // download reports success as a Boolean, and false turns into a null file.
                if (DouyinVideoDownloader.download(videoUrl, saveFile)) saveFile else null
            }
            // Runs on the main thread after the IO block returns, so the dialog is dismissed on
            // both the success and the failure path.
            loadDialog?.cancel()
            if (file == null) {
                ToastUtils.showToast(mContext, getString(R.string.video_extract_failed))
                finish()
                return@launch
            }
            // Stored before player setup so that save and onDestroy can find the file.
            localVideoFile = file
            setupVideoPlayer(file)
        }
    }

    private fun setupVideoPlayer(file: File) {
        viewBinding.videoView.setVideoURI(Uri.fromFile(file))
        viewBinding.videoView.setOnPreparedListener { mp ->
            // 非满屏（不裁切，保留黑边）
            mp.setVideoScalingMode(MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT)
            // 播放完毕，停止刷新进度并将进度条置满
            mp.setOnCompletionListener {
                // Playback has ended here, so isPlaying is false and the label shows the play
                // text.
                viewBinding.playPauseClick.text =
                    getString(if (viewBinding.videoView.isPlaying) R.string.video_extract_pause else R.string.video_extract_play)
                progressHandler.removeCallbacks(progressRunnable)
                // Fills the bar because the last tick can fall up to 500 ms before the real end.
                viewBinding.seekBar.progress = viewBinding.seekBar.max
            }
            viewBinding.totalTime.text = formatTime(mp.duration.toLong())
            // 手动调整 VideoView 尺寸，配合非满屏显示
            adjustVideoViewSize(mp)
            // Starting inside the prepared listener makes playback begin as soon as the file is
            // ready.
            viewBinding.videoView.start()
            viewBinding.playPauseClick.text =
                getString(if (viewBinding.videoView.isPlaying) R.string.video_extract_pause else R.string.video_extract_play)
            progressHandler.post(progressRunnable)
        }
        viewBinding.videoView.setOnErrorListener { _, _, _ ->
            ToastUtils.showToast(mContext, getString(R.string.video_extract_failed))
            // Returning true marks the error as handled. The screen stays open, showing only the
            // toast.
            true
        }
    }

    /**
     * 根据视频原始尺寸和容器尺寸，计算缩放后的显示大小，实现非满屏效果。
     */
    private fun adjustVideoViewSize(mp: MediaPlayer) {
        val videoW = mp.videoWidth
        val videoH = mp.videoHeight
        // A dimension of zero or less cannot give an aspect ratio, so the current layout is kept.
        if (videoW <= 0 || videoH <= 0) return

        val container = viewBinding.videoContainer
        val containerW = container.width
        val containerH = container.height
        if (containerW <= 0 || containerH <= 0) {
            // 容器尺寸未准备好，延迟执行
            container.post { adjustVideoViewSize(mp) }
            return
        }

        val videoAspect = videoW.toFloat() / videoH
        val containerAspect = containerW.toFloat() / containerH

        // For example, a 1080x1920 video (aspect 0.5625) in a 1080x1600 container (aspect 0.675)
        // is narrower, so the height gives 1600 and the width 900. A 1920x1080 video in the same
        // container gives 1080x607.
        val (newW, newH) = if (videoAspect > containerAspect) {
            // 视频更宽，以宽为基准
            val w = containerW
            val h = (w / videoAspect).toInt()
            Pair(w, h)
        } else {
            // 视频更高（或等比），以高为基准
            val h = containerH
            val w = (h * videoAspect).toInt()
            Pair(w, h)
        }

        val params = FrameLayout.LayoutParams(newW, newH)
        // Centering inside the FrameLayout leaves equal bars on both sides of the shorter axis.
        params.gravity = android.view.Gravity.CENTER
        viewBinding.videoView.layoutParams = params
    }

    private fun togglePlayPause() {
        if (viewBinding.videoView.isPlaying) {
            viewBinding.videoView.pause()
            progressHandler.removeCallbacks(progressRunnable)
        } else {
            // Restarting the tick loop here is needed because completion, pause and onPause all
            // remove it.
            viewBinding.videoView.start()
            progressHandler.post(progressRunnable)
        }
        // Called after the state change so the label matches the new isPlaying value.
        updatePlayPauseText()
    }

    private fun updatePlayPauseText() {
        viewBinding.playPauseClick.text =
            getString(if (viewBinding.videoView.isPlaying) R.string.video_extract_pause else R.string.video_extract_play)
    }

    /**
     * Used by setupVideoPlayer, togglePlayPause, updateProgress, onPause and onDestroy, all of
     * which run after construction, when this property is already set.
     */
    private val progressRunnable = object : Runnable {
        override fun run() {
            updateProgress()
            // Reschedules itself every 500 ms while playing. togglePlayPause and onPause remove it
            // when playback stops.
            if (viewBinding.videoView.isPlaying) progressHandler.postDelayed(this, 500)
        }
    }

    private fun updateProgress() {
        val pos = viewBinding.videoView.currentPosition
        val dur = viewBinding.videoView.duration
        // While seeking, run still reschedules the runnable; only the view updates are skipped.
        if (dur <= 0 || isSeeking) return
        viewBinding.currentTime.text = formatTime(pos.toLong())
        // Maps position to per mille, for example 30000 ms of 120000 ms gives 250.
        viewBinding.seekBar.progress = (1000f * pos / dur).toInt()
        if (!viewBinding.videoView.isPlaying) progressHandler.removeCallbacks(progressRunnable)
    }

    private fun saveVideoToGallery() {
        val file = localVideoFile ?: return
        // If this check returns false, saving stops here with no dialog shown.
        if (!JudgeUtils.exportPayJudge(mContext)) return
        // Reuses the download dialog and swaps in the save hint.
        loadDialog?.setHintText(getString(R.string.save))?.show()
        lifecycleScope.launch {
            val success = withContext(Dispatchers.IO) {
                try {
                    val name = "ps_${DateUtils.forMatTime(System.currentTimeMillis(), 13)}.mp4"
                    val values = ContentValues().apply {
                        put(MediaStore.MediaColumns.DISPLAY_NAME, name)
                        put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
                        put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + "/ps")
                        // A pending entry stays hidden from other apps until the update below sets
                        // this flag to 0.
                        put(MediaStore.MediaColumns.IS_PENDING, 1)
                    }
                    // If insert returns null, no row exists, so there is nothing to clean up.
                    val uri = contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values) ?: return@withContext false
                    val copied = try {
                        // A null output stream skips use, so the expression compares null != null
                        // and yields false, the same result as a failed copy.
                        contentResolver.openOutputStream(uri)?.use { out -> file.inputStream().use { it.copyTo(out) } } != null
                    } catch (e: IOException) {
                        false
                    }
                    if (!copied) {
                        // Removes the pending row so no empty entry is left behind.
                        contentResolver.delete(uri, null, null)
                        return@withContext false
                    }
                    // Clearing first means the update writes only the IS_PENDING column.
                    values.clear()
                    values.put(MediaStore.MediaColumns.IS_PENDING, 0)
                    contentResolver.update(uri, values, null, null)
                    true
                } catch (e: IOException) {
                    false
                }
            }
            loadDialog?.cancel()
            ToastUtils.showToast(mContext, getString(if (success) R.string.video_extract_save_success else R.string.video_extract_save_failed))
        }
    }

    /**
     * Truncates to whole seconds and never wraps into hours, so 125000 ms gives 02:05 and 3690000
     * ms gives 61:30.
     */
    private fun formatTime(ms: Long): String {
        val s = TimeUnit.MILLISECONDS.toSeconds(ms)
        return String.format("%02d:%02d", s / 60, s % 60)
    }

    override fun onPause() {
        super.onPause()
        if (viewBinding.videoView.isPlaying) {
            viewBinding.videoView.pause()
            updatePlayPauseText()
        }
        // Removed even when the video was not playing, so no queued tick survives into the paused
        // state.
        progressHandler.removeCallbacks(progressRunnable)
    }

    override fun onDestroy() {
        // Cleared first so no queued tick runs after the activity is gone.
        progressHandler.removeCallbacks(progressRunnable)
        viewBinding.videoView.stopPlayback()
        // Only the cached download is deleted here; a copy already saved to the collection is
        // separate and stays. The delete result is ignored.
        localVideoFile?.delete()
        // Dismisses a dialog that may still be showing when the screen closes.
        loadDialog?.cancel()
        super.onDestroy()
    }
}
