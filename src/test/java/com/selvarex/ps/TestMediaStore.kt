package com.selvarex.ps

import android.content.ContentValues
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Environment
import android.provider.MediaStore
import com.evrimex.imageedit.TestMediaProvider
import java.io.File

/** The fragment screens' photos in the test-side media store, as files with paths, as their picker reads them. */
object TestMediaStore {
    /** Makes a [width]×[height] photo of one [color], saves it as PNG and enters it in the media store. */
    fun photo(context: Context, name: String, color: Int = Color.RED, width: Int = 64, height: Int = 48): File {
        val dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).apply { mkdirs() }
        val file = File(dir, "$name.png")
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.DATA, file.absolutePath)
            put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Pictures")
        })
        return file
    }

    fun install() {
        TestMediaProvider.install()
    }
}
