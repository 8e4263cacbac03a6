/*
 * Shows the colours of R.array.sticker_color as swatches, each string read by Color.parseColor.
 * selected holds the tapped position, and that row's check view is white while all others stay
 * transparent. A tap updates selected and redraws every row. It then passes the colour string to
 * the listener set through setOnColorClick.
 */
package com.selvarex.ps.adapter

import android.app.Activity
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selvarex.ps.R
import com.selvarex.ps.databinding.AdapterColorBinding

/**
 * The swatches of R.array.sticker_color; a tap marks the swatch and hands its "#RRGGBB" string to
 * the listener.
 */
class ColorAdapter(activity: Activity) : RecyclerView.Adapter<ColorAdapter.ViewHolder>() {

    interface ColorClickListener {
        fun onItemClick(view: View, colorName: String)
    }

    private val colors = activity.resources.getStringArray(R.array.sticker_color)
    private var listener: ColorClickListener? = null
    /**
     * -1 matches no position, so no swatch is marked until the first tap.
     */
    private var selected = -1

    fun setOnColorClick(listener: ColorClickListener) {
        this.listener = listener
    }

    class ViewHolder(val binding: AdapterColorBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(AdapterColorBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * parseColor throws on a string it cannot read, so every array entry must be a colour
         * string like "#FF0000".
         */
        holder.binding.adapterImage.setBackgroundColor(Color.parseColor(colors[position]))
        holder.binding.adapterCheck.setBackgroundColor(if (position == selected) Color.WHITE else Color.TRANSPARENT)
        holder.itemView.setOnClickListener {
            // The position is read at tap time because the bound one can be stale; NO_POSITION
            // means the row is being removed, and the tap is dropped.
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            selected = at
            // Redrawing all rows removes the mark from the swatch chosen before.
            notifyDataSetChanged()
            listener?.onItemClick(it, colors[at])
        }
    }

    override fun getItemCount(): Int = colors.size
}
