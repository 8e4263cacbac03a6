/*
 * Click handler that passes its captured task to deleteTask, then resets the shared expanded-index
 * state to -1; the reset runs only if deleteTask returns normally.
 */
package com.evrimex.stablediffusion.ui

import androidx.compose.runtime.MutableIntState

import com.evrimex.stablediffusion.database.entity.TextToImageTask

internal class TaskListDeleteTask(
    private val deleteTask: (TextToImageTask) -> Unit,
    private val task: TextToImageTask,
    private val expandTaskIndexState: MutableIntState
) : () -> Unit {
    override fun invoke() {
        deleteTask(task)
        // Collapse any expanded task after deletion
        expandTaskIndexState.intValue = -1
    }
}
