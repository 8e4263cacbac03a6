package com.evrimex.imageedit.frame.entity

import kotlinx.serialization.Serializable
import android.content.Context
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

/**
 * count is stored as given and isn't checked against results.size.
 */
@Serializable
data class ImageFrameAll(
    val count: Int,
    val results: List<ImageFrameValue>
)

/**
 * Decodes the bundled frame JSON and returns only its results
 * list.
 */
fun obtainAllFrames(context: Context): List<ImageFrameValue> {
    val stream = context.assets.open("frames/local_frame.json")
    return stream.use { Json.decodeFromStream<ImageFrameAll>(it).results }
}
