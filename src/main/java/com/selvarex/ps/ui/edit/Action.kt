package com.selvarex.ps.ui.edit

import java.io.Serializable

/**
 * A result an editor hands back to the edit hub through the saved-state handle (so it is
 * Serializable). Its content is given out once: later reads, e.g. when an observer re-attaches,
 * get null.
 */
class Action<out T>(private val content: T) : Serializable {

    var hasBeenHandled = false
        private set

    fun getContentIfNotHandled(): T? {
        return if (hasBeenHandled) {
            null
        } else {
            hasBeenHandled = true
            content
        }
    }
}
