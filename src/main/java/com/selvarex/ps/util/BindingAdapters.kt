package com.selvarex.ps.util

import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import coil.load
import com.google.android.material.slider.Slider
import com.selvarex.ps.ui.adjust.ValueSlider
import java.io.File

// The binding adapters the *BindingImpl classes call. Where a binding passes the old values
// before the new ones, only the new ones count (they are applied whole each time).

/** Lays the view out under the status and navigation bars when [fullscreen] is set. */
fun bindLayoutFullscreen(view: View, previousFullscreen: Boolean, fullscreen: Boolean) {
    if (fullscreen) {
        @Suppress("DEPRECATION")
        view.systemUiVisibility = View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
    }
}

/**
 * Pads the view by the system bars' insets on the chosen sides (left, top, right, bottom), on top
 * of the padding it has from its layout.
 */
fun applySystemWindowInsetsPadding(
    view: View,
    oldLeft: Boolean, oldTop: Boolean, oldRight: Boolean, oldBottom: Boolean,
    left: Boolean, top: Boolean, right: Boolean, bottom: Boolean
) {
    val initialLeft = view.paddingLeft
    val initialTop = view.paddingTop
    val initialRight = view.paddingRight
    val initialBottom = view.paddingBottom
    ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
        val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
        v.updatePadding(
            left = initialLeft + if (left) bars.left else 0,
            top = initialTop + if (top) bars.top else 0,
            right = initialRight + if (right) bars.right else 0,
            bottom = initialBottom + if (bottom) bars.bottom else 0
        )
        insets
    }
    ViewCompat.requestApplyInsets(view)
}

fun isShow(view: View, show: Boolean) {
    view.visibility = if (show) View.VISIBLE else View.GONE
}

fun addChangeListener(slider: Slider, listener: Slider.OnChangeListener?) {
    slider.clearOnChangeListeners()
    listener?.let { slider.addOnChangeListener(it) }
}

/** Loads the picture file at [path] into the view. */
fun coilSrc(view: ImageView, path: String?) {
    path?.let { view.load(File(it)) }
}

fun setBitmap(view: ImageView, bitmap: Bitmap?) {
    view.setImageBitmap(bitmap)
}

/** Shows the slider with the range and value of [valueSlider]; none hides it. */
fun booleanVisibility(slider: Slider, valueSlider: ValueSlider?) {
    if (valueSlider == null) {
        slider.visibility = View.GONE
        return
    }
    slider.visibility = View.VISIBLE
    slider.valueFrom = valueSlider.fromValue
    slider.valueTo = valueSlider.toValue
    slider.value = valueSlider.value
    slider.trackActiveTintList = android.content.res.ColorStateList.valueOf(valueSlider.activeColor)
}
