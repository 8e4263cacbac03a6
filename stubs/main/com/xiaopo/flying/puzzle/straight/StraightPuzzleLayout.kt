// Stand-in for the xiaopo Puzzle library (not served): a layout of straight (axis-aligned) areas.
package com.xiaopo.flying.puzzle.straight

import android.graphics.RectF
import com.xiaopo.flying.puzzle.PuzzleLayout

open class StraightPuzzleLayout(areas: List<RectF>) : PuzzleLayout(areas)
