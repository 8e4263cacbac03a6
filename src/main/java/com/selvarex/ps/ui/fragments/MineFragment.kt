/*
 * Builds the account tab, with login entry points, membership, customer service, feedback, legal
 * pages and the two account-ending actions. The base fragment first calls getLayoutId, which sets
 * viewBinding, and then viewCreated, which runs initView once to build the reusable login dialog
 * and attach every click listener. Login state lives in SPUtil entries: apptoken, pay_status, uuid
 * and good_key. onResume re-reads the token on every return to switch between the logged-out and
 * logged-in layouts. exitLogin and logOut send the token to the server, and on code 1 they clear
 * those entries and restart the main screen.
 */
package com.selvarex.ps.ui.fragments

import android.app.Dialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.provider.DocumentsContract
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AlertDialog
import androidx.constraintlayout.widget.ConstraintLayout

import com.apkfuns.logutils.LogUtils
import com.base.lib_base.LibBaseFragment
import com.base.lib_base.tools.CacheUtils
import com.base.lib_base.tools.SPUtil
import com.base.lib_base.tools.ToastUtils
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.tools.net.BaseBean
import com.selvarex.ps.databinding.FrgMineLayoutBinding
import com.selvarex.ps.net.ObserverResult
import com.selvarex.ps.net.RequestClient
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.MathUtils
import com.selvarex.ps.tools.PackageUtils
import com.selvarex.ps.tools.dialog.PopUpDialog
import com.selvarex.ps.ui.activitys.InfoTextActivity
import com.selvarex.ps.ui.activitys.MainActivity
import com.selvarex.ps.ui.activitys.MyProjectActivity
import com.selvarex.ps.ui.activitys.NowLoginActivity
import com.selvarex.ps.ui.activitys.PayActivity
import com.selvarex.ps.ui.activitys.PrivacyActivity
import com.selvarex.ps.ui.activitys.VersionActivity
import com.selvarex.ps.ui.activitys.WebActivity
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MineFragment : LibBaseFragment() {
    /**
     * Assigned only in getLayoutId; every use in initView and refreshLoginState depends on that
     * call having run first.
     */
    private lateinit var viewBinding: FrgMineLayoutBinding
    /**
     * Built once in initView and reused by every loginClick press; the !! uses below assume
     * initView has already run.
     */
    private var loginDialog: Dialog? = null // 登录弹窗

    override fun viewCreated(view: View?, savedInstanceState: Bundle?) {
        initView()
    }

    /**
     * inflater
     */
    override fun getLayoutId(): View {
        // The binding root becomes this fragment's view, so the views reached through viewBinding
        // are the ones on screen.
        viewBinding = FrgMineLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * 初始化视图
     */
    private fun initView() {
        // 沉浸式状态栏的实现
        ImmersionBar.with(this).init()

        // 注册微信
        val api =
            WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID", true) //true表示校验签名
        // The app is registered with WeChat before any sendReq below, so the client can accept the
        // auth request.
        api.registerApp("YOUR_WECHAT_APP_ID") // 将应用注册到微信

        // 登录弹窗
        loginDialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_login, Gravity.BOTTOM)
        // 禁止点击外部取消弹窗
        loginDialog!!.setCanceledOnTouchOutside(false)

        // 点击微信登录
        loginDialog!!.findViewById<ConstraintLayout>(R.id.wxClick).setOnClickListener {
            // The sheet is closed before WeChat opens, so it is not still showing when the user
            // returns.
            loginDialog!!.cancel()
            val req = SendAuth.Req().apply {
                // snsapi_userinfo asks for profile access as well as login; WeChat returns the
                // state value with its auth response.
                scope = "snsapi_userinfo"
                state = "login"
            }
            api.sendReq(req)
        }
        // 点击关闭
        loginDialog!!.findViewById<ImageView>(R.id.closeClick).setOnClickListener {
            loginDialog!!.cancel()
        }

        // 点击用手机号登录
        loginDialog!!.findViewById<TextView>(R.id.phoneClick).setOnClickListener {
            loginDialog!!.cancel()
            NowLoginActivity.startActivity(mContext)
        }

        // 加载id
        viewBinding.oneId.text = "ID:" + MathUtils.getBlueId(mContext)
        // 清理缓存
        viewBinding.clearClick.setOnClickListener {
            // The success toast does not depend on what the cleanup call returns, so it always
            // appears.
            CacheUtils.cleanInternalCache(mContext)
            ToastUtils.showToast(mContext, mContext.resources.getString(R.string.qinglichenggong))
        }

        // 我的作品
        viewBinding.myProjectClick.setOnClickListener { MyProjectActivity.startActivity(mContext) }

        // 点击登录
        viewBinding.loginClick.setOnClickListener { loginDialog!!.show() }

        // 点击客服消息
        viewBinding.messageClick.setOnClickListener {
            // A new customer service sheet is built on each tap, so the paid check below is read
            // again each time.
            val dialog =
                PopUpDialog.btmMatchLog(mContext, R.layout.popup_message, Gravity.BOTTOM)
            val h5Layout = dialog.findViewById<ConstraintLayout>(R.id.h5Layout)

            // 从 SP 获取 pay_status
            // 检查是否已支付
            val isPaid = SPUtil.getBoolean(mContext, "pay_status", "pay_status_key", false)

            // 已支付且 good_key 为 2 时隐藏视图
            if (isPaid && SPUtil.getString(mContext, "good_key", "good_key") == "2")
                // Hidden only when both conditions hold. For example, paid with good_key "1" keeps
                // the section visible, and unpaid always keeps it visible.
                h5Layout.visibility = View.GONE

            // 点击返回
            dialog.findViewById<ImageView>(R.id.backClick).setOnClickListener { dialog.cancel() }

            // 点击专属客服
            dialog.findViewById<Button>(R.id.h5Click).setOnClickListener {
                // Unpaid users get only a toast and never reach the confirm dialog.
                if (!isPaid) {
                    ToastUtils.showToast(
                        mContext,
                        "成为会员即可解锁VIP专属服务特权"
                    )
                } else {
                    // The web chat opens only after the user confirms in
                    // showCustomerServiceConfirm.
                    showCustomerServiceConfirm {
                        WebActivity.startActivity(
                            mContext,
                            "https://support.example/web/im?cptid=YOUR_CPTID&oid=YOUR_OID",
                            "专属客服"
                        )
                    }
                }
            }
            // 点击切换到微信
            dialog.findViewById<Button>(R.id.wxClick).setOnClickListener {
                showCustomerServiceConfirm {
                    // A separate API instance is created for each confirmed tap, independent of
                    // the one registered in initView.
                    val iwxapi = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID")
                    // 设置微信的AppId，请在微信开放平台的移动应用开放中心中查看
                    val customerServiceChat = WXOpenCustomerServiceChat.Req().apply {
                        corpId = "YOUR_CORP_ID" // 设置企业微信corpId
                        url =
                            "https://work.weixin.qq.com/kfid/YOUR_KFID" // 设置客服链接
                    }
                    // Sends the corp id and service link so the WeChat client opens the matching
                    // chat.
                    iwxapi.sendReq(customerServiceChat)
                    // 调用sendReq方法后会打开微信客户端，并进入对应的会话窗口
                }
            }
            dialog.show()
        }

        // 点击反馈
        viewBinding.feedBackClick.setOnClickListener {
            val dialog =
                PopUpDialog.btmMatchLog(mContext, R.layout.popup_feedback, Gravity.BOTTOM)
            dialog.show()
            // 反馈内容
            val contentEt = dialog.findViewById<EditText?>(R.id.contentEt)
            // 点击确定
            dialog.findViewById<Button>(R.id.affClick).setOnClickListener {
                // Only an empty string is rejected; input of spaces alone passes and closes the
                // dialog.
                val s = contentEt!!.text.toString()
                if (s.isEmpty()) {
                    ToastUtils.showToast(mContext, "请输入内容")
                    return@setOnClickListener
                } else {
                    dialog.dismiss()
                }
            }
            // 点击取消
            dialog.findViewById<Button>(R.id.cancelClick).setOnClickListener { dialog.dismiss() }
        }

        // 点击隐私协议
        viewBinding.privacyClick.setOnClickListener { PrivacyActivity.startActivity(mContext, 0) }

        // 点击用户协议
        viewBinding.agreementClick.setOnClickListener { PrivacyActivity.startActivity(mContext, 1) }

        // 点击关于我们
        viewBinding.aboutUsClick.setOnClickListener { VersionActivity.startActivity(mContext) }

        // 点击复制id
        viewBinding.copyOneIdClick.setOnClickListener { copyText(MathUtils.getBlueId(mContext)) }

        // 点击好评
        viewBinding.goodClick.setOnClickListener {
            // The !! throws if getAppName returns null, before startPackageName runs.
            val appName: String? = PackageUtils.getAppName(mContext)
            PackageUtils.startPackageName(mContext, appName!!, "")
        }

        // 点击退出登录
        viewBinding.outClick.setOnClickListener { exitLogin() }

        // 点击注销账户
        viewBinding.logoutClick.setOnClickListener { logOut() }

        // 点击成为会员
        viewBinding.payClick.setOnClickListener {
            // Members get a toast instead of the payment screen; the flag is reset to false by
            // exitLogin and logOut.
            val payStatus = SPUtil.getBoolean(mContext, "pay_status", "pay_status_key", false)
            if (payStatus) {
                ToastUtils.showToast(mContext, "恭喜您已经成为尊贵的VIP")
            } else {
                PayActivity.startActivity(mContext)
            }
        }

        // 点击个人信息收集清单
        viewBinding.informationClick.setOnClickListener {
            // The int passed to InfoTextActivity selects the list: 1 here, and 2 for the
            // third-party list below.
            InfoTextActivity.startActivity(
                mContext,
                "个人信息收集",
                1
            )
        }

        // 点击第三方信息共享清单
        viewBinding.thirdPartyClick.setOnClickListener {
            InfoTextActivity.startActivity(
                mContext,
                "第三方信息共享清单",
                2
            )
        }
    }

    /**
     * Asks for a directory view that starts at DCIM on primary external storage, with read
     * permission on the document URI. If no activity handles it, openGenericFileManager takes
     * over. Any other exception is only printed.
     */
    fun openDCIMFolder(context: Context) {
        try {
            val intent = Intent("android.intent.action.VIEW").apply {
                action = Intent.ACTION_VIEW
                type = DocumentsContract.Document.MIME_TYPE_DIR
                putExtra(
                    DocumentsContract.EXTRA_INITIAL_URI,
                    DocumentsContract.buildDocumentUri(
                        "com.android.externalstorage.documents",
                        "primary:DCIM"
                    )
                )
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
            context.startActivity(intent)
        } catch (e: android.content.ActivityNotFoundException) {
            // 如果没有特定文件管理器，尝试打开通用文件选择器
            openGenericFileManager(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Fallback that lets the user pick any openable image through a chooser, with a toast if
     * nothing can handle it.
     */
    private fun openGenericFileManager(context: Context) {
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "image/*"
            addCategory(Intent.CATEGORY_OPENABLE)
        }

        try {
            context.startActivity(Intent.createChooser(intent, "选择相册"))
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "未找到文件管理器", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * 退出登录
     */
    private fun exitLogin() {
        // The stored token goes in a Bearer header. The request runs on an IO thread and the
        // result arrives on the main thread, so onResult can touch SPUtil and start activities.
        RequestClient.getApiInstance()
            .logOut("Bearer ${ SPUtil.getString(mContext, "apptoken", "apptoken_key") }")
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<BaseBean>() {
                override fun onResult(bean: BaseBean) {
                    // Only code 1 logs the user out; any other code leaves all stored state
                    // unchanged and shows nothing.
                    if (bean.code == 1) {
                        // 清理登录信息
                        SPUtil.save(mContext, "apptoken", "apptoken_key", null)
                        SPUtil.save(mContext, "pay_status", "pay_status_key", false)
                        SPUtil.save(mContext, "uuid", "uuid_key", null)
                        // Open activities are closed before MainActivity starts, so the restarted
                        // main screen becomes the only one left.
                        ActivityManager.exit()
                        MainActivity.startActivity(mContext)
                    }
                }

                // On a network or parsing failure the user stays logged in, and only a log entry
                // and toast follow.
                override fun onError(e: Throwable) {
                    LogUtils.e("message===={" + e.message + "}")
                    ToastUtils.showToast(mContext, getString(R.string.logout_error))
                }
            })
    }

    /**
     * 注销账号
     */
    private fun logOut() {
        // Unlike exitLogin, this reads the token before building the request, and the !! below
        // throws if none is stored.
        val token = SPUtil.getString(mContext, "apptoken", "apptoken_key")
        // Account deletion sends the stored token as a Bearer token, as exitLogin does.
        RequestClient.getApiInstance().signOut("Bearer " + token!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<BaseBean>() {
                override fun onResult(bean: BaseBean) {
                    // Clears the same three entries in the same order as exitLogin, then restarts
                    // from MainActivity.
                    if (bean.code == 1) {
                        // 清理登录信息
                        SPUtil.save(mContext, "apptoken", "apptoken_key", null)
                        SPUtil.save(mContext, "pay_status", "pay_status_key", false)
                        SPUtil.save(mContext, "uuid", "uuid_key", null)
                        ActivityManager.exit()
                        MainActivity.startActivity(mContext)
                    } else {
                        // Unlike exitLogin, a non-1 code shows the server's message here, and the
                        // !! throws if that message is null.
                        com.selvarex.ps.select.utils.ToastUtils.showToast(mContext, bean.message!!)
                    }
                }

                override fun onError(e: Throwable) {
                    // A failed request leaves the account and local state untouched.
                    com.selvarex.ps.select.utils.ToastUtils.showToast(mContext, getString(R.string.logout_error))
                }
            })
    }

    override fun onResume() {
        // Runs on every resume, so returning from the phone login screen, WeChat or payment
        // updates the layouts.
        super.onResume()
        //刷新登录状态
        refreshLoginState()
    }

    // 更新登录视图
    private fun refreshLoginState() {
        val token = SPUtil.getString(mContext, "apptoken", "apptoken_key")
        // A null, empty or whitespace-only token all count as logged out.
        val isLogin = !token.isNullOrBlank()
        // 未登录
        if (!isLogin) {
            viewBinding.noLoginLayout.visibility = View.VISIBLE
            viewBinding.loginLayout.visibility = View.GONE
        }
        // 已登录
        else {
            viewBinding.noLoginLayout.visibility = View.GONE
            viewBinding.loginLayout.visibility = View.VISIBLE
        }
    }

    // 点击复制
    private fun copyText(copyText: String) {
        // 获取剪贴板
        val clipboard = requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // 创建ClipData
        val clip = ClipData.newPlainText("text", copyText)

        // 设置剪贴板内容
        clipboard.setPrimaryClip(clip)

        // 显示提示
        ToastUtils.showToast(mContext, "已复制到剪贴板")
    }

    /**
     * onConfirm runs only from the positive button; the negative button has no listener and just
     * closes the dialog.
     */
    private fun showCustomerServiceConfirm(onConfirm: () -> Unit) {
        AlertDialog.Builder(requireContext())
            .setTitle("提示")
            .setMessage("是否跳转到客服？")
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { _, _ -> onConfirm() }
            .show()
    }

}
