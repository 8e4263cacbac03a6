/*
 * Shows one of two long text blocks from string resources, chosen by an int passed through the
 * launching intent. The companion startActivity puts a title and a type into extras, and
 * onBaseCreate reads them back under the same keys. It sets the title, makes either the info view
 * or the third-party view visible, and then fills both views. The info text gets bold phrases and
 * the third-party text gets clickable links.
 */
package com.selvarex.ps.ui.activitys

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import com.base.lib_base.LibBaseActivity
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ActInfoTextLayoutBinding
import com.selvarex.ps.tools.ActivityManager

class InfoTextActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActInfoTextLayoutBinding
    /**
     * Each entry must appear verbatim inside the sdk string resource, because its position there
     * decides which characters become a link.
     */
    private val sdkList: Array<String> = arrayOf(
        "https://opendocs.alipay.com/open/54/01g6qm",
        "https://payapp.weixin.qq.com/summeract/gdpr/home",
        "https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201902141711_54837.html",
        "https://www.umeng.com/page/policy",
    )
    /**
     * These phrases are bolded inside the info string resource. Only the first occurrence of each
     * is styled, because indexOf returns the first match.
     */
    private val infoList: Array<String> = arrayOf(
        "注册/登录",
        "相册权限",
        "网络权限",
        "下单与订单管理",
        "支付",
        "交付",
        "发票开具",
        "安全运行",
        "使用规则",
        "严格按照以下规则",
        "以下情形中",
    )

    override fun getLayoutId(): View {
        viewBinding = ActInfoTextLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        setStatusBar()
        val title = intent.getStringExtra("TITLE").toString()
        val type = intent.getIntExtra("TYPE", 0)
        viewBinding.backClick.setOnClickListener { finish() }
        viewBinding.titleTv.text = title
        // Only type 1 shows the info view. Type 0 (the default when the extra is absent) and any
        // other value show the third-party view.
        if (type == 1) {
            viewBinding.infoText.visibility = View.VISIBLE
        } else {
            viewBinding.thirdPartyText.visibility = View.VISIBLE
        }

        // Both spannables are built whatever the type, so the hidden view is filled as well.
        val infoSS = SpannableString(resources.getString(R.string.info))
        infoList.forEach {
            infoSS.setSpan(
                StyleSpan(Typeface.BOLD),
                infoSS.indexOf(it),
                infoSS.indexOf(it) + it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        viewBinding.infoText.text = infoSS
        viewBinding.infoText.movementMethod = LinkMovementMethod.getInstance()

        val sdkSS = SpannableString(resources.getString(R.string.sdk))
        sdkList.forEach {
            sdkSS.setSpan(
                URLSpan(it),
                sdkSS.indexOf(it),
                sdkSS.indexOf(it) + it.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
        viewBinding.thirdPartyText.text = sdkSS
        // LinkMovementMethod is what makes the URL spans respond to taps; without it they are
        // drawn but do nothing.
        viewBinding.thirdPartyText.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {

        fun startActivity(context: Context, title: String, type: Int) {
            val intent = Intent(context, InfoTextActivity::class.java)
            intent.putExtra("TITLE", title)
            intent.putExtra("TYPE", type)
            context.startActivity(intent)
        }
    }
}
