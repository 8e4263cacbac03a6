/*
 * Builds each row in code as a padded FrameLayout 100 dp high around a SquarePuzzleView, and binds
 * a row by setting its layout and, when bitmaps were given, the first pictures as its pieces.
 * refreshData swaps both lists and redraws every row.
 */
package com.velrinex.picture.splicing.playground

import android.graphics.Bitmap
import android.graphics.Color
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.SquarePuzzleView

/** Shows each layout as a small puzzle view; a tap tells the listener the layout and its theme. */
class PuzzleAdapter(private val listener: OnItemClickListener?) :
    RecyclerView.Adapter<PuzzleAdapter.PuzzleViewHolder>() {

    interface OnItemClickListener {
        fun onItemClick(puzzleLayout: PuzzleLayout, themeId: Int)
    }

    class PuzzleViewHolder(val puzzleView: SquarePuzzleView, root: FrameLayout) : RecyclerView.ViewHolder(root)

    private var layouts: List<PuzzleLayout> = emptyList()
    /**
     * Null shows the layouts without pictures.
     */
    private var bitmaps: List<Bitmap>? = null

    fun refreshData(layouts: List<PuzzleLayout>, bitmaps: List<Bitmap>?) {
        this.layouts = layouts
        this.bitmaps = bitmaps
        notifyDataSetChanged()
    }

    override fun getItemCount() = layouts.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PuzzleViewHolder {
        val density = parent.resources.displayMetrics.density
        val root = FrameLayout(parent.context)
        root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (100 * density).toInt())
        val view = SquarePuzzleView(parent.context).apply {
            setNeedDrawLine(true)
            lineSize = (2 * density).toInt()
            setLineColor(Color.WHITE)
            setTouchEnable(false)
        }
        val pad = (8 * density).toInt()
        root.setPadding(pad, pad, pad, pad)
        root.addView(view, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        return PuzzleViewHolder(view, root)
    }

    override fun onBindViewHolder(holder: PuzzleViewHolder, position: Int) {
        // The list is captured here, so a tap reports the theme within the list this row was bound
        // from.
        val items = layouts
        val layout = items[position]
        holder.puzzleView.setPuzzleLayout(layout)
        // take gives fewer when the list is short: two bitmaps for a four-area layout pass just
        // two.
        bitmaps?.let { holder.puzzleView.addPieces(it.take(layout.areaCount)) }
        holder.itemView.setOnClickListener {
            // themeOf counts earlier entries of the same class and area count: in
            // getAllPuzzleLayouts' list, position 2, the second straight two-picture layout, gets
            // theme 1.
            listener?.onItemClick(layout, PuzzleUtils.themeOf(items, position))
        }
    }
}
