/*
 * Builds the home screen: an image banner, a two-column grid of video templates, a set of function
 * buttons and a four-column grid of recent DCIM photos. Nearly every tap follows the same chain:
 * it records an analytics event, asks checkPayAccess whether the feature may open, asks
 * PermissionUtils for storage permission, and then either starts an activity directly or opens a
 * single-item picker whose result path is routed by FunStatus to an editor activity. The photo
 * grid reads imageList, which loadImagesAndAnimate refills in place before it notifies
 * imageAdapter and animates the grid height. isViVo selects which of two payment-gating rule sets
 * checkPayAccess applies.
 */
package com.selvarex.ps.ui.fragments

import android.animation.ValueAnimator
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.base.lib_base.LibBaseFragment
import com.base.lib_base.tools.SPUtil
import com.base.lib_base.tools.ToastUtils
import com.bumptech.glide.Glide
import com.selvarex.ps.R
import com.selvarex.ps.beans.ImageBean
import com.selvarex.ps.databinding.FrgHomeLayoutBinding
import com.selvarex.ps.select.basic.PictureSelector
import com.selvarex.ps.select.config.SelectMimeType
import com.selvarex.ps.select.engine.CompressFileEngine
import com.selvarex.ps.select.entity.LocalMedia
import com.selvarex.ps.select.interfaces.OnResultCallbackListener
import com.selvarex.ps.select.style.PictureSelectorStyle
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.GlideEg
import com.selvarex.ps.tools.GlideEngine
import com.selvarex.ps.tools.JudgeUtils
import com.selvarex.ps.tools.PermissionUtils
import com.selvarex.ps.tools.RecyUtils
import com.selvarex.ps.tools.UmengAnalytics
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder
import com.selvarex.ps.tools.baserecycler.SizeUtils
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.selvarex.ps.ui.activitys.BlendingActivity
import com.selvarex.ps.ui.activitys.ClearMarkActivity
import com.selvarex.ps.ui.activitys.ClippingActivity
import com.selvarex.ps.ui.activitys.ColourActivity
import com.selvarex.ps.ui.activitys.CompressionActivity
import com.selvarex.ps.ui.activitys.CropActivity
import com.selvarex.ps.ui.activitys.FrameMoreActivity
import com.selvarex.ps.ui.activitys.ImageEditActivity
import com.selvarex.ps.ui.activitys.LongPuzzleActivity
import com.selvarex.ps.ui.activitys.PayActivity
import com.selvarex.ps.ui.activitys.ResolutionActivity
import com.selvarex.ps.ui.activitys.StickerActivity
import com.selvarex.ps.ui.activitys.SuperResolutionActivity
import com.selvarex.ps.ui.activitys.TemplateActivity
import com.selvarex.ps.ui.activitys.TextModifyActivity
import com.selvarex.ps.ui.activitys.VideoExtractActivity
import com.selvarex.ps.ui.activitys.VideoFrameActivity
import com.selvarex.ps.ui.activitys.VideoModelActivity
import com.selvarex.ps.ui.activitys.WebActivity
import com.dravorio.easyphotos.EasyPhotos
import com.dravorio.easyphotos.callback.SelectCallback
import com.dravorio.easyphotos.models.album.entity.Photo
import com.umeng.analytics.MobclickAgent
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import com.youth.banner.indicator.CircleIndicator
import java.io.File
import pub.devrel.easypermissions.EasyPermissions
import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.openapi.WXAPIFactory

class HomeFragment : LibBaseFragment() {
    /**
     * Backing list owned by imageAdapter; it is cleared and refilled in place rather than
     * replaced, so the adapter keeps seeing the same instance.
     */
    private val imageList = ArrayList<ImageBean>()
    /**
     * Created in setupImageRecyclerView, which initView calls last; loadImagesAndAnimate touches
     * it only from later tab clicks, so it is initialized by then.
     */
    private lateinit var imageAdapter: RecyclerAdapter<ImageBean>
    private lateinit var viewBinding: FrgHomeLayoutBinding
    private lateinit var templateAdapter:RecyclerAdapter<Int>
    private var isClick : Int = 0
    /**
     * Stays false unless assigned elsewhere; it switches both the freeImage visibility check in
     * initView and the branch taken in checkPayAccess.
     */
    private var isViVo: Boolean = false


    override fun getLayoutId(): View {
        viewBinding = FrgHomeLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun viewCreated(view: View?, savedInstanceState: Bundle?) {
        initView()

    }
    /**
     * The freeImage badge is shown only on the non-isViVo path and only when the stored "command"
     * flag is true; with isViVo set, its layout visibility is left unchanged. The setup calls that
     * follow only wire views and listeners, and the photo grid stays empty until a tab click loads
     * it.
     */
    private fun initView() {
        if (!isViVo) {
            val isCom =
                SPUtil.getBoolean(mContext, "command", "command_key", false)
            viewBinding.freeImage.visibility = if (isCom) View.VISIBLE else View.GONE
        }

        // Read from preferences with a default of 0 when nothing is stored.
        isClick = SPUtil.getInt(mContext, "log_click", "log_click_key", 0)
        setupBanner() // 调用初始化 Banner 方法
        setupTemplateAdapter()
        setupFunctionClicks()
        setupImageRecyclerView() // 初始化图片列表


    }
    /**
     * Every cell loads its ImageBean path through Glide; a tap opens the image editor on that path
     * once checkPayAccess(EDIT) allows it.
     */
    private fun setupImageRecyclerView() {
        imageAdapter = object : RecyclerAdapter<ImageBean>(imageList) {
            override fun bindData(holder: RecyclerViewHolder?, data: ImageBean?, position: Int) {
                val imageView = holder?.findViewById(R.id.imageView) as ImageView
                Glide.with(mContext).load(data?.path).into(imageView)
            }

            override fun getLayoutIdType(itemType: Int): Int = R.layout.adapter_home_image_list
        }
        // Four columns here must match the columns constant in updateRecyclerViewHeight, or the
        // computed height will not fit the rows drawn.
        val gridLayoutManager = GridLayoutManager(mContext, 4).apply {
            orientation = RecyclerView.VERTICAL
        }
        viewBinding.imageRecyclerView.layoutManager = gridLayoutManager
        viewBinding.imageRecyclerView.adapter = imageAdapter

        // 设置点击事件
        imageAdapter.setOnItemClickListener { _, position ->

            if (checkPayAccess(FunStatus.EDIT)) {
                // The !! cannot fail for rows produced by loadImagesFromDCIM, because that method
                // only adds entries whose path is non-empty.
                ImageEditActivity.startActivity(mContext, imageList[position].path!!)
            }

        }
    }

    /**
     * Queries MediaStore for at most 12 images whose file path contains "/DCIM/", newest first by
     * DATE_ADDED, optionally narrowed to display names that start with prefix. A null or empty
     * prefix applies only the DCIM filter. The local imageList shadows the field, so the query
     * never touches the adapter's list directly. An empty list comes back when nothing matches or
     * when the query returns a null cursor.
     */
    private fun loadImagesFromDCIM(prefix: String? = null): List<ImageBean> {
        val imageList = ArrayList<ImageBean>()
        val projection = arrayOf(
            MediaStore.Images.Media._ID,
            MediaStore.Images.Media.DATA,
            MediaStore.Images.Media.DISPLAY_NAME,
            MediaStore.Images.Media.DATE_ADDED
        )

        // The WHERE clause is built with ? placeholders so the path and prefix values travel as
        // bound arguments instead of being pasted into the SQL text.
        val selectionBuilder = StringBuilder()
        val selectionArgs = mutableListOf<String>()

        // 基础图片路径过滤：/DCIM/
        selectionBuilder.append("${MediaStore.Images.Media.DATA} LIKE ?")
        selectionArgs.add("%/DCIM/%")

        // 额外文件名前缀过滤（可选）
        if (!prefix.isNullOrEmpty()) {
            // ESCAPE '\' tells SQLite that a backslash makes the next character literal, which is
            // what the escaping on the following line relies on.
            selectionBuilder.append(" AND ${MediaStore.Images.Media.DISPLAY_NAME} LIKE ? ESCAPE '\\'")
            // Backslashes are escaped first so the backslashes added for % and _ are not doubled
            // afterwards. For example, prefix "ps_" becomes "ps\_%", which matches names starting
            // with "ps_" literally, whereas an unescaped "_" would match any single character.
            selectionArgs.add(prefix.replace("\\", "\\\\").replace("%", "\\%").replace("_", "\\_") + "%")
        }

        val sortOrder = "${MediaStore.Images.Media.DATE_ADDED} DESC"

        requireActivity().contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            projection,
            selectionBuilder.toString(),
            selectionArgs.toTypedArray(),
            sortOrder
        )?.use { cursor ->
            val dataColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
            val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)

            // The size check stops reading after 12 kept rows; rows with an empty path are skipped
            // and do not count toward that cap.
            while (cursor.moveToNext() && imageList.size < 12) {
                val path = cursor.getString(dataColumn)
                val name = cursor.getString(nameColumn)

                if (!path.isNullOrEmpty()) {
                    imageList.add(ImageBean(path, name))
                }
            }
        }

        return imageList
    }

    /**
     * Hides all three views first so that only one of them ends up visible. Without permission,
     * only permissionText is shown and the list and adapter are left unchanged. With permission,
     * the field list is replaced by the query result, and then either the grid or the "no photo"
     * text is shown.
     */
    private fun loadImagesAndAnimate(prefix: String?) {
        // 隐藏所有 UI 元素
        viewBinding.noPhotoText.visibility = View.GONE
        viewBinding.imageRecyclerView.visibility = View.GONE
        viewBinding.permissionText.visibility = View.GONE

        // 检查权限并加载图片
        if (EasyPermissions.hasPermissions(mContext, *Constants.notCameraPermissions)) {
            val newImageList = loadImagesFromDCIM(prefix)

            // An empty result also clears the field list, so the adapter drops photos from an
            // earlier tab instead of showing stale ones.
            if (newImageList.isEmpty()) {
                imageList.clear()
                viewBinding.noPhotoText.visibility = View.VISIBLE
                viewBinding.imageRecyclerView.visibility = View.GONE
            } else {
                viewBinding.noPhotoText.visibility = View.GONE
                viewBinding.imageRecyclerView.visibility = View.VISIBLE
                imageList.clear()
                imageList.addAll(newImageList)
            }
            // A full notify is used because the whole list is replaced. The height update then
            // runs with the new size even when the list is empty, in which case it sizes the
            // hidden grid for one row.
            imageAdapter.notifyDataSetChanged()
            updateRecyclerViewHeight(imageList.size)
        } else {
            viewBinding.permissionText.visibility = View.VISIBLE
        }
    }
    /**
     * Derives the grid height from the screen width so that each cell is square. Example:
     * widthPixels 1080 with dp2px(8f) giving 24 px yields an item height of (1080 - 24) / 4 = 264,
     * and 5 images give ceil(5 / 4) = 2 rows, so the height is 528. Zero images are raised to 1
     * row, giving 264.
     */
    private fun updateRecyclerViewHeight(imageCount: Int) {
        val columns = 4 // 每行显示 4 个
        val itemHeight = (resources.displayMetrics.widthPixels - SizeUtils.dp2px(8f)) / columns // 单个 item 高度
        // coerceAtLeast(1) keeps the grid from collapsing to zero height when imageCount is 0.
        val rows = Math.ceil(imageCount.toDouble() / columns).toInt().coerceAtLeast(1) // 计算行数（至少 1 行）
        val finalHeight = itemHeight * rows // 计算最终高度

        // 动画更新高度
        val heightAnimator = ValueAnimator.ofInt(
            viewBinding.imageRecyclerView.height.takeIf { it > 0 } ?: finalHeight, finalHeight
        )
        // When the view has not been laid out yet and its height is 0, the animator starts at
        // finalHeight, so the change happens without any visible motion. Otherwise the height
        // animates from the current value to finalHeight over 300 ms.
        heightAnimator.duration = 300
        // Writing layoutParams back on each frame is what triggers a new layout; changing
        // params.height alone would not resize the view.
        heightAnimator.addUpdateListener { animator ->
            val params = viewBinding.imageRecyclerView.layoutParams
            params.height = animator.animatedValue as Int
            viewBinding.imageRecyclerView.layoutParams = params
        }

        heightAnimator.start()
    }

    /**
     * Each banner slide is loaded from the integers in Constants.imageList through Glide. The
     * lifecycle observer ties the banner to the host activity, and the click handler maps slide
     * positions to features.
     */
    private fun setupBanner() {
        val homeBanner = viewBinding.homeBanner
        val adapter = object : BannerImageAdapter<Int>(Constants.imageList) {
            override fun onBindView(
                holder: BannerImageHolder,
                data: Int,
                position: Int,
                size: Int
            ) {
                Glide.with(holder.itemView)
                    .load(data)
                    .into(holder.imageView)
            }
        }
        homeBanner.adapter = adapter
        // 添加生命周期观察者
        homeBanner.addBannerLifecycleObserver(requireActivity())
        // 设置指示器
        homeBanner.indicator = CircleIndicator(mContext)
        // 设置点击监听
        homeBanner.setOnBannerListener { data, position ->

            when (position) {
                // Only positions 1, 2 and 3 do anything; position 0 and any higher position fall
                // through the when with no action.
                1 -> if (checkPayAccess(FunStatus.EDIT)) selectImg(FunStatus.EDIT)
                2 -> if (checkPayAccess(FunStatus.CLIP)) selectImg(FunStatus.CLIP)
                // Calling checkPayAccess() with no status takes the default null path: without
                // isViVo it defers to JudgeUtils.payJudge, and with isViVo it returns true.
                3 -> if (checkPayAccess()) {
                    if (PermissionUtils.checkAndRequestPermissions(
                            requireActivity(),
                            Constants.notCameraPermissions, 0
                        )
                    ) {
                        FrameMoreActivity.startActivity(mContext)
                    }
                }

            }
        }
    }

    /**
     * The grid shows the Constants.videoImageList images in two columns set by RecyUtils. A tap
     * passes through the VIDEO_MODEL gate and the storage permission check, then opens the video
     * template screen.
     */
    private fun setupTemplateAdapter() {
        templateAdapter = object : RecyclerAdapter<Int>(Constants.videoImageList) {
            override fun bindData(holder: RecyclerViewHolder?, data: Int?, position: Int) {
                val imageView = holder?.findViewById(R.id.adapterImage) as ImageView
                Glide.with(mContext).load(data).into(imageView)
            }

            override fun getLayoutIdType(itemType: Int): Int = R.layout.adapter_home_function
        }

        templateAdapter.setOnItemClickListener { _, position ->

            if (checkPayAccess(FunStatus.VIDEO_MODEL)) {
                if (PermissionUtils.checkAndRequestPermissions(
                        requireActivity(),
                        Constants.notCameraPermissions,
                        0
                    )
                ) {
                    // The tapped position also indexes Constants.videoNameList, so that list must
                    // have at least as many entries as videoImageList or this lookup throws.
                    VideoModelActivity.startActivity(mContext, Constants.videoNameList[position])
                }
            }

        }
        RecyUtils.setRyLaSpanCount(viewBinding.recyclerView, mContext, 2)
        viewBinding.recyclerView.adapter = templateAdapter
    }
    /**
     * Wires every home button. Eleven image features share one generic handler through
     * funcToStatus, and the remaining buttons have their own handlers because they need a
     * different gate, a permission step, a different picker or no picker at all.
     */
    private fun setupFunctionClicks() {
        // Each entry's tap is tracked through trackHomeClickByStatus, gated by
        // checkPayAccess(status) and then routed to selectImg(status). Every status listed here
        // has both an analytics case and an activity case in those methods.
        val funcToStatus = mapOf(
            viewBinding.function3Click to FunStatus.BLEND,
            viewBinding.function4Click to FunStatus.CROP,
            viewBinding.function6Click to FunStatus.CLIP,
            viewBinding.function7Click to FunStatus.MARK,
            viewBinding.function8Click to FunStatus.COLOR,
            viewBinding.function9Click to FunStatus.TEXT_MODIFY,
            viewBinding.function11Click to FunStatus.LONG_PUZZLE,
            viewBinding.stickerClick to FunStatus.STICKER,
            viewBinding.function13Click to FunStatus.SUPER_RESOLUTION,
            viewBinding.function14Click to FunStatus.RESOLUTION,
            viewBinding.function16Click to FunStatus.COMPRESSION,
        )
        // Opens a bottom sheet with two support entries. Both the member flag and the good_key
        // type are read once, when the sheet opens, so its buttons use those values for as long as
        // the sheet stays open.
        viewBinding.messageClick.setOnClickListener {
            trackHomeClick("home_click_message", "消息")
            val dialog =
                PopUpDialog.btmMatchLog(mContext, R.layout.popup_message, Gravity.BOTTOM)

            // 找到 h5Layout 控件
            val h5Layout = dialog.findViewById<ConstraintLayout>(R.id.h5Layout)
            // 获取会员状态
            val isMember = SPUtil.getBoolean(
                mContext,
                "pay_status",
                "pay_status_key", false
            )
            val type = SPUtil.getString(mContext, "good_key", "good_key")
            // The h5 entry is hidden only when the user is a member and good_key equals "2"; in
            // every other case it stays visible.
            if (isMember&&type=="2") {
                h5Layout?.visibility = View.GONE
            }

            dialog.findViewById<ImageView>(R.id.backClick)?.setOnClickListener {
                dialog.cancel()
            }
            // Non-members get a toast. Members must confirm in a dialog before the support web
            // page opens.
            dialog.findViewById<Button>(R.id.h5Click)?.setOnClickListener {
                if (!isMember) {
                    ToastUtils.showToast(mContext, "成为会员即可解锁VIP专属服务特权")
                } else {
                    showCustomerServiceConfirm {
                        WebActivity.startActivity(
                            mContext,
                            "https://support.example/web/im?cptid=CPT_ID_PLACEHOLDER&oid=OID_PLACEHOLDER",
                            "专属客服"
                        )
                    }
                }
            }
            // Unlike the h5 entry, this button has no membership check: any user who confirms the
            // dialog sends a WeChat open-customer-service request.
            dialog.findViewById<Button>(R.id.wxClick)?.setOnClickListener {
                showCustomerServiceConfirm {
                    val iwxapi = WXAPIFactory.createWXAPI(context, "WX_APP_ID_PLACEHOLDER")
                    val req = WXOpenCustomerServiceChat.Req().apply {
                        corpId = "WX_CORP_ID_PLACEHOLDER"
                        url = "https://work.weixin.qq.com/kfid/KF_ID_PLACEHOLDER"
                    }
                    iwxapi.sendReq(req)
                }
            }
            dialog.show()
        }

        viewBinding.function1Click.setOnClickListener {
            trackHomeClick("home_click_edit", "图片编辑")
            if (checkPayAccess(FunStatus.EDIT)) {
                selectImg(FunStatus.EDIT)
            }

        }

        viewBinding.function12Click.setOnClickListener {
            trackHomeClick("home_click_video_frame", "视频抽帧")
            if (checkPayAccess(FunStatus.VIDEO_FRAME)) {
                selectVideo()
            }
        }
        // Gives the eleven mapped buttons the shared track, gate and pick sequence; the map's key
        // order does not matter here.
        funcToStatus.forEach { (view, status) ->
            view.setOnClickListener {
                trackHomeClickByStatus(status)
                if (checkPayAccess(status)) {
                    selectImg(status)
                }
            }
        }

        // Tracks its own event but leads to the same MARK flow as function7Click in funcToStatus.
        viewBinding.function15Click.setOnClickListener {
            trackHomeClick("home_click_clear_mark", "去水印")
            if (checkPayAccess(FunStatus.MARK)) {
                selectImg(FunStatus.MARK)
            }
        }
        // Opens the extract screen directly, with no picker and no permission check in this
        // fragment.
        viewBinding.function17Click.setOnClickListener {
            trackHomeClick("home_click_extract", "视频提取")
            if (checkPayAccess(FunStatus.VIDEO_EXTRACT)) {
                VideoExtractActivity.startActivity(mContext)
            }

        }
        // Loads photos only after the permission check passes. If the check fails and permission
        // is granted later, the tab stays unloaded until it is tapped again.
        viewBinding.myProjectClick.setOnClickListener {
            trackHomeClick("home_click_my_project", "我的项目")
            if (PermissionUtils.checkAndRequestPermissions(
                    requireActivity(),
                    Constants.notCameraPermissions,
                    0
                )
            ) {
                defaultViewStyle(1)
            }

        }
        // Same permission step as the project tab, but defaultViewStyle(2) loads the DCIM photos
        // without a name prefix.
        viewBinding.cameraClick.setOnClickListener {
            trackHomeClick("home_click_camera", "相机")
            if (PermissionUtils.checkAndRequestPermissions(
                    requireActivity(),
                    Constants.notCameraPermissions,
                    0
                )
            ) {
                defaultViewStyle(2)
            }
        }
        viewBinding.function10Click.setOnClickListener {
            trackHomeClick("home_click_frame", "相框模板")
            if (checkPayAccess()) {
                if (PermissionUtils.checkAndRequestPermissions(
                        requireActivity(),
                        Constants.notCameraPermissions,
                        0
                    )
                ) {
                    FrameMoreActivity.startActivity(mContext)
                }
            }
        }
        // Lets the user pick up to 9 photos in the EasyPhotos album, then starts its puzzle screen
        // on the result, writing to Constants.outPutPath with request code 103.
        viewBinding.function2Click.setOnClickListener {
            trackHomeClick("home_click_collage", "图片拼接")
            if (checkPayAccess(FunStatus.COLLAGE)) {
                if (PermissionUtils.checkAndRequestPermissions(
                        requireActivity(),
                        Constants.notCameraPermissions,
                        0
                    )
                ) {
                    EasyPhotos.createAlbum(this, false, GlideEg.getInstance())
                        .setCount(9)
                        .setPuzzleMenu(false)
                        .setFileProviderAuthority("com.selvarex.ps.fileProvider")
                        .start(object : SelectCallback() {
                            override fun onResult(
                                photos: java.util.ArrayList<Photo?>?,
                                isOriginal: Boolean
                            ) {
                                // isOriginal 表示原图选项是否被勾选
                                EasyPhotos.startPuzzleWithPhotos(
                                    requireActivity(), photos, Constants.outPutPath,
                                    "AlbumBuilder", 103, false, GlideEg.getInstance()
                                )
                            }
                        })
                }
            }
        }
        // On the non-isViVo path, TEMPLATE is one of the statuses checkPayAccess lets through
        // without consulting JudgeUtils.
        viewBinding.function5Click.setOnClickListener {
            trackHomeClick("home_click_template", "拼图模板")
            if (checkPayAccess(FunStatus.TEMPLATE)) {
                TemplateActivity.startActivity(mContext)
            }
        }
        viewBinding.moreClick.setOnClickListener {
            trackHomeClick("home_click_more", "更多")
            if (checkPayAccess()) {
                FrameMoreActivity.startActivity(mContext)
            }
        }
        // Members, as read from the stored pay_status flag, only get a toast; everyone else is
        // sent to the payment screen.
        viewBinding.settingClick.setOnClickListener {
            trackHomeClick("home_click_setting", "设置")
            if (SPUtil.getBoolean(mContext, "pay_status", "pay_status_key", false)) {
                ToastUtils.showToast(mContext, "恭喜您已经成为尊贵的VIP")
            } else {
                PayActivity.startActivity(mContext)
            }
        }

    }

    /**
     * Used only on the isViVo path: these five statuses are the only ones that reach
     * JudgeUtils.payJudge there.
     */
    private fun isVivoPayRequired(status: FunStatus): Boolean {
        return status == FunStatus.CLIP ||
            status == FunStatus.MARK ||
            status == FunStatus.COLOR ||
            status == FunStatus.SUPER_RESOLUTION ||
            status == FunStatus.TEXT_MODIFY
    }

    /**
     * On the non-isViVo path, COLLAGE and TEMPLATE return true before the pay check runs.
     */
    private fun isNonVivoFreeEntry(status: FunStatus): Boolean {
        return status == FunStatus.COLLAGE ||
            status == FunStatus.TEMPLATE
    }

    /**
     * On the non-isViVo path, the three video statuses also return true before the pay check runs.
     */
    private fun isNonVivoExportOnlyEntry(status: FunStatus): Boolean {
        return status == FunStatus.VIDEO_MODEL ||
            status == FunStatus.VIDEO_EXTRACT ||
            status == FunStatus.VIDEO_FRAME
    }

    /**
     * Decides whether a feature may open. Without isViVo, COLLAGE, TEMPLATE and the three video
     * statuses pass, while a null status and every other status defer to JudgeUtils.payJudge. With
     * isViVo, only the five statuses in isVivoPayRequired defer to payJudge, and everything else,
     * including null, passes. Example: CROP needs payJudge without isViVo but opens freely with
     * it.
     */
    private fun checkPayAccess(status: FunStatus? = null): Boolean {
        if (!isViVo) {
            if (status != null && (isNonVivoFreeEntry(status) || isNonVivoExportOnlyEntry(status))) {
                return true
            }
            return JudgeUtils.payJudge(mContext)
        }
        if (status != null && isVivoPayRequired(status)) {
            return JudgeUtils.payJudge(mContext)
        }
        return true
    }

    /**
     * Every home button funnels its event id and display name through this one method into
     * UmengAnalytics.
     */
    private fun trackHomeClick(eventId: String, functionName: String) {
        UmengAnalytics.trackHomeFunctionClick(mContext, eventId, functionName)
    }

    /**
     * Statuses that are not listed, such as EDIT or the video ones, record nothing here; their
     * buttons call trackHomeClick directly instead.
     */
    private fun trackHomeClickByStatus(status: FunStatus) {
        when (status) {
            FunStatus.CLIP -> trackHomeClick("home_click_clip", "AI抠图")
            FunStatus.MARK -> trackHomeClick("home_click_mark", "消除笔")
            FunStatus.COLOR -> trackHomeClick("home_click_color", "老照片修复")
            FunStatus.SUPER_RESOLUTION -> trackHomeClick("home_click_super_resolution", "超分辨率")
            FunStatus.TEXT_MODIFY -> trackHomeClick("home_click_text_modify", "文字修改")
            FunStatus.BLEND -> trackHomeClick("home_click_blend", "图片融合")
            FunStatus.CROP -> trackHomeClick("home_click_crop", "图片裁剪")
            FunStatus.LONG_PUZZLE -> trackHomeClick("home_click_long_puzzle", "长图拼接")
            FunStatus.STICKER -> trackHomeClick("home_click_sticker", "照片贴图")
            FunStatus.RESOLUTION -> trackHomeClick("home_click_resolution", "分辨率调节")
            FunStatus.COMPRESSION -> trackHomeClick("home_click_compression", "图片压缩")
            else -> Unit
        }
    }



    /**
     * Resets both tabs to the default look and then marks the chosen one as selected. Status 1
     * selects "My project" and filters by the "ps_" name prefix. Status 2 selects the camera tab
     * and passes an empty name, which loadImagesFromDCIM treats as having no prefix. Any other
     * value leaves both tabs unselected and loads with no prefix.
     */
    private fun defaultViewStyle(status: Int) {
        // Showing the grid here is only provisional, because loadImagesAndAnimate hides it again
        // and decides the final visibility itself.
        viewBinding.imageRecyclerView.visibility = View.VISIBLE
        viewBinding.permissionText.visibility = View.GONE
        viewBinding.myProjectClick.setBackgroundResource(R.drawable.home_tab_default)
        viewBinding.cameraClick.setBackgroundResource(R.drawable.home_tab_default)
        viewBinding.myProjectClick.isSelected = false
        viewBinding.cameraClick.isSelected = false
        var name = ""
        when (status) {
            1 -> {
                viewBinding.myProjectClick.setBackgroundResource(R.drawable.home_tab_select)
                viewBinding.myProjectClick.isSelected = true
                name = "ps_"
            }
            2 -> {
                viewBinding.cameraClick.setBackgroundResource(R.drawable.home_tab_select)
                viewBinding.cameraClick.isSelected = true
            }
        }

        loadImagesAndAnimate(name)
    }
    /**
     * Pairs with onPageEnd in onPause for page-duration analytics. With permission, it only
     * re-applies visibility from whatever imageList already holds and never queries MediaStore, so
     * photos added while the app was away do not appear until a tab is tapped.
     */
    override fun onResume() {
        super.onResume()
        /*友盟*/
        MobclickAgent.onPageStart("HomeFragment")
        // 检查并显示图片列表的更新（不重新请求权限）
        if (EasyPermissions.hasPermissions(mContext, *Constants.notCameraPermissions)) {
            // Sets the selected state only; the tab background stays whatever defaultViewStyle
            // last set, or the layout default if it has not run yet.
            viewBinding.myProjectClick.isSelected = true // 默认选择“我的项目”
            viewBinding.permissionText.visibility = View.GONE
            viewBinding.noPhotoText.visibility = View.GONE
            viewBinding.imageRecyclerView.visibility = View.GONE
            // 如果 imageList 已经有图片，显示列表，否则显示提示
            if (imageList.isEmpty()) {
                viewBinding.noPhotoText.visibility = View.VISIBLE
                viewBinding.imageRecyclerView.visibility = View.GONE
            } else {
                viewBinding.noPhotoText.visibility = View.GONE
                viewBinding.imageRecyclerView.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Must stay paired with onPageStart in onResume, or the analytics page session is never
     * closed.
     */
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("HomeFragment")
    }

    /**
     * Opens the picker for exactly one video, without the camera entry. The first result goes to
     * the frame screen. A cancel does nothing, and no permission check is made in this fragment
     * before the picker opens.
     */
    private fun selectVideo() {
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofVideo())
            .setImageEngine(GlideEngine.createGlideEngine()) // 加载图片引擎
            .setSelectorUIStyle(PictureSelectorStyle()) // UI风格
            .setMaxSelectNum(1)                   // 设置最多选择数
            .setMinSelectNum(1)                   // 设置最小选择数
            .setSelectionMode(1)                  // 单选
            .isDisplayCamera(false)              // 是否显示拍摄按钮
            .isSelectZoomAnim(true)            // 是否选择缩放动画
            .isDirectReturnSingle(true)         // 点击单个元素时，是否直接出参返回，不选中此元素，返回指定元素的value值
            .isEmptyResultReturn(false)          // 无数据时点完成，是否出参返回
            .setImageSpanCount(4)                 // 每行数量
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 屏幕方向：竖屏
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: java.util.ArrayList<LocalMedia> ) {
                    result.firstOrNull()?.let {
                        // From Android 10 (Q) onward getRealPath is used; on older versions path
                        // is used as it stands.
                        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            it.getRealPath() // 新版本 API 支持直接获取真实路径
                        } else {
                            it.path
                        }

                        VideoFrameActivity.startActivity(mContext, path)
                    }
                }

                override fun onCancel() {

                }
            })
    }

    /**
     * Opens a single-image picker and routes the chosen file to the editor that matches status. If
     * permission is not yet granted, the request is made and the method returns; nothing stores
     * the pending action, so the user must tap the feature again after granting.
     */
    private fun selectImg(status: FunStatus) {
        // 先检查权限
        if (!PermissionUtils.checkAndRequestPermissions(
                requireActivity(),
                Constants.notCameraPermissions,
                0
            )
        ) {
            return // 权限未授予，等待权限回调
        }
        // Selection is limited to exactly one image, so the result handler only ever reads the
        // first entry.
        PictureSelector.create(this)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine()) // 加载图片引擎
            .setSelectorUIStyle(PictureSelectorStyle()) // UI风格
            .setMaxSelectNum(1)                   // 设置最多选择数
            .setMinSelectNum(1)                   // 设置最小选择数
            .setSelectionMode(1)                  // 单选
            .setCompressEngine(CompressFileEngine { context, source, call ->

                Luban.with(context).load(source).ignoreBy(100)
                    .setCompressListener(object : OnNewCompressListener {
                        override fun onStart() {

                        }

                        // Luban's ignoreBy(100) leaves files under 100 KB uncompressed. On
                        // success, the compressed file's absolute path is handed back to the
                        // picker against its source.
                        override fun onSuccess(source: String?, compressFile: File?) {
                            call?.onCallback(source, compressFile?.absolutePath)
                        }

                        // On a compression failure, the picker gets a null compressed path for
                        // that source instead of an error, so the selection still completes.
                        override fun onError(source: String?, e: Throwable?) {
                            call?.onCallback(source, null)
                        }
                    }).launch()
            })
            .isDisplayCamera(false)              // 是否显示拍摄按钮
            .isSelectZoomAnim(true)            // 是否选择缩放动画
            .isDirectReturnSingle(true)         // 点击单个元素时，是否直接出参返回，不选中此元素，返回指定元素的value值
            .isEmptyResultReturn(false)          // 无数据时点完成，是否出参返回
            .setImageSpanCount(4)                 // 每行数量
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) // 屏幕方向：竖屏
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                override fun onResult(result: ArrayList<LocalMedia>) {
                    result.firstOrNull()?.let {
                        val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            it.getRealPath() // 新版本 API 支持直接获取真实路径
                        } else {
                            it.path
                        }
                        // COLLAGE, TEMPLATE and the video statuses reach the else branch and open
                        // nothing, because their flows never call selectImg.
                        when (status) {
                            FunStatus.EDIT -> ImageEditActivity.startActivity(mContext, path)
                            FunStatus.BLEND -> BlendingActivity.startActivity(mContext, path)
                            FunStatus.CROP -> CropActivity.startActivity(mContext, path)
                            FunStatus.CLIP -> ClippingActivity.startActivity(mContext, path)
                            FunStatus.MARK -> ClearMarkActivity.startActivity(mContext, path)
                            FunStatus.COLOR -> ColourActivity.startActivity(mContext, path)
                            FunStatus.TEXT_MODIFY -> TextModifyActivity.startActivity(mContext, path)
                            FunStatus.LONG_PUZZLE -> LongPuzzleActivity.startActivity(mContext, path)
                            FunStatus.STICKER -> StickerActivity.startActivity(mContext, path)
                            FunStatus.RESOLUTION -> ResolutionActivity.startActivity(mContext, path)
                            FunStatus.SUPER_RESOLUTION -> SuperResolutionActivity.startActivity(mContext, path)
                            FunStatus.COMPRESSION -> CompressionActivity.startActivity(mContext, path)
                            else -> Unit
                        }
                    }
                }

                override fun onCancel() {

                }
            })
    }

    // 处理权限请求结果
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result to PermissionUtils. No feature flow is resumed here, which is why
        // each handler runs only on the next tap.
        PermissionUtils.handlePermissionsResult(requireActivity(), permissions, grantResults)
    }

    /**
     * Runs onConfirm only when the positive button is pressed; Cancel just closes the dialog.
     */
    private fun showCustomerServiceConfirm(onConfirm: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle("提示")
            .setMessage("是否跳转到客服？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .show()
    }

    /**
     * Keys used by checkPayAccess, trackHomeClickByStatus and selectImg to choose the gate, the
     * analytics event and the target activity for each home feature.
     */
    enum class FunStatus {
        EDIT,
        BLEND,
        CROP,
        CLIP,
        MARK,
        COLOR,
        TEXT_MODIFY,
        LONG_PUZZLE,
        STICKER,
        RESOLUTION,
        SUPER_RESOLUTION,
        COMPRESSION,
        COLLAGE,
        TEMPLATE,
        VIDEO_MODEL,
        VIDEO_EXTRACT,
        VIDEO_FRAME,
    }
}
