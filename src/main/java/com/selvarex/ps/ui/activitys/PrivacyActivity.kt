/*
 * Shows one of two long legal texts, a privacy policy or a user agreement, on a single screen with
 * a title bar and a back button. The caller picks the text through the integer "id" extra set by
 * startActivity. onBaseCreate turns each string resource into a SpannableString and looks up the
 * entries of the four arrays inside it: matching addresses become clickable links and matching
 * phrases become bold. Both views are filled every time, and only the chosen one is made visible.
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
import com.selvarex.ps.databinding.ActPrivacyLayoutBinding
import com.selvarex.ps.tools.ActivityManager

class PrivacyActivity : LibBaseActivity() {
    /**
     * Assigned in getLayoutId. onBaseCreate reads it, so getLayoutId must run first, or the
     * lateinit access throws.
     */
    private lateinit var viewBinding: ActPrivacyLayoutBinding

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        setStatusBar()
        viewBinding.backClick.setOnClickListener {
            finish()
        }
        // Only id 0 picks the privacy text. Any other value, including the default of -1 when the
        // extra is missing, shows the agreement.
        if (intent.getIntExtra("id", -1) == 0) {
            viewBinding.titleTv.text = resources.getString(R.string.yinsi)
            viewBinding.privacyText.visibility = View.VISIBLE
            viewBinding.agreementText.visibility = View.GONE
        } else {
            viewBinding.titleTv.text = resources.getString(R.string.yonghu)
            viewBinding.privacyText.visibility = View.GONE
            viewBinding.agreementText.visibility = View.VISIBLE
        }
        // Each phrase is found with indexOf, so only its first occurrence in the text gets a span.
        // For example, a phrase starting at index 10 with length 4 is covered from 10 to 14.
        var spannableString1 = SpannableString(
                resources.getString(R.string.yonghuxieyi))
        // Each address is used both as the text to find and as the URLSpan target, so the link
        // opens exactly the address that is shown.
        for (i in agreementList.indices) {
            val span1 = URLSpan(agreementList[i])
            spannableString1.setSpan(
                    span1,
                    spannableString1.indexOf(agreementList[i]),
                    spannableString1.indexOf(agreementList[i]) + agreementList[i].length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        for (i in agreementPermissionList.indices) {
            val span = StyleSpan(Typeface.BOLD) // 设置为加粗样式
            spannableString1.setSpan(
                    span,
                    spannableString1.indexOf(agreementPermissionList[i]),
                    spannableString1.indexOf(agreementPermissionList[i]) + agreementPermissionList[i].length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        viewBinding.agreementText.text = spannableString1
        // URLSpans only respond to taps when the TextView has LinkMovementMethod; without it the
        // links would show but not open.
        viewBinding.agreementText.movementMethod = LinkMovementMethod.getInstance()
        var spannableString = SpannableString(
                resources.getString(R.string.yinsizhengce))
        // Bold spans are applied first here and URL spans after, the reverse of the agreement
        // text. The two sets of spans are independent, so the order does not change the result.
        for (i in privacyPermissionList.indices) {
            val span = StyleSpan(Typeface.BOLD) // 设置为加粗样式
            spannableString.setSpan(
                    span,
                    spannableString.indexOf(privacyPermissionList[i]),
                    spannableString.indexOf(privacyPermissionList[i]) + privacyPermissionList[i].length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        for (i in privacyList.indices) {
            val span = URLSpan(privacyList[i])
            spannableString.setSpan(
                    span,
                    spannableString.indexOf(privacyList[i]),
                    spannableString.indexOf(privacyList[i]) + privacyList[i].length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        viewBinding.privacyText.text = spannableString
        viewBinding.privacyText.movementMethod = LinkMovementMethod.getInstance()
    }

    companion object {

        /**
         * Pass 0 to show the privacy policy; any other id shows the user agreement.
         */
        fun startActivity(context: Context, id: Int) {
            context.startActivity(
                    Intent(
                            context,
                            PrivacyActivity::class.java
                    ).apply {
                        putExtra("id", id)
                    })

        }

    }

    /**
     * Property initializers run when the activity is constructed, so these arrays are ready before
     * onBaseCreate reads them.
     */
    private val privacyList =
        arrayOf(
            "https://opendocs.alipay.com/open/54/01g6qm",
            "https://payapp.weixin.qq.com/summeract/gdpr/home",
            "https://terms.aliyun.com/legal-agreement/terms/suit_bu1_ali_cloud/suit_bu1_ali_cloud201902141711_54837.html",
            "https://www.umeng.com/page/policy"
        )
    /**
     * Each entry must appear word for word in the privacy string resource to become bold. This
     * includes full-width punctuation and spacing.
     */
    private val privacyPermissionList = arrayOf(
        "在监护人的陪同下",
        "手机相册，媒体库", "电话设备信息，读取设备状态识别码", "用户手机信息电话号码",
        "相机权限", "创建删除sdcard文件权限",
        "用户手机信息AndroidID",
        "android.permission.INTERNET/网络权限",
        "android.permission.WRITE_EXTERNAL_STORAGE/SD卡写入权限",
        "android.permission.READ_EXTERNAL_STORAGE/SD卡读取权限",
        "android.permission.ACCESS_NETWORK_STATE/访问网络状态权限",
        "设备型号、操作系统、唯一设备标识符 （IMEI、OAID、IMSI、BSSID、SSID、ICCID、GAID（仅GMS服务）、MEID、设备序列号build_serial）、登录IP地址、微信软件版本号、接入网络的方式、类型和状态、网络质量数据、设备加速器。操作日志、服务日志信息。设备安装的应用信息、正在运行的进程信息或设备内存中寄存的数据",
        "设备型号、操作系统、唯一设备标识符 （IMEI、OAID、IMSI、BSSID、SSID、ICCID、GAID（仅GMS服务）、MEID、设备序列号build_serial）",
        "硬件型号、操作系统版本号、国际移动设备识别码（IMEI）、ANDROID ID 、网络设备硬件地址（MAC）、IP地址、软件版本号、网络接入方式及类型、操作日志",
        "设备信息（IMEI/Mac/android ID/IDFA/OPENUDID/GUID/SIM卡IMSI/地理位置信息）",
        "手机号码",
        "网络日志",
        "Cookie 或匿名标识符",
        "support@mail.example"
    )
    /**
     * Link addresses for the agreement text, matched against that string resource the same way.
     */
    private val agreementList = arrayOf("https://www.app-site.example")
    private val agreementPermissionList = arrayOf(
        "电话设备信息，读取设备状态识别码",
        "用户手机信息电话号码", "相机权限", "创建删除sdcard文件权限"
    )

    /**
     * Inflates the binding and stores it in viewBinding before returning the root view to the base
     * class.
     */
    override fun getLayoutId(): View {
        viewBinding = ActPrivacyLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }


}
