/*
 * Draws a vertical camera slider, such as an exposure control, with a plus icon above and a minus
 * icon below a track whose thumb follows a caller-held value. The caller owns the value. Vertical
 * drags turn pixel deltas into a new value passed to onValueChange, and the thumb is drawn only
 * from the value that comes back in. A remembered pixel offset carries the drag between
 * recompositions and is reset from the current value when each drag starts. Pixel and value
 * mappings go through scale and calcFraction, which clamp to the ends and treat an empty range as
 * fraction 0.
 */
package com.evrimex.imageedit.camera.widget

import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Add
import androidx.compose.material.icons.sharp.Exposure
import androidx.compose.material.icons.sharp.Remove
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp

import com.evrimex.logger.ConcentrateLogger

import kotlin.ranges.ClosedFloatingPointRange

private val logger = ConcentrateLogger.logger {}

/**
 * Holds no value itself, so the thumb only moves if the caller feeds the reported value back in as
 * value.
 */
@Composable
fun CameraSlider(
    modifier: Modifier = Modifier,
    imageVector: ImageVector = Icons.Sharp.Exposure,
    value: Float = 0f,
    onValueChange: (Float) -> Unit = {},
    valueRange: ClosedFloatingPointRange<Float> = 0f..1f,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            imageVector = Icons.Sharp.Add,
            contentDescription = "Add",
            modifier = Modifier.size(12.dp),
            tint = Color.White
        )
        CameraSliderImpl(
            modifier = Modifier.padding(vertical = 16.dp),
            imageVector = imageVector,
            value = value,
            valueRange = valueRange,
            onValueChange = onValueChange
        )
        Icon(
            imageVector = Icons.Sharp.Remove,
            contentDescription = "Remove",
            modifier = Modifier.size(12.dp),
            tint = Color.White
        )
    }
}

/**
 * The thumb sits at the bottom for valueRange.start and at the top for endInclusive. Values
 * outside the range are drawn at the nearest end.
 */
@Composable
fun CameraSliderImpl(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    value: Float,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit,
    thumbSize: Dp = 18.dp
) {
    // The draggable state below is remembered only on length and range, so it reads the callback
    // through this holder to call the newest lambda.
    val onValueChangeState = rememberUpdatedState(newValue = onValueChange)
    BoxWithConstraints(modifier = modifier.height(200.dp)) ConstraintsBox@{
        // Track length in pixels, taken from the max height, which the 200.dp height normally
        // fixes.
        val sliderLength = this.constraints.maxHeight.toFloat()

        // Maps a drag offset in [0, sliderLength] to the user value range
        fun scaleToUserValue(offset: Float) =
            scale(0f, sliderLength, offset, valueRange.start, valueRange.endInclusive)

        // Maps a user value to a drag offset in [0, sliderLength]
        fun scaleToOffset(userValue: Float) =
            scale(valueRange.start, valueRange.endInclusive, userValue, 0f, sliderLength)

        // Remembered without keys, so this is set once from the first value. Each drag start
        // resets it from the current value, and the drag continues from there.
        val virtualOffset = remember {
            // Example: with range -2..2, value 1 and a 600 px track, the fraction is 0.75, giving
            // an offset of 450 px from the bottom.
            val offset = scaleToOffset(value)
            return@remember mutableStateOf(offset)
        }
        // Rebuilt when the track length or range changes, so the clamp and scaling inside use
        // current values.
        val draggableState = remember(sliderLength, valueRange) {
            // Drag deltas are negative when moving up, so the delta is subtracted: dragging up
            // raises the offset and the value. The clamp means dragging past an end keeps
            // reporting that range end.
            CameraDraggableState { delta ->
                virtualOffset.value =
                    (virtualOffset.value + -delta).coerceIn(0f, sliderLength)
                onValueChangeState.value.invoke(
                    scaleToUserValue(virtualOffset.value)
                )
            }
        }
        // Clamped first so an out-of-range value still draws the thumb inside the track.
        val coercedValue = value.coerceIn(valueRange.start, valueRange.endInclusive)
        val coercedFraction = calcFraction(
            valueRange.start,
            valueRange.endInclusive,
            coercedValue
        )
        // The thumb travels over the track minus its own size, so at fraction 1 its top meets the
        // track top. With 200.dp and an 18.dp thumb, fraction 0.75 gives a 136.5.dp bottom
        // padding.
        val thumbOffset = with(LocalDensity.current) { (sliderLength.toDp() - thumbSize) * coercedFraction }

        // The onDragStarted handler resyncs the offset from value, so any change the caller made
        // between drags is picked up.
        Box(
            modifier = Modifier
                .widthIn(min = 48.dp)
                .height(200.dp)
                .draggable(
                    state = draggableState,
                    orientation = Orientation.Vertical,
                    onDragStarted = { virtualOffset.value = scaleToOffset(value) }
                ),
            contentAlignment = Alignment.TopStart
        ) {
            //竖直曝光指示器
            Spacer(
                modifier = Modifier
                    .align(Alignment.Center)
                    .width(1.dp)
                    .fillMaxHeight()
                    .background(Color(0x55cccccc))
            )
            //可移动曝光调节滑块
            Box(
                modifier = Modifier
                    .padding(bottom = thumbOffset)
                    .align(Alignment.BottomCenter)
                    .size(thumbSize)
                    .background(Color.White, CircleShape)
                    .padding(2.dp),
                contentAlignment = Alignment.TopStart
            ){
                Icon(
                    imageVector = imageVector,
                    contentDescription = "Exposure"
                )
            }
        }
    }
}

/**
 * Maps x1 from a1..b1 to the same relative place in a2..b2. Because the fraction is clamped,
 * results never leave a2..b2. Example: scale(0, 200, 50, -2, 2) gives fraction 0.25 and returns
 * -1.
 */
private fun scale(
    a1: Float,
    b1: Float,
    x1: Float,
    a2: Float,
    b2: Float
): Float {
    return lerp(a2, b2, calcFraction(a1, b1, x1))
}

/**
 * Each end is mapped and clamped separately, so a range reaching past a1..b1 is cut to a2..b2.
 */
private fun scale(
    a1: Float,
    b1: Float,
    x: ClosedFloatingPointRange<Float>,
    a2: Float,
    b2: Float
): ClosedFloatingPointRange<Float> {
    return scale(a1, b1, x.start, a2, b2)..scale(a1, b1, x.endInclusive, a2, b2)
}

/**
 * Returns where pos lies in a..b as 0 to 1, clamped. When a equals b it returns 0 rather than
 * dividing by zero. Reversed bounds also work, e.g. calcFraction(10, 0, 2.5) gives 0.75.
 */
private fun calcFraction(a: Float, b: Float, pos: Float) =
    (if (b - a == 0f) 0f else (pos - a) / (b - a)).coerceIn(0f, 1f)
