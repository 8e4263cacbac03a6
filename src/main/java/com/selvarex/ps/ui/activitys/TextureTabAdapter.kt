/*
 * Shows each texture name as a tab using the item_font_tab layout. The tab at
 * textureNameSelectedIndex is colored blue and all others gray.
 */
package com.selvarex.ps.ui.activitys

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.selvarex.ps.R
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder

class TextureTabAdapter(private val activity: BlendingActivity, list: ArrayList<String>) :
    RecyclerAdapter<String>(list) {

    override fun getLayoutIdType(viewType: Int): Int {
        return R.layout.item_font_tab
    }

    override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
        val textView = holder.findViewById<TextView>(R.id.txt_filter_tab)
        textView.text = item
        // The selection is read only when a row binds, so changing the index recolors tabs only
        // after they are bound again.
        if (activity.textureNameSelectedIndex == position) {
            textView.setTextColor(ContextCompat.getColor(activity.mContext, R.color.blue_color))
        } else {
            // A color is set in both branches, so a recycled row never keeps the previous row's
            // color.
            textView.setTextColor(ContextCompat.getColor(activity.mContext, R.color.gray_filter_color))
        }
    }
}
