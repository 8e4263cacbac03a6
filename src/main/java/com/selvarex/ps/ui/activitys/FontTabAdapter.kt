/*
 * Binds each font tab row by rendering one shared sample string in the typeface loaded from the
 * asset path given by the bound item. The row at the activity's fontSelectedIndex gets the accent
 * background, and the others are transparent.
 */
package com.selvarex.ps.ui.activitys

import android.graphics.Typeface
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.selvarex.ps.R
import com.selvarex.ps.tools.baserecycler.RecyclerAdapter
import com.selvarex.ps.tools.baserecycler.RecyclerViewHolder
import java.util.ArrayList

/**
 * Font Tab adapter
 */
class FontTabAdapter(
    private val activity: ImageEditActivity,
    list: ArrayList<String>
) : RecyclerAdapter<String>(
    list
) {
    override fun getLayoutIdType(viewType: Int): Int {
        return R.layout.item_font_tab
    }

    override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
        val txtType = holder.findViewById<TextView>(R.id.txt_filter_tab)
        val llFontTab = holder.findViewById<ConstraintLayout>(R.id.fontLayout)
        // The label text is the same for every tab, so only the typeface tells the tabs apart.
        txtType.text = activity.resources.getString(R.string.text_type_face)
        if (activity.fontSelectedIndex == position) {
            llFontTab.setBackgroundColor(
                ContextCompat.getColor(
                    activity.mContext,
                    R.color.colorAccent
                )
            )
        } else {
            llFontTab.setBackgroundColor(
                ContextCompat.getColor(
                    activity.mContext,
                    R.color.transparent
                )
            )
        }
        // The item is an asset path that is read again on every bind. createFromAsset throws if
        // the asset cannot be loaded.
        txtType.typeface = Typeface.createFromAsset(activity.mContext.assets, item)
    }

}
