/*
 * Draws the current bitmap stretched over the whole box and, when the scope holds non-blank text,
 * overlays a styled label on it. The label's colors, font, rotation, zoom and offset come from
 * textStateScope. Gestures on the label go to textTransformable, and its measured size goes back
 * through textBoxSizeUpdate, so the scope both places the label and learns its size.
 */
package com.evrimex.imageedit.edit.widget.processimages

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.draw.scale
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp

import com.evrimex.imageedit.edit.state.scope.TextStateScope
import com.evrimex.imageedit.edit.state.scope.textProcessDefSp
import com.evrimex.imageedit.edit.state.scope.toIntOffset
import com.evrimex.imageedit.edit.widget.extension.gestureTransformable

@Composable
fun TextImageBox(
    modifier: Modifier = Modifier,
    textStateScope: TextStateScope,
) {
    // derivedStateOf limits updates to changes in blankness: going from "a" to "ab" keeps it true,
    // and whitespace-only text counts as empty and hides the label.
    val isHaveText by remember {
        derivedStateOf { textStateScope.currentText.isNotBlank() }
    }
    // clipToBounds stops a label that is dragged or scaled past the edges from drawing outside the
    // image area.
    Box(
        modifier = modifier
            .clipToBounds(),
        contentAlignment = Alignment.Center
    ) {
        //绘制底图
        Image(
            modifier = Modifier.fillMaxSize(),
            bitmap = textStateScope.currentBitmap.asImageBitmap(),
            contentDescription = "Image",
            contentScale = ContentScale.FillBounds,
        )
        if (isHaveText) {
            // text
            val (color, fontRes, backgroundColor) = textStateScope.textFamilyValue
            val textTranslation = textStateScope.textTranslationValue
            // Background, border and onSizeChanged sit before padding, so they cover the padded
            // box, while the gesture handler is attached to the content inside the padding.
            Text(
                modifier = Modifier
                    .rotate(textTranslation.angle)
                    .scale(textTranslation.zoom)
                    .offset {
                        // The lambda form of offset takes integer pixels, hence the conversion.
                        textTranslation.offset.toIntOffset()
                    }
                    .background(
                        color = backgroundColor,
                        shape = RoundedCornerShape(16f)
                    )
                    .border(
                        width = 0.5.dp,
                        color = Color.White,
                        shape = RoundedCornerShape(16f)
                    )
                    .onSizeChanged {
                        // The reported size includes the 16dp padding, because this callback comes
                        // before padding in the chain.
                        textStateScope.textBoxSizeUpdate(it)
                    }
                    .padding(16.dp)
                    .gestureTransformable(textStateScope::textTransformable),
                text = textStateScope.currentText,
                color = color,
                fontFamily = FontFamily(Font(fontRes)),
                fontSize = textProcessDefSp,
            )
        }
    }
}
