/*
 * Models a process as idle, running, succeeded, or failed with a message.
 */
package com.selvarex.ps.user.ui

sealed class ProcessState {
    data object Normal : ProcessState()
    data object Processing : ProcessState()
    data object Success : ProcessState()
    data class Fail(val message: String) : ProcessState()
}
