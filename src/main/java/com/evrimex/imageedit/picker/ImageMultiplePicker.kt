/*
 * Shows a top bar and an adaptive grid of images, backed by a pick state created from minCount and
 * maxCount. Grid cells read and update that state. The confirm button either sets a hint in the
 * state, which restarts the keyed effect, or maps the picked indices to URIs and hands them to
 * onPick.
 */
package com.evrimex.imageedit.picker

import android.net.Uri
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ImageMultiplePicker(
    minCount: Int,
    maxCount: Int,
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
    onPick: (List<Uri>) -> Unit
) {
    
    val context = LocalContext.current
    // Everything below reads this state's item list, picked indices and hint, so it is the single
    // source for the grid and the button.
    val imageMultiplePickState = rememberImageMultiplePickState(minCount, maxCount)
    
    // Keyed on pickHints: each change of the hint cancels any running effect and starts the
    // state's effect again with the current context.
    LaunchedEffect(imageMultiplePickState.pickHints) {
        imageMultiplePickState.ImageMultiplePickEffect(context)
    }
    
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TopAppBar(
            title = { Text(text = "选择图片") },
            navigationIcon = {
                ImageMultiplePickerNavigationIcon(navigateUp = navigateUp)
            },
            actions = {
                Button(
                    onClick = {
                        if (imageMultiplePickState.imagePickedList.size < minCount) {
                            // Below the minimum only the hint is set. Assigning a value equal to
                            // the current hint does not change the key, so the effect does not run
                            // again.
                            imageMultiplePickState.pickHints = "照片数量不够"
                        } else {
                            // Picked entries are indices into imageItemList, so the URIs keep
                            // picked-list order; for example, picked [4, 1] yields the URI of item
                            // 4, then item 1.
                            val imageUris = imageMultiplePickState.imagePickedList.map {
                                imageMultiplePickState.imageItemList[it].uri
                            }
                            onPick(imageUris)
                        }
                    },
                ) {
                    // Int.MAX_VALUE means there is no upper limit, so the label shows just the
                    // count, such as 3, instead of 3/9.
                    if (maxCount != Int.MAX_VALUE) {
                        Text(text = "${imageMultiplePickState.imagePickedList.size}/$maxCount 确定")
                    } else {
                        Text(text = "${imageMultiplePickState.imagePickedList.size} 确定")
                    }
                }
            }
        )
        LazyVerticalGrid(
            columns = GridCells.Adaptive(128.dp),
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(3.dp),
            horizontalArrangement = Arrangement.spacedBy(3.dp),
        ) {
            items(
                items = imageMultiplePickState.imageItemList,
                key = { imageItem -> imageItem.index }
                ) { imageItem ->
                    ImageMultiplePickerItem(imageItem, imageMultiplePickState)
                }
        }
    }
}
