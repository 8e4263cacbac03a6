/*
 * Tests the adjust editor, opened alone in MainActivity through EditorHost, on a 1200 × 90 photo
 * of rgb(200, 40, 10). adjust writes the photo, opens the adjust fragment with origin and
 * singleFeature, waits until the filter list holds 16 entries, and then runs the test body. pick
 * lays the list out large enough to bind the wanted row, flushes that row's binding and clicks it.
 * slider reports a slider's range and value only while the slider is visible.
 */
package com.selvarex.ps.ui.editors

import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.google.android.material.slider.Slider
import com.selvarex.ps.MainActivity
import com.selvarex.ps.R
import com.selvarex.ps.TestMediaStore
import com.selvarex.ps.ui.editors.EditorHost.click
import com.selvarex.ps.ui.editors.EditorHost.context
import com.selvarex.ps.ui.editors.EditorHost.previewPicture
import com.selvarex.ps.ui.editors.EditorHost.view
import com.selvarex.ps.ui.editors.EditorHost.waitFor
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.GraphicsMode

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AdjustFragmentTest {
    @Before
    fun setUp() = EditorHost.setUp()

    private fun adjust(block: (MainActivity) -> Unit) {
        // 1200 wide: the preview is decoded at half size, the save at full size.
        val photo = TestMediaStore.photo(context, "adjust", Color.rgb(200, 40, 10), 1200, 90)
        EditorHost.open(R.id.adjustFragment, Bundle().apply {
            putString("origin", photo.absolutePath)
            putBoolean("singleFeature", true)
        }) {
            // All 16 filters being listed marks the fragment as ready for picks.
            waitFor { it.current().view?.findViewById<RecyclerView>(R.id.recycler_view)?.adapter?.itemCount == 16 }
            block(it)
        }
    }

    /** Picks the value filter at [position]; its row is bound before the click. */
    private fun MainActivity.pick(position: Int) {
        val recycler = view<RecyclerView>(R.id.recycler_view)
        // A 3000-pixel square lays out enough rows for far positions such as 14 to get a view
        // holder; without that, findViewHolderForAdapterPosition returns null and !! throws.
        val spec = View.MeasureSpec.makeMeasureSpec(3000, View.MeasureSpec.EXACTLY)
        recycler.measure(spec, spec)
        recycler.layout(0, 0, 3000, 3000)
        val item = recycler.findViewHolderForAdapterPosition(position)!!.itemView
        // The row's pending bindings are executed now rather than on a later frame, so the row
        // holds its data when clicked.
        DataBindingUtil.getBinding<ViewDataBinding>(item)!!.executePendingBindings()
        item.performClick()
        // Idling lets the fragment handle the click before the caller checks anything.
        EditorHost.idle()
    }

    /**
     * Calls EditorHost's current with this activity as its receiver.
     */
    private fun MainActivity.current() = with(EditorHost) { this@current.current() }

    /**
     * Null when the slider is hidden, so a test can assert that a filter shows no such slider.
     */
    private fun MainActivity.slider(id: Int): Triple<Float, Float, Float>? =
        view<Slider>(id).takeIf { it.visibility == View.VISIBLE }?.let { Triple(it.valueFrom, it.valueTo, it.value) }

    /** The invert entry of the value tab, saved: the full-size photo inverted, shown by the preview. */
    @Test
    fun invertSavesTheFullSizePhotoInverted() = adjust { activity ->
        activity.pick(5)
        activity.click(R.id.save)
        val saved = BitmapFactory.decodeFile(activity.previewPicture())
        assertEquals(1200, saved.width)
        // Each channel inverted: 255 − 200 = 55, 255 − 40 = 215, 255 − 10 = 245, read at the
        // photo's centre (600, 45).
        assertEquals(Color.rgb(55, 215, 245), saved.getPixel(600, 45))
    }

    /** Each value filter shows its own sliders with their ranges and defaults; others hide. */
    @Test
    fun slidersFollowThePickedFilter() = adjust { activity ->
        activity.pick(14)
        // Filter 14 shows two sliders; the wait ends once the second one appears.
        waitFor { activity.slider(R.id.slider1) != null }
        assertEquals(Triple(0f, 10000f, 5000f), activity.slider(R.id.slider0))
        assertEquals(Triple(0f, 100f, 0f), activity.slider(R.id.slider1))
        assertEquals(null, activity.slider(R.id.slider2))
        activity.pick(0)
        waitFor { activity.slider(R.id.slider1) == null }
        // Filter 0 shows a single slider from −1 to 1, starting at 0.
        assertEquals(Triple(-1f, 1f, 0f), activity.slider(R.id.slider0))
        activity.pick(5)
        // Invert shows no sliders at all.
        waitFor { activity.slider(R.id.slider0) == null }
    }
}
