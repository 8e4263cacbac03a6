package com.selvarex.ps.ui.activitys

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue

/** Lays the list out, then taps the item at [position]. */
fun RecyclerView.tap(position: Int) {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    assertTrue(findViewHolderForAdapterPosition(position)!!.itemView.performClick())
}
