package com.evrimex.imageedit.resolution

import android.net.Uri

/**
 * The state of a resolution or stack job that its dialog shows.
 */
sealed class ImageResolutionStatus {
    data object Normal : ImageResolutionStatus()
    data object Processing : ImageResolutionStatus()
    data class Message(val message: String) : ImageResolutionStatus()
    data class Success(val uri: Uri) : ImageResolutionStatus()
}
