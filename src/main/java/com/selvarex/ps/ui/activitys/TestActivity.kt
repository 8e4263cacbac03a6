/*
 * Plays a video, given as a file path or content URI, in a controller-less ExoPlayer with a custom
 * seek bar kept in sync both ways, plus a horizontal strip of one thumbnail per second.
 * onBaseCreate reads the path extra and builds the URI. It then calls initPlayer before
 * initTimeline, because the seek listener and the 16 ms progress loop both read player. Thumbnails
 * are decoded on a background thread and handed to the main thread one by one, where they are
 * appended to timelineBitmaps, the list shared with TimelineAdapter. onDestroy stops the loop and
 * releases the player.
 */
package com.selvarex.ps.ui.activitys

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.apkfuns.logutils.LogUtils
import com.base.lib_base.LibBaseActivity
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.adapter.TimelineAdapter
import com.selvarex.ps.databinding.ActTestLayoutBinding
import com.selvarex.ps.tools.ActivityManager
import java.io.File

class TestActivity : LibBaseActivity() {
    private lateinit var viewBinding: ActTestLayoutBinding
    private lateinit var videoUri: Uri
    /**
     * Handler on the main looper that drives the progress loop; onDestroy removes all of its
     * callbacks.
     */
    private val handler = Handler(Looper.getMainLooper())
    private lateinit var player: ExoPlayer
    /**
     * Changed only inside runOnUiThread blocks. TimelineAdapter is given this same list, so
     * additions show once it is notified or replaced.
     */
    private val timelineBitmaps = mutableListOf<Bitmap>()
    private var videoPath = ""
    companion object {
        /**
         * The path travels under the "TEST" extra, which onBaseCreate reads back under the same
         * key.
         */
        fun startActivity(context: Context, videoPath: String) {
            val intent = Intent(context, TestActivity::class.java)
            intent.putExtra("TEST", videoPath)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): View {
        viewBinding = ActTestLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)

        ImmersionBar.with(this).init()
        setStatusBar()

        val tempPath = intent.getStringExtra("TEST")
        // Without a path there is nothing to play, so the screen closes before player or videoUri
        // is set. onDestroy checks isInitialized for this case.
        if (tempPath == null) {
            LogUtils.e("videoPath is null")
            finish()
            return
        }
        videoPath = tempPath
        videoUri = buildVideoUri(videoPath)
        LogUtils.d("videoPath = $videoPath")
        LogUtils.d("videoUri = $videoUri")
        initPlayer()
        initTimeline()
        extractTimelineFrames(videoUri)
    }

    private fun buildVideoUri(path: String): Uri {
        return if (path.startsWith("content://")) {
            Uri.parse(path)
        } else {
            Uri.fromFile(File(path))
        }
    }

    private fun initPlayer() {
        val playerView = viewBinding.playerView
        // 确保 PlayerView 不显示控件
        playerView.useController = false
        playerView.hideController()
        playerView.setControllerVisibilityListener(null)
        player = ExoPlayer.Builder(this).build()
        viewBinding.playerView.player = player
        val mediaItem = MediaItem.fromUri(videoUri)
        player.setMediaItem(mediaItem)
        player.prepare()
        // Playback starts as soon as preparation completes, with no user action.
        player.playWhenReady = true
    }

    private fun initTimeline() {
        viewBinding.rvTimeline.layoutManager = LinearLayoutManager(
            this,
            LinearLayoutManager.HORIZONTAL,
            false
        )

        // 拖动播放
        viewBinding.timelineSeekBar.setOnSeekChanged { progress ->
            if (player.duration > 0) {
                // progress is a fraction of the length, e.g. 0.25 on a 40 000 ms video seeks to 10
                // 000 ms. Until the media is prepared the duration is unknown and not positive, so
                // seeks made before then are dropped.
                val seekPosition = (progress * player.duration).toLong()
                player.seekTo(seekPosition)
            }
        }

        // 进度条跟随播放
        val updateProgress = object : Runnable {
            override fun run() {
                // While paused the bar keeps its place, but the runnable still reposts itself.
                if (player.isPlaying && player.duration > 0) {
                    val progress = player.currentPosition.toFloat() / player.duration
                    viewBinding.timelineSeekBar.setProgress(progress)
                }
                // Reposts itself about every 16 ms, roughly once per display frame, until
                // onDestroy removes it.
                handler.postDelayed(this, 16)
            }
        }
        handler.post(updateProgress)
    }

    private fun extractTimelineFrames(videoUri: Uri) {
        Thread {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(this, videoUri)
                // A missing duration gives 0, which makes totalSeconds 0 and skips the frame loop.
                val durationMs = retriever
                    .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0

                // Truncates to whole seconds, e.g. a 4 500 ms video gives frames at 0, 1, 2 and 3
                // s.
                val totalSeconds = (durationMs / 1000).toInt()
                // Posted before any frame, so frames from an earlier run are gone before new ones
                // are added.
                runOnUiThread { timelineBitmaps.clear() }
                // 80 dp in pixels, e.g. density 2.75 gives 220 px.
                val displayHeight = (80 * resources.displayMetrics.density).toInt()
                for (i in 0 until totalSeconds) {
                    val timeUs = i * 1_000_000L
                    val bitmap = retriever.getFrameAtTime(
                        timeUs,
                        MediaMetadataRetriever.OPTION_CLOSEST
                    )
                    if (bitmap != null) {
                        val scaledBitmap = scaleBitmapForTimeline(bitmap, displayHeight)
                        // The full-size frame is freed right after scaling and only the small copy
                        // is kept.
                        bitmap.recycle()
                        // The adapter over the same list is created on frame 0, 3, 6 or so on.
                        // Once it exists, the strip refreshes on every added frame.
                        runOnUiThread {
                            timelineBitmaps.add(scaledBitmap)
                            val currentAdapter = viewBinding.rvTimeline.adapter
                            if (currentAdapter != null) {
                                currentAdapter.notifyItemInserted(timelineBitmaps.size - 1)
                            } else if (i % 3 == 0) {
                                // The frame was added to the list just before this line, so the
                                // new adapter already includes it.
                                viewBinding.rvTimeline.adapter =
                                    TimelineAdapter(timelineBitmaps)
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                LogUtils.e("extractTimelineFrames failed: $e")
            } finally {
                // Runs whether extraction finished or threw.
                retriever.release()
            }
            // Runs after the loop or an error and sets a fresh adapter over the whole list. The
            // strip then shows every frame, even if no adapter was made during the loop.
            runOnUiThread {
                viewBinding.rvTimeline.adapter = TimelineAdapter(timelineBitmaps)
            }
        }.start()
    }


    /**
     * Keeps the aspect ratio, e.g. a 1920x1080 frame at 220 px high becomes 391x220, since 1920 ×
     * 220 / 1080 truncates to 391.
     */
    private fun scaleBitmapForTimeline(src: Bitmap, targetHeight: Int): Bitmap {
        val ratio = targetHeight.toFloat() / src.height
        val targetWidth = (src.width * ratio).toInt()
        return Bitmap.createScaledBitmap(src, targetWidth, targetHeight, true)
    }

    private fun extractFrames10Fps(videoUri: Uri) {
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(this, videoUri)

        val durationMs = retriever
            .extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLong() ?: 0

        // 1 秒 = 1_000_000 微秒（us）
        // 每 100ms 取一帧
        val stepUs = 100_000L
        var timeUs = 0L

        while (timeUs <= durationMs * 1000) {
            retriever.getFrameAtTime(timeUs)
            timeUs += stepUs
        }
        retriever.release()
    }
    override fun onDestroy() {
        super.onDestroy()
        // Removes the progress runnable so it no longer reads player after release.
        handler.removeCallbacksAndMessages(null)
        // player is still unset if onBaseCreate returned early for a missing path.
        if (::player.isInitialized) player.release()
    }
}
