/*
 * Shows a picker for side styles: a width slider for the current style when it defines a range,
 * then a horizontally scrolling row with a "none" tile followed by one thumbnail per entry of
 * sideValueList. Every value shown and every change goes through the SideStateScope. Tapping a
 * tile calls sidePick with its list index, or -1 for none, and the tile whose index equals
 * sideValueIndex gets a primary-colored border.
 */
package com.evrimex.imageedit.edit.widget.bottombar.menu

import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.HideSource
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.evrimex.imageedit.edit.state.scope.SideStateScope
import com.evrimex.imageedit.edit.widget.basic.MySlider

@Composable
fun SideProcess(
    modifier: Modifier = Modifier,
    scope: SideStateScope
){
    // The Unit key runs sideInit once, when this composable enters composition; recomposition does
    // not run it again, and neither does passing a different scope.
    LaunchedEffect(Unit) {
        scope.sideInit()
    }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // animateContentSize animates the height change as the slider appears or disappears when
        // the picked style changes.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .animateContentSize(),
            contentAlignment = Alignment.TopStart
        ){
            // With no current style, or a style without widthProRange, nothing is drawn here and
            // the Box shrinks to zero height.
            scope.sideValue?.widthProRange?.let {
                MySlider(
                    modifier = Modifier.padding(horizontal = 16.dp),
                    value = scope.sideWidthProportion,
                    onValueChange = {value -> scope.sideWidthProportion = value},
                    valueRange = it
                )
            }
        }
        // The 80dp height minus 8dp padding top and bottom leaves 64dp, so each tile's content is
        // 56dp square after its own 4dp padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(80.dp)
                .padding(vertical = 8.dp)
                .horizontalScroll(rememberScrollState()),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // Both styles have the same padding, and a border takes up no layout space, so picking
            // a tile changes only its outline and not its size.
            val picked = Modifier
                .padding(start = 8.dp)
                .border(1.dp, MaterialTheme.colorScheme.primary)
                .padding(4.dp)
            val notPicked = Modifier
                .padding(start = 8.dp)
                .padding(4.dp)

            // This tile stands for index -1, the value sidePick receives when no side is chosen.
            Box(
                modifier = (if (scope.sideValueIndex == -1) picked else notPicked)
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .clickable {
                        scope.sidePick(-1)
                    },
                contentAlignment = Alignment.Center
            ) {
                Icon(
                    imageVector = Icons.Default.HideSource,
                    contentDescription = "None"
                )
            }

            // The list position is the index passed to sidePick, so it must match how the scope
            // indexes sideValueList.
            scope.sideValueList.forEachIndexed { index, sideValue ->
                Image(
                    painter = painterResource(sideValue.thumb),
                    contentDescription = "Thumb",
                    modifier = (if (index == scope.sideValueIndex) picked else notPicked)
                        .fillMaxHeight()
                        .aspectRatio(1f)
                        .clickable {
                            scope.sidePick(index)
                        },
                    contentScale = ContentScale.FillBounds
                )
            }
        }
    }
}
