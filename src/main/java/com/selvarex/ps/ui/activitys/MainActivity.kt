/*
 * Hosts the main screen: a ViewPager2 with two fragments, switched only by two bottom buttons that
 * also recolor their icons. On creation it registers with ActivityManager, applies ImmersionBar,
 * builds the pager, prepares a rating dialog whose display depends on a counter in shared
 * preferences, and asks the server for VIP status. Back must be pressed twice within three seconds
 * to finish, and permission results go to PermissionUtils.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.Gravity
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.base.lib_base.LibBaseActivity
import com.base.lib_base.LibBaseFragment
import com.base.lib_base.tools.SPUtil
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.tools.net.OrderVipBean
import com.selvarex.ps.databinding.ActMainLayoutBinding
import com.selvarex.ps.net.ObserverResult
import com.selvarex.ps.net.RequestClient
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.MathUtils
import com.selvarex.ps.tools.PackageUtils
import com.selvarex.ps.tools.PermissionUtils
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.selvarex.ps.ui.fragments.HomeFragment
import com.selvarex.ps.ui.fragments.MineFragment

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MainActivity : LibBaseActivity() {
    companion object {
        /**
         * Launches MainActivity from any context through an explicit intent.
         */
        fun startActivity(context: Context) {
            context.startActivity(Intent(context, MainActivity::class.java))
        }
    }

    /**
     * Holds the rating dialog built in setupDialog so the preference check can show it; null until
     * setupDialog runs.
     */
    private var goodDialog: Dialog? = null
    private lateinit var viewBinding: ActMainLayoutBinding

    /**
     * Initializes viewBinding as a side effect, so any access to the lateinit property before this
     * call would throw.
     */
    override fun getLayoutId(): View {
        viewBinding = ActMainLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)
        ImmersionBar.with(this)
            .init()
        initView()
        setupDialog()
        queryVIP()
    }

    private fun queryVIP() {
        // When the stored uuid is null or blank it falls back to MathUtils.getBlueId; that
        // fallback is not saved here, so it is fetched again on every such launch.
        var uuid = SPUtil.getString(mContext, "uuid", "uuid_key")
        if (uuid.isNullOrBlank()) {
            uuid = MathUtils.getBlueId(mContext)
        }
        // The request runs on the io scheduler and its callbacks on the main thread; only a result
        // code of 1 saves data under pay_status, and other codes or errors leave any earlier
        // stored value as it was.
        RequestClient.getApiInstance()
            .queryVip("202408272158", uuid)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<OrderVipBean>() {
                override fun onResult(result: OrderVipBean) {
                    if (result.code == 1) {
                        SPUtil.save(mContext, "pay_status", "pay_status_key", result.data)
                    }
                }

                override fun onError(e: Throwable) {

                }
            })
    }


    private fun initView() {
        // Both fragments are created once and handed out by position, so getItemCount is 2 and
        // only positions 0 and 1 are used.
        val fragList: List<LibBaseFragment> = listOf(HomeFragment(), MineFragment())
        val adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int = fragList.size

            override fun createFragment(position: Int): LibBaseFragment = fragList[position]
        }


        // Swiping is turned off, so pages change only through setFunctionView.
        viewBinding.viewPager.isUserInputEnabled = false
        viewBinding.viewPager.adapter = adapter
        viewBinding.homeClick.setOnClickListener {
            setFunctionView(0)
        }
        viewBinding.mineClick.setOnClickListener {
            setFunctionView(1)
        }
    }

    /**
     * Resets both icons to the default color, then turns the chosen one white; 0 selects home, and
     * any other value highlights the mine icon.
     */
    private fun setFunctionView(type: Int) {
        viewBinding.homeClick.setColorFilter(ContextCompat.getColor(mContext, R.color.home_default_img_color))
        viewBinding.mineClick.setColorFilter(ContextCompat.getColor(mContext, R.color.home_default_img_color))
        viewBinding.viewPager.currentItem = type
        if (type == 0) {
            viewBinding.homeClick.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
        } else {
            viewBinding.mineClick.setColorFilter(ContextCompat.getColor(mContext, R.color.white))
        }
    }

    private fun setupDialog() {
        val gradeDialog = PopUpDialog.btmWrapLog(mContext, R.layout.popup_good, Gravity.CENTER)
        // Each of the three buttons writes 100 to log_click before dismissing, so the dialog is
        // not shown again; goodClick also opens the package named by PackageUtils.getAppName.
        listOf(R.id.goodClick, R.id.noClick, R.id.cancelClick).forEach { resId ->
            when (resId) {
                R.id.goodClick -> {
                    gradeDialog.findViewById<TextView>(resId).setOnClickListener {
                        SPUtil.save(mContext, "log_click", "log_click_key", 100)
                        val packageName = PackageUtils.getAppName(mContext)
                        PackageUtils.startPackageName(mContext, packageName!!, "")
                        gradeDialog.dismiss()
                    }
                }

                R.id.noClick -> {
                    gradeDialog.findViewById<TextView>(resId).setOnClickListener {
                        SPUtil.save(mContext, "log_click", "log_click_key", 100)
                        gradeDialog.dismiss()
                    }
                }

                R.id.cancelClick -> {
                    gradeDialog.findViewById<TextView>(resId).setOnClickListener {
                        SPUtil.save(mContext, "log_click", "log_click_key", 100)
                        gradeDialog.dismiss()
                    }
                }
            }
        }
        goodDialog = gradeDialog
        // 0: first launch, 1: show the rating dialog once, 100: never show again
        val cancelLogShow = SPUtil.getInt(mContext, "log_click", "log_click_key", 0)
        // Trace: on the first launch it reads 0, stores 1 and shows nothing; on the second it
        // reads 1, stores 100 and shows the dialog; later reads of 100 match no branch.
        when (cancelLogShow) {
            0 -> SPUtil.save(mContext, "log_click", "log_click_key", 1)
            1 -> {
                SPUtil.save(mContext, "log_click", "log_click_key", 100)
                goodDialog?.show()
            }
        }
    }

    /**
     * True only for the three seconds after a first back press.
     */
    private var hasPressedBack = false

    /**
     * A first back press sets the flag, shows a toast and posts a reset after 3000 ms; a second
     * press before the reset finishes the activity. Returning true stops the default back
     * handling.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (hasPressedBack) {
                finish()
            } else {
                hasPressedBack = true
                Toast.makeText(this, getString(R.string.zaianyici), Toast.LENGTH_LONG).show()
                Handler().postDelayed({
                    hasPressedBack = false
                }, 3000)
            }
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passes the results to PermissionUtils after the base class has handled them.
        PermissionUtils.handlePermissionsResult(this, permissions, grantResults)
    }

}
