/*
 * Text-to-image run status: Empty, Processing and Error with a required message, Success with an
 * optional one.
 */
package com.evrimex.stablediffusion.state

sealed interface TextToImageProcessStatus {
    data object Empty : TextToImageProcessStatus
    data class Processing(val message: String) : TextToImageProcessStatus
    data class Success(val message: String? = null) : TextToImageProcessStatus
    data class Error(val message: String) : TextToImageProcessStatus
}
