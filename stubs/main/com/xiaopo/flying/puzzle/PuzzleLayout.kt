// Stand-in for the xiaopo Puzzle library (not served): a layout is a list of areas in the unit square.
package com.xiaopo.flying.puzzle

import android.graphics.RectF

/** A collage layout: its areas as fractions (0..1) of the square it fills. */
abstract class PuzzleLayout(val areas: List<RectF>) {
    val areaCount: Int get() = areas.size
}
