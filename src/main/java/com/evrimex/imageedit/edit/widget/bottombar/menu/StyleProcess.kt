/*
 * A horizontally scrolling strip of 80 dp tall square style tiles taken from stylePredictList. The
 * tile whose position equals stylePredictIndex gets a primary-coloured border, so after
 * styleCancel sets -1 none is marked. Tapping a tile calls stylePick with its position, which
 * starts the model run.
 */
package com.evrimex.imageedit.edit.widget.bottombar.menu

import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrimex.imageedit.edit.state.scope.StyleStateScope

/**
 * A row of style pictures; a tap restyles the image after the picture.
 */
@Composable
fun StyleProcess(modifier: Modifier = Modifier, state: StyleStateScope) {
    // The 8 dp vertical padding leaves each square tile 64 dp on a side.
    Row(
        modifier = modifier
            .height(80.dp)
            .padding(vertical = 8.dp)
            .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The list position is the index stylePick uses, so the tiles must keep the list's order.
        state.stylePredictList.forEachIndexed { index, res ->
            Image(
                painter = painterResource(res),
                contentDescription = "Style",
                modifier = Modifier
                    .padding(start = 8.dp)
                    .then(if (index == state.stylePredictIndex) Modifier.border(2.dp, MaterialTheme.colorScheme.primary) else Modifier)
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .clickable { state.stylePick(index) },
                contentScale = ContentScale.Crop
            )
        }
    }
}
