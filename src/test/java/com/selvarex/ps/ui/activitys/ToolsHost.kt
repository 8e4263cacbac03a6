package com.selvarex.ps.ui.activitys

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Lays the list out, then taps the item at [position]. */
fun RecyclerView.tap(position: Int) {
    measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
    layout(0, 0, 1080, 1920)
    assertTrue(findViewHolderForAdapterPosition(position)!!.itemView.performClick())
}

/** The first view of type [T] in the activity's tree. */
inline fun <reified T : View> Activity.first(): T = find(window.decorView, T::class.java)!!

fun <T : View> find(view: View, type: Class<T>): T? {
    if (type.isInstance(view)) return type.cast(view)
    if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), type)?.let { return it }
    return null
}

/** The activity [from] started last, created and shown. */
fun <T : Activity> next(from: Activity, type: Class<T>): T {
    val intent = shadowOf(from).nextStartedActivity
    assertTrue("started ${intent?.component}", intent?.component?.className == type.name)
    return Robolectric.buildActivity(type, intent).setup().visible().get()
}

/** In the picture selector that [from] opened, picks the photos at [positions] (newest first). */
fun pick(from: Activity, vararg positions: Int): Activity {
    val picker = next(from, com.selvarex.ps.select.basic.PictureSelectorActivity::class.java)
    val grid = picker.first<GridView>()
    for (position in positions) grid.performItemClick(null, position, grid.adapter.getItemId(position))
    return picker
}

/** The media permissions the tools ask for, granted. */
fun grantMedia() = shadowOf(app as android.app.Application).grantPermissions(*com.selvarex.ps.tools.Constants.notCameraPermissions)
