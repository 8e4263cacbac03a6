/*
 * A profile screen that shows the user's ID, nickname, signature and avatar, and wires buttons for
 * cache clearing, feedback, the privacy pages, copying the ID, payment and two sign-out requests.
 * initView runs once at creation to set the first ID text and attach listeners. onResume calls
 * initData every time the screen comes to the front, so the profile fields are fetched again after
 * the user returns from another screen. Each request runs on the io scheduler and delivers its
 * result on the main thread, so its handlers can update views directly. On a result code of 1,
 * exitLogin and logOut both clear the same three preferences, call ActivityManager.exit and start
 * MainActivity.
 */
package com.selvarex.ps.ui.activitys

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.EditText

import com.apkfuns.logutils.LogUtils
import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.CacheUtils
import com.base.lib_base.tools.SPUtil
import com.base.lib_base.tools.ToastUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.tools.net.BaseBean
import com.selvarex.ps.tools.net.InfoBean
import com.selvarex.ps.databinding.ActMineLayoutBinding
import com.selvarex.ps.net.ObserverResult
import com.selvarex.ps.net.RequestClient
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.MathUtils
import com.selvarex.ps.tools.PackageUtils
import com.selvarex.ps.tools.dialog.PopUpDialog

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class MineActivity : LibBaseActivity() {
    /**
     * Assigned only in getLayoutId; as a lateinit property, reading it before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActMineLayoutBinding

    override fun getLayoutId(): View {
        viewBinding = ActMineLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
    }

    private fun initView() {
        ImmersionBar.with(this).init()
        setStatusBar()

        // This text stays until initData's response replaces it with the server uuid in the form
        // "ID: " plus a space.
        viewBinding.oneId.text = "ID:" + MathUtils.getBlueId(mContext)
        viewBinding.backClick.setOnClickListener { view: View -> finish() }
        viewBinding.clearClick.setOnClickListener { view: View ->
            CacheUtils.cleanInternalCache(mContext)
            ToastUtils.showToast(mContext, mContext.resources.getString(R.string.qinglichenggong))
        }
        viewBinding.feedBackClick.setOnClickListener { view: View ->
            val dialog = PopUpDialog.btmMatchLog(mContext, R.layout.popup_feedback, Gravity.BOTTOM)
            dialog.show()

            val contentEt = dialog.findViewById<EditText>(R.id.contentEt)
            val affClick = dialog.findViewById<Button>(R.id.affClick)
            affClick.setOnClickListener {
                // Blank input shows a toast and leaves the dialog open; only non-empty text lets
                // the confirm button dismiss it.
                if (contentEt.text.toString().isEmpty()) {
                    ToastUtils.showToast(mContext, "请输入内容")
                    return@setOnClickListener
                }
                dialog.dismiss()
            }

            val cancelClick = dialog.findViewById<Button>(R.id.cancelClick)
            cancelClick.setOnClickListener {
                dialog.dismiss()
            }
        }
        // The two privacy buttons open the same PrivacyActivity and differ only in the integer
        // argument, 0 or 1.
        viewBinding.privacyClick.setOnClickListener { view: View ->
            PrivacyActivity.startActivity(mContext, 0)
        }
        viewBinding.agreementClick.setOnClickListener { view: View ->
            PrivacyActivity.startActivity(mContext, 1)
        }
        viewBinding.aboutUsClick.setOnClickListener { view: View ->
            VersionActivity.startActivity(mContext)
        }
        // removePrefix strips "ID:" and trim drops the space that initData adds, so both "ID:123"
        // and "ID: 123" copy as "123".
        viewBinding.copyOneIdClick.setOnClickListener { view: View ->
            copyText(viewBinding.oneId.text.toString().removePrefix("ID:").trim())
        }
        viewBinding.goodClick.setOnClickListener { view: View ->
            PackageUtils.startPackageName(mContext, PackageUtils.getAppName(mContext)!!, "")
        }
        viewBinding.outClick.setOnClickListener { view: View -> exitLogin() }
        viewBinding.logoutClick.setOnClickListener { view: View -> logOut() }
        viewBinding.payClick.setOnClickListener { view: View ->
            val vip = SPUtil.getBoolean(mContext, "pay_status", "pay_status_key", false)
            if (vip) {
                ToastUtils.showToast(mContext, "恭喜您已经成为尊贵的VIP")
            } else {
                PayActivity.startActivity(mContext)
            }
        }
    }

    private fun exitLogin() {
        // With no stored token, the string template inserts "null" and sends "Bearer null",
        // whereas logOut throws on the !! instead.
        val token = "Bearer ${SPUtil.getString(mContext, "apptoken", "apptoken_key")}"
        RequestClient.getApiInstance().logOut(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<BaseBean>() {
                override fun onResult(result: BaseBean) {
                    // Only code 1 counts as success; any other code leaves all stored values as
                    // they are and shows no message.
                    if (result.code == 1) {
                        // The preferences are cleared before ActivityManager.exit and MainActivity
                        // start, so the next screen already reads the signed-out values.
                        SPUtil.save(mContext, "apptoken", "apptoken_key", null)
                        SPUtil.save(mContext, "pay_status", "pay_status_key", false)
                        SPUtil.save(mContext, "uuid", "uuid_key", null)

                        ActivityManager.exit()
                        MainActivity.startActivity(mContext)
                    }
                }

                // A failed request keeps the token and the VIP flag, so the user can try again.
                override fun onError(e: Throwable) {
                    LogUtils.e("message===={" + e.message + "}")
                    ToastUtils.showToast(mContext, getString(R.string.logout_error))
                }
            })
    }

    private fun logOut() {
        val token = SPUtil.getString(mContext, "apptoken", "apptoken_key")
        // The stored token is sent as a Bearer token, as exitLogin sends it; the !! throws if no
        // token has been saved.
        RequestClient.getApiInstance().signOut("Bearer " + token!!)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<BaseBean>() {
                override fun onResult(result: BaseBean) {
                    if (result.code == 1){
                        SPUtil.save(mContext, "apptoken", "apptoken_key", null)
                        SPUtil.save(mContext, "pay_status", "pay_status_key", false)
                        SPUtil.save(mContext, "uuid", "uuid_key", null)
                        ActivityManager.exit()
                        MainActivity.startActivity(mContext)
                    }else {
                        // The !! throws if the server sends a non-1 code with a null message.
                        ToastUtils.showToast(mContext, result.message!!)
                    }

                }

                override fun onError(e: Throwable) {
                    LogUtils.e("e========" + e.message);
                    ToastUtils.showToast(mContext, getString(R.string.logout_error))
                }
            })
    }

    /**
     * Sets a plain-text clip labelled "text", which replaces whatever was on the primary
     * clipboard.
     */
    private fun copyText(text: String) {
        val systemService =
            getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val data = ClipData.newPlainText("text", text)
        systemService.setPrimaryClip(data)
        ToastUtils.showToast(mContext, "已复制到剪贴板")
    }

    private fun initData() {
        val token = "Bearer ${SPUtil.getString(mContext, "apptoken", "apptoken_key")}"
        RequestClient.getApiInstance().getInfo(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<InfoBean>() {
                // On code 1, data and userinfo are asserted non-null with !!, so a success
                // response missing either one throws here.
                override fun onResult(result: InfoBean) {
                    if (result.code == 1) {
                        result.data!!.userinfo!!.apply {
                            // A null nickname or signature falls back to fixed placeholder texts
                            // rather than leaving the field empty.
                            viewBinding.mineNameTv.text = this.nickname ?: "神秘人2349"
                            viewBinding.mineInfoTv.text =
                                this.signature ?: "添加签名来介绍一下自己吧"
                            // A null uuid is shown as "ID: null" because the template prints null
                            // as text.
                            viewBinding.oneId.text = "ID: ${this.uuid}"

                            LogUtils.e("info.avatar==" + this.avatar)
                            Glide.with(mContext)
                                .load(this.avatar ?: R.drawable.head_def_img)
                                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                                .into(viewBinding.mineHeadImg)
                        }
                    } else {
                        ToastUtils.showToast(mContext, result.message!!)
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtils.e("message===={" + e.message + "}")
                    ToastUtils.showToast(mContext, "个人信息获取失败.")
                }
            })
    }

    override fun onResume() {
        super.onResume()
        // The info request is made on every resume, not only on the first one, so edits made on
        // other screens show up when the user comes back.
        initData()
    }

    companion object {
        /**
         * Builds an explicit intent with no extras, so any Context can open the screen without
         * passing data.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, MineActivity::class.java)
            context.startActivity(intent)
        }
    }
}
