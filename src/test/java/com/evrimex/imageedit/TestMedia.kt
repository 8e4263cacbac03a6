/*
 * Registers TestMediaProvider under MediaStore.AUTHORITY through install, so the content
 * resolver's MediaStore calls reach it. Rows live in an in-memory SQLite table, and each row's
 * bytes live in a cache file named after its id, so openFile on a row uri reads or writes that
 * row's image. addPhoto inserts a row and then streams a PNG through openOutputStream. saved reads
 * every row back in id order and decodes its file. testPhoto skips the store and returns a file
 * uri.
 */
package com.evrimex.imageedit

import android.content.ContentProvider
import android.content.ContentUris
import android.content.ContentValues
import android.content.Context
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.net.Uri
import android.os.ParcelFileDescriptor
import android.provider.MediaStore
import java.io.File
import org.robolectric.Robolectric

/**
 * Test-side MediaStore: rows in an in-memory SQLite table, each image's bytes in a file.
 */
class TestMediaProvider : ContentProvider() {
    /**
     * Set in onCreate, which setupContentProvider calls, so each install starts an empty table.
     */
    private lateinit var db: SQLiteDatabase
    /**
     * The whitelist for insert and update; any other key, including _id, is dropped.
     */
    private val columns = setOf(
        MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
        MediaStore.Images.Media.DATE_ADDED, MediaStore.Images.Media.IS_PENDING, MediaStore.Images.Media.DATA,
        MediaStore.Images.Media.MIME_TYPE
    )

    override fun onCreate(): Boolean {
        db = SQLiteDatabase.create(null)
        // With AUTOINCREMENT, ids grow with each insert, so ordering by _id gives insertion order.
        db.execSQL("CREATE TABLE images (_id INTEGER PRIMARY KEY AUTOINCREMENT, _display_name TEXT, bucket_display_name TEXT, date_added INTEGER, is_pending INTEGER DEFAULT 0, _data TEXT, mime_type TEXT)")
        return true
    }

    /**
     * The name comes from the uri's numeric id alone, and parseId throws NumberFormatException
     * when the last segment is not a number.
     */
    private fun file(uri: Uri) = File(context!!.cacheDir, "media-${ContentUris.parseId(uri)}").apply { parentFile?.mkdirs() }

    override fun insert(uri: Uri, values: ContentValues?): Uri {
        val row = ContentValues()
        // Values are stored as strings; INTEGER column affinity turns numeric text back into
        // integers.
        values?.keySet()?.filter { it in columns }?.forEach { row.put(it, values.getAsString(it)) }
        // The default date is in seconds, e.g. 12_345_678 ms gives 12_345.
        if (!row.containsKey(MediaStore.Images.Media.DATE_ADDED)) row.put(MediaStore.Images.Media.DATE_ADDED, System.currentTimeMillis() / 1000)
        // Rows saved without a folder land in Pictures.
        if (!row.containsKey(MediaStore.Images.Media.BUCKET_DISPLAY_NAME)) row.put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, "Pictures")
        val id = db.insert("images", null, row)
        // As the real store does, a row without a path gets the one its bytes are kept at.
        if (!row.containsKey(MediaStore.Images.Media.DATA)) {
            // The path is built from the same row uri that openFile receives, so both name the
            // same file.
            db.execSQL("UPDATE images SET _data = ? WHERE _id = ?", arrayOf(file(ContentUris.withAppendedId(uri, id)).absolutePath, id))
        }
        return ContentUris.withAppendedId(uri, id)
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        val row = ContentValues()
        values?.keySet()?.filter { it in columns }?.forEach { row.put(it, values.getAsString(it)) }
        // The selection is ignored; only the row with the uri's id is updated.
        return db.update("images", row, "_id = ?", arrayOf(ContentUris.parseId(uri).toString()))
    }

    /**
     * A numeric last segment selects that one row and ignores the caller's selection and sort
     * order; any other uri passes them through.
     */
    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor =
        if (uri.lastPathSegment?.toLongOrNull() != null) {
            db.query("images", projection, "_id = ?", arrayOf(uri.lastPathSegment), null, null, null)
        } else {
            db.query("images", projection, selection, selectionArgs, null, null, sortOrder)
        }

    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor {
        val file = file(uri)
        // A row whose bytes were never written opens as an empty file.
        if (!file.exists()) file.createNewFile()
        // parseMode turns mode strings such as "r" or "rw" into open flags.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode))
    }

    /**
     * Nothing is deleted, and 0 rows are reported.
     */
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?) = 0
    /**
     * Every uri reports PNG.
     */
    override fun getType(uri: Uri) = "image/png"

    companion object {
        /**
         * Each test calls this before any store use.
         */
        fun install(): TestMediaProvider = Robolectric.setupContentProvider(TestMediaProvider::class.java, MediaStore.AUTHORITY)

        /**
         * Adds a photo to the store as a camera would, returning its uri.
         */
        fun addPhoto(context: Context, name: String, folder: String, dateAdded: Long, bitmap: Bitmap): Uri {
            val values = ContentValues().apply {
                put(MediaStore.Images.Media.DISPLAY_NAME, name)
                put(MediaStore.Images.Media.BUCKET_DISPLAY_NAME, folder)
                put(MediaStore.Images.Media.DATE_ADDED, dateAdded)
            }
            // The returned row uri leads openOutputStream to that row's file.
            val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)!!
            // PNG is lossless, so the quality argument has no effect.
            context.contentResolver.openOutputStream(uri)!!.use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
            return uri
        }

        /**
         * The store's rows as (display name, decoded image), oldest first.
         */
        fun saved(context: Context): List<Pair<String, Bitmap>> {
            val result = ArrayList<Pair<String, Bitmap>>()
            // Column 0 is _id and column 1 is the display name, ordered by insertion.
            context.contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf("_id", MediaStore.Images.Media.DISPLAY_NAME), null, null, "_id")!!.use {
                while (it.moveToNext()) {
                    val uri = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, it.getLong(0))
                    // A row whose file is still empty decodes to null, which AiPageRule.save waits
                    // past.
                    val bitmap = context.contentResolver.openInputStream(uri)!!.use { s -> BitmapFactory.decodeStream(s) }
                    result += it.getString(1) to bitmap
                }
            }
            return result
        }
    }
}

/**
 * A photo file made here: the left half [left], the right half [right].
 */
fun testPhoto(context: Context, width: Int, height: Int, left: Int = Color.RED, right: Int = Color.BLUE, name: String = "photo"): Uri {
    // Splits at width / 2, e.g. 400 wide gives red for x < 200 and blue from 200 on.
    val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
    Canvas(bitmap).apply {
        drawRect(0f, 0f, width / 2f, height.toFloat(), Paint().apply { color = left })
        drawRect(width / 2f, 0f, width.toFloat(), height.toFloat(), Paint().apply { color = right })
    }
    // Calls with the same name write to the same file.
    val file = File(context.cacheDir, "$name.png")
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    // This is a file uri, so saved never lists this photo.
    return Uri.fromFile(file)
}
