/*
 * Room row describing one text-to-image request: its prompts, generation settings, current state
 * and creation time.
 */
package com.evrimex.stablediffusion.database.entity

import android.text.format.DateFormat
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(
    tableName = "task_info",
)
data class TextToImageTask(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val taskId: Long,

    @ColumnInfo(name = "prompt")
    val prompt: String,

    @ColumnInfo(name = "negative_prompt")
    val negativePrompt: String,

    @ColumnInfo(name = "seed")
    val seed: Int,

    @ColumnInfo(name = "batch_size")
    val batchSize: Int,

    @ColumnInfo(name = "steps")
    val steps: Int,

    @ColumnInfo(name = "width")
    val width: Int,

    @ColumnInfo(name = "height")
    val height: Int,

    @ColumnInfo(name = "state")
    val state: TextToImageTaskStatus,

    @ColumnInfo(name = "create_time")
    val createTime: Long,
) {
    /**
     * Formats createTime as milliseconds in the default time zone; hh is 12-hour with no AM/PM, so
     * 14:05 shows as 02:05.
     */
    fun formatCreateTime(): String {
        return DateFormat.format("MM-dd hh:mm", createTime).toString()
    }
}
