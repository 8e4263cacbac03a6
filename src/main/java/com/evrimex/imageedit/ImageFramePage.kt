/*
 * Shows a frame chosen by frameId with a row of controls for picking an image into it, saving it,
 * and leaving. The state from rememberImageFrameState drives the page's overlays. A flag opens the
 * picker. A picked uri is handed to insertImage in a coroutine. A blocking dialog shows while
 * processing is true. A celebration screen shows while frameSavedUri is non-null.
 */
package com.evrimex.imageedit

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import com.evrimex.imageedit.frame.ImageFrameBox
import com.evrimex.imageedit.frame.ImageFrameState
import com.evrimex.imageedit.frame.rememberImageFrameState
import com.evrimex.imageedit.picker.ImagePicker
import com.evrimex.imageedit.tools.shareImage
import com.evrimex.imageedit.widget.ProcessCelebrate
import kotlinx.coroutines.launch

@Composable
fun ImageFramePage(
    frameId: Int,
    navigateUp: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Coroutines launched here are cancelled when the page leaves composition, so an unfinished
    // insert or save stops with it.
    val coroutineScope = rememberCoroutineScope()
    val imageFrameState = rememberImageFrameState(frameId)
    // Plain remember keeps this flag across recompositions but not across a configuration change,
    // so an open picker closes then.
    var openImagePicker by remember { mutableStateOf(false) }

    Column(
        modifier = modifier.background(MaterialTheme.colorScheme.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // weight(1f) gives the frame all height left after the control row is measured.
        ImageFrameBox(imageFrameState, modifier = Modifier
            .fillMaxWidth()
            .weight(1f))

        ImageFrameControl(
            onImagePick = { openImagePicker = true },
            onSave = { coroutineScope.launch { imageFrameState.saveImageFrame() } },
            onBack = navigateUp,
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 0.dp, vertical = 16.dp)
                .navigationBarsPadding()
        )
    }

    // The picker slides in from and out to the bottom edge
    AnimatedVisibility(
        visible = openImagePicker,
        enter = slideInVertically { it },
        exit = slideOutVertically { it },
    ) {
        // The picker closes right after a pick without waiting for insertImage, which keeps
        // running in coroutineScope.
        ImagePicker(navigateUp = { openImagePicker = false }, onPick = { uri ->
            coroutineScope.launch { imageFrameState.insertImage(uri) }
            openImagePicker = false
        })
    }

    if (imageFrameState.processing) {
        // The empty onDismissRequest ignores back presses and outside taps, so the spinner stays
        // until processing turns false.
        Dialog(onDismissRequest = {}) {
            Box(contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        }
    }

    // The celebration stays on screen while frameSavedUri is non-null. onDismiss clears it to
    // remove the overlay, but onExit navigates up without clearing it.
    imageFrameState.frameSavedUri?.let {
        // LocalContext can only be read during composition, so the context is captured here for
        // the share lambda that runs later.
        val context = LocalContext.current
        ProcessCelebrate(
            imageUri = it,
            onDismiss = { imageFrameState.frameSavedUri = null },
            onShare = { context.shareImage(it) },
            onExit = navigateUp
        )
    }
}

@Composable
fun ImageFrameControl(
    onImagePick: () -> Unit,
    onSave: () -> Unit,
    onBack: () -> Unit,
    modifier: Modifier = Modifier
) {
    // SpaceAround spreads the three buttons evenly, with back on the left, pick in the centre and
    // save on the right.
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceAround,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The back action uses the done icon.
        IconButton(onClick = onBack) {
            Icon(
                painter = painterResource(R.drawable.ic_round_done_24),
                contentDescription = null
            )
        }
        FloatingActionButton(
            onClick = onImagePick,
            containerColor = MaterialTheme.colorScheme.primary
        ) {
            Icon(painter = painterResource(R.drawable.ic_round_attach_24), contentDescription = null)
        }
        IconButton(onClick = onSave) {
            Icon(painter = painterResource(R.drawable.ic_round_save_24), contentDescription = null)
        }
    }
}
