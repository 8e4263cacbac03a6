// Stand-in for the picture selector v3 (renamed under the app's package): the picker screen over the device's MediaStore images or videos.
package com.selvarex.ps.select.basic

import android.content.ContentUris
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.FrameLayout
import android.widget.GridView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.selvarex.ps.select.config.SelectMimeType
import com.selvarex.ps.select.config.SelectModeConfig
import com.selvarex.ps.select.entity.LocalMedia
import com.selvarex.ps.select.utils.ToastUtils
import java.io.File

/**
 * Lists the images (or videos) of MediaStore, newest first; a tap picks one (single mode with direct
 * return answers at once) or toggles it up to the maximum; "完成" answers the picks. Before the answer
 * the crop engine (one image) and the compress engine (images) run when the pick set them.
 */
class PictureSelectorActivity : FragmentActivity() {
    private lateinit var model: PictureSelectionModel
    private val media = ArrayList<LocalMedia>()
    private val picked = ArrayList<LocalMedia>()
    private lateinit var done: TextView
    private lateinit var adapter: BaseAdapter
    private var answered = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        model = PictureSelectionModel.current ?: return finish()
        requestedOrientation = model.orientation
        load()
        val bar = LinearLayout(this).apply {
            setBackgroundColor(Color.DKGRAY)
            gravity = Gravity.CENTER_VERTICAL
            addView(label("取消") { cancel() })
            addView(label(if (model.mimeType == SelectMimeType.ofVideo()) "视频" else "图片", null), LinearLayout.LayoutParams(0, -2, 1f))
            done = label("", null).also { addView(it) }
            done.setOnClickListener { complete() }
        }
        adapter = MediaAdapter()
        val grid = GridView(this).apply {
            numColumns = model.spanCount.coerceAtLeast(1)
            adapter = this@PictureSelectorActivity.adapter
            setOnItemClickListener { _, _, position, _ -> tap(media[position]) }
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(bar, -1, -2)
            if (media.isEmpty()) addView(label("没有可选的媒体", null), -1, -2)
            addView(grid, LinearLayout.LayoutParams(-1, 0, 1f))
        })
        showCount()
        onBackPressedDispatcher.addCallback(this) { cancel() }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (isFinishing && !answered) answer(null)
    }

    /**
     * This stub lists one flat MediaStore query with no storage-permission request and no album
     * folders. A refused or failing query is swallowed by runCatching and leaves the grid empty.
     * The library asks for the permission first and groups the media into albums.
     */
    private fun load() {
        val video = model.mimeType == SelectMimeType.ofVideo()
        val base = if (video) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        val columns = arrayOf(MediaStore.MediaColumns._ID, MediaStore.MediaColumns.DATA)
        runCatching {
            contentResolver.query(base, columns, null, null, MediaStore.MediaColumns.DATE_ADDED + " DESC")?.use {
                while (it.moveToNext()) {
                    val id = it.getLong(0)
                    media += LocalMedia(id, ContentUris.withAppendedId(base, id).toString(), it.getString(1), if (video) "video/*" else "image/*")
                }
            }
        }
    }

    /**
     * A tap here picks or unpicks the item at once, and there is no preview screen. In the
     * library, a tap on a thumbnail opens its preview when preview is enabled, and the check mark
     * does the picking.
     */
    private fun tap(item: LocalMedia) {
        if (model.selectionMode == SelectModeConfig.SINGLE) {
            picked.clear()
            picked += item
            if (model.directReturnSingle) return complete()
        } else if (item in picked) {
            picked -= item
        } else if (picked.size >= model.maxSelectNum) {
            ToastUtils.showToast(this, "你最多可以选择${model.maxSelectNum}个")
        } else {
            picked += item
        }
        showCount()
    }

    private fun showCount() {
        done.text = "完成(${picked.size}/${if (model.selectionMode == SelectModeConfig.SINGLE) 1 else model.maxSelectNum})"
        adapter.notifyDataSetChanged()
    }

    private fun complete() {
        if (picked.isEmpty() && !model.emptyResultReturn) return
        if (picked.isNotEmpty() && picked.size < model.minSelectNum) {
            return ToastUtils.showToast(this, "最少选择${model.minSelectNum}个")
        }
        val crop = model.cropEngine
        val first = picked.firstOrNull()
        if (crop != null && picked.size == 1 && first!!.mimeType.orEmpty().startsWith("image")) {
            val host = CropHost()
            supportFragmentManager.beginTransaction().add(host, "crop").commitNow()
            val destination = Uri.fromFile(File(cacheDir, "crop_${System.currentTimeMillis()}.jpg"))
            pendingCut = destination.path
            crop.onStartCrop(host, Uri.parse(first.path), destination, arrayListOf(first.path), REQUEST_CROP)
        } else {
            compress()
        }
    }

    private var pendingCut: String? = null

    internal fun cropped(ok: Boolean) {
        if (!ok) return
        picked.first().cutPath = pendingCut
        compress()
    }

    /** The compress engine answers once per source; the picks go back when every one has answered. */
    private fun compress() {
        val engine = model.compressEngine
        val images = picked.filter { it.mimeType.orEmpty().startsWith("image") }
        if (engine == null || images.isEmpty()) return answer(ArrayList(picked))
        val waiting = images.toMutableList()
        engine.onStartCompress(this, ArrayList(images.map { Uri.parse(it.path) })) { source, result ->
            runOnUiThread {
                val item = waiting.firstOrNull { source != null && (source == it.path || source == it.realPath || Uri.parse(it.path).path == source) }
                    ?: waiting.firstOrNull()
                if (item != null) {
                    item.compressPath = result
                    waiting -= item
                    if (waiting.isEmpty()) answer(ArrayList(picked))
                }
            }
        }
    }

    private fun cancel() = answer(null)

    private fun answer(result: ArrayList<LocalMedia>?) {
        if (answered) return
        answered = true
        val listener = model.listener
        if (PictureSelectionModel.current === model) PictureSelectionModel.current = null
        if (result == null) listener?.onCancel() else listener?.onResult(result)
        if (!isFinishing) finish()
    }

    private fun label(text: String, click: (() -> Unit)?) = TextView(this).apply {
        this.text = text
        setTextColor(Color.WHITE)
        textSize = 16f
        setPadding(32, 32, 32, 32)
        click?.let { action -> setOnClickListener { action() } }
    }

    private inner class MediaAdapter : BaseAdapter() {
        override fun getCount() = media.size

        override fun getItem(position: Int) = media[position]

        override fun getItemId(position: Int) = media[position].id

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val size = parent.width / model.spanCount.coerceAtLeast(1)
            val cell = convertView as? FrameLayout ?: FrameLayout(this@PictureSelectorActivity).apply {
                addView(ImageView(context).apply { scaleType = ImageView.ScaleType.CENTER_CROP }, -1, -1)
                addView(TextView(context).apply { setTextColor(Color.WHITE); setBackgroundColor(0xAA1E88E5.toInt()); gravity = Gravity.CENTER },
                    FrameLayout.LayoutParams(64, 64, Gravity.TOP or Gravity.END))
            }
            cell.layoutParams = ViewGroup.LayoutParams(-1, size.coerceAtLeast(1))
            val item = media[position]
            val image = cell.getChildAt(0) as ImageView
            model.imageEngine?.loadGridImage(this@PictureSelectorActivity, item.path, image) ?: image.setImageURI(Uri.parse(item.path))
            val number = picked.indexOf(item)
            (cell.getChildAt(1) as TextView).apply {
                visibility = if (number >= 0) View.VISIBLE else View.GONE
                text = (number + 1).toString()
            }
            return cell
        }
    }

    /** Receives the crop engine's result (the engine starts its screen from a fragment). */
    class CropHost : Fragment() {
        @Deprecated("Deprecated in Java")
        override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
            // Only the result code is read here: the returned Intent is ignored, and the cut path
            // is the destination that complete chose. The library takes the crop output from that
            // Intent.
            if (requestCode == REQUEST_CROP) (activity as? PictureSelectorActivity)?.cropped(resultCode == android.app.Activity.RESULT_OK)
        }
    }

    private companion object {
        const val REQUEST_CROP = 69
    }
}
