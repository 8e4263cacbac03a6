/*
 * Stores image cache paths per task and fetches every image recorded for one task id.
 */
package com.evrimex.stablediffusion.database.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.evrimex.stablediffusion.database.entity.TaskImage

@Dao
interface TaskImageDao {

    @Insert
    suspend fun create(taskImage: TaskImage)

    /**
     * Returns an empty list when nothing matches.
     */
    @Query("SELECT * FROM image WHERE task_id=:taskId")
    suspend fun getByTaskId(taskId: Long): List<TaskImage>
}
