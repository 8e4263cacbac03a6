/*
 * No-argument callback that passes TaskPageStatus.CreateTask to openCreate each time it runs.
 */
package com.evrimex.stablediffusion.ui

import com.evrimex.stablediffusion.state.TaskPageStatus

internal class TaskListOpenCreate(
    private val openCreate: (TaskPageStatus) -> Unit
) : () -> Unit {
    override fun invoke() {
        openCreate(TaskPageStatus.CreateTask)
    }
}
