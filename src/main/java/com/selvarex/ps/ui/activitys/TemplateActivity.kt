/*
 * Shows the drawables in Constants.templateList in a list and opens one of ten TemModel screens,
 * chosen by the tapped position. initView reads viewBinding, which only getLayoutId assigns, so
 * getLayoutId must have run before onBaseCreate. A tap navigates only when
 * PermissionUtils.checkAndRequestPermissions returns true for Constants.notCameraPermissions. The
 * later permission result goes to PermissionUtils.handlePermissionsResult and opens nothing, so
 * the user has to tap again.
 */
package com.selvarex.ps.ui.activitys

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import com.base.lib_base.LibBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActTemplateLayoutBinding
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.PermissionUtils
import com.selvarex.ps.tools.RecyUtils
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder

/**
 * Grid of template previews. Tapping one opens the matching TemModel screen, but only once the
 * permissions from notCameraPermissions are held.
 */
class TemplateActivity : LibBaseActivity() {
    companion object {
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, TemplateActivity::class.java))
        }
    }

    /**
     * Assigned only in getLayoutId; because it is lateinit, any read before that throws.
     */
    private lateinit var viewBinding: ActTemplateLayoutBinding
    /**
     * Each item is an Int drawable resource ID taken directly from Constants.templateList.
     */
    private lateinit var templateAdapter: RecyclerAdapter<Int>
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this).init()
        setStatusBar()

        viewBinding.backClick.setOnClickListener {
            finish()
        }

        val templateList = Constants.templateList
        templateAdapter = object : RecyclerAdapter<Int>(templateList) {
            override fun bindData(
                holder: RecyclerViewHolder,
                item: Int,
                position: Int
            ) {
                // The item is itself a drawable resource ID, so it is set straight onto the row's
                // ImageView with no decoding here.
                holder.findViewById<ImageView>(R.id.adapterImage)
                    .setImageResource(item)
            }

            // Every row uses the same layout, whatever the view type.
            override fun getLayoutIdType(viewType: Int): Int {
                return R.layout.adapter_template
            }
        }

        RecyUtils.setRyLaSpanCount(
            viewBinding.recyclerView, mContext, 2
        )
        viewBinding.recyclerView.adapter = templateAdapter
        // The permission check runs again on every tap, so once the permissions are held, taps
        // navigate at once.
        templateAdapter.setOnItemClickListener { view, position ->
            val permissionsList = Constants.notCameraPermissions
            // A false result leaves the tap with no screen opened, and nothing retries it after
            // the permission dialog.
            if (PermissionUtils.checkAndRequestPermissions(
                    this, permissionsList, 0
                )
            ) {
                // Positions 0..9 map by index to TemModel1..10, so reordering templateList
                // changes which screen each image opens. Position 10 and above opens nothing.
                when (position) {
                    0 -> {
                        TemModel1Activity.startActivity(mContext)
                    }

                    1 -> {
                        TemModel2Activity.startActivity(mContext)
                    }

                    2 -> {
                        TemModel3Activity.startActivity(mContext)
                    }

                    3 -> {
                        TemModel4Activity.startActivity(mContext)
                    }

                    4 -> {
                        TemModel5Activity.startActivity(mContext)
                    }

                    5 -> {
                        TemModel6Activity.startActivity(mContext)
                    }

                    6 -> {
                        TemModel7Activity.startActivity(mContext)
                    }

                    7 -> {
                        TemModel8Activity.startActivity(mContext)
                    }

                    8 -> {
                        TemModel9Activity.startActivity(mContext)
                    }

                    9 -> {
                        TemModel10Activity.startActivity(mContext)
                    }

                    else -> {}
                }
            }
        }


    }

    /**
     * Passes every result to PermissionUtils whatever the requestCode, including the 0 used for
     * tap requests, and does not reopen the tapped template.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.handlePermissionsResult(
            this,
            permissions, grantResults
        )
    }

    /**
     * Creates the binding here so viewBinding is ready before onBaseCreate, and hands its root
     * view to the base class.
     */
    override fun getLayoutId(): View {
        viewBinding = ActTemplateLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }


}
