/*
 * Shows each font asset path as a tab whose fixed label is drawn in that font, highlighting the
 * row at fontSelectedIndex. The activity supplies the context, the label string and the selection
 * index. Binding loads the typeface from assets again on each bind.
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

class TextModifyFontAdapter internal constructor(
    private val activity: TextModifyActivity,
    list: ArrayList<String>
) : RecyclerAdapter<String>(list) {

    /**
     * Every row shows the same text_type_face label, so rows differ only by typeface and
     * highlight.
     */
    override fun bindData(holder: RecyclerViewHolder, item: String, position: Int) {
        val txtFilterTab = holder.findViewById<TextView>(R.id.txt_filter_tab)
        val fontLayout = holder.findViewById<ConstraintLayout>(R.id.fontLayout)
        txtFilterTab.text = activity.resources.getString(R.string.text_type_face)
        // Only the row equal to fontSelectedIndex gets colorAccent; all others are transparent.
        fontLayout.setBackgroundColor(
            ContextCompat.getColor(
                activity.mContext,
                if (activity.fontSelectedIndex == position) R.color.colorAccent else R.color.transparent
            )
        )
        // item must be a path inside the APK assets; createFromAsset throws when the file is
        // missing.
        val typeface = Typeface.createFromAsset(activity.mContext.assets, item)
        txtFilterTab.typeface = typeface
    }

    override fun getLayoutIdType(viewType: Int): Int {
        return R.layout.item_font_tab
    }
}
