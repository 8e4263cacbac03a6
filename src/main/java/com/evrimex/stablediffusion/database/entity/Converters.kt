/*
 * Maps task states to integer codes and back for Room, keeping the codes 0 to 3 identical in both
 * directions.
 */
package com.evrimex.stablediffusion.database.entity

import androidx.room.TypeConverter

class Converters {

    // Unknown stored values are treated as failed
    @TypeConverter
    fun toTaskState(value: Int): TextToImageTaskStatus = when (value) {
        0 -> TextToImageTaskStatus.Wait
        1 -> TextToImageTaskStatus.Running
        2 -> TextToImageTaskStatus.Failed
        3 -> TextToImageTaskStatus.Success
        else -> TextToImageTaskStatus.Failed
    }

    @TypeConverter
    fun fromTaskState(value: TextToImageTaskStatus): Int = when (value) {
        TextToImageTaskStatus.Wait -> 0
        TextToImageTaskStatus.Running -> 1
        TextToImageTaskStatus.Failed -> 2
        TextToImageTaskStatus.Success -> 3
    }
}
