/*
 * No-argument callback passing its fixed index to updateTaskState when invoked.
 */
package com.evrimex.stablediffusion.ui

internal class TaskListSetIndexFirst(
    private val updateTaskState: (Int) -> Unit,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        updateTaskState(index)
    }
}
