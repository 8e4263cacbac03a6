/*
 * Lets the user pick exactly the number of device images given by the "SIZE" extra and hands their
 * paths back to the calling screen. getLayoutId inflates and stores viewBinding, and onBaseCreate
 * then uses it, so viewBinding (a lateinit field) must be set by then. A tap in the gallery
 * adapter calls back here, which appends the path to the selected adapter while below the limit.
 * Both adapters then push the current selected count into the gallery adapter.
 */
package com.selvarex.ps.ui.activitys

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.lib_base.LibBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.adapter.GalleryImageAdapter
import com.selvarex.ps.adapter.SelectedImageAdapter
import com.selvarex.ps.databinding.ActSelectPicLayoutBinding
import com.selvarex.ps.select.utils.ToastUtils
import java.io.Serializable

class SelectPicActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActSelectPicLayoutBinding
    private lateinit var selectedAdapter: SelectedImageAdapter
    private lateinit var galleryAdapter: GalleryImageAdapter
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        //透明状态栏
        ImmersionBar.with(this).init()
        setStatusBar()
        // A missing extra gives 0, so no tap is accepted and Done returns an empty list at once.
        val size: Int = intent.getIntExtra("SIZE", 0)
        viewBinding.hintText.text = "请选择 $size 张照片"
        // 初始化已选图片适配器
        selectedAdapter = SelectedImageAdapter {
            // 更新已选数量显示
            galleryAdapter.setSelectedCount(selectedAdapter.getAll().size)
        }

        // 初始化图片列表适配器
        galleryAdapter = GalleryImageAdapter(size) { path ->
            // 处理图片选择
            if (selectedAdapter.getAll().size < size) {
                // The check above keeps the selected list no longer than size; for example, with
                // size 3 and 3 already chosen, a fourth tap does nothing.
                selectedAdapter.addImage(path)
                galleryAdapter.setSelectedCount(selectedAdapter.getAll().size)
                // After the add the list holds at least one item, so size - 1 is the new last
                // index and is never negative.
                viewBinding.recyclerSelected.smoothScrollToPosition(selectedAdapter.getAll().size - 1)
            }
        }

        // 网格布局设置
        viewBinding.recyclerGallery.layoutManager = GridLayoutManager(mContext, 4)
        viewBinding.recyclerGallery.adapter = galleryAdapter

        // 加载所有图片
        val list = loadGalleryImages(mContext)
        // The media query runs synchronously inside onBaseCreate, so every path is in the list
        // before the gallery first shows.
        galleryAdapter.setData(list)


        viewBinding.recyclerSelected.layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false)
        viewBinding.recyclerSelected.adapter = selectedAdapter

        viewBinding.btnDone.setOnClickListener {
            val selectedImages = selectedAdapter.getAll()
            // Done succeeds only on an exact match; fewer picks show the hint toast and keep the
            // screen open.
            if (size != selectedImages.size) {
                ToastUtils.showToast(mContext,"请选择 $size 张照片")
                return@setOnClickListener
            }
            val data = Intent()
            // The caller receives the picked paths under "REQUEST_DATA", with RESULT_OK, in the
            // order they were tapped.
            data.putExtra("REQUEST_DATA", selectedImages as Serializable)
            setResult(Activity.RESULT_OK, data)
            finish()
        }

        viewBinding.backClick.setOnClickListener {
            finish()

        }
    }



    /**
     * Returns file paths from the DATA column, newest first by DATE_ADDED; a null cursor gives an
     * empty list.
     */
    fun loadGalleryImages(context: Context): MutableList<String> {
        val imageList = mutableListOf<String>()
        val projection = arrayOf(MediaStore.Images.Media.DATA)

        context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            null,
            null,
            "${MediaStore.Images.Media.DATE_ADDED} DESC"
        )?.use { cursor ->
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            while (cursor.moveToNext()) {
                val path = cursor.getString(dataColumn)
                imageList.add(path)
            }
        }
        return imageList
    }



    /**
     * Creates the binding that onBaseCreate reads, so it must run first.
     */
    override fun getLayoutId(): View {
        viewBinding = ActSelectPicLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

}
