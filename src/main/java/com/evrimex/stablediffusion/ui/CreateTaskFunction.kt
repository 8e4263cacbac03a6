package com.evrimex.stablediffusion.ui

import com.evrimex.stablediffusion.state.TextToImageTaskState

internal class CreateTaskFunction(private val receiver: TextToImageTaskState) : Function5<String, String, Int, Int, Int, Unit> {
	/**
	 * Arguments are forwarded to createTask unchanged and in the same order.
	 */
	override fun invoke(p1: String, p2: String, p3: Int, p4: Int, p5: Int) {
		receiver.createTask(p1, p2, p3, p4, p5)
	}

}
