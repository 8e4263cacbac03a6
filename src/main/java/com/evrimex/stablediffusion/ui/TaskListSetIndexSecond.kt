/*
 * No-argument callback that hands its stored index to updateTaskState.
 */
package com.evrimex.stablediffusion.ui

internal class TaskListSetIndexSecond(
    private val updateTaskState: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        updateTaskState(index)
    }
}
