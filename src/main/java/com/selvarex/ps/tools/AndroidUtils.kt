/*
 * Resizes bitmaps to fit a bounding box and holds the filter preset lists. Each list is built by
 * presets from a flat run of four numbers per entry, and every list is created when the object is
 * first used.
 */
package com.selvarex.ps.tools

import android.graphics.Bitmap
import com.selvarex.ps.model.FilterData
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

object AndroidUtils {

    /**
     * Scales the bitmap to fit inside maxWidth x maxHeight, keeping its aspect ratio (smaller
     * images are scaled up). Returns the bitmap itself when it already has that size.
     */
    fun resizeImageToNewSize(bitmap: Bitmap, maxWidth: Int, maxHeight: Int): Bitmap {
        // For example, 4000x3000 into 1080x1080 gives scale = min(0.27, 0.36) = 0.27, so the
        // result is 1080x810.
        val scale = min(maxWidth.toFloat() / bitmap.width, maxHeight.toFloat() / bitmap.height)
        // The floor of 1 keeps a very thin image at a positive size, which createScaledBitmap
        // requires.
        val width = max(1, (bitmap.width * scale).roundToInt())
        val height = max(1, (bitmap.height * scale).roundToInt())
        // No copy is made in this case, so recycling the returned bitmap also recycles the input.
        if (width == bitmap.width && height == bitmap.height) return bitmap
        return Bitmap.createScaledBitmap(bitmap, width, height, true)
    }

    /**
     * The values are read in fours as red, green, blue and saturation, and the count must be a
     * multiple of 4 or indexing runs past the end.
     */
    private fun presets(name: String, vararg values: Float): ArrayList<FilterData> {
        val list = ArrayList<FilterData>()
        for (i in values.indices step 4) {
            // Labels count from 1: the name "G" gives G1, G2 and G3.
            list.add(FilterData(values[i], values[i + 1], values[i + 2], values[i + 3], "$name${i / 4 + 1}"))
        }
        return list
    }

    // The filter tabs of R.array.filters, in that order: red, green, blue scale and saturation.
    val filter_clr1 = presets("C", 1.1f, 1f, 0.9f, 1.1f, 1f, 1.05f, 1.1f, 1.1f, 1.15f, 1f, 1f, 1.2f, 1f, 1f, 1f, 1.3f)
    /**
     * This list and each one below hold twelve values and so give three presets; the four-preset
     * list above holds sixteen.
     */
    val filter_clr2 = presets("CL", 0.9f, 1.1f, 1f, 1.1f, 1.05f, 0.95f, 1.1f, 1.2f, 1.1f, 1.1f, 0.9f, 1f)
    val filter_duo = presets("D", 1.2f, 0.8f, 1.2f, 0.5f, 0.8f, 1.1f, 1.2f, 0.5f, 1.2f, 1.1f, 0.7f, 0.4f)
    val filter_pink = presets("P", 1.2f, 0.95f, 1.05f, 1f, 1.15f, 0.9f, 1f, 0.9f, 1.25f, 1f, 1.1f, 1.1f)
    val filter_fresh = presets("F", 0.95f, 1.1f, 1.05f, 1.1f, 0.9f, 1.05f, 1.15f, 1f, 1f, 1.15f, 1f, 1.2f)
    val filter_euro = presets("E", 1.1f, 1.05f, 0.9f, 0.9f, 1f, 0.95f, 0.85f, 0.8f, 1.05f, 1f, 0.95f, 1f)
    val filter_dark = presets("DK", 0.8f, 0.8f, 0.85f, 0.9f, 0.7f, 0.7f, 0.75f, 0.8f, 0.85f, 0.8f, 0.8f, 0.6f)
    val filter_ins = presets("I", 1.1f, 1f, 1.1f, 1.2f, 1.05f, 1.05f, 0.95f, 1.3f, 0.95f, 1f, 1.1f, 1.15f)
    val filter_elegant = presets("EL", 1f, 0.95f, 0.95f, 0.7f, 1.05f, 1f, 0.95f, 0.6f, 0.95f, 0.95f, 1f, 0.75f)
    val filter_golden = presets("G", 1.2f, 1.05f, 0.8f, 1.1f, 1.25f, 1.1f, 0.7f, 1f, 1.15f, 1f, 0.85f, 1.2f)
    val filter_tint = presets("T", 1f, 1.1f, 1.2f, 1f, 1.2f, 1f, 1f, 1f, 1f, 1.2f, 1f, 1f)
    val filter_film = presets("FM", 1.05f, 1f, 0.9f, 0.8f, 0.95f, 1f, 1.05f, 0.75f, 1.1f, 1.05f, 0.95f, 0.85f)
    val filter_lomo = presets("L", 1.15f, 1.05f, 0.85f, 1.4f, 0.9f, 1.1f, 1.15f, 1.3f, 1.2f, 0.9f, 1f, 1.3f)
    val filter_movie = presets("M", 0.9f, 1f, 1.15f, 0.85f, 1.1f, 1f, 0.85f, 0.9f, 0.85f, 1.05f, 1.1f, 0.8f)
    val filter_retro = presets("R", 1.15f, 1f, 0.8f, 0.6f, 1.1f, 1.05f, 0.85f, 0.5f, 1.2f, 1.1f, 0.9f, 0.7f)
    /**
     * A saturation of 0 turns every preset here grey, so only the channel scales tell them apart
     * in brightness.
     */
    val filter_bw = presets("BW", 1f, 1f, 1f, 0f, 1.1f, 1.1f, 1.1f, 0f, 0.9f, 0.9f, 0.9f, 0f)
}
