/*
 * Wraps TextToImageTaskState.updateTaskState as a function from a task index to Unit.
 */
package com.evrimex.stablediffusion.ui

import com.evrimex.stablediffusion.state.TextToImageTaskState

internal class UpdateTaskStateFunction(
	private val receiver: TextToImageTaskState) : Function1<Int, Unit> {
	override fun invoke(index: Int) {
		receiver.updateTaskState(index)
	}

}
