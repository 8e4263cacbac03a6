package com.evrimex.imageedit.picker

import android.content.ContentUris
import android.content.Context
import android.net.Uri
import android.provider.MediaStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * One photo of the device's MediaStore.
 *
 * @property folder the album (bucket) it is in
 * @property addDate seconds since the epoch when it was added
 * @property index its position in the list it was read into
 */
data class ImageItem(
    val id: Long,
    val uri: Uri,
    val displayName: String,
    val folder: String,
    val addDate: Long,
    val index: Int
)

fun getImageUriById(id: Long): Uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id)

/**
 * Every photo in MediaStore, newest first.
 */
suspend fun Context.getAllImage(): List<ImageItem> = withContext(Dispatchers.IO) {
    val projection = arrayOf(
        MediaStore.Images.Media._ID,
        MediaStore.Images.Media.DISPLAY_NAME,
        MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.DATE_ADDED
    )
    val images = ArrayList<ImageItem>()
    contentResolver.query(
        MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null,
        "${MediaStore.Images.Media.DATE_ADDED} DESC"
    )?.use { cursor ->
        val idColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID)
        val nameColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME)
        val folderColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)
        val dateColumn = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATE_ADDED)
        while (cursor.moveToNext()) {
            val id = cursor.getLong(idColumn)
            images += ImageItem(
                id = id,
                uri = getImageUriById(id),
                displayName = cursor.getString(nameColumn).orEmpty(),
                folder = cursor.getString(folderColumn).orEmpty(),
                addDate = cursor.getLong(dateColumn),
                index = images.size
            )
        }
    }
    images
}
