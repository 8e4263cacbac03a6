package com.velrinex.picture.crop.callback

import android.net.Uri

/** Told on the main thread when [com.velrinex.picture.crop.CropImageView.cropAndSaveImage] ends. */
interface BitmapCropCallback {
    fun onBitmapCropped(resultUri: Uri, offsetX: Int, offsetY: Int, imageWidth: Int, imageHeight: Int)

    fun onCropFailure(t: Throwable)
}
