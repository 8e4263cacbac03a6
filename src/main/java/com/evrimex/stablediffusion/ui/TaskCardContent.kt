/*
 * Renders one task-list card whose expansion is driven by a MutableIntState shared by all cards.
 * That state holds the index of the one expanded card, or -1 when none is open. The header tap and
 * the first action button both hand this card's index to updateTaskState through handler builders.
 * The other buttons forward to openCreate, onComplaintsStateChange and deleteTask the same way.
 */
package com.evrimex.stablediffusion.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.ExpandMore
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import com.evrimex.stablediffusion.R
import androidx.compose.ui.res.stringResource
import com.evrimex.stablediffusion.database.entity.TextToImageTask

/**
 * One task card: tapping it queries the task; the expand button opens its actions.
 */
@Composable
internal fun TaskCardContent(
    task: TextToImageTask,
    updateTaskState: (Int) -> Unit,
    index: Int,
    openCreate: (Any) -> Unit,
    onComplaintsStateChange: (Any) -> Unit,
    deleteTask: (TextToImageTask) -> Unit,
    expandTaskIndex: MutableIntState
) {
    // This is read on every recomposition, so when another card writes its own index to the shared
    // state, this card collapses without any call of its own.
    val expanded = expandTaskIndex.intValue == index
    Column(modifier = Modifier.fillMaxWidth()) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .clickable(onClick = TaskListSetIndexFirst(updateTaskState, index))
                .padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Weight 1f gives the text all the width left after the expand button, so a long
            // prompt is ellipsized instead of pushing the button off the row.
            Column(modifier = Modifier.weight(1f)) {
                // A collapsed card shows one line of the prompt ending in an ellipsis; an expanded
                // card shows the whole prompt.
                Text(
                    text = task.prompt,
                    fontWeight = FontWeight.Bold,
                    maxLines = if (expanded) Int.MAX_VALUE else 1,
                    overflow = TextOverflow.Ellipsis
                )
                // For example, this reads as the state message, then a size such as 512 x 768,
                // then the formatted creation time.
                Text(text = "${task.state.msg}  ${task.width} x ${task.height}  ${task.formatCreateTime()}")
            }
            // This is a toggle. Tapping the open card writes -1, which closes every card. Tapping
            // another card writes its index, which also closes the previous one: with card 2 open,
            // tapping card 5 changes the value from 2 to 5.
            IconButton(onClick = { expandTaskIndex.intValue = if (expanded) -1 else index }) {
                Icon(if (expanded) Icons.Filled.ExpandLess else Icons.Filled.ExpandMore, "Expand")
            }
        }
        // The action row is composed only while this card is expanded, so only the open card
        // builds these handlers.
        if (expanded) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // This handler is built by TaskListSetIndexSecond, not the First builder the
                // header uses, but with the same updateTaskState and index.
                TextButton(onClick = TaskListSetIndexSecond(updateTaskState, index)) { Text("查看") }
                TextButton(onClick = TaskListOpenCreate(openCreate)) { Text(stringResource(R.string.create)) }
                TextButton(onClick = TaskListOpenComplaints(onComplaintsStateChange)) { Text(stringResource(R.string.complaint)) }
                // The delete handler receives expandTaskIndex along with the task itself.
                TextButton(onClick = TaskListDeleteTask(deleteTask, task, expandTaskIndex)) { Text("删除") }
            }
        }
    }
}
