/*
 * Turns a per-item grid span function into a per-index one. The span function is run inside the
 * grid's span scope, so it can read that scope's values.
 */
package com.evrimex.imageedit.picker

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

private class ImageDateItemSpan(
    private val span: LazyGridItemSpanScope.(item: Any?) -> GridItemSpan,
    private val items: List<Any?>
) {
    operator fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        return span(scope, items[index])
    }
}
