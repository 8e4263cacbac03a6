/*
 * Row linking one generated image's cache path to its task by task id.
 */
package com.evrimex.stablediffusion.database.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "image",
)
data class TaskImage(
    @PrimaryKey(autoGenerate = true)
    val id: Int? = null,

    @ColumnInfo(name = "task_id")
    val taskId: Long,

    @ColumnInfo(name = "cache_path")
    val cachePath: String,
)
