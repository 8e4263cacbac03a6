/*
 * Builds the screen shown for one chosen image: the image at `imageId` is resolved through
 * `getImageUriById` and loaded with `AsyncImage`, followed by a header row with a cancel button
 * and a list of four tool entries. Each entry is an `ImageFunctionsItem` whose click passes the
 * same `imageId` to a different `AppNavigator` destination. The screen keeps no state of its own,
 * and every exit goes through the navigator.
 */
package com.selvarex.ps.ui.functions

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import com.evrimex.imageedit.edit.state.ProcessType
import com.evrimex.imageedit.picker.getImageUriById
import com.selvarex.ps.R
import com.selvarex.ps.navigation.AppNavigator

/**
 * `imageId` is not read here except to load the preview and to pass on to each destination, so any
 * id the picker can resolve works.
 */
@Composable
fun ImageFunctionsRoute(
    imageId: Long,
    navigator: AppNavigator
) {

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // `weight(1f)` gives the preview all height left after the header row and the tool list
        // are measured, so the preview shrinks on small screens while the list stays full size.
        // `statusBarsPadding` keeps the preview below the status bar.
        AsyncImage(
            model = getImageUriById(imageId),
            contentDescription = "Image",
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .statusBarsPadding()
                .padding(16.dp)
        )
        Row(
            modifier = Modifier
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = "开始使用",
                modifier = Modifier.padding(start = 16.dp),
                color = Color.Black,
                fontWeight = FontWeight.Bold
            )
            // Cancel only pops back through `navigateUp`. The button's content comes from
            // `ComposableSingletonsImageFunctionsRouteKt.cancelButtonContent` rather than an
            // inline lambda.
            TextButton(
                onClick = navigator::navigateUp,
                modifier = Modifier.padding(end = 8.dp),
                content = ComposableSingletonsImageFunctionsRouteKt.cancelButtonContent
            )
        }
        // `navigationBarsPadding` keeps the last entry above the system navigation bar.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .padding(bottom = 16.dp)
        ) {
            // Only this entry passes a second argument: it opens the editor with
            // `ProcessType.None`. The other three entries pass just the image id to their own
            // routes.
            ImageFunctionsItem(
                iconRes = R.drawable.home_function_xpbj,
                color = Color(0xFFE6EEF9),
                title = "图片编辑",
                description = "裁剪、滤镜、调色、抠图、贴纸、添加文字、涂鸦、图片混合、边框、风格转移。",
                onClick = {
                    navigator.navigateToImageEditWithImageId(imageId, ProcessType.None)
                },
                modifier = Modifier.fillMaxWidth()
            )
            ImageFunctionsItem(
                iconRes = R.drawable.home_function_kt,
                color = Color(0xFFEEF2E8),
                title = "智能橡皮擦",
                description = "AI智能擦除，去除照片中不需要的部分。",
                onClick = {
                    navigator.navigateToLamaCleaner(imageId)
                },
                modifier = Modifier.fillMaxWidth()
            )
            ImageFunctionsItem(
                iconRes = R.drawable.home_function_aihh,
                color = Color(0xFFF8EEE4),
                title = "AI抠图",
                description = "AI智能发丝级抠图。",
                onClick = {
                    navigator.navigateToRemBg(imageId)
                },
                modifier = Modifier.fillMaxWidth()
            )
            ImageFunctionsItem(
                iconRes = R.drawable.home_function_lbmy,
                color = Color(0xFFE5EFF0),
                title = "照片上色",
                description = "黑白照片 AI 智能上色，完美还原照片色彩。",
                onClick = {
                    navigator.navigateToDeOldify(imageId)
                },
                modifier = Modifier.fillMaxWidth()
            )
        }

    }
}

/**
 * Draws one tappable tool entry. It has a colored 72.dp icon tile, a title over a description, and
 * a trailing chevron.
 */
@Composable
private fun ImageFunctionsItem(
    @DrawableRes iconRes: Int,
    color: Color,
    title: String,
    description: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    // `clickable` comes before `padding`, so the 8.dp padding around the row is part of the
    // tappable area.
    Row(
        modifier = modifier
            .clickable(onClick = onClick)
            .padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // `clip` after `background` and before `clickable` limits the icon's press ripple to the
        // rounded corners. The tile has its own `clickable` with the same `onClick`, so a tap on
        // the icon and a tap elsewhere on the row do the same thing.
        Box(
            modifier = Modifier
                .size(72.dp)
                .background(
                    color = color,
                    shape = RoundedCornerShape(8.dp)
                )
                .clip(RoundedCornerShape(8.dp))
                .clickable(onClick = onClick),
            contentAlignment = Alignment.Center
        ) {
            Image(
                painter = painterResource(id = iconRes),
                contentDescription = "Image"
            )
        }
        // The fixed 72.dp height matches the icon tile, and `SpaceBetween` pins the title to the
        // top and the description to the bottom. `weight(1f)` lets long descriptions wrap while
        // leaving room for the chevron.
        Column(
            modifier = Modifier
                .weight(1f)
                .height(72.dp)
                .padding(start = 16.dp),
            verticalArrangement = Arrangement.SpaceBetween
        ) {
            Text(
                text = title,
                modifier = Modifier
                    .padding(top = 2.dp),
                color = Color.Black,
                fontWeight = FontWeight.Bold
            )
            Text(
                text = description,
                modifier = Modifier
                    .padding(bottom = 2.dp),
                color = Color.Black,
                fontSize = 12.sp
            )
        }
        // The chevron has no click handler of its own, so taps on it reach the row's `clickable`.
        Icon(
            imageVector = Icons.Filled.ChevronRight,
            contentDescription = "Right",
            tint = Color.Black
        )
    }
}
