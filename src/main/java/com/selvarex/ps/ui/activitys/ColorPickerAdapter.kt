/*
 * Binds each color string to a swatch row, and gives the row whose position equals the activity's
 * colorSelectedIndex the accent background while every other row is transparent.
 */
package com.selvarex.ps.ui.activitys

import android.graphics.Color
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selvarex.ps.R
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder
import java.util.ArrayList

/**
 * Color adapter
 */
class ColorPickerAdapter(
    private val activity: ImageEditActivity,
    list: ArrayList<String>
) : RecyclerAdapter<String>(
    list
) {
    override fun getLayoutIdType(viewType: Int): Int {
        return R.layout.item_color
    }

    override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
        val color = holder.findViewById<ImageView>(R.id.img_color)
        val llColor = holder.findViewById<LinearLayout>(R.id.ll_color)
        // The color comes from activity.colorList at the same position, not from the bound item,
        // so the two lists must stay aligned. Color.parseColor throws IllegalArgumentException on
        // a string it cannot parse.
        color.setBackgroundColor(Color.parseColor(activity.colorList[position] as String?))
        if (activity.colorSelectedIndex == position) {
            llColor.setBackgroundColor(
                ContextCompat.getColor(
                    activity.mContext,
                    R.color.colorAccent
                )
            )
        } else {
            llColor.setBackgroundColor(
                ContextCompat.getColor(
                    activity.mContext,
                    R.color.transparent
                )
            )
        }
    }
}
