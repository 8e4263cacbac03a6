/*
 * Robolectric Compose tests drive TextToImageTaskPage end to end against the task database that
 * Koin provides. Each test creates one task through the page's create form, reads it back from the
 * task DAO, then opens it from the list. The first test expects success and two cached 512-wide
 * images. The second expects a failure for an empty prompt and then deletes the task.
 */
package com.evrimex.stablediffusion

import android.graphics.BitmapFactory
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrimex.stablediffusion.database.TextToImageTaskDatabase
import com.evrimex.stablediffusion.database.entity.TextToImageTaskStatus
import com.evrimex.stablediffusion.ui.TextToImageTaskPage
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp")
class TextToImageTaskPageTest {
    private val compose = createAndroidComposeRule<ComponentActivity>()
    private val ai = AiPageRule(compose)

    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(AiPageRule.hostActivity()).around(compose).around(ai)

    /**
     * A getter, so each use resolves the database from Koin again rather than once during
     * construction, which happens before any rule runs.
     */
    private val db get() = ai.koin<TextToImageTaskDatabase>()

    /** Opens the create page and creates a task with two images; returns when the list is back. */
    private fun createTask(clearPrompt: Boolean = false) {
        // Index 0 because more than one node can carry this text, and only the first is clicked.
        compose.onAllNodesWithText("创建任务")[0].performClick()
        compose.waitForIdle()
        if (clearPrompt) compose.onAllNodesWithContentDescription("Clear")[0].performClick()
        // Picks the batch size 2, which the first test reads back as batchSize.
        compose.onNodeWithText("2").performClick()
        compose.onNodeWithText("创建").performClick()
        ai.awaitShown("任务创建成功")
        compose.onNodeWithText("OK").performClick()
        // onAllNodesWithText matches the whole text by default, so this waits until the form's 创建
        // button is gone while nodes reading 创建任务 do not count; it gives up after 5000 ms.
        compose.waitUntil(5_000) { compose.onAllNodesWithText("创建").fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun aCreatedTaskIsStoredAndOpeningItCachesItsImages() {
        compose.setContent { TextToImageTaskPage {} }
        ai.awaitService()
        createTask()
        // single() fails unless exactly one task was stored.
        val task = runBlocking { db.taskDao().getAll() }.single()
        assertEquals(2, task.batchSize)
        assertEquals(512, task.width)
        assertEquals(TextToImageTaskStatus.Wait, task.state)

        compose.onNodeWithText(task.prompt).performClick()
        ai.awaitShown("任务已完成")
        assertEquals(TextToImageTaskStatus.Success, runBlocking { db.taskDao().getById(task.taskId) }!!.state)
        val images = runBlocking { db.taskImageDao().getByTaskId(task.taskId) }
        assertEquals(2, images.size)
        images.forEach {
            // Every cache path must decode to an image 512 wide, matching the stored task width.
            val image = BitmapFactory.decodeFile(it.cachePath)
            assertEquals(512, image.width)
            assertTrue(File(it.cachePath).name.startsWith("${task.taskId}_"))
        }
    }

    @Test
    fun aFailedTaskIsMarkedFailedAndCanBeDeleted() {
        compose.setContent { TextToImageTaskPage {} }
        ai.awaitService()
        createTask(clearPrompt = true)
        val task = runBlocking { db.taskDao().getAll() }.single()
        // The cleared prompt is stored as an empty string, and this is the task the page then
        // reports as failed.
        assertEquals("", task.prompt)

        compose.onNodeWithText("等待中", substring = true).performClick()
        ai.awaitShown("任务执行失败")
        compose.onNodeWithText("OK").performClick()
        assertEquals(TextToImageTaskStatus.Failed, runBlocking { db.taskDao().getById(task.taskId) }!!.state)
        // The list says so too: opening the task again tells it failed.
        compose.onNodeWithText("出错了", substring = true).performClick()
        ai.awaitShown("失败任务，请重新创建")
        compose.onNodeWithText("OK").performClick()

        compose.onNodeWithContentDescription("Expand").performClick()
        compose.onNodeWithText("删除").performClick()
        // The condition runs a blocking DAO read on each poll until the table is empty or 5000 ms
        // pass.
        compose.waitUntil(5_000) { runBlocking { db.taskDao().getAll() }.isEmpty() }
    }
}
