/*
 * Plays a template's preview video from assets, then shows that template's Lottie animation with
 * the user's chosen photos in place of its images, and can export the animation to an MP4.
 * initView derives the asset paths from the "NAME" extra and wires the buttons. The select button
 * reads the image names from data.json into maxCount and launches SelectPicActivity; the result
 * pairs those names with the returned paths by position and hands them to replaceLottieImages.
 * Export renders the animation frame by frame into PNGs in cache/lottie_frames, and
 * generateVideoFromFrames then encodes them with FFmpegKit.
 */
package com.selvarex.ps.ui.activitys

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.lifecycleScope
import com.airbnb.lottie.LottieComposition
import com.apkfuns.logutils.LogUtils
import com.arthenica.ffmpegkit.FFmpegKit
import com.base.lib_base.LibBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActVideoModelLayoutBinding
import com.selvarex.ps.select.utils.ToastUtils
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.JudgeUtils
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONObject

class VideoModelActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActVideoModelLayoutBinding
    private var loadDialog: ZLoadingDialog? = null
    /**
     * Template folder name taken from the "NAME" extra; every asset path and the cached video's
     * file name are built from it.
     */
    private var modelName: String = ""

    /**
     * Asset path of the template's video, e.g. model/abc/abc.mp4 for modelName abc;
     * copyAssetVideoToCache reads it.
     */
    private var defaultJsonPath: String = ""

    /**
     * Asset path of the Lottie JSON; used both to play the animation and to list its image file
     * names.
     */
    private var imageJsonPath: String = ""

    /**
     * Images folder that replaceLottieImages gives the Lottie view; the delegate's fallback reads
     * default images from here.
     */
    private var imageAssetFolder: String = ""

    private val requestKey = "REQUEST_DATA"

    /**
     * Holds image file names, not a count, in JSON order; the result callback pairs them by index
     * with the returned paths, and each select click refills it.
     */
    private val maxCount = arrayListOf<String>()

    /**
     * Set by showExportDialog and cleared by dismissExportDialog.
     */
    private var exportDialog: Dialog? = null

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the result API requires; results other than RESULT_OK are ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val bundle = result.data?.getStringArrayListExtra(requestKey)
                if (bundle?.size!! > 0) {
                    LogUtils.e("返回的数据: " + bundle.size)
                    // zip pairs by position and stops at the shorter list; names [img_0.png,
                    // img_1.png] with one returned path give a one-entry map, so img_1.png falls
                    // back to its default asset.
                    val imagePaths = maxCount.zip(bundle).toMap() // 图片名 -> 本地路径
                    replaceLottieImages(imagePaths)
                } else {
                    ToastUtils.showToast(mContext, "图片装填失败o(╥﹏╥)o,要不等会儿再试一下吧")
                }
            }
        }

    companion object {

        /**
         *启动模板视频页面
         */
        fun startActivity(context: Context, typeName: String) {
            val intent = Intent(context, VideoModelActivity::class.java)
            // initView reads this extra to build every asset path.
            intent.putExtra("NAME", typeName)
            context.startActivity(intent)
        }
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
    }

    override fun getLayoutId(): View {
        viewBinding = ActVideoModelLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }


    private fun initView() {
        ImmersionBar.with(this).init()
        initDialog()
        // A missing extra becomes the string "null" here, giving paths such as
        // model/null/data.json.
        modelName = intent.getStringExtra("NAME").toString()
        defaultJsonPath = "model/$modelName/$modelName.mp4"
        imageJsonPath = "model/$modelName/data.json"
        imageAssetFolder = "model/$modelName/images"

        // 加载视频
        var videoFile = copyAssetVideoToCache()
        viewBinding.videoView.setVideoURI(Uri.fromFile(videoFile))
        viewBinding.videoView.setOnPreparedListener { mp ->
            mp.isLooping = false
            viewBinding.videoView.start()
        }

        // 加载默认 Lottie 动画（不加载图片资源）
        LottieComposition.Factory.fromAssetFileName(mContext, imageJsonPath) { composition ->
            if (composition != null) {
                viewBinding.lottieAnimationView.setComposition(composition)
                // Installs a delegate that returns null for every image, so image layers stay
                // blank until replaceLottieImages installs its own.
                setImageAssetDelegate() // 防止初始就加载图片内容
                viewBinding.lottieAnimationView.playAnimation()
            } else {
                LogUtils.e("Failed to load animation: $imageJsonPath")
            }
        }

        viewBinding.selButton.setOnClickListener {
            // The names are re-read from the JSON on every click; their count is passed as "SIZE"
            // to the picker.
            maxCount.clear()
            maxCount.addAll(getAllImageFileNamesFromJson(imageJsonPath))
            val intent = Intent(this, SelectPicActivity::class.java)
            intent.putExtra("SIZE", maxCount.size)
            resultLauncher.launch(intent)
        }


        viewBinding.playButton.setOnClickListener {
            viewBinding.lottieAnimationView.playAnimation()
        }

        viewBinding.imgSave.setOnClickListener {
            // Export starts only when exportPayJudge returns true.
            if (JudgeUtils.exportPayJudge(mContext)) {
                exportLottieToVideo()
            }
        }


        viewBinding.backClick.setOnClickListener {
            finish()
        }
    }

    private fun initDialog() {
        loadDialog = ZLoadingDialog(mContext)
        loadDialog!!.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)
        loadDialog!!.setLoadingColor(Color.BLACK)
        loadDialog!!.setHintText("加载中...")
        loadDialog!!.setHintTextColor(Color.BLACK)
        loadDialog!!.setCanceledOnTouchOutside(false)
    }


    /**
     * Stops the current animation and installs a delegate that resolves each image asset to the
     * user's picture if one is mapped, else the template's default image, else null. A main-thread
     * coroutine then swaps the visible buttons and reloads the animation, so every image is
     * requested anew through this delegate.
     */
    private fun replaceLottieImages(imagePaths: Map<String, String>) {
        viewBinding.lottieAnimationView.cancelAnimation()
        viewBinding.lottieAnimationView.clearAnimation()
        loadDialog!!.show()

        lifecycleScope.launch(Dispatchers.IO) {
            delay(2000)
        }

        viewBinding.lottieAnimationView.setImageAssetDelegate { asset ->
            val fileName = asset.fileName
            val customPath = imagePaths[fileName]

            // 优先加载自定义图片
            if (!customPath.isNullOrEmpty()) {
                try {
                    FileInputStream(customPath).use { inputStream ->
                        val bitmap = BitmapFactory.decodeStream(inputStream)!!
                        return@setImageAssetDelegate scaleAndCropBitmap(
                            bitmap,
                            asset.width,
                            asset.height
                        )
                    }
                } catch (e: Exception) {
                    ToastUtils.showToast(mContext, "图片装填失败o(╥﹏╥)o,要不等会儿再试一下吧")
                    LogUtils.e("加载自定义图片失败: ${e.message}")
                }
            }

            // 加载默认图片
            try {
                val assetPath = viewBinding.lottieAnimationView.imageAssetsFolder + "/" + fileName
                mContext.assets.open(assetPath).use { inputStream ->
                    val bitmap = BitmapFactory.decodeStream(inputStream)!!
                    return@setImageAssetDelegate scaleAndCropBitmap(
                        bitmap,
                        asset.width,
                        asset.height
                    )
                }
            } catch (e: Exception) {
                LogUtils.e("加载默认图片失败: ${e.message}")
            }

            // 什么都没加载到
            return@setImageAssetDelegate null
        }

        // ✅ 初始化完成统一处理 UI
        lifecycleScope.launch(Dispatchers.Main) {
            loadDialog!!.cancel()
            viewBinding.videoView.visibility = View.GONE
            viewBinding.selButton.visibility = View.GONE
            viewBinding.imgSave.visibility = View.VISIBLE
            viewBinding.playButton.visibility = View.VISIBLE

            // The folder is set before setAnimation so the delegate's default-image path points
            // into this template.
            viewBinding.lottieAnimationView.setImageAssetsFolder(imageAssetFolder)
            viewBinding.lottieAnimationView.setAnimation(imageJsonPath)
            viewBinding.lottieAnimationView.playAnimation()
        }
    }


    /**
     * Replaces any delegate with one that loads no images.
     */
    private fun setImageAssetDelegate() {
        viewBinding.lottieAnimationView.setImageAssetDelegate { asset ->
            null // 返回空，表示不自动加载资源 => 不加载图片
        }
    }


    /**
     * Reads the Lottie JSON's "assets" array and keeps, in order, each "p" value containing "img_"
     * or "Img_". Entries without "p" give an empty string and are skipped. On a read or parse
     * error the error is logged and whatever was collected so far is returned, possibly empty.
     * Example: p values img_0.png, an empty one, Img_2.jpg give [img_0.png, Img_2.jpg].
     */
    private fun getAllImageFileNamesFromJson(jsonPath: String): ArrayList<String> {
        val imageFiles = arrayListOf<String>()

        try {
            val inputStream = mContext.assets.open(jsonPath)
            val jsonString = inputStream.bufferedReader().use { it.readText() }
            val jsonObject = JSONObject(jsonString)
            val assetsArray = jsonObject.optJSONArray("assets") ?: return imageFiles

            for (i in 0 until assetsArray.length()) {
                val asset = assetsArray.optJSONObject(i) ?: continue
                val fileName = asset.optString("p")

                if (fileName.contains("img_") || fileName.contains("Img_")) {
                    imageFiles.add(fileName)
                }
            }
        } catch (e: Exception) {
            LogUtils.e("读取图片资源失败: ${e.message}")
        }

        return imageFiles
    }


    private fun exportLottieToVideo() {
        // Old frames are deleted first so a shorter export does not leave higher-numbered files
        // that FFmpeg's frame sequence would pick up.
        clearFrameCacheDir()
        val lottieView = viewBinding.lottieAnimationView
        // Duration in ms converted to 60 fps frame count and truncated; 2500 ms gives 150 frames.
        val totalFrames = (lottieView.duration / 1000F * 60).toInt()
        val frameRate = 60
        val outputFrameDir = File(mContext.cacheDir, "lottie_frames").apply {
            if (!exists()) mkdirs()
        }

        val dialogView = showExportDialog()
        val progressBar = dialogView.findViewById<ProgressBar>(R.id.progressBar)
        val progressText = dialogView.findViewById<TextView>(R.id.tv_progress_percent)
        // Locks orientation so a rotation cannot recreate the activity mid-export; the finally
        // block restores it once the frame loop ends.
        requestedOrientation =
            ActivityInfo.SCREEN_ORIENTATION_LOCKED
        // Pausing leaves the loop's progress assignments as the only thing moving the animation.
        lottieView.pauseAnimation()

        lifecycleScope.launch(Dispatchers.IO) {
            try {
                for (frame in 0 until totalFrames) {
                    // Runs from 0 to (n-1)/n and never reaches 1; with 150 frames the last value
                    // is about 0.9933.
                    val progress = frame.toFloat() / totalFrames
                    withContext(Dispatchers.Main) { lottieView.progress = progress }
                    // Waits one frame interval before drawing; 1000 / 60 is 16 ms under integer
                    // division.
                    delay(1000L / frameRate)


                    withContext(Dispatchers.Main) {
                        // Since progress stays below 1, the bar shows at most 99 during the loop.
                        val percent = (progress * 100).toInt()
                        progressBar.progress = percent
                        progressText.text = "$percent%"
                    }

                    // Sized to the view; createBitmap throws if the view has zero width or height,
                    // which the catch below reports.
                    val bitmap = Bitmap.createBitmap(
                        lottieView.width, lottieView.height, Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    // Drawing touches the view, so it runs on the main thread while the file write
                    // stays on IO.
                    withContext(Dispatchers.Main) { lottieView.draw(canvas) }

                    // Five-digit zero padding, e.g. frame_00007.png, matches the frame_%05d.png
                    // pattern in generateVideoFromFrames.
                    val file = File(outputFrameDir, "frame_%05d.png".format(frame))
                    FileOutputStream(file).use { out ->
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
                        out.flush()
                    }
                }

                // The export dialog stays open; the FFmpeg callback dismisses it.
                lifecycleScope.launch(Dispatchers.Main) {
                    generateVideoFromFrames(outputFrameDir.absolutePath, frameRate)
                }

            } catch (e: Exception) {
                LogUtils.e("导出失败: ${e.message}")
                lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtils.showToast(mContext, "导出失败：${e.message}")
                    dismissExportDialog()
                }
            } finally {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            }
        }
    }

    /**
     * Encodes the numbered PNGs into an MP4 under Constants.outPutPath with a time-based name. The
     * -r before -i sets the input frame rate, -y overwrites an existing file, and yuv420p sets the
     * pixel format. The argument array is joined into one string for executeAsync.
     */
    private fun generateVideoFromFrames(frameDir: String, frameRate: Int) {
        val fileName = "ps_${DateUtils.forMatTime(System.currentTimeMillis(), 14)}.mp4"
        val videoPath = File(Constants.outPutPath, fileName).absolutePath

        val command = arrayOf(
            "-y",
            "-r", "$frameRate",
            "-i", "$frameDir/frame_%05d.png",
            "-c:v", "mpeg4",
            "-pix_fmt", "yuv420p",
            videoPath
        )


        // The callback's UI work is posted to the main thread through lifecycleScope.
        FFmpegKit.executeAsync(command.joinToString(" ")) { session ->
            val returnCode = session.returnCode
            LogUtils.e("FFmpeg Return Code: $returnCode")

            if (returnCode.isValueSuccess) {
                LogUtils.e("🎉 合成成功：$videoPath")
                lifecycleScope.launch(Dispatchers.Main) {
                    ToastUtils.showToast(mContext, "已保存到相册")
                    dismissExportDialog()
                }

            } else {
                lifecycleScope.launch(Dispatchers.Main) {
                    LogUtils.e("❌ FFmpeg 合成失败: ${session.failStackTrace}")
                    LogUtils.e("日志：${session.allLogsAsString}")
                    ToastUtils.showToast(mContext, "合成失败 ${session.failStackTrace}")
                    dismissExportDialog()
                }

            }
        }
    }

     /**
      * Deletes only the files directly inside lottie_frames; nothing happens if the folder is
      * absent.
      */
     fun clearFrameCacheDir() {
        val dir = File(mContext.cacheDir, "lottie_frames")
        if (dir.exists() && dir.isDirectory) {
            dir.listFiles()?.forEach { it.delete() }
        }
    }

    /**
     * Shows a full-screen, non-cancelable dialog and returns its view so the caller can find the
     * progress bar and text.
     */
    private fun showExportDialog(): View {
        val dialogView =
            LayoutInflater.from(mContext).inflate(R.layout.export_progress_dialog, null)
        exportDialog =
            Dialog(mContext, android.R.style.Theme_DeviceDefault_Light_NoActionBar_Fullscreen)
        exportDialog?.setContentView(dialogView)
        exportDialog?.setCancelable(false)
        exportDialog?.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        exportDialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        exportDialog?.show()
        return dialogView
    }

    private fun dismissExportDialog() {
        exportDialog?.dismiss()
        // Clearing the reference makes a second dismiss a no-op.
        exportDialog = null
    }

    /**
     * Returns the cached copy of the template video, copying it from assets only when no non-empty
     * copy exists; a zero-length file counts as missing. On an IOException the partial file is
     * deleted and the error rethrown wrapped, so a broken copy is never reused.
     */
    private fun copyAssetVideoToCache(): File {

        LogUtils.e("modelName====" + "$modelName.mp4")
        LogUtils.e("modelName22222====" + defaultJsonPath)
        val cacheFile = File(mContext.cacheDir, "$modelName.mp4")

        // 已存在就直接返回，避免重复拷贝造成 IO 负担
        if (cacheFile.exists() && cacheFile.length() > 0) {
            return cacheFile
        }

        try {
            // 确保父目录存在（通常 cacheDir 是存在的，这里兜底一下）
            cacheFile.parentFile?.mkdirs()

            mContext.assets.open(defaultJsonPath).use { input ->
                cacheFile.outputStream().use { output ->
                    input.copyTo(output)
                }
            }
            return cacheFile
        } catch (e: IOException) {
            if (cacheFile.exists()) cacheFile.delete()
            throw IOException("Failed to copy video to cache: ${e.message}", e)
        }
    }


    /**
     * Center-crops the bitmap to the target size after scaling it to cover both dimensions;
     * non-positive targets return the bitmap unchanged. Example: 1000x500 to 300x300 gives scaleX
     * 0.3 and scaleY 0.6, so scale 0.6, a 600x300 bitmap, xOffset 150, yOffset 0.
     */
    private fun scaleAndCropBitmap(
        bitmap: Bitmap,
        targetWidth: Int,
        targetHeight: Int
    ): Bitmap {
        if (targetWidth <= 0 || targetHeight <= 0) {
            LogUtils.e("Invalid target dimensions: $targetWidth x $targetHeight")
            return bitmap
        }

        val scaleX = targetWidth.toFloat() / bitmap.width
        val scaleY = targetHeight.toFloat() / bitmap.height
        // The larger factor makes both scaled sides at least the target, so the crop stays inside
        // the scaled bitmap.
        val scale = maxOf(scaleX, scaleY)

        val scaledWidth = (bitmap.width * scale).toInt()
        val scaledHeight = (bitmap.height * scale).toInt()

        val scaledBitmap = Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true)
        val xOffset = (scaledWidth - targetWidth) / 2
        val yOffset = (scaledHeight - targetHeight) / 2

        return Bitmap.createBitmap(scaledBitmap, xOffset, yOffset, targetWidth, targetHeight)
    }

}
