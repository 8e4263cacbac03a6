/*
 * Wraps TextToImageTaskState.deleteTask as a one-argument function value that UI code can hold.
 */
package com.evrimex.stablediffusion.ui

import com.evrimex.stablediffusion.database.entity.TextToImageTask
import com.evrimex.stablediffusion.state.TextToImageTaskState

internal class DeleteTaskFunction(
	private val receiver: TextToImageTaskState) : Function1<TextToImageTask, Unit> {
	override fun invoke(task: TextToImageTask) {
		// Delegates directly, with no checks of its own.
		receiver.deleteTask(task)
	}

}
