/*
 * Holds one photo frame as a kotlinx.serialization record, with snake_case JSON keys mapped onto
 * Kotlin properties. Its companion returns the default frames by passing a Context to
 * obtainAllFrames.
 */
package com.evrimex.imageedit.frame.entity

import android.content.Context
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * No property has a default, so decoding throws if any listed JSON key is absent.
 */
@Serializable
data class ImageFrameValue(
    val id: Int,
    val name: String,
    @SerialName("image_url") val imagePath: String,
    @SerialName("image_thumbnail_url") val thumbnailPath: String,
    @SerialName("number_frame") val numberFrame: Int,
    @SerialName("number_index") val numberIndex: Int,
    @SerialName("data_coordinates") val coordinateList: List<Coordinate>
) {
    companion object {
        /**
         * The frames bundled in the app's assets.
         */
        fun getDefaultFrames(context: Context): List<ImageFrameValue> = obtainAllFrames(context)
    }
}
