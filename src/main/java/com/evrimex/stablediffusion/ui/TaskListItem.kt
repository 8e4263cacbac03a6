/*
 * Renders one lazy-list row as a full-width, padded, size-animated card, handing the task at the
 * given index to TaskCardContent together with every callback and the shared expandTaskIndex
 * holder.
 */
package com.evrimex.stablediffusion.ui

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.evrimex.stablediffusion.database.entity.TextToImageTask

internal class TaskListItem(
	private val items: List<Any>,
	private val updateTaskState: (Int) -> Unit,
	private val openCreate: (Any) -> Unit,
	private val onComplaintsStateChange: (Any) -> Unit,
	private val deleteTask: (TextToImageTask) -> Unit,
	private val expandTaskIndex: MutableIntState
) {
	@Composable
	operator fun invoke(scope: LazyItemScope, index: Int) {
		// items is typed as Any, so this cast throws if the entry at index is not a
		// TextToImageTask; an out-of-range index throws as well.
		val task = items[index] as TextToImageTask
		// animateContentSize comes after padding, so the size change animates inside the padding.
		Card(
			modifier = Modifier
				.fillMaxWidth()
				.padding(8.dp)
				.animateContentSize()
		) {
			TaskCardContent(task, updateTaskState, index, openCreate, onComplaintsStateChange, deleteTask, expandTaskIndex)
		}
	}
}
