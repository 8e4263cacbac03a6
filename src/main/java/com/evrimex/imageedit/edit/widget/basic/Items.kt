/*
 * Three composables draw a tappable tile with a black icon or a filled circle above a black label,
 * laid out as a centred column. Each tile clips its modifier chain to an 8 dp rounded rectangle
 * before making it clickable, so the press ripple stays inside the rounded corners. It then adds
 * 16 dp of padding inside the touch area. Callers own all state: the tiles only report taps
 * through the passed lambda, and the selection tile shows, but never stores, whether it is picked.
 */
package com.evrimex.imageedit.edit.widget.basic

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ProcessItem(
    modifier: Modifier = Modifier,
    imageVector: ImageVector,
    text: String,
    onClick: () -> Unit
) {
    // The caller's modifier comes first so its size or weight wraps the whole tile. Padding placed
    // after clickable enlarges the tap target instead of shrinking it.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .clip(androidx.compose.foundation.shape.RoundedCornerShape(8.dp))
            .clickable(
                enabled = true,
                onClick = onClick
            )
            .padding(16.dp)
    ) {
        Icon(imageVector = imageVector, contentDescription = "Icon", tint = Color.Black)
        // The top padding sets the label 16 dp below the icon, and its 12 sp text is smaller than
        // the 14 sp used by PickStateProcessItem.
        Text(
            text = text,
            modifier = Modifier.padding(top = 16.dp),
            color = Color.Black,
            fontSize = 12.sp
        )
    }
}

/**
 * Unlike the other two tiles, modifier has no default here, so every caller must pass one.
 */
@Composable
fun PickStateProcessItem(
    modifier: Modifier,
    text: String,
    imageVector: ImageVector,
    selected: Boolean,
    onPick: () -> Unit
) {
    // The border is added only when selected, in the same 8 dp shape, so the outline follows the
    // clipped corners. When not selected, an empty Modifier keeps the chain unchanged, and because
    // a border does not change layout size, toggling selection does not move the tile.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .then(
                if (selected) Modifier.border(
                    2.dp,
                    MaterialTheme.colorScheme.primary,
                    androidx.compose.foundation.shape.RoundedCornerShape(8.dp)
                ) else Modifier
            ).clip(androidx.compose.foundation.shape.RoundedCornerShape(8.dp))
            .clickable(
                onClick = { onPick() }
            )
            .padding(16.dp)
    ) {
        Icon(
            imageVector = imageVector,
            contentDescription = "Adjust Filter",
            tint = Color.Black
        )
        Text(
            text = text,
            modifier = Modifier.padding(top = 16.dp),
            color = Color.Black,
            fontSize = 14.sp
        )
    }
}

@Composable
fun ProcessColorPickItem(
    modifier: Modifier = Modifier,
    color: Color,
    text: String,
    onClick: () -> Unit
) {
    val borderColor = if (color == Color.White) MaterialTheme.colorScheme.primary else Color.White
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = modifier
            .clip(androidx.compose.foundation.shape.RoundedCornerShape(8.dp))
            .clickable(
                enabled = true,
                onClick = onClick
            )
            .padding(16.dp)
    ) {
        // A 24 dp circle filled with the given colour and ringed in black 2 dp replaces the icon,
        // so the swatch keeps an outline even when its colour matches the background.
        Box(
            modifier = Modifier
                .background(color, CircleShape)
                .border(
                    2.dp, Color.Black, CircleShape
                )
                .size(24.dp)
        )
        Text(
            text = text,
            modifier = Modifier.padding(top = 16.dp),
            color = Color.Black,
            fontSize = 12.sp
        )
    }
}
