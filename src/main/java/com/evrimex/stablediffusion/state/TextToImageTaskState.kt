/*
 * Holds the Compose-observable state for text-to-image tasks: the task list, which page shows, a
 * progress status and a download status. Each public action launches a coroutine on an IO scope
 * that calls the gRPC service and the Room-style DAOs, then writes the results back into the
 * snapshot fields that the UI reads. A task is created remotely first and then stored locally.
 * Polling a task moves its stored state from Wait to Running and then to Success or Failed. On
 * success, the returned images are written to cache files. As a RememberObserver, it loads the
 * list when it enters composition and cancels its scope when it leaves.
 */
package com.evrimex.stablediffusion.state

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.core.graphics.drawable.toBitmapOrNull
import coil.ImageLoader
import coil.request.ImageRequest
import com.evrimex.logger.ConcentrateLogger
import com.evrimex.logger.Logger
import com.evrimex.stablediffusion.database.TextToImageTaskDatabase
import com.evrimex.stablediffusion.database.entity.TaskImage
import com.evrimex.stablediffusion.database.entity.TextToImageTask
import com.evrimex.stablediffusion.database.entity.TextToImageTaskStatus
import com.evrimex.stablediffusion.proto.TaskState
import com.evrimex.stablediffusion.service.ImageAIGrpcService
import com.evrimex.stablediffusion.tools.createCacheTaskImageFile
import com.evrimex.stablediffusion.tools.downloadImage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class TextToImageTaskState(
    private val context: Context,
    private val db: TextToImageTaskDatabase,
    private val imageAIGrpcService: ImageAIGrpcService
) : RememberObserver {

    private val logger: Logger = ConcentrateLogger.logger {  }

    /**
     * All work runs on IO threads; onForgotten and onAbandoned cancel this scope, which stops any
     * in-flight requests.
     */
    private var scope = CoroutineScope(Dispatchers.IO)

    var taskPageState: TaskPageStatus by mutableStateOf(TaskPageStatus.TaskList)

    var process: TextToImageProcessStatus by mutableStateOf(TextToImageProcessStatus.Empty)

    var downloadImageStatus: TaskImageDownloadStatus by mutableStateOf(TaskImageDownloadStatus.Empty)

    private val imageLoader by lazy {
        ImageLoader.Builder(context)
            .build()
    }

    /**
     * Mirrors the task table; it is filled by initTaskList and edited in place by create, poll and
     * delete so the UI recomposes without a reload.
     */
    val taskList = mutableStateListOf<TextToImageTask>()

    /**
     * Reads every row off the main thread, then replaces the list contents on Main so observers
     * see a single clear-and-fill.
     */
    private fun initTaskList() {
        scope.launch {
            val list = db.taskDao().getAll()
            withContext(Dispatchers.Main) {
                taskList.clear()
                taskList.addAll(list)
            }
        }
    }

    /**
     * The remote call comes before the insert, so a failed request leaves no local row and only
     * sets an Error status.
     */
    fun createTask(prompt: String, negativePrompt: String, batchSize: Int, width: Int, height: Int) {
        scope.launch {
            try {
                process = TextToImageProcessStatus.Processing("任务创建中...")
                val now = System.currentTimeMillis()

                val serviceTaskId = imageAIGrpcService.textToImage(prompt, negativePrompt, batchSize, 20, width, height)

                val task = TextToImageTask(serviceTaskId, prompt, negativePrompt, -1, batchSize, 20, width, height, TextToImageTaskStatus.Wait, now)

                db.taskDao().createTask(task)

                taskList.add(task)

                process = TextToImageProcessStatus.Success("任务创建成功")

                taskPageState = TaskPageStatus.TaskList

            } catch (th: Throwable) {
                logger.error { th.stackTraceToString() }
                process = TextToImageProcessStatus.Error("任务创建失败")
            }

        }
    }

    /**
     * Does nothing when the index is out of range; otherwise the stored state decides the path:
     * only Wait and Running contact the server, and Success reads image paths already cached in
     * the database.
     */
    fun updateTaskState(index: Int) {
        scope.launch {
            taskList.getOrNull(index)?.let { textToImageTask ->
                val taskId = textToImageTask.taskId
                val state = textToImageTask.state
                when (state) {
                    TextToImageTaskStatus.Wait,
                    TextToImageTaskStatus.Running -> {
                        updateTaskStateFromService(index, taskId)
                    }
                    TextToImageTaskStatus.Failed -> {
                        process = TextToImageProcessStatus.Error("失败任务，请重新创建")
                    }
                    TextToImageTaskStatus.Success -> {
                        process = TextToImageProcessStatus.Processing("查询任务图片中...")
                        val images = getImagesFromDB(taskId)
                        taskPageState = TaskPageStatus.TaskImageList(images)
                        process = TextToImageProcessStatus.Success()
                    }
                }
            }
        }
    }

    /**
     * Maps the server's state onto local storage; any exception, including one from caching,
     * leaves list and database untouched and reports Error.
     */
    private suspend fun updateTaskStateFromService(index: Int, taskId: Long) {
        try {
            process = TextToImageProcessStatus.Processing("查询任务状态...")
            val taskState = imageAIGrpcService.textToImageState(taskId)

            // WAIT changes nothing stored; RUNNING updates only the database row; any state other
            // than WAIT, RUNNING or SUCCESS marks the task Failed in both list and database.
            when (taskState.state) {
                TaskState.WAIT -> {
                    process = TextToImageProcessStatus.Success("任务等待中...")
                }
                TaskState.RUNNING -> {
                    updateDBTaskState(taskState.taskId, TextToImageTaskStatus.Running)
                    process = TextToImageProcessStatus.Success("任务执行中...")
                }
                TaskState.SUCCESS -> {
                    process = TextToImageProcessStatus.Processing("图片缓存中...")
                    // Images are cached before the state flips to Success, so a later Success
                    // lookup through getImagesFromDB finds their rows.
                    val cachePaths = cacheTaskImages(taskState.taskId, taskState.imagesList)
                    taskList.getOrNull(index)?.let {
                        taskList[index] = it.copy(state = TextToImageTaskStatus.Success)
                    }

                    updateDBTaskState(taskState.taskId, TextToImageTaskStatus.Success)

                    taskPageState = TaskPageStatus.TaskImageList(cachePaths)
                    process = TextToImageProcessStatus.Success("任务已完成")

                }
                else -> {
                    taskList.getOrNull(index)?.let {
                        taskList[index] = it.copy(state = TextToImageTaskStatus.Failed)
                    }
                    updateDBTaskState(taskState.taskId, TextToImageTaskStatus.Failed)
                    process = TextToImageProcessStatus.Error("任务执行失败")
                }
            }

        } catch (th: Throwable) {
            process = TextToImageProcessStatus.Error("服务器请求出现问题")
            logger.error { th.stackTraceToString() }
        }
    }

    /**
     * Removes the database row first; the list removal matches by equality, so a copy with
     * identical fields removes the same entry.
     */
    fun deleteTask(task: TextToImageTask) {
        scope.launch {
            process = TextToImageProcessStatus.Processing("任务删除中...")
            db.taskDao().deleteTask(task)
            taskList.remove(task)

            process = TextToImageProcessStatus.Empty
        }
    }

    /**
     * Read-modify-write by id; if no row exists, nothing is updated.
     */
    private suspend fun updateDBTaskState(taskId: Long, state: TextToImageTaskStatus) {
        db.taskDao().getById(taskId)?.copy(state = state)?.let {
            db.taskDao().updateTaskState(it)
        }
    }

    /**
     * Returns one entry per input, in input order. A string that Coil cannot turn into a bitmap
     * yields an empty entry and no TaskImage row. For example, with three inputs where the second
     * fails, the result is [path0, "", path2], and two rows are stored.
     */
    private suspend fun cacheTaskImages(taskId: Long,imagesBase64: List<String>): List<String> {
        val cachePaths = mutableListOf<String>()

        imagesBase64.forEachIndexed { index, s ->
            val result = imageLoader.execute(ImageRequest.Builder(context).data(s).build())

            val bitmap = result.drawable?.toBitmapOrNull()

            val filePath = when {
                bitmap != null -> {
                    // The file is named from taskId and the image's position, so a repeated
                    // caching of the same task targets the same files.
                    val file = context.createCacheTaskImageFile(taskId, index)

                    file.outputStream().use {
                        // PNG is lossless, so the quality argument of 100 has no effect on size.
                        bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    }

                    val absolutePath = file.absolutePath
                    db.taskImageDao().create(TaskImage(taskId = taskId, cachePath = absolutePath))

                    absolutePath
                }
                else -> {
                    logger.error { "cache image fail taskId:$taskId" }
                    ""
                }
            }
            cachePaths.add(filePath)
        }

        return cachePaths
    }

    /**
     * Returns only the paths that cached successfully, because failed images never received a row.
     */
    private suspend fun getImagesFromDB(taskId: Long): List<String> {
        val images = db.taskImageDao().getByTaskId(taskId)
        return images.map {
            it.cachePath
        }
    }

    /**
     * Any failure while saving, whatever its type, is reported as the same Error status.
     */
    fun downloadTaskImage(image: String) {
        scope.launch {
            try {
                downloadImageStatus = TaskImageDownloadStatus.Processing
                val uri = context.downloadImage(image)

                downloadImageStatus = TaskImageDownloadStatus.Success(uri)

            } catch (_: Throwable) {
                downloadImageStatus = TaskImageDownloadStatus.Error("保存失败")
            }
        }
    }

    override fun onAbandoned() {
        scope.cancel()
    }

    override fun onForgotten() {
        scope.cancel()
    }

    /**
     * Runs each time this object enters composition, reloading the list from the database.
     */
    override fun onRemembered() {
        initTaskList()
    }
}
