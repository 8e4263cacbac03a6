@file:JvmName("FragmentHelpers")

package com.selvarex.ps.util

import androidx.fragment.app.Fragment

// The fragment helpers in the form that takes the fragment as a parameter, as some callers write
// them.

fun toast(fragment: Fragment, message: String?) = fragment.toast(message)

fun switchUserInteraction(fragment: Fragment, enable: Boolean) = fragment.switchUserInteraction(enable)
