/*
 * Shows a dialog confirming that an image was saved: a Lottie animation plays at reduced speed,
 * then the dialog cross-fades to the saved image loaded from its Uri. A derived flag watches the
 * animation's progress and drives the AnimatedContent switch. The confirm button hands the Uri to
 * a share helper and the dismiss button calls the caller's callback. With a null Uri nothing is
 * composed, so no dialog appears.
 */
package com.evrimex.stablediffusion.widget

import android.net.Uri
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import com.evrimex.stablediffusion.R
import com.evrimex.stablediffusion.tools.shareImage

@Composable
fun SaveSuccessDialog(
    uri: Uri?,
    onDismiss: () -> Unit
) {
    // The null check is also the visibility switch; inside, it is the non-null Uri used for both
    // sharing and display.
    uri?.let {
        val context = LocalContext.current
        val composition by rememberLottieComposition(
            spec = LottieCompositionSpec.RawRes(
                R.raw.save_success
            )
        )
        // With no iterations argument the animation plays once, and speed 0.6 stretches it so
        // progress reaches 1 later than at normal speed.
        val progress by animateLottieCompositionAsState(
            composition = composition,
            speed = 0.6f
        )
        // Show the animation until it has played once, then the saved image
        val isLottie by remember {
            // derivedStateOf means readers recompose only when the Boolean flips, not on every
            // progress frame.
            derivedStateOf { progress < 1f }
        }
        // onDismissRequest is empty, so tapping outside or pressing back leaves the dialog open;
        // only the OK button closes it.
        AlertDialog(
            onDismissRequest = {},
            confirmButton = {
                TextButton(onClick = {
                    context.shareImage(it)
                }) {
                    Text(text = "分享")
                }
            },
            dismissButton = {
                TextButton(onClick = onDismiss) {
                    Text(text = "OK")
                }
            },
            title = {
                Text(text = "保存成功")
            },
            text = {
                AnimatedContent(
                    targetState = isLottie,
                    label = "lottie",
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(1f)
                ) { showLottie ->
                    if (showLottie) {
                        Column(
                            modifier = Modifier
                                .fillMaxSize(),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(text = "恭喜，保存成功！")
                            LottieAnimation(
                                composition = composition,
                                progress = {
                                    progress
                                },
                                modifier = Modifier.fillMaxSize()
                            )
                        }
                    } else {
                        // Crop fills the square set by aspectRatio(1f), trimming the image's
                        // longer side.
                        AsyncImage(
                            model = it,
                            contentDescription = "Image",
                            contentScale = ContentScale.Crop,
                            modifier = Modifier
                                .fillMaxSize()
                                .clip(RoundedCornerShape(4.dp))
                        )
                    }
                }
            },
            shape = RoundedCornerShape(12.dp)
        )
    }
}
