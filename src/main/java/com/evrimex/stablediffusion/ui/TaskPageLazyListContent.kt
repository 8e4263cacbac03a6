/*
 * Captures tasks, callbacks and expanded-index state, and passes them unchanged to lazyListContent
 * on the given LazyListScope.
 */
package com.evrimex.stablediffusion.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableIntState

import com.evrimex.stablediffusion.database.entity.TextToImageTask

internal class TaskPageLazyListContent(
    private val visibleTasks: List<TextToImageTask>,
    private val onTaskExpandClick: (Int) -> Unit,
    private val onTaskGenerateClick: (TextToImageTask) -> Unit,
    private val onTaskDeleteClick: (TextToImageTask) -> Unit,
    private val onTaskContinueClick: (TextToImageTask) -> Unit,
    private val expandTaskIndexState: MutableIntState
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // Argument order must match lazyListContent's parameters, since three callbacks share the
        // type (TextToImageTask) -> Unit and a swap would still compile.
        scope.lazyListContent(
            visibleTasks,
            onTaskExpandClick,
            onTaskGenerateClick,
            onTaskDeleteClick,
            onTaskContinueClick,
            expandTaskIndexState
        )
    }
}
