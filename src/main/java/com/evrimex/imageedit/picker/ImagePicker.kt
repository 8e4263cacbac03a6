/*
 * Builds a Compose image picker inside ImagePermissionRequest's content, where one shared picker
 * state chooses between a two-page pager and a single-folder view. Picking an image reports its
 * Uri through onPick. The pager's first page lists images under date headers and its second lists
 * folders; choosing a folder passes its name to the state's onFolderPick. Both the pager and the
 * folder view read the same imagesFolderData, converted to header and image items. A custom tab
 * row lays out the two tab labels, their background boxes and a highlight that slides with the
 * pager's scroll position.
 */
package com.evrimex.imageedit.picker

import android.net.Uri

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.util.lerp

import coil.compose.AsyncImage
import coil.request.ImageRequest

import kotlin.math.abs
import kotlin.math.roundToInt

import kotlinx.coroutines.launch

/**
 * The state's imagePickerType selects the branch, and AnimatedContent animates the switch between
 * the pager (true) and the expanded folder (false). Picked Uris go straight to onPick and are not
 * stored here.
 */
@Composable
fun ImagePicker(
    modifier: Modifier = Modifier,
    navigateUp: () -> Unit,
    onPick: (Uri) -> Unit
) {
    ImagePermissionRequest {
        // Shared by both branches below; its fields decide which branch shows and what each branch
        // lists.
        val imagePickerState = rememberImagePickState()
        val background = modifier
            .background(Color.White)
        AnimatedContent(
            targetState = imagePickerState.imagePickerType,
            modifier = background,
            label = "Image Picker Type"
        ) {
            // it is the target imagePickerType for this content; AnimatedContent can compose the
            // old and the new branch together while the transition runs.
            if (it) {
                // Always opens on the date page, whatever page was showing before the switch.
                ImagePickHorizontalPager(
                    initPage = 0,
                    navigateUp = navigateUp,
                    imageDataList = imagePickerState.imagesFolderData.toImagePickItems(),
                    imageFolderList = imagePickerState.imageFolderList,
                    onImagePick = onPick,
                    onFolderPick = imagePickerState::onFolderPick
                )
            } else {
                // This callback sets expandedFolderVisible to false and also clears
                // imagesFolderData. ImageFolderExpand registers its own back handler, which only
                // hides the folder.
                BackHandler(onBack = {
                    imagePickerState.expandedFolderVisible = false
                    imagePickerState.imagesFolderData = emptyList()
                })
                ImageFolderExpand(
                    folder = imagePickerState.selectedFolderName,
                    onBack = { imagePickerState.expandedFolderVisible = false },
                    imageFolderImageDateList = imagePickerState.imagesFolderData.toImagePickItems(),
                    onImagePick = onPick
                )
            }
        }
    }
}

/**
 * Stacks a header row (back button and tab row) above a two-page pager. Both use one PagerState,
 * so tapping a tab moves the pager and scrolling the pager moves the tab highlight.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun ImagePickHorizontalPager(
    initPage: Int,
    navigateUp: () -> Unit,
    imageDataList: List<ImagePickItems>,
    imageFolderList: List<ImageFolderItem>,
    onImagePick: (Uri) -> Unit,
    onFolderPick: (String) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier.statusBarsPadding()
    ) {
        // The page count is fixed at 2 and has to match the two tabs passed to ImagePickTabRow,
        // which indexes its tabs by currentPage.
        val pagerState = rememberPagerState(
            initialPage = initPage,
            pageCount = { 2 }
        )
        val scope = rememberCoroutineScope()
        Box(
            modifier = Modifier.fillMaxWidth()
        ) {
            // Anchored to the start, while the tab row is centered in the same full-width Box.
            IconButton(
                onClick = navigateUp,
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(Dp(16f))
            ) {
                Icon(Icons.Default.ArrowBack, contentDescription = null)
            }
            ImagePickTabRow(
                modifier = Modifier
                    .align(Alignment.Center),
                pagerState = pagerState
            ) {
                Text(
                    text = "相片",
                    color = Color.White,
                    modifier = Modifier
                        .clip(RoundedCornerShape(Dp(8f)))
                        .clickable {
                            // scrollToPage is a suspend call, hence the launch; it jumps without
                            // animation, and the scope belongs to this composable.
                            scope.launch {
                                pagerState.scrollToPage(0)
                            }
                        }
                        .padding(Dp(24f), Dp(8f))
                )
                Text(
                    text = "相册",
                    color = Color.White,
                    modifier = Modifier
                        .clip(RoundedCornerShape(Dp(8f)))
                        .clickable {
                            scope.launch {
                                pagerState.scrollToPage(1)
                            }
                        }
                        .padding(Dp(24f), Dp(8f))
                )
            }
        }
        HorizontalPager(
            state = pagerState
        ) {
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer {
                        // Fades each page by its distance from the scroll position. With
                        // currentPage 0 and offset fraction 0.3, page 0 gets 1 - 0.3 = 0.7 and
                        // page 1 gets 1 - |0 - 1 + 0.3| = 0.3. Reading the pager state inside
                        // graphicsLayer updates only the layer while scrolling, not the
                        // composition.
                        alpha = lerp(
                            0f,
                            1f,
                            1f - (abs(pagerState.currentPage - it + pagerState.currentPageOffsetFraction)).coerceIn(
                                0f,
                                1f
                            )
                        )
                    }
            ) {
                // Page 0 shows the date-grouped images; any other page shows the folder grid.
                if (it == 0)
                    ImageDatePickImageList(
                        imageList = imageDataList,
                        onClick = onImagePick,
                        modifier = Modifier
                            .fillMaxSize()
                    )
                else
                    ImageFolderList(
                        folderList = imageFolderList,
                        onClick = onFolderPick,
                        modifier = Modifier.fillMaxSize()
                    )
            }
        }
    }
}

@Composable
private fun ImageFolderList(
    folderList: List<ImageFolderItem>,
    onClick: (String) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // An empty list shows a spinner, so a device with no folders looks the same as folders not yet
    // loaded.
    if (folderList.isNotEmpty()) LazyVerticalGrid(
        modifier = modifier.padding(Dp(8f), Dp(0f)),
        columns = GridCells.Fixed(3)
    ) {
        // Each cell reports only the folder's name, which ImagePicker routes to the state's
        // onFolderPick.
        items(folderList) {
            ImageFolderItem(
                imageFolderItem = it,
                onClick = {
                    onClick(it.name)
                },
                context = context
            )
        }
    } else Box(
        modifier = modifier,
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator()
    }
}

/**
 * 分页指示器
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun ImagePickTabRow(
    modifier: Modifier = Modifier,
    pagerState: PagerState,
    indicatorSizes: @Composable (List<DpSize>) -> Unit = { sizes ->
        sizes.forEach {
            Spacer(
                modifier = Modifier
                    .size(it)
                    .background(Color.Gray)
            )
        }
    },
    selectedIndicator: @Composable (DpSize) -> Unit = {
        Spacer(
            modifier = Modifier
                .size(it)
                .background(Color.LightGray)
        )
    },
    tabs: @Composable () -> Unit
) {
    // Tabs are measured first because their sizes set the background sizes, the highlight size and
    // the row's own size. The other slots are then composed with those sizes.
    SubcomposeLayout(modifier) { constraints ->
        val tabsPlaceables = subcompose(
            slotId = "tabs",
            content = tabs
        ).map {
            // Each tab is measured with the row's full incoming constraints, not with a share of
            // them.
            it.measure(constraints)
        }
        var totalWidth = 0
        // The height is the tallest tab and totalWidth sums every tab; tabs of 100 and 120 px give
        // totalWidth 220.
        val indicatorHeight = tabsPlaceables.let { placeables ->
            var maxHeight = 0
            placeables.forEach {
                maxHeight = placeables.maxOf { it.height }
                totalWidth += it.width
            }
            maxHeight
        }
        val tabDpSizes = tabsPlaceables.map {
            DpSize(it.width.toDp(), it.height.toDp())
        }
        // The default content emits one gray box per tab size. The placement loop below expects
        // one background per tab, in tab order.
        val backgroundPlaceables = subcompose("backgrounds") {
            indicatorSizes(tabDpSizes)
        }
            .map { it.measure(constraints) }
        // The gap between tabs. With n tabs there are n - 1 gaps, so the row is totalWidth plus (n
        // - 1) gaps wide.
        val paddingOnce = Dp(24f).roundToPx()
        val padding = paddingOnce * (tabDpSizes.size - 1)
        layout(
            width = totalWidth + padding,
            height = indicatorHeight,
            alignmentLines = emptyMap()
        ) {
            var x = 0
            // Placed first, so the highlight and the labels, which are placed later, draw on top
            // of them.
            backgroundPlaceables.forEachIndexed { index, placeable ->
                placeable.placeRelative(x, 0)
                x += placeable.width
                if (index != backgroundPlaceables.lastIndex)
                    x += paddingOnce
            }
            // currentPage indexes tabDpSizes and tabsPlaceables, so there must be more tabs than
            // the pager's highest page.
            val currentTabSize = pagerState.currentPage
            x = 0
            subcompose("selectedBackground") {
                selectedIndicator(tabDpSizes[currentTabSize])
            }.map { it.measure(constraints) }
                .forEach {
                    // 加上前面的所有标签和标签间距
                    if (currentTabSize > 0)
                        // Skips each earlier tab and the gap after it. On page 1, with a 100 px
                        // first tab and a 72 px gap, x becomes 172.
                        repeat(currentTabSize) {
                            x += tabsPlaceables[it].width + paddingOnce
                        }
                    val width = tabsPlaceables[currentTabSize].width
                    // Shifts the highlight by the scroll fraction of the current tab's width plus
                    // one gap. On page 0 with fraction 0.5, width 100 and gap 72, x = round(172 *
                    // 0.5) = 86; a negative fraction moves it left by the same rule. Because pager
                    // state is read during placement, placement runs again while the pager
                    // scrolls.
                    x += (((width + paddingOnce) * pagerState.currentPageOffsetFraction).roundToInt())
                    it.placeRelative(x, 0)
                }
            x = 0
            // Labels are placed last, with the same spacing as the backgrounds, so each label sits
            // over its background.
            tabsPlaceables.forEachIndexed { index, placeable ->
                placeable.placeRelative(x, 0)
                x += placeable.width
                if (index != tabsPlaceables.lastIndex)
                    x += paddingOnce
            }
        }
    }
}

/**
 * 日期排列的列表
 * @param imageList 图片列表
 * @param onClick 点击图片的回调
 */
@Composable
private fun ImageDatePickImageList(
    imageList: List<ImagePickItems>,
    onClick: (Uri) -> Unit,
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    // An empty list shows a spinner instead of an empty grid.
    if (imageList.isNotEmpty()) LazyVerticalGrid(
        columns = GridCells.Fixed(4),
        modifier = modifier,
    ) {
        // Keys have to be unique across the list, or the lazy grid throws. Two headers with the
        // same text or two images with the same Uri would collide; a header text and a Uri are
        // different types, so they never collide with each other.
        items(
            items = imageList,
            key = { item ->
                when (item) {
                    is ImagePickItems.Head -> item.text
                    is ImagePickItems.Image -> item.uri
                }
            },
            // date headers take the whole row
            span = { item ->
                when (item) {
                    is ImagePickItems.Head -> GridItemSpan(4)
                    is ImagePickItems.Image -> GridItemSpan(1)
                }
            }
        ) { item ->
            when (item) {
                is ImagePickItems.Head -> Text(text = item.text)
                is ImagePickItems.Image -> AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(item.uri)
                        .build(),
                    contentDescription = null,
                    contentScale = ContentScale.Crop,
                    modifier = Modifier
                        .aspectRatio(1f)
                        .clickable { onClick(item.uri) }
                )
            }
        }
    }
    else {
        // This also covers a folder whose item list is empty, so that case is shown the same way
        // as loading.
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Shows one folder: a top bar titled with the folder name and the date-grouped image grid below
 * it. Both the system back gesture and the bar's back icon call onBack, and a picked image goes
 * straight to onImagePick.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun ImageFolderExpand(
    folder: String,
    onBack: () -> Unit,
    imageFolderImageDateList: List<ImagePickItems>,
    onImagePick: (Uri) -> Unit,
    modifier: Modifier = Modifier,
) {
    BackHandler { onBack() }
    Column(modifier = modifier) {
        TopAppBar(
            title = {
                Text(text = folder)
            },
            navigationIcon = {
                IconButton(onClick = onBack) {
                    Icon(Icons.Default.ArrowBack, contentDescription = "Back")
                }
            }
        )
        ImageDatePickImageList(
            imageList = imageFolderImageDateList,
            onClick = onImagePick,
            modifier = Modifier.fillMaxSize()
        )
    }
}
