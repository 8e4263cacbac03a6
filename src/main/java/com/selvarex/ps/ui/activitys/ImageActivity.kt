/*
 * Shows a chosen image full-screen and lets the user close it, go home, share it or pick a
 * replacement picture. startActivity packs the image path and a function code into the Intent.
 * onBaseCreate reads both back, loads the image with Glide and wires the buttons. The function
 * code kept in functionType is the only state carried from creation into selectImg, where it
 * decides which editing screen receives the newly picked path. getLayoutId creates the view
 * binding that every other method reads.
 */
package com.selvarex.ps.ui.activitys

import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.view.View

import com.base.lib_base.LibBaseActivity
import com.base.lib_base.tools.ToastUtils
import com.bumptech.glide.Glide
import com.google.android.gms.tasks.Task
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.gyf.immersionbar.ImmersionBar
import com.selvarex.ps.databinding.ActImageLayoutBinding
import com.selvarex.ps.select.basic.PictureSelector
import com.selvarex.ps.select.config.SelectMimeType
import com.selvarex.ps.select.config.SelectModeConfig
import com.selvarex.ps.select.engine.CompressFileEngine
import com.selvarex.ps.select.entity.LocalMedia
import com.selvarex.ps.select.interfaces.OnResultCallbackListener
import com.selvarex.ps.select.style.PictureSelectorStyle
import com.selvarex.ps.tools.ActivityManager
import com.selvarex.ps.tools.FileUtils
import com.selvarex.ps.tools.GlideEngine
import com.selvarex.ps.tools.ShareUtils

import java.io.File

import top.zibin.luban.Luban
import top.zibin.luban.OnNewCompressListener

/**
 * @Describe 展示图片
 */
class ImageActivity:LibBaseActivity() {
    private lateinit var imageViewBinding: ActImageLayoutBinding
    /**
     * Code for the editing screen to open after re-picking; values 1 to 6 match the branches in
     * selectImg. onBaseCreate overwrites it, and a missing extra there yields 0, not this default.
     */
    private var functionType = 1
    companion object {
        /**
         * The keys "imagePath" and "TYPE" must match the ones onBaseCreate reads back.
         */
        fun startActivity(context: Context,imagePath:String,functionType:Int){
            val intent = Intent(context, ImageActivity::class.java)
            intent.putExtra("imagePath", imagePath)
            intent.putExtra("TYPE",functionType)
            context.startActivity(intent)
        }
    }
    override fun onBaseCreate(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).init()
        ActivityManager.addActivity(this)
        val pictureUrl = intent.getStringExtra("imagePath")
        // With no "TYPE" extra this becomes 0, which matches no branch in selectImg, so re-picking
        // then only closes this screen.
        functionType = intent.getIntExtra("TYPE",0)
        Glide.with(mContext)
            .load(pictureUrl)
            .into(imageViewBinding.zoomImageView)
        imageViewBinding.closeClick.setOnClickListener {
            finish()
        }
        // Closes this screen before opening the main screen, so it is not left underneath it.
        imageViewBinding.homeClick.setOnClickListener {
            finish()
            MainActivity.startActivity(mContext)
        }

        imageViewBinding.repeatClick.setOnClickListener {
            selectImg()
        }

        // Each share button hands ShareUtils.estimateApp the same image path plus a target package
        // name, a display label and an activity class name; only those three arguments differ
        // between the four buttons.
        imageViewBinding.wxClick.setOnClickListener {
            ShareUtils.estimateApp(mContext,pictureUrl.toString(),"com.tencent.mm","微信","com.tencent.mm.ui.tools.ShareImgUI")
        }

        imageViewBinding.pyqClick.setOnClickListener {
            ShareUtils.estimateApp(mContext,pictureUrl.toString(),"com.tencent.mm","朋友圈","com.tencent.mm.ui.tools.ShareToTimeLineUI")
        }

        imageViewBinding.wbClick.setOnClickListener {
            ShareUtils.estimateApp(mContext,pictureUrl.toString(),"com.sina.weibo","微博","com.sina.weibo.composerinde.ComposerDispatchActivity")
        }

        imageViewBinding.qqClick.setOnClickListener {
            ShareUtils.estimateApp(mContext,pictureUrl.toString(),"com.tencent.mobileqq","QQ","com.tencent.mobileqq.activity.JumpActivity")
        }
    }

    /**
     * 重新选择图片，并跳转到对应功能页
     */
    private fun selectImg() {
        //图片选择
        PictureSelector.create(this)
                .openGallery(SelectMimeType.ofImage())
                .setImageEngine(GlideEngine.createGlideEngine())
            .setSelectorUIStyle(PictureSelectorStyle())
            .setMaxSelectNum(1)
            .setMinSelectNum(1)
                .setCompressEngine(CompressFileEngine { context, source, call ->
                    Luban.with(context)
                            .load(source)
                            .ignoreBy(100)
                            .setCompressListener(object : OnNewCompressListener {
                                override fun onStart() {

                                }

                                // Returns the compressed file's path to the selector alongside the
                                // original source path.
                                override fun onSuccess(source: String, compressFile: File) {
                                    call?.onCallback(source, compressFile.absolutePath)
                                }

                                override fun onError(source: String, e: Throwable) {
                                    // On a compression error the selector is given null as the
                                    // compressed path for that source.
                                    call?.onCallback(source, null)
                                }
                            }).launch()
                })
            .setImageSpanCount(4)
                .isEmptyResultReturn(false)
            .setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                .setSelectionMode(SelectModeConfig.SINGLE)
            .isDirectReturnSingle(true)
            .isDisplayCamera(false)
                .isSelectZoomAnim(true)
                .forResult(object : OnResultCallbackListener<LocalMedia> {
                    override fun onResult(result: ArrayList<LocalMedia>) {
                        result.forEach {
                            // On Android 10 and above the realPath field is used, and below it the
                            // plain path field.
                            val path = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                                it.realPath
                            } else {
                                it.path
                            }
                            // For example, functionType 3 sends the picked path to CropActivity,
                            // while any value outside 1 to 6 opens nothing.
                            when(functionType){
                                1 -> ImageEditActivity.startActivity(mContext,path) //底图
                                2 -> BlendingActivity.startActivity(mContext,path) //混合
                                3 -> CropActivity.startActivity(mContext,path) //旋转裁剪
                                4 -> ClippingActivity.startActivity(mContext,path) //比例裁剪
                                5 -> ClearMarkActivity.startActivity(mContext,path) //图片去水印
                                6 -> ColourActivity.startActivity(mContext,path) //照片调色
                            }
                            // Runs after each result item; since single mode with a maximum of one
                            // is set, this closes the screen once, after the editor is started.
                            finish()
                        }
                    }

                    override fun onCancel() {

                    }
                })
    }

    /**
     * 检测照片是否有人像
     */
    private fun queryFace(path: String) {
        val bitmap = FileUtils.correctImageRotation(path)
        val options = FaceDetectorOptions.Builder()
                .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)
                .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL) // 启用面部地标，检测眼睛、嘴巴、鼻子等地标。
                .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE) // 不进行分类。
                .build()

       val detector = FaceDetection.getClient(options)
        // Rotation 0 is passed because correctImageRotation has already been applied to the
        // bitmap; a null bitmap makes the !! throw NullPointerException.
        val img = InputImage.fromBitmap(bitmap!!, 0)
        // The listeners below run when detection finishes, not in line; the complete listener
        // closes the detector whether detection succeeded or failed.
        val result: Task<List<Face>> = detector.process(img)
                .addOnSuccessListener { faces ->
                    if (faces.isNotEmpty()) {
                        // Exactly one face opens IdentificationActivity with the path; two or more
                        // faces show a message asking for a different photo; no faces or a failed
                        // detection show a prompt to choose a portrait.
                        if (faces.size > 1) {
                            ToastUtils.showToast(mContext, "未检测到人像或照片包含多个人像，请更换照片后重试.")
                        } else {
                            IdentificationActivity.startActivity(mContext, path)
                        }
                    } else {
                        ToastUtils.showToast(mContext, "请选择人像照片编辑")
                    }
                }
                .addOnFailureListener { e ->
                    e.printStackTrace()
                    ToastUtils.showToast(mContext, "请选择人像照片编辑")
                }
                .addOnCompleteListener { detector.close() }
    }

    /**
     * The only place imageViewBinding is assigned; because it is lateinit, any use of it before
     * this runs throws.
     */
    override fun getLayoutId(): View {
        imageViewBinding = ActImageLayoutBinding.inflate(layoutInflater)
        return imageViewBinding.root
    }
}
