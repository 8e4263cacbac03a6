/*
 * Renders the text-to-image screen as one page that switches between a task list, a task-creation
 * form, an image grid and a single-image view, driven by the page status in the state object from
 * rememberTextToImageTaskState. TextToImageTaskPage owns the top bar and the back button, and
 * TextToImageTaskContent animates between pages and forwards each user action (create, delete,
 * update, pick, download) to that state object. A process dialog is drawn over every page. The
 * list and grid pages float a full-width button at the bottom and measure its pixel height, so
 * their scrolling content gets the same amount of bottom padding. Both of those pages also host
 * ComplaintsDialog, which draws the Entering, Loading or Success step of a local
 * ComplaintsDialogState and returns to Normal from its buttons.
 */
package com.evrimex.stablediffusion.ui

import android.widget.Toast
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FilterChip
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import coil.compose.rememberAsyncImagePainter
import com.evrimex.stablediffusion.R
import com.evrimex.stablediffusion.database.entity.TextToImageTask
import com.evrimex.stablediffusion.state.TaskImageDownloadStatus
import com.evrimex.stablediffusion.state.TaskPageStatus
import com.evrimex.stablediffusion.state.TextToImageProcessStatus
import com.evrimex.stablediffusion.state.TextToImageTaskState
import com.evrimex.stablediffusion.state.rememberTextToImageTaskState
import com.evrimex.stablediffusion.tools.shareImage
import com.evrimex.stablediffusion.widget.TextToImageProcessDialog
import kotlinx.coroutines.launch

/**
 * Top-level page that creates the task state holder once, keeps it across recompositions, and
 * draws the top bar above the current sub-page. The back arrow handles navigation inside the page
 * first, and only the task list calls navigateUp to leave the screen.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun TextToImageTaskPage(
    navigateUp: () -> Unit
) {

    val textToImageTaskState = rememberTextToImageTaskState()

    // Read during composition, so the click handler below sees the status from the latest
    // recomposition. A change to the page status recomposes this function and refreshes the value.
    val taskPageState = textToImageTaskState.taskPageState

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(MaterialTheme.colorScheme.background),
    ) {
        TopAppBar(
            title = { Text(text = stringResource(id = R.string.text_to_image)) },
            navigationIcon = {
                IconButton(onClick = {
                    when (taskPageState) {
                        // All three sub-pages go straight back to the task list rather than to the
                        // page before them, so Back from a single image skips the image grid.
                        TaskPageStatus.CreateTask,
                        is TaskPageStatus.TaskImageList,
                        is TaskPageStatus.TaskImage -> textToImageTaskState.taskPageState =
                            TaskPageStatus.TaskList

                        TaskPageStatus.TaskList -> navigateUp()
                    }
                }) {
                    // TaskPageBackIcon returns a composable lambda picked from the current page
                    // status. The trailing parentheses call it at once inside the IconButton
                    // content.
                    TaskPageBackIcon(taskPageState)()
                }
            }
        )
        // weight(1f) gives the animated content all the height the top bar leaves free in the
        // Column.
        TextToImageTaskContent(
            modifier = Modifier.fillMaxWidth().weight(1f),
            textToImageTaskState = textToImageTaskState
        )
    }
}

@Composable
private fun TextToImageTaskContent(
    modifier: Modifier,
    textToImageTaskState: TextToImageTaskState
) {
    // The lambda's parameter is the status of the page being drawn, not the live field. During a
    // transition the outgoing page therefore keeps its own data, such as its old image list, while
    // the new page animates in.
    AnimatedContent(
        targetState = textToImageTaskState.taskPageState,
        modifier = modifier,
        label = "page state"
    ) {
        when (it) {
            // The openCreate callback ignores the status it receives and always switches to
            // CreateTask.
            TaskPageStatus.TaskList ->
                TaskListContent(
                    modifier = Modifier.fillMaxSize(),
                    taskList = textToImageTaskState.taskList,
                    openCreate = {
                        textToImageTaskState.taskPageState = TaskPageStatus.CreateTask
                    },
                    deleteTask = {
                        textToImageTaskState.deleteTask(it)
                    },
                    updateTaskState = {
                        textToImageTaskState.updateTaskState(it)
                    }
                )

            // The five values arrive in the order prompt, negativePrompt, batchSize, width,
            // height, as produced by the form's submit button.
            TaskPageStatus.CreateTask ->
                TaskCreateContent(
                    modifier = Modifier.fillMaxSize(),
                    createTask = { prompt, negativePrompt, batchSize, width, height ->
                        textToImageTaskState.createTask(prompt, negativePrompt, batchSize, width, height)
                    }
                )

            is TaskPageStatus.TaskImageList ->
                TaskImageListContent(
                    modifier = Modifier.fillMaxSize(),
                    images = it.images,
                    pickImage = {
                        textToImageTaskState.taskPageState = TaskPageStatus.TaskImage(it)
                    }
                )

            is TaskPageStatus.TaskImage ->
                TaskImageContent(
                    modifier = Modifier.fillMaxSize(),
                    image = it.image,
                    downloadImage = {
                        textToImageTaskState.downloadTaskImage(it.image)
                    },
                    taskImageDownloadStatus = textToImageTaskState.downloadImageStatus,
                    onDownloadDialogDismiss = {
                        textToImageTaskState.downloadImageStatus =
                            TaskImageDownloadStatus.Empty
                    }
                )
        }
    }


    // Drawn after AnimatedContent and outside it, so the process dialog covers whichever page is
    // showing. Its dismiss callback resets the process to Empty.
    val process = textToImageTaskState.process

    TextToImageProcessDialog(process) {
        textToImageTaskState.process = TextToImageProcessStatus.Empty
    }
}

/**
 * Shows either the sample gallery (empty list) or the task list, with a Create button floating at
 * the bottom. It also owns the complaint dialog state that every list item can change.
 */
@Composable
private fun TaskListContent(
    modifier: Modifier,
    taskList: List<TextToImageTask>,
    openCreate: (TaskPageStatus) -> Unit,
    deleteTask: (TextToImageTask) -> Unit,
    updateTaskState: (Int) -> Unit
) {

    val density = LocalDensity.current
    // Height of the floating Create button in pixels. It stays 0 until the first measurement, so
    // the first frame has no bottom padding.
    var createRowHeight by remember { mutableIntStateOf(0) }
    // Kept as a MutableIntState object rather than a delegated var so the same holder reaches
    // every item. -1 means nothing is expanded; a single index means expanding an item replaces
    // whatever index was stored before.
    val expandTaskIndex = remember { mutableIntStateOf(-1) }

    // One dialog state for the whole list. Items change it through onComplaintsStateChange, and
    // the dialog below draws it.
    var complaintsDialogState by remember { mutableStateOf<ComplaintsDialogState>(ComplaintsDialogState.Normal) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // An empty list shows the samples, offset by the measured button height so the last sample
        // can scroll clear of the floating button.
        if (taskList.isEmpty()) {
            SampleContent(
                modifier = Modifier.fillMaxSize(),
                offsetValue = density.run { createRowHeight.toDp() },
                openCreate = {
                    openCreate(TaskPageStatus.CreateTask)
                }
            )
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                contentPadding = PaddingValues(bottom = density.run { createRowHeight.toDp() })
            ) {
                // The item value is ignored; each row gets the whole list plus its index.
                // TaskListItem(...) returns a function that is then called with this LazyItemScope
                // and the index.
                itemsIndexed(taskList) { index, _ ->
                    TaskListItem(
                        items = taskList,
                        updateTaskState = updateTaskState,
                        openCreate = { openCreate(it as TaskPageStatus) },
                        onComplaintsStateChange = { complaintsDialogState = it as ComplaintsDialogState },
                        deleteTask = deleteTask,
                        expandTaskIndex = expandTaskIndex
                    )(this, index)
                }
            }
        }
        // Declared last in the Box, so it is drawn over the list. onSizeChanged sits before the
        // padding modifiers, so the measured height includes the padding and the navigation-bar
        // inset. Example: at density 2.0, a 40dp button plus 8dp padding and a 24dp inset reports
        // 144px, which toDp turns back into 72dp of list padding.
        Button(
            onClick = { openCreate(TaskPageStatus.CreateTask) },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .onSizeChanged { createRowHeight = it.height }
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp)
                .navigationBarsPadding()
        ) {
            Text(text = stringResource(id = R.string.create))
        }
    }

    // Placed outside the Box and draws nothing while the state is Normal.
    ComplaintsDialog(complaintsDialogState) { complaintsDialogState = it }
}

// region TaskListContent

@Composable
fun SampleContent(
    modifier: Modifier,
    offsetValue: Dp,
    openCreate: () -> Unit
) {
    // The scrolling column adds offsetValue to its 16dp bottom padding. This lets the last image
    // scroll above the Create button that TaskListContent lays over this content.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(horizontal = 24.dp)
            .padding(bottom = 16.dp + offsetValue),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "示例：小桥流水人家，Van Gogh style。",
                fontWeight = FontWeight.Bold
            )
            // Header-row button that opens the creation form through the same openCreate callback
            // as the floating button.
            Button(onClick = openCreate) {
                Text(text = stringResource(id = R.string.create))
            }
        }
        // Each caption is followed by a bundled drawable. FillWidth scales the drawable to the
        // full width while keeping its aspect ratio, and the 8dp rounded clip applies to every
        // sample image.
        Image(
            painter = painterResource(id = R.drawable.xiaoqiao_vangogh),
            contentDescription = "Image",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.FillWidth
        )

        Text(
            text = "示例：吃过桥米线的猫。",
            fontWeight = FontWeight.Bold
        )
        Image(
            painter = painterResource(id = R.drawable.cat_eating_guoqiao_noodle),
            contentDescription = "Image",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.FillWidth
        )
        Text(
            text = "示例：穿着宇航服的哈士奇。",
            fontWeight = FontWeight.Bold
        )
        Image(
            painter = painterResource(id = R.drawable.huskiy_wearing_space_suit),
            contentDescription = "Image",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.FillWidth
        )

        Text(
            text = "示例：小桥流水人家，水彩。",
            fontWeight = FontWeight.Bold
        )
        Image(
            painter = painterResource(id = R.drawable.xiaoqiao_oil_painting),
            contentDescription = "Image",
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.FillWidth
        )
    }
}


// endregion

// region TaskCreateContent

@OptIn(ExperimentalMaterial3Api::class)
@Composable
private fun TaskCreateContent(
    modifier: Modifier,
    createTask: (String, String, Int, Int, Int) -> Unit
) {
    // Starts as the first sample caption's text without its first three characters. remember keeps
    // edits only while this form stays composed, so leaving the page resets both fields.
    var prompt by remember { mutableStateOf("小桥流水人家，Van Gogh style。") }
    var negativePrompt by remember { mutableStateOf("广告, nsfw, 水印, 素材, 新闻, 报道, 资讯, 图片, ，") }
    // Chip values for the batch size. Only the selected index is stored, and the default index 0
    // means one image.
    val batchSizeList = listOf(1, 2, 3, 4, 5)
    var batchSizeIndex by remember { mutableIntStateOf(0) }
    // Width-height pairs in pixels. The default index 0 selects 512 x 512.
    val widthHeightList = listOf(512 to 512, 720 to 1080, 1080 to 1280)
    var widthHeightIndex by remember { mutableIntStateOf(0) }
    Column(
        modifier = modifier.navigationBarsPadding(),
        horizontalAlignment = Alignment.Start
    ) {
        // The trailing clear button empties the field. The form does not check for an empty
        // prompt; it is passed to createTask as it is.
        OutlinedTextField(
            value = prompt,
            onValueChange = { prompt = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 24.dp),
            textStyle = TextStyle(color = Color.Black),
            label = { Text(text = stringResource(id = R.string.prompt)) },
            trailingIcon = {
                IconButton(onClick = { prompt = "" }) {
                    ClearIcon()
                }
            },
        )

        OutlinedTextField(
            value = negativePrompt,
            onValueChange = { negativePrompt = it },
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, end = 16.dp, top = 16.dp),
            textStyle = TextStyle(color = Color.Black),
            label = { Text(text = stringResource(id = R.string.negative_prompt)) },
            trailingIcon = {
                IconButton(onClick = { negativePrompt = "" }) {
                    ClearIcon()
                }
            }
        )

        Row(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The chips act as single choice because each chip's selected flag compares its own
            // index with the one stored index.
            Text(text = "张数")
            batchSizeList.forEachIndexed { index, res ->
                FilterChip(
                    selected = index == batchSizeIndex,
                    onClick = { batchSizeIndex = index },
                    label = {
                        Text(text = res.toString())
                    }
                )
            }
        }

        Row(
            modifier = Modifier.padding(start = 16.dp, top = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(text = "宽高")
            // Destructures each pair so the chip label reads as width x height.
            widthHeightList.forEachIndexed { index, res ->
                val (width, height) = res
                FilterChip(
                    selected = index == widthHeightIndex,
                    onClick = { widthHeightIndex = index },
                    label = { Text(text = "$width x $height") }
                )
            }
        }

        Text(
            text = "注：生成张数越多、分辨率越高任务时间则会越长",
            modifier = Modifier.padding(start = 16.dp, top = 24.dp),
            fontSize = 10.sp
        )

        // The weighted spacer takes all the leftover height and pushes the submit button to the
        // bottom.
        Spacer(modifier = Modifier.fillMaxWidth().weight(1f))

        // getOrElse falls back to the first entry if an index is out of range; the chips only
        // store valid indexes. Example: batch index 3 with size index 1 calls createTask(prompt,
        // negativePrompt, 4, 720, 1080).
        Button(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 24.dp)
                .padding(bottom = 8.dp),
            onClick = {
                val batchSize = batchSizeList.getOrElse(batchSizeIndex) { batchSizeList.first() }
                val pair = widthHeightList.getOrElse(widthHeightIndex) { widthHeightList.first() }
                createTask(prompt, negativePrompt, batchSize, pair.first, pair.second)
            },
        ) {
            Text(text = "创建")
        }
    }
}
// endregion

// region TaskImageListContent

@Composable
private fun TaskImageListContent(
    modifier: Modifier,
    images: List<String>,
    pickImage: (String) -> Unit
) {

    // This grid page has its own complaint state, separate from the one on the list page.
    var complaintsDialogState: ComplaintsDialogState by remember {
        mutableStateOf<ComplaintsDialogState>(ComplaintsDialogState.Normal)
    }

    // True when the task produced exactly one image. It picks one centered column instead of a
    // two-column grid aligned to the top.
    val singleImage by remember {
        derivedStateOf { images.size == 1 }
    }

    val density = LocalDensity.current
    var complaintsButtonHeight by remember { mutableIntStateOf(0) }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart
    ) {
        // The bottom content padding equals the measured complaint-button height, so the last row
        // of images can scroll above the floating button.
        LazyVerticalGrid(
            columns = GridCells.Fixed(if (singleImage) 1 else 2),
            modifier = Modifier
                .fillMaxWidth()
                .align(if (singleImage) Alignment.Center else Alignment.TopCenter),
            contentPadding = PaddingValues(8.dp, 8.dp, 8.dp, density.run { complaintsButtonHeight.toDp() }),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Items are created by index. TaskImageItemContent returns a function that is called
            // with the grid item scope and that index, and a tap goes to pickImage.
            items(images.size) {
                TaskImageItemContent(images, pickImage)(this, it)
            }
        }

        // Moves the dialog to Entering. Its height is measured the same way as the Create button
        // on the list page, including the padding and the inset.
        Button(
            onClick = { complaintsDialogState = ComplaintsDialogState.Entering },
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.BottomCenter)
                .onSizeChanged { complaintsButtonHeight = it.height }
                .padding(horizontal = 16.dp)
                .padding(bottom = 8.dp)
                .navigationBarsPadding()
        ) {
            Text(text = stringResource(id = R.string.complaint))
        }
    }


    // Placed outside the Box so the dialog covers the whole grid page.
    ComplaintsDialog(complaintsDialogState) { complaintsDialogState = it }

}

// endregion

// region TaskImageContent

@Composable
private fun TaskImageContent(
    modifier: Modifier,
    image: String,
    downloadImage: () -> Unit,
    taskImageDownloadStatus: TaskImageDownloadStatus,
    onDownloadDialogDismiss: () -> Unit
) {

    // Shows one image at full width with a save button over it, then draws a dialog that matches
    // the current download status.
    Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        // Coil's async painter loads the image from the string given as its model.
        Image(
            painter = rememberAsyncImagePainter(image),
            contentDescription = "Image",
            modifier = Modifier.fillMaxWidth(),
            contentScale = ContentScale.FillWidth
        )

        Button(
            onClick = downloadImage,
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .navigationBarsPadding()
                .padding(bottom = 8.dp)
                .padding(horizontal = 16.dp)
        ) {
            Text(text = stringResource(id = R.string.save_to_album))
        }
    }

    // The context is captured during composition because the share button's click handler runs
    // outside composition.
    val context = LocalContext.current
    // The status comes from the state holder. The page only shows it, and each dialog's OK button
    // calls onDownloadDialogDismiss, which resets the status to Empty.
    when (taskImageDownloadStatus) {
        // Empty is the idle status and draws no dialog.
        TaskImageDownloadStatus.Empty -> Unit

        is TaskImageDownloadStatus.Error ->
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = onDownloadDialogDismiss) {
                        Text(text = stringResource(id = R.string.ok))
                    }
                },
                dismissButton = {},
                text = { Text(text = stringResource(id = R.string.save_failed)) },
                shape = RoundedCornerShape(12.dp)
            )

        // An empty onDismissRequest makes the progress dialog ignore outside taps and Back, so it
        // stays until the status changes.
        TaskImageDownloadStatus.Processing ->
            Dialog(onDismissRequest = {}) {
                CircularProgressIndicator()
            }

        is TaskImageDownloadStatus.Success ->
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = onDownloadDialogDismiss) {
                        // Confirm only dismisses. The dismiss slot holds the share action, which
                        // shares the saved uri first and then resets the status.
                        Text(text = stringResource(id = R.string.im_alright))
                    }
                },
                dismissButton = {
                    TextButton(onClick = {
                        context.shareImage(taskImageDownloadStatus.uri)
                        onDownloadDialogDismiss()
                    }) {
                        Text(text = stringResource(id = R.string.share))
                    }
                },
                text = { Text(text = stringResource(id = R.string.saved_to_album)) },
                shape = RoundedCornerShape(12.dp)
            )
    }
}

// endregion

// region ComplaintsDialog

@Composable
fun ComplaintsDialog(
    complaintsDialogState: ComplaintsDialogState,
    onStateChange: (ComplaintsDialogState) -> Unit
) {
    // Context is used only for the toast shown when the reason is empty.
    val context = LocalContext.current
    // The scope follows this composable's place in composition, so a running load is cancelled if
    // the hosting page leaves composition.
    val coroutineScope = rememberCoroutineScope()
    when (complaintsDialogState) {
        // Normal is the resting state and draws nothing.
        ComplaintsDialogState.Normal -> Unit

        ComplaintsDialogState.Entering -> {
            // Remembered inside the Entering branch, so the typed reason is dropped whenever the
            // state leaves Entering and starts empty the next time.
            var complaintText by remember { mutableStateOf("") }
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = {
                        if (complaintText.isEmpty()) {
                            // isEmpty rejects only a zero-length reason; a reason made only of
                            // spaces passes the check.
                            Toast.makeText(context, "请输入投诉缘由", Toast.LENGTH_SHORT).show()
                            // Returns from the click handler only. The state stays Entering, so
                            // the dialog remains open for input.
                            return@TextButton
                        }
                        coroutineScope.launch {
                            // Runs in the remembered scope and receives only the state callback,
                            // through which it reports its progress.
                            runComplaintsDialogLoad(onStateChange)
                        }
                    }) {
                        Text(text = stringResource(id = R.string.confirm))
                    }
                },
                dismissButton = {
                    TextButton(onClick = { onStateChange(ComplaintsDialogState.Normal) }) {
                        Text(text = stringResource(id = R.string.dismiss))
                    }
                },
                title = { Text(text = stringResource(id = R.string.complaint)) },
                text = {
                    OutlinedTextField(
                        value = complaintText,
                        onValueChange = { complaintText = it },
                        modifier = Modifier.fillMaxWidth(),
                        textStyle = TextStyle(color = Color.Black),
                        label = { Text(text = stringResource(id = R.string.complaints_reason)) }
                    )
                },
                shape = RoundedCornerShape(12.dp)
            )
        }

        // A progress dialog with no dismiss path, shown until the state changes.
        ComplaintsDialogState.Loading ->
            Dialog(onDismissRequest = {}) {
                CircularProgressIndicator()
            }

        // Only OK closes this dialog, by setting the state back to Normal. The hint text is drawn
        // at 179/255 alpha, about 0.70 opacity of the current content color.
        ComplaintsDialogState.Success ->
            AlertDialog(
                onDismissRequest = {},
                confirmButton = {
                    TextButton(onClick = { onStateChange(ComplaintsDialogState.Normal) }) {
                        Text(text = stringResource(id = R.string.ok))
                    }
                },
                dismissButton = {},
                title = { Text(text = stringResource(id = R.string.complaint_type)) },
                text = {
                    val hintTextAlpha = 179f / 255f
                    Text(
                        text = stringResource(id = R.string.complaint_success_hint),
                        color = LocalContentColor.current.copy(alpha = hintTextAlpha)
                    )
                },
                shape = RoundedCornerShape(12.dp)
            )
    }
}

// endregion
