/*
 * Suspends while the pager animates to index, so it must be called from a coroutine.
 */
package com.evrimex.imageedit.picker

import androidx.compose.foundation.pager.PagerState

suspend fun scrollPagerToPage(pagerState: PagerState, index: Int) {
    pagerState.animateScrollToPage(index)
}
