package com.evrimex.imageedit

//定义相机 UI 动作
sealed class CameraUIAction {
    //切换摄像头
    data object OnSwitchCameraClick : CameraUIAction()

    /**
     * Camera click; as a data object, each action is one shared instance.
     */
    data object OnCameraClick : CameraUIAction()

    //图库
    data object OnGalleryViewClick : CameraUIAction()
}
