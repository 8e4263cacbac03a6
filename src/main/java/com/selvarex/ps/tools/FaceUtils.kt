/*
 * Checks that a photo shows exactly one face before opening the identification screen for it. The
 * image at the path is loaded as a rotation-corrected bitmap and given to an ML Kit detector tuned
 * for accuracy with all landmarks; the result arrives asynchronously in listeners that either
 * start IdentificationActivity with the path or show a toast, and the detector is closed once the
 * task completes, whether it succeeded or failed.
 */
package com.selvarex.ps.tools

import android.content.Context

import com.base.lib_base.tools.ToastUtils
import com.google.mlkit.vision.face.FaceDetection
import com.google.mlkit.vision.face.FaceDetectorOptions
import com.google.mlkit.vision.common.InputImage
import com.selvarex.ps.ui.activitys.IdentificationActivity

class FaceUtils {

    /**
     * 查询人脸相关数据
     */
    fun queryFace(mContext: Context, path: String) {
        val bitmap = FileUtils.correctImageRotation(path)
        val options = FaceDetectorOptions.Builder()
            .setPerformanceMode(FaceDetectorOptions.PERFORMANCE_MODE_ACCURATE)//设置高精度模式
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)	 //设置面部特征点检测
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_NONE)  //不做人脸特征分类
            .build()
        val detector = FaceDetection.getClient(options)   //初始化检测器
        // A null bitmap throws here before detection starts; rotation 0 makes the detector take
        // the bitmap as it is.
        val image = InputImage.fromBitmap(bitmap!!, 0)
        val result = detector.process(image)
        result.addOnSuccessListener { faces ->
            if (!faces.isNullOrEmpty()) {
                if (faces.size > 1) {
                    //多个人脸：未检测到人像或照片包含多个人像，请更换照片后重试.
                    ToastUtils.showToast(mContext, "未检测到人像或照片包含多个人像，请更换照片后重试.")
                } else {
                    IdentificationActivity.startActivity(mContext, path)
                }
            } else {
                ToastUtils.showToast(mContext, "请选择人像照片编辑")
            }
        }.addOnFailureListener { e ->
            e.printStackTrace()
            //检测失败
            ToastUtils.showToast(mContext, "请选择人像照片编辑")
        }.addOnCompleteListener { detector.close() }
    }
}
