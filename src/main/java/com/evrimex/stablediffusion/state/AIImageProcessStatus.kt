/*
 * Models an AI image job's state: empty, processing, success, or an error carrying its message.
 */
package com.evrimex.stablediffusion.state

sealed interface AIImageProcessStatus {
    data object Empty: AIImageProcessStatus
    data object Success: AIImageProcessStatus
    data object Processing: AIImageProcessStatus
    data class Error(val message: String): AIImageProcessStatus
}
