/*
 * Makes a copy of a bitmap with its background cleared. It averages the colour of the border
 * pixels, then flood-fills from each border pixel whose RGB distance to that average is within the
 * tolerance. Every pixel the fill reaches becomes transparent. selfSegmenter drives the fill with
 * an explicit stack, and visit pushes a neighbour at most once through the shared seen array.
 */
package com.evrimex.imageedit.edit.segmenter

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import kotlin.math.abs

/**
 * Automatic cut-out: the background is taken to be what joins the image's border in colours
 * close to the border's own; it is flood-filled from the edges and made transparent.
 */
class SegmenterProcessor(private val context: Context) {

    fun selfSegmenter(bitmap: Bitmap, tolerance: Int = 40): Bitmap {
        val w = bitmap.width
        val h = bitmap.height
        val px = IntArray(w * h)
        bitmap.getPixels(px, 0, w, 0, 0, w, h)
        // Corner pixels are added by both the row pass and the column pass, so they count twice in
        // the average; the seen check keeps them from being filled twice.
        val border = ArrayList<Int>(2 * (w + h))
        for (x in 0 until w) { border += x; border += (h - 1) * w + x }
        for (y in 0 until h) { border += y * w; border += y * w + w - 1 }
        var r = 0L; var g = 0L; var b = 0L
        border.forEach { r += Color.red(px[it]); g += Color.green(px[it]); b += Color.blue(px[it]) }
        val n = border.size
        // Integer mean per channel, e.g. border reds summing to 1000 over 8 entries give 125.
        val bg = Color.rgb((r / n).toInt(), (g / n).toInt(), (b / n).toInt())
        // Manhattan distance over RGB with alpha ignored: with the default 40, a pixel at
        // (130,120,110) against a background of (125,125,125) scores 5+5+15=25 and counts as
        // background.
        fun near(c: Int) = abs(Color.red(c) - Color.red(bg)) + abs(Color.green(c) - Color.green(bg)) +
            abs(Color.blue(c) - Color.blue(bg)) <= tolerance
        val seen = BooleanArray(w * h)
        val stack = ArrayDeque<Int>()
        border.forEach { if (!seen[it] && near(px[it])) { seen[it] = true; stack.addLast(it) } }
        while (stack.isNotEmpty()) {
            val i = stack.removeLast()
            // Clearing in place does not disturb the fill, because a pixel is tested by near only
            // before it is pushed, and seen keeps it from being tested again.
            px[i] = Color.TRANSPARENT
            // Deriving x and y from the flat index gates the neighbours, so the fill never wraps
            // from the end of one row to the start of the next.
            val x = i % w
            val y = i / w
            if (x > 0) visit(i - 1, seen, px, stack, ::near)
            if (x < w - 1) visit(i + 1, seen, px, stack, ::near)
            if (y > 0) visit(i - w, seen, px, stack, ::near)
            if (y < h - 1) visit(i + w, seen, px, stack, ::near)
        }
        return Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
            // Marks the output as having alpha so that the cleared pixels count as transparent.
            setHasAlpha(true)
            setPixels(px, 0, w, 0, 0, w, h)
        }
    }

    /**
     * A pixel is marked seen when it is pushed, not when it is popped, so each pixel enters the
     * stack at most once.
     */
    private fun visit(i: Int, seen: BooleanArray, px: IntArray, stack: ArrayDeque<Int>, near: (Int) -> Boolean) {
        if (!seen[i] && near(px[i])) {
            seen[i] = true
            stack.addLast(i)
        }
    }
}
