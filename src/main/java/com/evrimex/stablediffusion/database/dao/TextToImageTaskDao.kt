/*
 * Room access to the task table: list, insert, delete, update and look up by id.
 */
package com.evrimex.stablediffusion.database.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.Query
import androidx.room.Update
import com.evrimex.stablediffusion.database.entity.TextToImageTask

@Dao
interface TextToImageTaskDao {

    @Query("SELECT * FROM task_info")
    suspend fun getAll(): List<TextToImageTask>

    /**
     * The id is not generated, so inserting an existing id fails under the default abort strategy.
     */
    @Insert
    suspend fun createTask(task: TextToImageTask)

    @Delete
    suspend fun deleteTask(task: TextToImageTask)

    /**
     * Writes every column of the row whose id matches, not only state.
     */
    @Update
    suspend fun updateTaskState(task: TextToImageTask)

    /**
     * Null when no task has the id.
     */
    @Query("SELECT * FROM task_info WHERE id = :taskId LIMIT 1")
    suspend fun getById(taskId: Long): TextToImageTask?
}
