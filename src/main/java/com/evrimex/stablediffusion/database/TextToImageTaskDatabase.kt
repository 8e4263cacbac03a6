/*
 * Declares the Room database holding the task and image tables, with task state stored as an
 * integer; Room generates the implementation behind each DAO accessor.
 */
package com.evrimex.stablediffusion.database

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.evrimex.stablediffusion.database.dao.TaskImageDao
import com.evrimex.stablediffusion.database.dao.TextToImageTaskDao
import com.evrimex.stablediffusion.database.entity.Converters
import com.evrimex.stablediffusion.database.entity.TaskImage
import com.evrimex.stablediffusion.database.entity.TextToImageTask

@Database(
    entities = [TextToImageTask::class, TaskImage::class],
    version = 1,
    exportSchema = false,
)
/**
 * Registers the status conversions so the state column can be read and written.
 */
@TypeConverters(Converters::class)
abstract class TextToImageTaskDatabase : RoomDatabase() {
    abstract fun taskDao(): TextToImageTaskDao

    abstract fun taskImageDao(): TaskImageDao
}
