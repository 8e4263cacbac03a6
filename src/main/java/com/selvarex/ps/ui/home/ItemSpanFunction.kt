/*
 * Index-based lazy grid span lambda, built from an item-based one.
 */
package com.selvarex.ps.ui.home

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

class ItemSpanFunction(
    private val span: Function2<LazyGridItemSpanScope, @ParameterName(name = "item") Any, GridItemSpan>,
    private val items: List<Any>,
) : Function2<LazyGridItemSpanScope, Int, GridItemSpan> {
    override fun invoke(scope: LazyGridItemSpanScope, index: Int): GridItemSpan {
        // Passes the grid's span scope through unchanged, and an index outside items throws.
        return span(scope, items[index])
    }
}
