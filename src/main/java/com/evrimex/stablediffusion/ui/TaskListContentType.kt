package com.evrimex.stablediffusion.ui

internal class TaskListContentType(private val items: List<Any>) : Function1<Int, Any?> {
	// every task item shares the same (null) content type
	override fun invoke(index: Int): Any? {
		// Indexing still throws for an out-of-range index; the item itself is ignored.
		items[index]
		return null
	}

}
