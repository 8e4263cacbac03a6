/*
 * Loads every image row from the device media store into a list of Picture values and exposes it
 * to the picker as LiveData. The query runs on the IO dispatcher when the LiveData is observed. A
 * null or empty cursor yields an empty list, and the handler logs any throwable passed to it.
 */
package com.selvarex.ps.ui.picker

import android.content.Context
import android.database.Cursor
import android.provider.MediaStore
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import mu.KotlinLogging

@HiltViewModel
class PickerViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val logger = KotlinLogging.logger {}

    private val handler = CoroutineExceptionHandler { _, throwable ->
        logger.throwing(throwable)
    }

    val photos: LiveData<List<Picture>> = flow {
        // With no projection, selection or arguments, all columns of every external image are
        // returned, sorted by bucket display name.
        val cursor: Cursor? = context.contentResolver.query(
            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
            null, null, null, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
        )
        if (cursor == null) {
            emit(emptyList())
            return@flow
        }
        if (cursor.count <= 0) {
            emit(emptyList())
            cursor.close()
            return@flow
        }
        val pictures = mutableListOf<Picture>()
        try {
            // The count check above guarantees at least one row, so the do-while reads the first
            // row before advancing.
            cursor.moveToFirst()
            do {
                val name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME))
                val path = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA))
                pictures += Picture(name, path)
            } while (cursor.moveToNext())
        } finally {
            cursor.close()
        }
        emit(pictures)
    }.asLiveData(Dispatchers.IO + handler)
}
