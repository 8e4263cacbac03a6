package com.velrinex.picture.splicing.playground

import android.graphics.RectF
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout
import com.xiaopo.flying.puzzle.straight.StraightPuzzleLayout

/**
 * The collage layouts: for each count of pictures, its themes. Type 0 is slant, 1 is straight; a
 * layout's theme is its index among the layouts of its type and count.
 */
object PuzzleUtils {
    const val MAX_COUNT = 9

    fun getPuzzleLayout(type: Int, count: Int, theme: Int): PuzzleLayout {
        val themes = if (type == 0) slant(count) else straight(count)
        return themes.getOrNull(theme) ?: straight(count.coerceIn(1, MAX_COUNT))[0]
    }

    fun getAllPuzzleLayouts(): List<PuzzleLayout> =
        (2..MAX_COUNT).flatMap { slant(it) + straight(it) }

    /** The theme of [layout] within [all] (its index among the earlier ones of its kind and count). */
    fun themeOf(all: List<PuzzleLayout>, position: Int): Int {
        val layout = all[position]
        return (0 until position).count {
            all[it].javaClass == layout.javaClass && all[it].areaCount == layout.areaCount
        }
    }

    private fun straight(count: Int): List<PuzzleLayout> {
        if (count < 1) return emptyList()
        val shapes = ArrayList<List<RectF>>()
        shapes.add(grid(count, 1))
        if (count > 1) shapes.add(grid(1, count))
        for (columns in 2 until count) {
            if (count % columns == 0 && count / columns > 1) shapes.add(grid(columns, count / columns))
        }
        if (count > 2) {
            // One big picture on top, the rest in a row under it.
            val rest = count - 1
            shapes.add(listOf(RectF(0f, 0f, 1f, 0.5f)) + (0 until rest).map { RectF(it / rest.toFloat(), 0.5f, (it + 1) / rest.toFloat(), 1f) })
        }
        return shapes.map { StraightPuzzleLayout(it) }
    }

    private fun slant(count: Int): List<PuzzleLayout> = when (count) {
        2 -> listOf(SlantPuzzleLayout(listOf(RectF(0f, 0f, 0.6f, 1f), RectF(0.6f, 0f, 1f, 1f))))
        3 -> listOf(SlantPuzzleLayout(listOf(RectF(0f, 0f, 0.6f, 1f), RectF(0.6f, 0f, 1f, 0.4f), RectF(0.6f, 0.4f, 1f, 1f))))
        else -> emptyList()
    }

    /** [columns] × [rows] equal cells, row by row. */
    private fun grid(columns: Int, rows: Int): List<RectF> = (0 until rows).flatMap { r ->
        (0 until columns).map { c ->
            RectF(c / columns.toFloat(), r / rows.toFloat(), (c + 1) / columns.toFloat(), (r + 1) / rows.toFloat())
        }
    }
}
