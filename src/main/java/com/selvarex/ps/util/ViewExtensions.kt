package com.selvarex.ps.util

import android.view.View

/** Animation length of the show/hide helpers below. */
private const val DURATION = 300L

fun View.hide() {
    visibility = View.GONE
}

fun View.show() {
    visibility = View.VISIBLE
}

/** Grows the view from nothing to full size and shows it. */
fun View.scaleIn() {
    show()
    scaleX = 0f
    scaleY = 0f
    animate().scaleX(1f).scaleY(1f).setDuration(DURATION).start()
}

/** Shrinks the view to nothing, then hides it. */
fun View.scaleOut() {
    animate().scaleX(0f).scaleY(0f).setDuration(DURATION).withEndAction { hide() }.start()
}

fun View.fadeIn() {
    show()
    alpha = 0f
    animate().alpha(1f).setDuration(DURATION).start()
}

/** Slides the view down into place from its own height above. */
fun View.slideInFromAbove() {
    show()
    translationY = -(if (height > 0) height else resources.displayMetrics.heightPixels / 4).toFloat()
    animate().translationY(0f).setDuration(DURATION).start()
}

/** Slides the view up into place from its own height below. */
fun View.slideInFromBelow() {
    show()
    translationY = (if (height > 0) height else resources.displayMetrics.heightPixels / 4).toFloat()
    animate().translationY(0f).setDuration(DURATION).start()
}
