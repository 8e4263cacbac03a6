package com.evrimex.imageedit.camera.widget

import androidx.compose.foundation.gestures.DraggableState

/**
 * The slider's drag state: each drag delta goes to [onDelta].
 */
@Suppress("FunctionName")
fun CameraDraggableState(onDelta: (Float) -> Unit): DraggableState = DraggableState(onDelta)
