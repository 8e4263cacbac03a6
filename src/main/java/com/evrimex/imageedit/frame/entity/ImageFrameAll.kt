package com.evrimex.imageedit.frame.entity

import kotlinx.serialization.Serializable

/**
 * count is stored as given and isn't checked against results.size.
 */
@Serializable
data class ImageFrameAll(
    val count: Int,
    val results: List<ImageFrameValue>
)
