/*
 * Shows a two-column grid of template images split into six tabs, and turns a tap on a template
 * into a photo pick that opens ModelActivity. The tab listener writes tabItemPosition and calls
 * initData, which refills modelImageList in place for the adapter built in initView. A tap passes
 * a permission check and then a payment check before selectImg opens a single-image gallery. The
 * picked path is sent on with the template resource and the tab index. onBaseCreate adds the tabs
 * before registering their listener and builds the adapter before initData, which uses it.
 */
package com.selvarex.ps.ui.activitys

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.base.lib_base.LibBaseActivity
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActMoreLayoutBinding
import com.selvarex.ps.select.basic.PictureSelector
import com.selvarex.ps.select.config.SelectMimeType
import com.selvarex.ps.select.engine.CompressFileEngine
import com.selvarex.ps.select.entity.LocalMedia
import com.selvarex.ps.select.interfaces.OnResultCallbackListener
import com.selvarex.ps.select.style.PictureSelectorStyle
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.GlideEngine
import com.selvarex.ps.tools.JudgeUtils
import com.selvarex.ps.tools.PermissionUtils
import com.selvarex.ps.tools.RecyUtils
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder
import java.io.File
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * <pre>
 *     desc   : 更多
 * </pre>
 */

class FrameMoreActivity : LibBaseActivity() {

    /**
     * Wraps modelImageList itself, so initData changes this list in place and then notifies the
     * adapter.
     */
    private lateinit var moreAdapter: RecyclerAdapter<Int>
    private lateinit var viewBinding: ActMoreLayoutBinding
    /**
     * Index of the selected tab, 0 to 5 in the order of the labels in setupTabs. It picks the list
     * in initData and is also passed to ModelActivity.
     */
    private var tabItemPosition = 0
    /**
     * Holds resource ids that Glide loads as images, one id per grid cell.
     */
    private val modelImageList: ArrayList<Int> = ArrayList()

    companion object {
        fun startActivity(context: Context) {
            val intent = Intent(context, FrameMoreActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun getLayoutId(): View {
        viewBinding = ActMoreLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        setStatusBar()
        setupTabs()
        initView()
        initData()
    }

    /**
     * 初始化组件
     */
    private fun initView() {
        viewBinding.backClick.setOnClickListener { finish() }

        // Each cell loads its Int item into adapterImage from the shared R.layout.adapter_more
        // layout.
        moreAdapter = object : RecyclerAdapter<Int>(modelImageList) {
            override fun bindData(holder: RecyclerViewHolder, item: Int, position: Int) {
                val imageView = holder.findViewById<ImageView>(R.id.adapterImage)
                Glide.with(mContext).load(item).into(imageView)
            }

            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.adapter_more
            }

        }

        // Lays the grid out in two columns.
        RecyUtils.setRyLaSpanCount(viewBinding.recyclerView, mContext, 2)
        viewBinding.recyclerView.adapter = moreAdapter

        moreAdapter.setOnItemClickListener { _, position ->

            //检查有无权限
            val permissions = PermissionUtils.checkAndRequestPermissions(
                this, Constants.notCameraPermissions, 0
            )
            // When permissions are missing, the request's result goes to
            // onRequestPermissionsResult, and nothing in this class repeats the tap, so the user
            // must tap again.
            if (permissions) {
                //检查有无会员
                val paySwitch = JudgeUtils.payJudge(mContext)
                // If payJudge returns false, the tap ends here without opening the gallery.
                if (paySwitch) {
                    //跳转模板页面
                    val imagePos = modelImageList[position]
                    selectImg(imagePos)
                }
            }
        }
    }

    /**
     * 初始化数据
     */
    private fun initData() {
        // Clearing first keeps items from the last tab from mixing in. An index outside 0 to 5
        // leaves the grid empty.
        modelImageList.clear()
        when (tabItemPosition) {
            0 -> {
                modelImageList.addAll(Constants.festivalModelList)
            }

            1 -> {
                modelImageList.addAll(Constants.cuteModelList)
            }

            2 -> {
                modelImageList.addAll(Constants.interestModelList)
            }

            3 -> {
                modelImageList.addAll(Constants.polaroidModelList)
            }

            4 -> {
                modelImageList.addAll(Constants.atmosphereModelList)
            }

            5 -> {
                modelImageList.addAll(Constants.insModelList)
            }
        }
        // The whole list may have changed, so the adapter redraws every item.
        moreAdapter.notifyDataSetChanged()
    }

    /**
     * 添加分类Tab，并在切换时刷新数据
     */
    private fun setupTabs() {
        // The order of these labels must match the when branches in initData, for example "拍立得" is
        // index 3 and gives polaroidModelList.
        listOf(
            "节日",
            "可爱",
            "兴趣",
            "拍立得",
            "氛围",
            "ins"
        ).forEach {
            val tab = viewBinding.tabLayout.newTab().setText(it)
            viewBinding.tabLayout.addTab(tab)
        }

        // The listener is added after the tabs, so adding them does not call initData. Only later
        // tab changes do, after moreAdapter exists.
        viewBinding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                tabItemPosition = tab.position
                initData()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })
    }

    /**
     * 选择图片
     *@param imagePos 模板图片资源
     */
    private fun selectImg(imagePos: Int) {
        // The gallery shows images only and allows exactly one pick without a camera entry. Each
        // picked file goes through the compression engine below before the result comes back.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())

            .setImageEngine(GlideEngine.createGlideEngine())

            .setSelectorUIStyle(PictureSelectorStyle())

            //最多选择数量
            .setMaxSelectNum(1)

            //最少选择数量
            .setMinSelectNum(1)

            //压缩
            .setCompressEngine(

                CompressFileEngine { context, source, call ->
                    Luban.with(context).load(source)
                        .ignoreBy(100)
                        .setCompressListener(object : OnNewCompressListener {
                            override fun onStart() {}
                            // ignoreBy(100) lets Luban leave small files as they are. The
                            // compressed file's absolute path is handed back to the selector.
                            override fun onSuccess(source: String, compressFile: File) {
                                call?.onCallback(source, compressFile.absolutePath)
                            }

                            // A failed compression reports null as the compressed path for this
                            // source.
                            override fun onError(source: String, e: Throwable) {
                                call?.onCallback(source, null)
                            }
                        }).launch()
                }
            )

            //每行显示数量
            .setImageSpanCount(4)

            .isEmptyResultReturn(false)

            //竖屏
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)

            //单选
            .setSelectionMode(1)

            //单选时直接返回
            .isDirectReturnSingle(true)

            //不显示相机
            .isDisplayCamera(false)

            //选择缩略动画
            .isSelectZoomAnim(true)

            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // With one selection allowed this loop runs once. On Android Q and above it uses
                // realPath, and on older versions it uses path.
                override fun onResult(result: java.util.ArrayList<LocalMedia>) {
                    for (media in result) {
                        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            media.realPath
                        } else {
                            media.path
                        }
                        //跳转具体模板
                        ModelActivity.startActivity(mContext, imagePos, tabItemPosition, path!!)
                    }
                }

                // Cancelling the gallery leaves the user on this screen with no other action.
                override fun onCancel() {

                }
            })
    }

    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // The permission result is passed on to PermissionUtils and does not restart the
        // selection.
        PermissionUtils.handlePermissionsResult(this, permissions, grantResults)
    }
}
