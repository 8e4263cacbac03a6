/*
 * Shows a video's frames as a horizontal thumbnail strip with a large preview, and saves the
 * selected frame to the shared gallery. On create it reads the video path, builds the dialogs and
 * reads the duration. It then runs FFmpeg, which writes ten frames per second into a cache
 * directory; the callback fills frameImageList, builds the strip on the main thread and preloads
 * bitmaps. Scrolling turns the horizontal offset into currentThumbIndex, which the preview, the
 * time label and the save all read. Decoded bitmaps are shared through a byte-sized LruCache, and
 * both the cache and the frame directory are cleared in onDestroy.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.util.LruCache
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.arthenica.ffmpegkit.FFmpegKit
import com.base.lib_base.LibBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActVideoFrameLayoutBinding
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.JudgeUtils
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE

import java.io.File
import java.util.concurrent.TimeUnit

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VideoFrameActivity : LibBaseActivity() {

    companion object {

        /**
         * Passes the path under the "PATH" extra, which onBaseCreate reads back; a missing extra
         * becomes an empty string.
         */
        fun startActivity(context: Context, videoPath: String) {
            val intent = Intent(context, VideoFrameActivity::class.java)
            intent.putExtra("PATH", videoPath)
            context.startActivity(intent)
        }

    }

    private var backDialog: Dialog? = null
    private lateinit var viewBinding: ActVideoFrameLayoutBinding
    /**
     * Index into frameImageList of the frame shown in the preview; it is reset to 0 after
     * extraction and recomputed on every scroll.
     */
    private var currentThumbIndex = 0
    private var videoPath = ""
    /**
     * Absolute paths of the extracted frames in file-name order. The FFmpeg callback fills the
     * list off the main thread; the scroll listener, the preview and the save read it.
     */
    val frameImageList = ArrayList<String>()
    private var videoDurationMs = 0L
    /**
     * Capacity is counted in bytes through sizeOf. For example, a 720x1280 ARGB_8888 frame takes
     * 720*1280*4 = 3,686,400 bytes, so only two such frames fit and the least recently used is
     * evicted.
     */
    val bitmapCache: LruCache<String, Bitmap> = object : LruCache<String, Bitmap>(10 * 1024 * 1024) {
        override fun sizeOf(key: String, value: Bitmap): Int = value.byteCount
    }
    var loadDialog: ZLoadingDialog? = null
    private  lateinit var saveImageView: ImageView
    /**
     * Set only after a frame is saved and its file path is found, just before saveDialog is shown;
     * the share buttons read it.
     */
    var savePath: String? = null
    private var saveDialog: Dialog? = null
    private val thumbWidthDp = 80f
    /**
     * Pixel width of one thumbnail, used to estimate the strip's total width; at density 3.0 it is
     * 240 px. It is lazy because resources are read on first use.
     */
    private val thumbWidthPx by lazy { (thumbWidthDp * resources.displayMetrics.density).toInt() }


    /**
     * initDialog must run before extractFrames, which shows loadDialog through !!.
     * getVideoDuration runs synchronously first, so videoDurationMs is set before any time label
     * is drawn.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        videoPath = intent.getStringExtra("PATH") ?: ""
        initDialog()
        setupViews()
        getVideoDuration()
        extractFrames()
    }

    private fun initDialog(){
        loadDialog = ZLoadingDialog(mContext).setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
            .setLoadingColor(Color.BLACK).setHintText("读取中").setHintTextColor(Color.BLACK)
            .setCanceledOnTouchOutside(false)

        // The confirm button finishes the activity, and the cancel button only closes this dialog.
        backDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_back_hint, Gravity.CENTER)
        backDialog!!.setCanceledOnTouchOutside(false)
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish() }
        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel() }

        // Each share button passes savePath plus a package and an activity class name to
        // ShareUtils.estimateApp; reMakeClick closes the dialog and leaves the screen.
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
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }
        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener{
            saveDialog!!.cancel() }
        saveDialog!!.setCanceledOnTouchOutside(false)
    }

    private fun setupViews() {
        viewBinding.saveClick.setOnClickListener{
            saveCurrentFrame()
        }
        viewBinding.backClick.setOnClickListener{
            finish()
        }
        viewBinding.previewImageView.scaleType = ImageView.ScaleType.FIT_CENTER
    }

    private fun extractFrames() {
        loadDialog!!.show()
        // Deletes and recreates the directory, so listFiles later returns only this run's frames.
        val frameDir = File(cacheDir, "video_frames").apply {
            deleteRecursively()
            mkdirs()
        }
        val dirName = DateUtils.forMatTime(System.currentTimeMillis(), 13)

        // fps=10 yields about ten PNGs per second of video, for example about 300 for a 30 s clip.
        // scale=720:-2 sets the width to 720 and keeps the aspect ratio with an even height. %04d
        // zero-pads the counter, so sorting by name matches frame order up to 9999 frames.
        val command =
            "-i \"$videoPath\" -vf fps=10,scale=720:-2 -qscale:v 3 ${frameDir.path}/frame_${dirName}%04d.png"

        // The callback runs when the session ends, and the session result is not checked: the list
        // holds whatever files the directory contains, possibly none.
        FFmpegKit.executeAsync(command) { session ->
            val frames = frameDir.listFiles()
                ?.sortedBy { it.name }
                ?: emptyList()

            frameImageList.clear()
            frameImageList.addAll(frames.map { it.absolutePath })

            // With no frames the strip is still set up, but the preview and time label stay
            // untouched; the loading dialog is cancelled in either case.
            lifecycleScope.launch(Dispatchers.Main) {
                setupThumbnailRecycler()
                if (frameImageList.isNotEmpty()) {
                    currentThumbIndex = 0
                    updatePreview()
                    updateTimeDisplay()
                }
                loadDialog!!.cancel()
            }

            // Preload the first frames into the cache
            lifecycleScope.launch(Dispatchers.IO) {
                // Decodes up to the first 50 frames at full size. The byte limit evicts earlier
                // frames as later ones arrive, so only the most recent few remain cached.
                frameImageList.take(50).forEach { path ->
                    BitmapFactory.decodeFile(path)?.let {
                        bitmapCache.put(path, it)
                    }
                }
            }
        }

    }

    private fun setupThumbnailRecycler() {
        val adapter = ThumbnailAdapter(frameImageList)
        viewBinding.recyclerThumbnails.apply {
            this.adapter = adapter
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)

            clipToPadding = false
            overScrollMode = View.OVER_SCROLL_NEVER
            // Half-screen padding on both sides lets the first and last thumbnails scroll to the
            // centre. clipToPadding = false keeps thumbnails drawn inside that padding.
            val side = resources.displayMetrics.widthPixels / 2
            setPadding(side, 0, side, 0)

            post { scrollToPosition(0) }

            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                    // Offset divided by total thumbnail width gives progress, which is scaled to
                    // the last index and clamped. For example, 100 frames at 240 px make 24000 px,
                    // and an offset of 12000 gives 0.5*99 = 49.5, so the index is 49.
                    val totalContentWidthPx = frameImageList.size * thumbWidthPx
                    if (totalContentWidthPx <= 0) return

                    val scrolledPx = computeHorizontalScrollOffset()
                    val progress = scrolledPx.toFloat() / totalContentWidthPx.toFloat()
                    currentThumbIndex = (progress * (frameImageList.size - 1))
                        .coerceIn(0f, (frameImageList.size - 1).toFloat())
                        .toInt()
                    updatePreview()
                    updateTimeDisplay()
                }
            })
        }
    }

    /**
     * Uses the cached bitmap, or else decodes from disk and caches the result. If decoding fails,
     * the preview keeps its previous image.
     */
    private fun updatePreview() {
        if (frameImageList.isEmpty()) return
        val path = frameImageList[currentThumbIndex]
        val bitmap = bitmapCache[path] ?: BitmapFactory.decodeFile(path)?.also {
            bitmapCache.put(path, it)
        }
        bitmap?.let {
            viewBinding.previewImageView.setImageBitmap(it)
        }
    }

    private fun saveCurrentFrame() {
        if (frameImageList.isEmpty()) return

        // Nothing happens unless JudgeUtils.exportPayJudge returns true.
        if (JudgeUtils.exportPayJudge(mContext)){
            val path = frameImageList[currentThumbIndex]
            // A bitmap decoded here is not put into the cache, unlike in updatePreview.
            val bitmap = bitmapCache[path] ?: BitmapFactory.decodeFile(path)

            if (bitmap == null) return

            val displayName = "ps_${DateUtils.forMatTime(System.currentTimeMillis(), 13)}.png"

            // RELATIVE_PATH places the file under DCIM/ps in shared storage; this column exists
            // from API 29.
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, displayName)
                put(MediaStore.Images.Media.MIME_TYPE, "image/png")
                put(
                    MediaStore.Images.Media.RELATIVE_PATH,
                    "DCIM/ps")
            }

            val uri = contentResolver.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )

            if (uri == null) {
                Toast.makeText(this, "保存失败：无法创建文件", Toast.LENGTH_SHORT).show()
                return
            }

            // saved stays false if openOutputStream returns null, compression fails or an
            // exception is thrown. In those cases the inserted row is deleted below, so no empty
            // gallery entry remains.
            var saved = false
            try {
                contentResolver.openOutputStream(uri)?.use { outputStream ->
                    val success = bitmap.compress(Bitmap.CompressFormat.PNG, 100, outputStream)
                    saved = success

                    if (success) {
                        // Clears IS_PENDING after the bytes are written, so other apps can see the
                        // image.
                        val finishedContentValues = ContentValues().apply {
                            put(MediaStore.Images.Media.IS_PENDING, 0)
                        }
                        contentResolver.update(uri, finishedContentValues, null, null)

                        // If no file path is found, the image stays saved but the share dialog is
                        // not shown.
                        val realPath = getRealPathFromUri(uri)
                        if (realPath != null) {
                            savePath = realPath
                            saveImageView.setImageBitmap(BitmapFactory.decodeFile(realPath))
                            saveDialog!!.show()
                        } else {
                            Toast.makeText(this, "获取路径失败", Toast.LENGTH_SHORT).show()
                        }
                    } else {
                        Toast.makeText(this, "保存失败：图片压缩失败", Toast.LENGTH_SHORT).show()
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
                Toast.makeText(this, "保存失败：${e.message}", Toast.LENGTH_SHORT).show()
            }
            if (!saved) {
                contentResolver.delete(uri, null, null)
            }
        }
    }

    /**
     * 根据Uri获取实际的文件路径
     */
    private fun getRealPathFromUri(uri: Uri): String? {
        // Returns the first row's non-empty DATA value. It returns null when there is no row, the
        // value is empty or any exception occurs. The return inside use exits the whole function,
        // and use still closes the cursor.
        return try {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                if (cursor.moveToFirst()) {
                    val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                    val path = cursor.getString(columnIndex)
                    if (!path.isNullOrEmpty()) {
                        return path
                    }
                }
            }
            null
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * An unreadable source or a missing duration key leaves videoDurationMs at 0, which makes
     * every time label 00:00.
     */
    private fun getVideoDuration() {
        MediaMetadataRetriever().use { retriever ->
            try {
                retriever.setDataSource(videoPath)
                val durationStr = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
                videoDurationMs = durationStr?.toLongOrNull() ?: 0L
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Time is estimated linearly from the index instead of real frame timestamps. For example,
     * index 49 of 100 frames in a 10,000 ms video gives 49/99*10000 ≈ 4949 ms. The label shows the
     * 1-based index and the frame count.
     */
    private fun updateTimeDisplay() {
        // Estimate the current time from the frame position
        val progress = if (frameImageList.size > 1) {
            currentThumbIndex.toFloat() / (frameImageList.size - 1)
        } else {
            0f
        }
        val currentMs = (progress * videoDurationMs).toLong()
        val totalMs = videoDurationMs

        val currentFormatted = formatTime(currentMs)
        val totalFormatted = formatTime(totalMs)
        viewBinding.timeDisplay.text = "$currentFormatted (${currentThumbIndex + 1}) -- $totalFormatted (${frameImageList.size})"
    }

    /**
     * Truncates to whole seconds and never rolls minutes into hours; 3,725,000 ms becomes 62:05.
     */
    private fun formatTime(ms: Long): String {
        val totalSeconds = TimeUnit.MILLISECONDS.toSeconds(ms)
        val minutes = totalSeconds / 60
        val seconds = totalSeconds % 60
        return String.format("%02d:%02d", minutes, seconds)
    }

    /**
     * Removes the extracted frames and frees the cached bitmaps; the next extraction also wipes
     * the directory.
     */
    override fun onDestroy() {
        super.onDestroy()
        File(cacheDir, "video_frames").deleteRecursively()
        bitmapCache.evictAll()
    }

    /**
     * viewBinding is assigned here, when the base class asks for the layout; setupViews and every
     * later view access depend on it.
     */
    override fun getLayoutId(): View {
        viewBinding = ActVideoFrameLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

}
