/*
 * Models the task screen being shown: the list, creation, a single image string, or several.
 */
package com.evrimex.stablediffusion.state

sealed interface TaskPageStatus {

    data object TaskList : TaskPageStatus

    data object CreateTask : TaskPageStatus

    data class TaskImage(
        val image: String,
    ) : TaskPageStatus

    data class TaskImageList(
        val images: List<String>
    ) : TaskPageStatus


}
