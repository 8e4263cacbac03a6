/*
 * Adapters that show the activity's color swatches in a list, highlighting the one at
 * colorSelectedIndex. Each row reads its color from the activity and frames it with the accent
 * color when selected.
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

class TextModifyColorAdapter internal constructor(
    private val activity: TextModifyActivity,
    list: ArrayList<String>
) : RecyclerAdapter<String>(list) {

    /**
     * The swatch color comes from activity.colorList at the same position, not from item, so both
     * lists must share order and length.
     */
    override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
        val img_color = holder.findViewById<ImageView>(R.id.img_color)
        val ll_color = holder.findViewById<LinearLayout>(R.id.ll_color)
        // Color.parseColor throws IllegalArgumentException on a string it can't parse, such as
        // "#12".
        img_color.setBackgroundColor(Color.parseColor(activity.colorList[position]))
        ll_color.setBackgroundColor(
            ContextCompat.getColor(
                activity.mContext,
                if (activity.colorSelectedIndex == position) R.color.colorAccent else R.color.transparent
            )
        )
    }

    override fun getLayoutIdType(viewType: Int): Int {
        return R.layout.item_color
    }


}
