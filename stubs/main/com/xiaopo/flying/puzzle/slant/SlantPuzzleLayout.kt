// Stand-in for the xiaopo Puzzle library (not served): a slant layout, laid out by its areas' bounds.
package com.xiaopo.flying.puzzle.slant

import android.graphics.RectF
import com.xiaopo.flying.puzzle.PuzzleLayout

open class SlantPuzzleLayout(areas: List<RectF>) : PuzzleLayout(areas)
