/*
 * Builds a full-screen page for erasing parts of a picture. The picture fills the upper area, and
 * a control panel sits below it. A single painter object, obtained from rememberLamaCleanerPainter
 * for the given uri, holds all the page's state. It paints the image and serves as the brush for
 * the lamaCleanerDraw modifier. Each control reads one of its flags or fields to decide its value
 * or whether it is enabled, and calls one of its methods when used. Two dialogs at the end show
 * the painter's processing status and saved-image uri, and clear them again on dismiss.
 */
package com.evrimex.stablediffusion.ui

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import com.evrimex.stablediffusion.R
import com.evrimex.stablediffusion.state.AIImageProcessStatus
import com.evrimex.stablediffusion.state.rememberLamaCleanerPainter
import com.evrimex.stablediffusion.tools.lamaCleanerDraw
import com.evrimex.stablediffusion.widget.AIImageProcessDialog
import com.evrimex.stablediffusion.widget.SaveSuccessDialog

/**
 * Entry point for the page; navigateUp is called only from the back button.
 */
@Composable
fun LamaCleanerPage(
    imageUri: Uri,
    navigateUp: () -> Unit
) {
    // The back button is declared after the content, so it is drawn on top of the image area
    // instead of taking space in the layout.
    Box(modifier = Modifier.fillMaxSize()) {
        LamaCleanerContent(
            modifier = Modifier
                .background(color = Color.White)
                .fillMaxSize(),
            uri = imageUri
        )

        // statusBarsPadding pushes the button below the status bar, so it stays tappable while the
        // content beneath it fills the whole screen.
        IconButton(
            modifier = Modifier
                .align(Alignment.TopStart)
                .statusBarsPadding()
                .padding(8.dp),
            onClick = navigateUp,
            content = {
                Icon(
                    imageVector = ImageVector.vectorResource(R.drawable.arrow_back),
                    contentDescription = "Back",
                    tint = Color.Black
                )
            }
        )
    }
}

/**
 * Lays out the image, the controls and the two dialogs, all driven by the one painter.
 */
@Composable
private fun LamaCleanerContent(
    modifier: Modifier,
    uri: Uri
) {
    // Each control below either reads this painter's fields or calls its methods, so they all stay
    // in step through this one object.
    val painter = rememberLamaCleanerPainter(imageUri = uri)
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1F) gives the image box whatever height remains after the bottom panel is
        // measured, so the panel is never pushed off screen.
        Box(
            modifier = Modifier.fillMaxWidth().weight(1F),
            contentAlignment = Alignment.Center
        ) {
            // The same painter is passed both as the image source and as the brush of
            // lamaCleanerDraw, so the strokes are drawn against the image it paints;
            // ContentScale.Fit keeps the whole picture visible.
            Image(
                modifier = Modifier
                    .wrapContentSize()
                    .lamaCleanerDraw(brush = painter),
                painter = painter,
                contentDescription = "Image",
                contentScale = ContentScale.Fit,
            )
        }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // navigationBarsPadding keeps the controls above the system navigation bar.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = 16.dp)
                    .navigationBarsPadding(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Label for the brush-width slider next to it.
                    Text(
                        modifier = Modifier.padding(start = 16.dp),
                        text = "画笔粗细",
                        color = Color.Black
                    )
                    // The slider writes straight into painter.brushWidth, so the next stroke uses
                    // the new width; the allowed range runs from 50 to 140.
                    Slider(
                        modifier = Modifier
                            .weight(1F)
                            .padding(start = 8.dp),
                        value = painter.brushWidth,
                        onValueChange = { painter.brushWidth = it },
                        valueRange = 50f..140f
                    )
                }

                // SpaceBetween places the download button at the start, the undo/redo pair in the
                // middle and Clean at the end.
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = 16.dp),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Saving is enabled only while painter.processed is true.
                    IconButton(
                        modifier = Modifier.padding(end = 16.dp),
                        onClick = painter::saveImage,
                        enabled = painter.processed,
                        content = {
                            Icon(
                                imageVector = ImageVector.vectorResource(R.drawable.file_download),
                                contentDescription = "Download",
                                tint = Color.Black
                            )
                        }
                    )
                    Row(
                        modifier = Modifier,
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top,
                    ) {
                        // Undo and redo each follow their own painter flag, so either can be
                        // disabled while the other is enabled.
                        IconButton(
                            onClick = painter::undo,
                            enabled = painter.undoEnable,
                            content = {
                                Icon(
                                    imageVector = ImageVector.vectorResource(R.drawable.undo),
                                    contentDescription = "Undo",
                                    tint = Color.Black
                                )
                            }
                        )
                        IconButton(
                            onClick = painter::redo,
                            enabled = painter.redoEnable,
                            content = {
                                Icon(
                                    imageVector = ImageVector.vectorResource(R.drawable.redo),
                                    contentDescription = "Redo",
                                    tint = Color.Black
                                )
                            }
                        )
                    }
                    // Clean has no enabled condition; its progress is reported through
                    // painter.process, which the dialog below shows.
                    TextButton(
                        onClick = painter::cleaner,
                        content = {
                            Text(
                                text = "Clean",
                                fontWeight = FontWeight.ExtraBold,
                                color = Color.Black
                            )
                        }
                    )
                }
            }
        }
    }

    // Dismissing resets the status to Empty, which is what lets the dialog close.
    AIImageProcessDialog(
        process = painter.process,
        onDismiss = { painter.process = AIImageProcessStatus.Empty }
    )

    // Dismissing sets downloadImageUri back to null.
    SaveSuccessDialog(
        uri = painter.downloadImageUri,
        onDismiss = { painter.downloadImageUri = null }
    )
}
