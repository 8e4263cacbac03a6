/*
 * Shows a photo loaded from a file path under a chosen frame image, lets the user swap the frame
 * from a horizontal strip of thumbnails, and saves the composed view as a PNG. Extras from
 * startActivity pick the frame category, the first frame resource and the photo file. initView
 * wires the views and the adapter, initData then fills the paired thumbnail and frame lists, and
 * initDialog builds the exit and save dialogs. Saving first checks payment status, then writes the
 * layout's bitmap and opens a dialog whose share buttons reuse the saved path.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.drawable.BitmapDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope

import com.base.lib_base.LibBaseActivity
import com.base.lib_base.LibBaseFragment
import com.base.lib_base.tools.ToastUtils
import com.bumptech.glide.Glide
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActModelLayoutBinding
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.DateUtils
import com.selvarex.ps.tools.FileUtils
import com.selvarex.ps.tools.JudgeUtils
import com.selvarex.ps.tools.RecyUtils
import com.selvarex.ps.tools.ShareUtils
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.selvarex.ps.ui.fragments.ModelFragment

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// 模板
class ModelActivity : LibBaseActivity() {
    lateinit var saveImageView: ImageView
    /**
     * Set only after a successful save and read by the share buttons, whose dialog is shown only
     * after such a save.
     */
    var savePath: String? = null
    var saveDialog: Dialog? = null
    private var path = ""
    /**
     * Holds a drawable resource id taken from IMG_POS, not a list index, and is passed straight to
     * ContextCompat.getDrawable.
     */
    private var selectPosition = 0
    lateinit var viewBinding: ActModelLayoutBinding
    private val tabArray = ArrayList<LibBaseFragment>()

    /**
     * Parallel to imageList: the thumbnail at position p in imageList swaps the frame to
     * modelList[p], so both lists must keep the same order and length.
     */
    private val modelList = ArrayList<Int>()
    private val imageList = ArrayList<Int>()
    private var backDialog: Dialog? = null

    private lateinit var modelAdapter: RecyclerAdapter<Int>

    companion object {
        // imagePos must be the resource id of a bitmap drawable, item a category from 0 to 5, and
        // path the image file shown beneath the frame.
        fun startActivity(context: Context, imagePos: Int, item: Int, path: String) {
            val intent = Intent(context, ModelActivity::class.java)
            intent.putExtra("IMG_POS", imagePos)
            intent.putExtra("TAB_ITEM", item)
            intent.putExtra("PATH", path)
            context.startActivity(intent)
        }
    }

    public override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        // initView must run before initData, since initData calls notifyDataSetChanged on
        // modelAdapter, a lateinit that only initView assigns.
        initView()
        initData()
        initDialog()
    }

    private fun initData() {
        val currentFrame = intent.getIntExtra("TAB_ITEM", 0)
        modelList.clear()
        imageList.clear()
        // Each category fills both lists from a matching pair in Constants, so TAB_ITEM 2 loads
        // interestModelList and interestList. Any other value leaves both lists empty, and the
        // strip shows nothing.
        when (currentFrame) {
            0 -> {
                modelList.addAll(Constants.festivalModelList)
                imageList.addAll(Constants.festivalList)
            }
            1 -> {
                modelList.addAll(Constants.cuteModelList)
                imageList.addAll(Constants.cuteList)
            }
            2 -> {
                modelList.addAll(Constants.interestModelList)
                imageList.addAll(Constants.interestList)
            }
            3 -> {
                modelList.addAll(Constants.polaroidModelList)
                imageList.addAll(Constants.polaroidList)
            }
            4 -> {
                modelList.addAll(Constants.atmosphereModelList)
                imageList.addAll(Constants.atmosphereList)
            }
            5 -> {
                modelList.addAll(Constants.insModelList)
                imageList.addAll(Constants.insList)
            }

        }
        modelAdapter.notifyDataSetChanged()
    }

    private fun initView() {

        // 退出弹窗

        backDialog = PopUpDialog.btmWrapLog(
            mContext,
            R.layout.popup_back_hint,
            Gravity.CENTER
        )

        // The dialog closes only through its buttons: affClick ends the activity and canClick just
        // hides the dialog.
        backDialog!!.setCanceledOnTouchOutside(false)

        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish()
        }

        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel()
        }

        selectPosition =
            intent.getIntExtra("IMG_POS", 0)

        // The template turns a missing extra into the text null rather than a null value. If the
        // file can't be decoded, decodeFile returns null and bgImage is left empty.
        path = "${intent.getStringExtra("PATH")}"
        val bitmap = BitmapFactory.decodeFile(path)
        viewBinding.bgImage.setImageBitmap(bitmap)
        // The cast throws if the resource is not a bitmap drawable, so IMG_POS must name a bitmap
        // image.
        val drawable = ContextCompat.getDrawable(mContext, selectPosition) as BitmapDrawable
        val drawableBitmap = drawable.bitmap
        viewBinding.backgroundImage.setImageBitmap(drawableBitmap)

        // 退出
        viewBinding.backClick.setOnClickListener {
            backDialog!!.show()
        }

        tabArray.add(ModelFragment())

        // Thumbnails load from imageList by resource id through Glide, while the frame applied on
        // a click comes from modelList instead.
        modelAdapter = object : RecyclerAdapter<Int>(imageList) {
            override fun bindData(holder: RecyclerViewHolder, item: Int, position: Int) {
                val adapterImage = holder.findViewById<ImageView>(R.id.adapterImage)
                Glide.with(mContext).load(item).into(adapterImage)
            }

            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.adapter_home_function
            }
        }
        RecyUtils.setRyLayoutManagerHor(viewBinding.recyclerView, mContext)
        viewBinding.recyclerView.adapter = modelAdapter
        modelAdapter.setOnItemClickListener { v, position ->
            val itemDrawable = ContextCompat.getDrawable(mContext, modelList[position]) as BitmapDrawable
            val bitmapPhoto = itemDrawable.bitmap
            viewBinding.backgroundImage.setImageBitmap(bitmapPhoto)

        }

        viewBinding.saveClick.setOnClickListener {
            // Without a positive payJudge result, the user is sent to PayActivity and nothing is
            // saved.
            val mode = JudgeUtils.payJudge(mContext)
            if (!mode) {
                PayActivity.startActivity(mContext)
                return@setOnClickListener
            }
            // 保存
            lifecycleScope.launch {
                // The file name is ps_ plus the current time as formatted by DateUtils. savePath
                // below rebuilds the same folder, name and png extension, so it points at the
                // written file.
                val name = "ps_" + DateUtils.forMatTime(System.currentTimeMillis(), 13)
                // Captures picTrueLayout as it is drawn, so the saved image holds the photo and
                // the frame currently shown.
                val bitmap = FileUtils.getViewBitmap(viewBinding.picTrueLayout)
                try {
                    val result = FileUtils.savePhotoToSDCard(
                        mContext, bitmap, Constants.outPutPath, name, "png"
                    )
                    lifecycleScope.launch(Dispatchers.Main) {
                        if (result) {
                            savePath = "${Constants.outPutPath}/${name}.png"
                            saveImageView.setImageBitmap(BitmapFactory.decodeFile(savePath))
                            saveDialog!!.show()
                        } else {
                            ToastUtils.showToast(mContext, "保存失败")
                        }
                    }

                } catch (e: Throwable) {
                    e.printStackTrace()
                    ToastUtils.showToast(mContext, "保存失败")
                }

            }
        }
    }

    private fun initDialog() {
        // Builds a new exit dialog with the same layout and listeners, replacing the one made in
        // initView. backClick and the back key read backDialog when pressed, so they show this
        // one.
        backDialog = PopUpDialog.btmWrapLog(
            mContext,
            R.layout.popup_back_hint,
            Gravity.CENTER
        )
        backDialog!!.setCanceledOnTouchOutside(false)
        backDialog!!.findViewById<TextView>(R.id.affClick).setOnClickListener {
            finish()
        }

        backDialog!!.findViewById<TextView>(R.id.canClick).setOnClickListener {
            backDialog!!.cancel()
        }

        // 保存弹窗

        saveDialog = PopUpDialog.btmMatchLog(
            mContext,
            R.layout.popup_save,
            Gravity.BOTTOM
        )

        // Kept as a field so the save handler can put the saved image into the dialog before
        // showing it.
        saveImageView = saveDialog!!.findViewById<ImageView>(R.id.imageView)

        // Each share button passes savePath to ShareUtils.estimateApp with a fixed app package, a
        // label and a target activity class.
        saveDialog!!.findViewById<LinearLayout>(R.id.wxClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                savePath!!,
                "com.tencent.mm",
                "微信",
                "com.tencent.mm.ui.tools.ShareImgUI"
            )
        }
        saveDialog!!.findViewById<LinearLayout>(R.id.pyqClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                savePath!!,
                "com.tencent.mm",
                "朋友圈",
                "com.tencent.mm.ui.tools.ShareToTimeLineUI"
            )
        }

        saveDialog!!.findViewById<LinearLayout>(R.id.qqClick).setOnClickListener {
            ShareUtils.estimateApp(
                mContext,
                savePath!!,
                "com.tencent.mobileqq",
                "QQ",
                "com.tencent.mobileqq.activity.JumpActivity"
            )
        }

        // Closes the dialog and ends the activity, so the user goes back to the previous screen to
        // start again.
        saveDialog!!.findViewById<Button>(R.id.reMakeClick).setOnClickListener {
            saveDialog!!.dismiss()
            finish()
        }

        saveDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            saveDialog!!.cancel()
        }
        // A touch outside does not close it, so closeClick or reMakeClick is needed to leave the
        // preview.
        saveDialog!!.setCanceledOnTouchOutside(false)
    }

    override fun getLayoutId(): View? {
        // viewBinding is assigned only here, so this must run before onBaseCreate touches any view
        // in the binding.
        viewBinding = ActModelLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed and shows the exit dialog instead of closing the activity, so leaving
        // goes through affClick. Other keys fall through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            backDialog!!.show()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }
}
