/*
 * Lists the crop choices of Constants.texts as text tabs, the chosen one white and the rest gray.
 * A tap records the tapped position and redraws all tabs so only that one is white. It then sends
 * the position to the listener, and that position indexes Constants.texts.
 */
package com.selvarex.ps.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.selvarex.ps.R
import com.selvarex.ps.tools.Constants

/**
 * The crop choices of Constants.texts (original, free, then width:height ratios); a tap marks the
 * choice and hands its position to the listener.
 */
class ResizeAdapter(
    private val context: Context,
    private val listener: OnResizeClickListener,
) : RecyclerView.Adapter<ResizeAdapter.ViewHolder>() {

    interface OnResizeClickListener {
        fun onResizeClick(position: Int)
    }

    /**
     * Starts at 0, so the first choice is marked before any tap.
     */
    private var selected = 0

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val text: TextView = view.findViewById(R.id.txt_filter_tab)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(context).inflate(R.layout.item_font_tab, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = Constants.texts[position]
        val color = if (position == selected) R.color.white else R.color.gray_filter_color
        holder.text.setTextColor(ContextCompat.getColor(context, color))
        holder.itemView.setOnClickListener {
            // The position is read at tap time; NO_POSITION means the row is leaving, and the tap
            // is dropped.
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            selected = at
            notifyDataSetChanged()
            listener.onResizeClick(at)
        }
    }

    override fun getItemCount(): Int = Constants.texts.size
}
