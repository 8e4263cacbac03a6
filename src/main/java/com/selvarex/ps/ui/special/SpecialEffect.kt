/*
 * Value type for one row in SpecialAdapter's list, with generated equality and copy.
 */
package com.selvarex.ps.ui.special

import android.graphics.Bitmap

data class SpecialEffect(
    val name: String,
    val tabIndex: Int,
    val bitmap: Bitmap,
    val path: String
)
