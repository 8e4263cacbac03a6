/*
 * Picks the back icon for the task page from the current TaskPageStatus: an arrow on the task list
 * and a close icon on every other status.
 */
package com.evrimex.stablediffusion.ui

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable

import com.evrimex.stablediffusion.state.TaskPageStatus

internal class TaskPageBackIcon(
	private val pageState: TaskPageStatus
) {
	@Composable
	operator fun invoke() {
		Icon(
			imageVector = when (pageState) {
				TaskPageStatus.CreateTask -> Icons.Filled.Close
				// The auto-mirrored arrow flips in right-to-left layouts.
				TaskPageStatus.TaskList -> Icons.AutoMirrored.Filled.ArrowBack
				is TaskPageStatus.TaskImage -> Icons.Filled.Close
				is TaskPageStatus.TaskImageList -> Icons.Filled.Close
			},
			contentDescription = "Back"
		)
	}
}
