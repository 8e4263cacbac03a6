@file:JvmName("ViewHelpers")

package com.selvarex.ps.util

import android.app.Activity
import android.view.View

// The same helpers in the form that takes the view (or activity) as a parameter, as some callers
// write them.

fun fadeIn(view: View) = view.fadeIn()

fun slideInFromAbove(view: View) = view.slideInFromAbove()

fun slideInFromBelow(view: View) = view.slideInFromBelow()

fun switchStatusBar(activity: Activity, isShow: Boolean) = activity.switchStatusBar(isShow)
