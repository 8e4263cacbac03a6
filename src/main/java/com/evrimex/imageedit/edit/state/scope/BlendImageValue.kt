/*
 * Pairs a blend image's name with drawable ids for its thumbnail and full image.
 */
package com.evrimex.imageedit.edit.state.scope

import androidx.annotation.DrawableRes
import androidx.compose.runtime.Immutable

@Immutable
data class BlendImageValue(val name: String, @DrawableRes val thumbRes: Int, @DrawableRes val imageRes: Int)
