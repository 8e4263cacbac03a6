/*
 * Shows images from the device's DCIM folder in a four-column grid, with two tabs: one limited to
 * files whose name starts with "ps_", the other showing all DCIM images. Tab clicks first go
 * through PermissionUtils, then defaultViewStyle restyles the tabs and calls loadImagesAndAnimate.
 * That method queries MediaStore, refills the shared imageList, notifies the adapter and animates
 * the RecyclerView height to fit the rows. Tapping an image passes its path to
 * ImageEditActivity.startActivity. When the permissions are already held, onResume switches back
 * to the "ps_" tab and reloads it.
 */
package com.selvarex.ps.ui.activitys

import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.base.lib_base.LibBaseActivity
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.beans.ImageBean
import com.selvarex.ps.databinding.ActMyProjectLayoutBinding
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.PermissionUtils
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder
import com.selvarex.ps.tools.baserecycler.SizeUtils
import pub.devrel.easypermissions.EasyPermissions

class MyProjectActivity : LibBaseActivity() {
    private lateinit var viewBinding: ActMyProjectLayoutBinding
    /**
     * The adapter is built over this list, and the click listener reads paths from it by position.
     * It is only cleared and refilled, never reassigned.
     */
    private var imageList: ArrayList<ImageBean> = ArrayList()
    private lateinit var imageAdapter: RecyclerAdapter<ImageBean>

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, MyProjectActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): View {
        viewBinding = ActMyProjectLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        //添加当前Activity到Activity管理器中
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        viewBinding.backClick.setOnClickListener {
            finish()
        }
        viewBinding.myProjectClick.setOnClickListener {
            // The tab only switches when this returns true; otherwise the current tab and grid
            // stay as they are.
            if (PermissionUtils.checkAndRequestPermissions(this, Constants.notCameraPermissions, 0)) {
                defaultViewStyle(1)
            }
        }
        viewBinding.cameraClick.setOnClickListener {
            if (PermissionUtils.checkAndRequestPermissions(this, Constants.notCameraPermissions, 0)) {
                defaultViewStyle(2)
            }
        }

        // Every item uses the same layout, and Glide loads the image file path of each ImageBean
        // into its ImageView.
        imageAdapter = object : RecyclerAdapter<ImageBean>(imageList) {
            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.adapter_home_image_list
            }

            override fun bindData(holder: RecyclerViewHolder, item: ImageBean, position: Int) {
                val imageView: ImageView = holder.findViewById(R.id.imageView) as ImageView
                Glide.with(this@MyProjectActivity.mContext).load(item.path).into(imageView)
            }
        }

        // The column count of 4 must match the divisor 4 used in updateRecyclerViewHeight, or the
        // computed height will not fit the rows.
        val gridLayoutManager = GridLayoutManager(mContext, 4)
        gridLayoutManager.orientation = LinearLayoutManager.VERTICAL
        viewBinding.imageRecyclerView.layoutManager = gridLayoutManager
        viewBinding.imageRecyclerView.adapter = imageAdapter
        // The position indexes imageList directly, so the list must hold exactly the items the
        // adapter shows.
        imageAdapter.setOnItemClickListener { view, position ->
            ImageEditActivity.startActivity(mContext, imageList[position].path!!)
        }
        // 初始加载我的项目并应用动画
        loadImagesAndAnimate("ps_")
    }

    /**
     * Status 1 selects the "ps_" tab and status 2 selects the tab showing all DCIM images. Both
     * tabs are reset first, so any other value leaves neither tab selected and loads with an empty
     * prefix.
     */
    private fun defaultViewStyle(status: Int) {
        viewBinding.imageRecyclerView.visibility = View.VISIBLE
        viewBinding.permissionText.visibility = View.GONE
        viewBinding.myProjectClick.setBackgroundResource(R.drawable.home_tab_default)
        viewBinding.cameraClick.setBackgroundResource(R.drawable.home_tab_default)
        viewBinding.myProjectClick.isSelected = false
        viewBinding.cameraClick.isSelected = false

        // An empty prefix adds no name filter in loadImagesFromDCIM, so every DCIM image is
        // listed.
        var filterPrefix = ""
        when (status) {
            1 -> {
                viewBinding.myProjectClick.setBackgroundResource(R.drawable.home_tab_select)
                viewBinding.myProjectClick.isSelected = true
                filterPrefix = "ps_"
            }

            2 -> {
                viewBinding.cameraClick.setBackgroundResource(R.drawable.home_tab_select)
                viewBinding.cameraClick.isSelected = true
                filterPrefix = ""
            }
        }

        // 加载图片并应用动画
        loadImagesAndAnimate(filterPrefix)
    }

    /**
     * 加载图片并应用平滑的动画效果
     */
    private fun loadImagesAndAnimate(filterPrefix: String) {
        // 从DCIM目录加载图片
        val loadedImages = loadImagesFromDCIM(filterPrefix)
        
        // 更新UI可见性
        if (loadedImages.isEmpty()) {
            // The list is still cleared here, so images from the previously selected tab do not
            // stay in the adapter.
            viewBinding.noPhotoText.visibility = View.VISIBLE
            viewBinding.imageRecyclerView.visibility = View.GONE
            imageList.clear()
            imageAdapter.notifyDataSetChanged()
        } else {
            viewBinding.noPhotoText.visibility = View.GONE
            viewBinding.imageRecyclerView.visibility = View.VISIBLE
            
            // 更新列表数据
            imageList.clear()
            imageList.addAll(loadedImages)
            imageAdapter.notifyDataSetChanged()
        }
        
        // 应用高度动画
        updateRecyclerViewHeight(imageList.size)
    }

    /**
     * 更新RecyclerView高度并应用动画
     */
    private fun updateRecyclerViewHeight(imageCount: Int) {
        // The caller has already hidden the RecyclerView in this case, and no animation is
        // started.
        if (imageCount == 0) {
            // 如果没有图片，设置高度为0
            val layoutParams = viewBinding.imageRecyclerView.layoutParams
            layoutParams.height = 0
            return
        }
        
        // 计算行数（每行4个）
        val rows = Math.ceil(imageCount / 4.0).toInt()
        
        // 计算单个项目的高度（宽度/4）
        val screenWidth = resources.displayMetrics.widthPixels
        // Example: on a 1080 px wide screen where dp2px(8f) gives 24, availableWidth is 1056 and
        // itemHeight is 264. With 10 images, rows = ceil(2.5) = 3, so totalHeight is 792 px.
        val availableWidth = screenWidth - SizeUtils.dp2px(8f) // 减去边距
        val itemHeight = availableWidth / 4
        
        // 计算总高度
        val totalHeight = rows * itemHeight
        
        // 获取当前高度
        val currentHeight = viewBinding.imageRecyclerView.height.takeIf { it > 0 } ?: totalHeight
        
        // 创建高度动画
        val animator = ValueAnimator.ofInt(currentHeight, totalHeight)
        // The height change runs over 300 ms. On first layout, when the height is still 0, the
        // start and end values are equal, so there is no visible change.
        animator.duration = 300
        // Each frame writes the new height and assigns layoutParams back, so the view lays itself
        // out again at that height.
        animator.addUpdateListener { animation ->
            val layoutParams = viewBinding.imageRecyclerView.layoutParams
            layoutParams.height = animation.animatedValue as Int
            viewBinding.imageRecyclerView.layoutParams = layoutParams
        }
        
        // 开始动画
        animator.start()
    }

    /**
     * 从DCIM目录加载图片
     */
    private fun loadImagesFromDCIM(filterPrefix: String? = null): List<ImageBean> {
        val images = mutableListOf<ImageBean>()
        
        val projection = arrayOf(
            MediaStore.Images.Media._ID,           // 图片ID
            MediaStore.Images.Media.DATA,          // 图片路径
            MediaStore.Images.Media.DISPLAY_NAME,  // 图片文件名
            MediaStore.Images.Media.DATE_ADDED     // 添加日期
        )
        
        // 查询条件：图片路径包含DCIM
        val selection = StringBuilder()
        // Arguments are bound to the ? placeholders in the order they are appended, so each clause
        // and its argument must be added together.
        val selectionArgs = mutableListOf<String>()
        
        // 基础条件：只加载DCIM目录下的图片
        selection.append("${MediaStore.Images.Media.DATA} LIKE ?")
        // Matches any path containing a /DCIM/ directory segment, including its subfolders.
        selectionArgs.add("%/DCIM/%")
        
        // 如果有文件名前缀过滤条件
        if (!filterPrefix.isNullOrEmpty()) {
            selection.append(" AND ")
            // Example: prefix "ps_" is bound as ps\_%, so a name like "psX1.jpg" does not match,
            // but "ps_1.jpg" does.
            selection.append("${MediaStore.Images.Media.DISPLAY_NAME} LIKE ? ESCAPE '\\'")
            // Prefix match on the file name. LIKE wildcards in the prefix are escaped, so
            // "ps_" matches only names starting with those exact characters.
            selectionArgs.add("${filterPrefix.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_")}%")
        }
        
        // Rows come back newest first. A null cursor leaves the list empty, and use closes the
        // cursor after reading.
        contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selection.toString(),
            selectionArgs.toTypedArray(),
            "${MediaStore.Images.Media.DATE_ADDED} DESC" // 按添加日期降序排列
        )?.use { cursor ->
            val pathColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            // getColumnIndexOrThrow throws if a column is missing from the result; both columns
            // are requested in projection.
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
            
            while (cursor.moveToNext()) {
                val path = cursor.getString(pathColumn)
                val name = cursor.getString(nameColumn)
                
                // Rows with a null or empty path are skipped, while the name is passed on as read
                // and may be null.
                if (!path.isNullOrEmpty()) {
                    images.add(ImageBean(path, name))
                }
            }
        }
        
        return images
    }

    override fun onResume() {
        super.onResume()
        if (EasyPermissions.hasPermissions(mContext, *Constants.notCameraPermissions)) {
            viewBinding.permissionText.visibility = View.GONE
            // Whichever tab was active before, resuming with the permissions granted selects the
            // "ps_" tab and clears the other.
            viewBinding.myProjectClick.isSelected = true
            viewBinding.myProjectClick.setBackgroundResource(R.drawable.home_tab_select)
            viewBinding.cameraClick.isSelected = false
            viewBinding.cameraClick.setBackgroundResource(R.drawable.home_tab_default)

            // onResume时也使用动画加载我的项目
            loadImagesAndAnimate("ps_")

            // This applies the same visibility that loadImagesAndAnimate has just set for the
            // current imageList.
            if (imageList.isEmpty()) {
                viewBinding.noPhotoText.visibility = View.VISIBLE
                viewBinding.imageRecyclerView.visibility = View.GONE
            } else {
                viewBinding.noPhotoText.visibility = View.GONE
                viewBinding.imageRecyclerView.visibility = View.VISIBLE
            }
        }
    }


}
