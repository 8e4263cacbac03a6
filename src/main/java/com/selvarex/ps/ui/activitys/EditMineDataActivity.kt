/*
 * Lets the signed-in user edit their nickname, signature and avatar, and log out. On creation,
 * initView wires the widgets and builds the bearer token, and then initData fills the form from
 * the getInfo request. Saving checks both text fields first. If a picture was picked, it uploads
 * the picture through uploadHead and passes the returned value as the avatar into the setInfo form
 * sent by uploadData; otherwise it sends setInfo straight away. Every request subscribes on the io
 * scheduler and delivers on the main thread, so its callbacks may touch views directly, and every
 * one sends the token field.
 */
package com.selvarex.ps.ui.activitys

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View

import com.apkfuns.logutils.LogUtils
import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.SPUtil
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.R
import com.selvarex.ps.tools.net.BaseBean
import com.selvarex.ps.tools.net.InfoBean
import com.selvarex.ps.databinding.ActEditMineLayoutBinding
import com.selvarex.ps.net.ObserverResult
import com.selvarex.ps.net.RequestClient
import com.selvarex.ps.select.basic.PictureSelector
import com.selvarex.ps.select.config.SelectMimeType
import com.selvarex.ps.select.interfaces.OnResultCallbackListener
import com.selvarex.ps.select.entity.LocalMedia
import com.selvarex.ps.select.style.PictureSelectorStyle
import com.base.lib_base.tools.ToastUtils
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.tools.GlideEngine
import com.selvarex.ps.tools.PermissionUtils
import com.zyao89.view.zloading.ZLoadingDialog
import com.zyao89.view.zloading.Z_TYPE

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.ArrayList

import okhttp3.FormBody
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 * Screen that edits the signed-in user's profile and offers logout.
 */
class EditMineDataActivity : LibBaseActivity() {

    private lateinit var viewBinding: ActEditMineLayoutBinding
    /**
     * Authorization header value sent with every request here. initView sets it to "Bearer " plus
     * the stored app token, so a stored "abc" becomes "Bearer abc". It stays empty until initView
     * runs, which is why initView must run before initData.
     */
    private var token: String = ""

    /**
     * Loading dialog built in initView. saveData shows it, and the save callbacks cancel it, so it
     * is non-null whenever those callbacks run.
     */
    var loadDialog: ZLoadingDialog? = null

    companion object {
        /**
         * Opens the screen from any context with a plain intent that carries no extras.
         */
        fun startActivity(context: Context) {
            val intent = Intent(context, EditMineDataActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Inflates the view binding and hands its root to the base class. viewBinding must be assigned
     * here before onBaseCreate touches any of its views.
     */
    override fun getLayoutId(): View {
        viewBinding = ActEditMineLayoutBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * initView comes first because it builds the token that initData's request sends.
     */
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        initView()
        initData()
    }

    private fun initView() {
        // Registers the activity with ActivityManager so that ActivityManager.exit() during logout
        // can close it together with the rest.
        ActivityManager.addActivity(this)
        ImmersionBar.with(this).init()
        setStatusBar()

        // Rotating-circle dialog with black text and indicator. setCanceledOnTouchOutside(false)
        // keeps a tap outside from closing it while a save is in flight.
        loadDialog = ZLoadingDialog(mContext)
        loadDialog!!.setLoadingBuilder(Z_TYPE.ROTATE_CIRCLE)//设置类型
            .setLoadingColor(Color.BLACK)//颜色
            .setHintText(getString(R.string.loading))
            .setHintTextColor(Color.BLACK)  // 设置字体颜色
        loadDialog!!.setCanceledOnTouchOutside(false)
        //初始化token
        token = "Bearer " + SPUtil.getString(mContext, "apptoken", "apptoken_key")
        //动态监听文本框内容变化
        viewBinding.usernameEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Shows the live nickname length against the limit of 8, so five typed characters
                // read "5/8".
                viewBinding.nameSize.text = s?.length.toString() + "/8"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewBinding.signatureEdit.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(
                s: CharSequence?,
                start: Int,
                before: Int,
                count: Int
            ) {
                // Same counter for the signature, against the limit of 30.
                viewBinding.signSize.text = s?.length.toString() + "/30"
            }

            override fun afterTextChanged(s: Editable?) {
            }
        })

        viewBinding.headClick.setOnClickListener {
            // Opens the gallery only when the permission check with request code 0 returns true.
            // Results of a permission prompt come back through onRequestPermissionsResult.
            if (PermissionUtils.checkAndRequestPermissions(this@EditMineDataActivity, Constants.notCameraPermissions, 0)) {
                selectImg()
            }
        }

        // Validation, the optional avatar upload and the profile update all start from saveData.
        viewBinding.saveClick.setOnClickListener {
            saveData()
        }

        viewBinding.backClick.setOnClickListener {
            finish()
        }

        viewBinding.logoutClick.setOnClickListener {
            logOut()
        }
    }


    /**
     * Fetches the current profile and copies it into the form. Each field is only set when the
     * server sends a value; otherwise the field shows a hint.
     */
    private fun initData() {
        RequestClient.getApiInstance().getInfo(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<InfoBean>() {
                override fun onResult(result: InfoBean) {
                    // A code of 1 means success. In that case data and userinfo are dereferenced
                    // with !!, so both must be present.
                    if (result.code == 1) {
                        val data = result.data!!
                        val userInfo = data.userinfo!!
                        if (userInfo.nickname == null) {
                            viewBinding.usernameEdit.setHint(getString(R.string.shurunicheng))
                        } else {
                            viewBinding.usernameEdit.setText(userInfo.nickname.toString())
                        }
                        if (userInfo.signature == null) {
                            viewBinding.signatureEdit.setHint(getString(R.string.add_sign))
                        } else {
                            viewBinding.signatureEdit.setText(userInfo.signature.toString())
                        }
                        // Loads the avatar URL if there is one, or else the bundled default
                        // picture, and crops it to a circle either way.
                        Glide.with(mContext)
                            .load(if (userInfo.avatar == null) R.drawable.head_def_img else userInfo.avatar.toString())
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(viewBinding.headImg)
                    } else {
                        // For any other code, the server's message is shown as a toast.
                        ToastUtils.showToast(mContext, result.message!!)
                    }
                }

                // Network or parsing failures are logged, and a generic load-error toast is shown.
                override fun onError(e: Throwable) {
                    LogUtils.e("message===={" + e.message + "}")
                    ToastUtils.showToast(
                        mContext,
                        getString(R.string.mine_data_error)
                    )
                }
            })

    }


    /**
     * Local path of the avatar picked in the gallery. It stays null until the user picks one, and
     * saveData uses it to decide whether an upload comes first.
     */
    private var imagePath: String? = null
    /**
     * Single-image gallery picker with no camera button. isDirectReturnSingle makes one tap return
     * at once without a preview.
     */
    private fun selectImg() {
        PictureSelector.create(this@EditMineDataActivity)
            .openGallery(SelectMimeType.ofImage())
            .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
            .setImageSpanCount(4)
            .isEmptyResultReturn(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            // 单选模式
            .setSelectionMode(1)
            .isDirectReturnSingle(true) // 图库选择模式为单选的情况下，单选图片或视频时，是否不进入预览界面，直接返回
            .isDisplayCamera(false) // 是否显示拍照按钮
            .isSelectZoomAnim(true)// 图片列表点击放缩效果
            .forResult(object : OnResultCallbackListener<LocalMedia> {
                // The loop overwrites imagePath for each returned item. With max select 1, that
                // means the one picked picture.
                override fun onResult(result: ArrayList<LocalMedia>) {
                    for (media in result) {
                        // On Android Q and later, realPath is used instead of path for the file
                        // location.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                            //以下是取Android Q版本的
                            imagePath = media.realPath
                        } else {
                            imagePath = media.path
                        }

                        // Shows the picked picture at once as a circle. Nothing is uploaded until
                        // save.
                        Glide.with(mContext)
                            .load(imagePath)
                            .apply(RequestOptions.bitmapTransform(CircleCrop()))
                            .into(viewBinding.headImg)
                    }
                }

                override fun onCancel() {}
            })
    }

    /**
     * Asks the server to end the session, and clears local state only after the server reports
     * success.
     */
    private fun logOut() {
        RequestClient.getApiInstance().signOut(token)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<BaseBean>() {
                override fun onResult(result: BaseBean) {
                    if (result.code == 1) {
                        // Clears the stored app token and resets the pay status flag to false, so
                        // later screens treat the user as logged out.
                        SPUtil.save(mContext, "apptoken", "apptoken_key", null)
                        SPUtil.save(mContext, "pay_status", "pay_status_key", false)
                        // Closes every registered activity first and then starts MainActivity
                        // fresh, so the user does not come back to this screen.
                        ActivityManager.exit()
                        MainActivity.startActivity(mContext)
                    } else {
                        ToastUtils.showToast(mContext, result.message!!)
                    }
                }

                override fun onError(e: Throwable) {
                    LogUtils.e("e========" + e.message)
                    ToastUtils.showToast(mContext, getString(R.string.logout_error))
                }

            })
    }

    /**
     * Rejects blank input with a toast before any request is made. Whitespace-only text counts as
     * blank, so "   " is refused.
     */
    private fun saveData() {
        val userName = viewBinding.usernameEdit.text.toString()
        val sign = viewBinding.signatureEdit.text.toString()
        if (userName.isBlank()) {
            ToastUtils.showToast(mContext, getString(R.string.shurunicheng))
            return
        }
        if (sign.isBlank()) {
            ToastUtils.showToast(mContext, getString(R.string.input_sign))
            return
        }
        // Each path below ends in a callback that cancels this dialog.
        loadDialog!!.show()
        // A picked picture must upload first, because the profile form needs the value the upload
        // returns.
        if (!imagePath.isNullOrBlank()) {
            val file = File(imagePath)
            // The file goes as the multipart part named "file", under its own file name.
            val imageBody = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), file)
            val imagePart = MultipartBody.Part.createFormData("file", file.name, imageBody)
            RequestClient.getApiInstance().uploadHead(token, imagePart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : ObserverResult<BaseBean>() {

                    // On success, the upload's data string becomes the avatar field, sent along
                    // with the typed nickname and signature.
                    override fun onResult(result: BaseBean) {
                        if (result.code == 1) {
                            val body = FormBody.Builder()
                                .add("avatar", result.data!!)
                                .add("nickname", userName)
                                .add("signature", sign)
                                .build()
                            uploadData(body)
                        } else {
                            ToastUtils.showToast(mContext, result.message!!)
                        }
                        // Runs on both branches, so the dialog closes even when the upload is
                        // refused.
                        loadDialog!!.cancel()
                    }

                    // If the upload fails, no profile update is sent at all.
                    override fun onError(e: Throwable) {
                        LogUtils.e("message===={" + e.message + "}")
                        ToastUtils.showToast(mContext, getString(R.string.head_image_error))
                        loadDialog!!.cancel()
                    }

                })
        } else {
            //不修改头像
            val body = FormBody.Builder()
                .add("nickname", userName)
                .add("signature", sign)
                .build()
            // Without a new picture, the form leaves out avatar, so only the nickname and
            // signature are sent.
            uploadData(body)
        }
    }

    /**
     * Sends the profile form and closes the screen when the server returns code 1. Otherwise it
     * shows the server message and stays on the screen.
     */
    private fun uploadData(body: FormBody) {
        RequestClient.getApiInstance().setInfo(token, body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : ObserverResult<BaseBean>() {
                override fun onResult(result: BaseBean) {
                    // Finishing returns to the previous screen, and this one does not reload the
                    // profile.
                    if (result.code == 1) {
                        finish()
                    } else {
                        ToastUtils.showToast(mContext, result.message!!)
                    }
                    loadDialog!!.cancel()
                }

                override fun onError(e: Throwable) {
                    LogUtils.e("message===={" + e.message + "}")
                    ToastUtils.showToast(mContext, getString(R.string.mine_data_edit_error))
                    loadDialog!!.cancel()

                }

            })
    }

    /**
     * Passes permission results from the prompt opened by the avatar tap on to PermissionUtils.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        PermissionUtils.handlePermissionsResult(this, permissions, grantResults)
    }
}
