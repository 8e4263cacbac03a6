/*
 * Sends touches on the modified element to the brush: down, move, and up or cancel call onDown,
 * onMove and onEnd with the touch position, and these events are consumed.
 */
package com.evrimex.stablediffusion.tools

import android.view.MotionEvent
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInteropFilter
import com.evrimex.stablediffusion.state.LamaCleanerBrush

@OptIn(ExperimentalComposeUiApi::class)
fun Modifier.lamaCleanerDraw(brush: LamaCleanerBrush): Modifier {
    return then(Modifier.pointerInteropFilter { event ->
        when (event.action) {
            MotionEvent.ACTION_DOWN -> brush.onDown(event.x, event.y)
            MotionEvent.ACTION_MOVE -> brush.onMove(event.x, event.y)
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> brush.onEnd(event.x, event.y)
            else -> return@pointerInteropFilter false
        }
        true
    })
}
