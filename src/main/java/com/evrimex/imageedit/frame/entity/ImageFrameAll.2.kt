package com.evrimex.imageedit.frame.entity

import android.content.Context
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.decodeFromStream

/**
 * Needs a Context receiver for assets. Decodes the bundled frame JSON and returns only its results
 * list.
 */
context(Context)
fun obtainAllFrames(): List<ImageFrameValue> {
    val stream = assets.open("frames/local_frame.json")
    return Json.decodeFromStream<ImageFrameAll>(stream).results
}
