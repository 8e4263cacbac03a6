/*
 * Wraps TextToImageTaskState.createTask as a plain five-argument function value for UI callbacks.
 */
package com.evrimex.stablediffusion.ui

import com.evrimex.stablediffusion.state.TextToImageTaskState

internal class CreateTaskFunction(private val receiver: TextToImageTaskState) : Function5<String, String, Int, Int, Int, Unit> {
	override fun invoke(prompt: String, negativePrompt: String, batchSize: Int, width: Int, height: Int) {
		// Arguments pass through unchanged and in the same order.
		receiver.createTask(prompt, negativePrompt, batchSize, width, height)
	}

}
