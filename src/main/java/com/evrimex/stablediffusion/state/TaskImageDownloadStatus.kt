package com.evrimex.stablediffusion.state

import android.net.Uri

/**
 * Saving one task image to the album: Success carries the saved image's uri.
 */
sealed interface TaskImageDownloadStatus {
    data object Empty : TaskImageDownloadStatus
    data object Processing : TaskImageDownloadStatus
    data class Error(val message: String) : TaskImageDownloadStatus
    data class Success(val uri: Uri) : TaskImageDownloadStatus
}
