/*
 * Shows a full-screen camera page once the camera permission is granted, and until then shows a
 * permission request and a prompt that cannot be dismissed. ImageCameraContent keeps one
 * PreviewView, one ImageCapture and one CameraActing for the life of the composition. It stacks
 * the preview, grid, countdown, focus box and controls in a single Box. User actions from the top
 * bar, the bottom buttons and the two sliders either change local Compose state or call
 * CameraActing directly. CountdownText is driven by the seconds value that takePicture reports.
 */
package com.evrimex.imageedit

import android.net.Uri
import android.widget.Toast
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.camera.core.ImageCapture
import androidx.camera.view.PreviewView
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ZoomIn
import androidx.compose.material.icons.sharp.FlipCameraAndroid
import androidx.compose.material.icons.sharp.Lens
import androidx.compose.material.icons.sharp.PhotoLibrary
import androidx.compose.material3.IconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.Popup
import androidx.compose.ui.platform.LocalLifecycleOwner
import com.evrimex.imageedit.camera.CameraActing
import com.evrimex.imageedit.camera.getOutputDirectory
import com.evrimex.imageedit.camera.widget.CameraLine
import com.evrimex.imageedit.camera.widget.CameraSlider
import com.evrimex.imageedit.camera.widget.FocusBox
import com.evrimex.imageedit.camera.widget.GridState
import com.evrimex.imageedit.camera.widget.TimerState
import com.evrimex.imageedit.camera.widget.TopCameraController
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@OptIn(ExperimentalPermissionsApi::class)
@Composable
fun ImageCameraPage(modifier: Modifier = Modifier, navigateUp: () -> Unit) {
    val cameraPermissionState: PermissionState =
        rememberPermissionState(android.Manifest.permission.CAMERA)
    // The status is observed state, so once the user grants access this recomposes into the camera
    // content without any extra callback.
    if (cameraPermissionState.status == PermissionStatus.Granted) {
        ImageCameraContent(navigateUp = navigateUp, modifier = modifier)
    } else {
        // Keyed on Unit, so the system request starts once each time the else branch enters
        // composition, not on every recomposition.
        LaunchedEffect(key1 = Unit) {
            cameraPermissionState.launchPermissionRequest()
        }
        // onDismissRequest is empty, so the prompt stays until permission is granted; the button
        // below lets the user trigger the request again.
        Popup(alignment = Alignment.TopCenter, onDismissRequest = { }) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp), contentAlignment = Alignment.TopStart
            ) {
                Column(modifier = Modifier.fillMaxWidth()) {
                    Text(
                        text = "相机权限",
                        modifier = Modifier.padding(20.dp), color = Color.Black, fontSize = 16.sp
                    )
                    Text(
                        text = "需要相机权限来拍照",
                        modifier = Modifier.padding(
                            start = 20.dp,
                            top = 0.dp,
                            end = 20.dp,
                            bottom = 10.dp
                        ),
                        color = Color.Black, fontSize = 14.sp
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End, verticalAlignment = Alignment.Top
                    ) {
                        TextButton(onClick = { cameraPermissionState.launchPermissionRequest() }) {
                            Text(text = "开启")
                        }
                    }

                }

            }
        }
    }

}

@Composable
private fun ImageCameraContent(navigateUp: () -> Unit, modifier: Modifier = Modifier) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so the same view instance survives recompositions; AndroidView's factory hands
    // back this exact object, which CameraActing also holds.
    val previewView = remember {
        PreviewView(context)
    }
    // Shared between CameraActing and the flash picker, which writes flashMode straight onto this
    // instance.
    val imageCapture = remember {
        ImageCapture.Builder().build()
    }
    // Built once from the same preview and capture objects, and never reassigned, so the
    // LaunchedEffect keyed on it runs init only once.
    val cameraActing by remember {
        mutableStateOf(
            CameraActing(
                lifecycleOwner,
                previewView,
                imageCapture
            )
        )
    }
    // The picked Uri is ignored; the launcher only opens the system picker.
    val galleryLauncher: ManagedActivityResultLauncher<String, Uri?> =
        rememberLauncherForActivityResult(contract = ActivityResultContracts.GetContent()) {
        }

    // Coroutines started here are cancelled when this composable leaves composition.
    val mainScope = rememberCoroutineScope()
    // Slider value kept as a float; it is truncated toward zero before use, so 3.7 becomes index 3
    // and -2.5 becomes -2.
    var exposure by remember {
        mutableFloatStateOf(0f)
    }
    // Linear zoom fraction in the 0..1 range used by the right-hand slider.
    var zoom by remember {
        mutableFloatStateOf(0f)
    }
    var timerState by remember {
        mutableStateOf<TimerState>(TimerState.Off)
    }
    var gridLine by remember {
        mutableStateOf<GridState>(GridState.Off)
    }
    var flashMode by remember {
        mutableIntStateOf(0)
    }
    // Written by takePicture's progress callback; any value above zero makes CountdownText show
    // its dialog.
    var countdownSeconds by remember {
        mutableIntStateOf(0)
    }
    LaunchedEffect(key1 = cameraActing) {
        cameraActing.init()
    }
    // Children draw in declaration order, so the preview is at the bottom and the control bars and
    // sliders sit on top of it.
    Box(modifier = modifier) {
        AndroidView(factory = { previewView }, modifier = Modifier
            .fillMaxSize()
            .align(
                Alignment.Center
            ))
        CameraLine(Modifier.fillMaxSize(), gridLine)

        CountdownText(modifier = Modifier.align(Alignment.Center), seconds = countdownSeconds)
        FocusBox(modifier = Modifier.fillMaxSize(), cameraActing = cameraActing)
        TopCameraController(modifier = Modifier
            .fillMaxWidth()
            .align(Alignment.TopCenter)
            .background(Color(0x33000000))
            .statusBarsPadding(), timerState = timerState, onTimerPicker = {
            timerState = it
        }, gridState = gridLine, onGridPicker = {
            gridLine = it
        }, flashMode, onFlashPicker = {
            flashMode = it
            imageCapture.flashMode = it
        }, navigateUp = navigateUp)
        CameraControlButtons(Modifier
            .align(Alignment.BottomCenter)
            .fillMaxWidth()
            .background(Color(0x33000000))
            .padding(top = 16.dp, bottom = 32.dp)) { cameraUiAction ->
            when (cameraUiAction) {
                is CameraUIAction.OnCameraClick -> {
                    // takePicture is a suspend call here; it gets the current timer setting, a
                    // callback that updates the countdown, and a completion callback.
                    mainScope.launch {
                        cameraActing.takePicture(timerState, {
                            countdownSeconds = it
                        }) {
                            // Posting to Dispatchers.Main keeps the Toast on the main thread,
                            // whichever thread calls the completion callback.
                            mainScope.launch(Dispatchers.Main) {
                                Toast.makeText(
                                    context,
                                    "已保存至相册...",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }
                    }
                }

                is CameraUIAction.OnSwitchCameraClick -> {
                    cameraActing.changeCamera()
                }

                is CameraUIAction.OnGalleryViewClick -> {
                    // java.io.File.listFiles returns null when the path is not a readable
                    // directory, so both null and empty leave the gallery closed.
                    val directory = getOutputDirectory(context)
                    val files = directory.listFiles()
                    if (files != null && files.isNotEmpty()) {
                        // Filters the system picker to image MIME types.
                        galleryLauncher.launch("image/*")
                    }
                }
            }
        }
        CameraSlider(
            modifier = Modifier
                .align(Alignment.CenterStart)
                .padding(start = 4.dp), value = exposure,
            onValueChange = {
                exposure = it.toFloat()
                cameraActing.setExposureCompensationIndex(exposure.toInt())
            },
            valueRange = -12f..12f
        )
        CameraSlider(
            modifier = Modifier
                .align(Alignment.CenterEnd)
                .padding(start = 4.dp), value = zoom, imageVector = Icons.Outlined.ZoomIn,
            onValueChange = {
                zoom = it
                cameraActing.setLinearZoom(it)
            },
            valueRange = 0f..1f
        )
    }
}

/**
 * Pulses the remaining seconds in a centered dialog while the value is positive.
 */
@Composable
fun CountdownText(modifier: Modifier, seconds: Int) {
    // Remembered so the animation state survives the recompositions that each new seconds value
    // causes.
    val scale = remember { Animatable(1f) }

    // Restarting on a new key cancels any pulse still running, so a fast countdown snaps to the
    // latest value. The effect also runs when seconds drops to 0, even though nothing is shown
    // then.
    LaunchedEffect(seconds) {
        // Each time seconds changes, animate the scale from 1 to 0.6 and back
        scale.animateTo(0.6f) // Shrink the text down
        scale.animateTo(1f)   // Return to normal size
    }

    if (seconds > 0) {
        // The dismiss callback is empty, so the dialog only goes away when seconds reaches 0.
        Dialog(
            onDismissRequest = { }
        ) {
            Box(
                modifier = Modifier.fillMaxSize(),
                contentAlignment = Alignment.Center
            ) {
                Text(
                    text = seconds.toString(),
                    modifier = modifier.scale(scale.value), // Apply the scale animation
                    color = Color.White,
                    fontSize = 96.sp, // Large font size
                    fontWeight = FontWeight.Bold
                )
            }
        }
    }
}

/**
 * Lays out the switch, shutter and gallery buttons left to right. Each one only reports its
 * CameraUIAction, and the caller decides what happens.
 */
@Composable
fun CameraControlButtons(modifier: Modifier, cameraUiAction: (CameraUIAction) -> Unit) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically
    ) {
        CameraControl(
            modifier = Modifier.size(24.dp),
            imageVector = Icons.Sharp.FlipCameraAndroid,
            contextDesc = "Camera"
        ) {
            cameraUiAction(CameraUIAction.OnSwitchCameraClick)

        }
        // Size, padding and the circular white border go on the icon, which gives the shutter its
        // ring look.
        CameraControl(
            modifier = Modifier
                .size(64.dp)
                .padding(2.dp)
                .border(2.dp, Color.White, shape = CircleShape),
            imageVector = Icons.Sharp.Lens,
            contextDesc = "Camera"
        ) {
            cameraUiAction(CameraUIAction.OnCameraClick)

        }
        CameraControl(
            modifier = Modifier.size(24.dp),
            imageVector = Icons.Sharp.PhotoLibrary,
            contextDesc = "Camera"
        ) { cameraUiAction(CameraUIAction.OnGalleryViewClick) }
    }
}

/**
 * White icon button with an onClick callback.
 */
@Composable
fun CameraControl(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    contextDesc: String,
    onClick: () -> Unit
) {
    IconButton(onClick = onClick) {
        // The modifier is applied to the Icon rather than the IconButton, so size and border
        // change the icon inside the button, not the button itself.
        Icon(
            imageVector,
            contentDescription = contextDesc, modifier = modifier, tint = Color.White
        )

    }
}
