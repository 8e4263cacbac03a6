/*
 * Builds the scrollable home screen: an auto-advancing image banner, a horizontally scrolling row
 * of feature shortcuts, a tabbed photo grid that is shown only after media-read permission is
 * granted, two rows of quick-operation tiles, and a grid of frame thumbnails. Every tap is
 * forwarded to AppNavigator, so these composables hold only UI state. The outer column measures
 * the banner's height. It then offsets the shortcut row and its divider by however far the scroll
 * has gone past that height, which pins them to the top of the viewport. Frame data is loaded once
 * on an IO dispatcher into a snapshot list. The photo lists come from rememberHomePhotoPickState.
 */
package com.selvarex.ps.ui.home

import android.Manifest
import android.os.Build
import android.util.Log
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyHorizontalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.zIndex
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.evrimex.imageedit.edit.state.ProcessType
import com.evrimex.imageedit.frame.entity.ImageFrameValue
import com.evrimex.imageedit.picker.ImageItem
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.rememberMultiplePermissionsState
import com.selvarex.ps.R
import com.selvarex.ps.navigation.AppNavigator
import com.selvarex.ps.ui.home.state.HomePhotoPickStatus
import com.selvarex.ps.ui.home.state.rememberHomePhotoPickState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref

@Composable
fun AdobeFunctionsContent(modifier: Modifier, navigator: AppNavigator) {
    val scrollState = rememberScrollState()
    // Banner height in pixels, written by onGloballyPositioned. It stays 0 until the first layout
    // pass, so the derived values below briefly treat the banner as having no height.
    var bannerHeight by remember { mutableIntStateOf(0) }
    // Becomes true once the banner has scrolled fully out of view. Before the banner is measured,
    // 0 >= 0 also makes it true.
    val showDivider by remember { derivedStateOf { scrollState.value >= bannerHeight } }
    // Extra downward offset for the shortcut row. It is 0 while the banner is still visible and
    // then grows one-for-one with further scrolling, cancelling the scroll so the row sticks. For
    // example, with a 600 px banner and a scroll of 750, the offset is 150.
    val functionsRowOffsetY by remember {
        derivedStateOf {
            if (scrollState.value <= bannerHeight) 0
            else scrollState.value - bannerHeight
        }
    }
    Column(
        modifier = modifier.verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The measured height feeds bannerHeight, so the sticky behaviour follows whatever height
        // the banner actually takes on the current screen.
        FunctionsHomeBanner(
            modifier = Modifier
                .fillMaxWidth()
                .onGloballyPositioned { coordinates ->
                    bannerHeight = coordinates.size.height
                },
            navigator = navigator,
        )

        // offset moves only the drawing, not the layout, so later siblings still scroll up
        // underneath. zIndex(1f) draws this row above them, and its opaque white background hides
        // them.
        HomeFunctionsRow(
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .offset { IntOffset(0, functionsRowOffsetY) },
            navigator = navigator,
        )

        // Uses the same offset as the shortcut row so the line stays directly beneath it. Its
        // colour switches from transparent to dark gray only while the row is pinned.
        HorizontalDivider(
            thickness = 0.5.dp,
            color = if (showDivider) Color.DarkGray else Color.Transparent,
            modifier = Modifier
                .fillMaxWidth()
                .zIndex(1f)
                .offset { IntOffset(0, functionsRowOffsetY) },
        )

        PhotoPicker(
            navigateToImageFunctions = navigator::navigateToImageFunctions,
            navigateToAllImage = navigator::navigateToAllImage,
        )

        QuickOperation(navigator)

        FramePreviewList(
            onFramePick = navigator::navigateToImageFrame,
            navigateToImageFrameList = navigator::navigateToImageFrameList
        )
    }
}

/**
 * One square shortcut tile with a caption. The click area is the 72 dp box, clipped to rounded
 * corners, so the caption is not clickable.
 */
@Composable
private fun AdobeFunctionItem(
    modifier: Modifier,
    background: Color,
    painter: Painter,
    text: String,
    showFreeBadge: Boolean = false,
    onClick: () -> Unit,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            modifier = Modifier
                .size(72.dp)
                .background(background, RoundedCornerShape(8.dp))
                .clip(RoundedCornerShape(8.dp))
                .clickable { onClick() }
        ) {
            Image(
                painter = painter,
                contentDescription = "Image",
                modifier = Modifier.align(Alignment.Center),
            )

            // The optional badge sits in the top-end corner. Only its bottom-start corner is
            // rounded, so it reads as a tab cut into the tile.
            if (showFreeBadge) {
                Text(
                    text = "免费",
                    color = Color.Black,
                    fontSize = 10.sp,
                    modifier = Modifier
                        .align(Alignment.TopEnd)
                        .background(
                            Color.White.copy(alpha = 0.1f),
                            shape = RoundedCornerShape(
                                bottomStart = 8.dp,
                                topEnd = 0.dp,
                                bottomEnd = 0.dp,
                                topStart = 0.dp,
                            )
                        )
                        .padding(horizontal = 4.dp),
                )
            }
        }
        Text(
            text = text,
            color = Color.Black,
            fontSize = 12.sp,
            modifier = Modifier.padding(top = 8.dp),
        )
    }
}

@Composable
private fun FunctionsHomeBanner(
    navigator: AppNavigator,
    modifier: Modifier = Modifier,
) {
    // Banner pages appear in this list order, not in numeric resource order.
    val imageResList = listOf(
        R.drawable.home_banner_1,
        R.drawable.home_banner_3,
        R.drawable.home_banner_4,
        R.drawable.home_banner_5,
        R.drawable.home_banner_2,
    )
    Box(modifier = modifier) {
        // The page count comes from the list size, so the pager and the indicator dots stay
        // consistent with imageResList.
        val pagerState = rememberPagerState(pageCount = { imageResList.size })
        // Auto-advance the banner every two seconds, wrapping back to the first page
        LaunchedEffect(pagerState) {
            // The first advance waits a full interval. The loop runs until this composable leaves
            // composition, which cancels the effect, and it resumes from the current page when
            // recreated.
            delay(2000L)
            while (true) {
                // The wrap bound is the literal 5, which equals the current list length. From the
                // last page, index 4, the next page is 5 and wraps to 0. A change to the banner
                // count has to change this number too.
                val nextPage = (pagerState.currentPage + 1).let { if (it >= 5) 0 else it }
                pagerState.animateScrollToPage(nextPage)
                delay(2000L)
            }
        }
        // The user can still swipe. Because nextPage is read from currentPage each time, the
        // auto-advance continues from wherever the user left it. A tap on a page opens what the
        // start stored (FunctionsHomeBannerAction).
        HorizontalPager(
            modifier = Modifier.fillMaxWidth(),
            state = pagerState,
            pageContent = FunctionsHomeBannerPage(LocalContext.current, Ref.BooleanRef(), Ref.ObjectRef(), navigator, imageResList),
        )

        Row(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            // One dot per page. The dot for currentPage is white and the rest are gray, and they
            // recompose as the pager settles.
            repeat(imageResList.size) { page ->
                Box(
                    modifier = Modifier
                        .size(6.dp)
                        .background(
                            if (page == pagerState.currentPage) Color.White else Color.Gray,
                            CircleShape,
                        )
                )
            }
        }
    }
}

@Composable
fun HomeFunctionsRow(
    navigator: AppNavigator,
    modifier: Modifier = Modifier,
) {
    // The opaque white background is what covers the scrolled content while this row is pinned
    // over it. horizontalScroll lets the six tiles overflow narrow screens.
    Row(
        modifier = modifier
            .background(Color(0xFFFFFFFF))
            .padding(vertical = 16.dp)
            .horizontalScroll(rememberScrollState()),
        verticalAlignment = Alignment.Top,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // The start padding on the first tile and the end padding on the last tile inset the
        // scrolling content without clipping it at the screen edges.
        AdobeFunctionItem(
            modifier = Modifier.padding(start = 16.dp),
            background = Color(0xFFE6EEF9),
            painter = painterResource(id = R.drawable.home_function_xpbj),
            text = "相片编辑",
            onClick = { navigator.navigateToImageEdit(ProcessType.None, false) },
        )
        // The badge appears only when payment is enabled and the user is not VIP. The three tiles
        // that follow use navigator.showFreeTrialHint instead.
        AdobeFunctionItem(
            modifier = Modifier,
            background = Color(0xFFEEF2E8),
            painter = painterResource(id = R.drawable.home_function_camera),
            text = "相机",
            onClick = { navigator.navigateToCamera() },
            showFreeBadge = navigator.openPayment && !navigator.isVip,
        )
        AdobeFunctionItem(
            modifier = Modifier,
            background = Color(0xFFF8EEE4),
            painter = painterResource(id = R.drawable.home_function_kt),
            text = "智能擦除",
            onClick = { navigator.navigateToLamaCleaner() },
            showFreeBadge = navigator.showFreeTrialHint,
        )
        AdobeFunctionItem(
            modifier = Modifier,
            background = Color(0xFFE5EFF0),
            painter = painterResource(id = R.drawable.home_function_zpzh),
            text = "照片贴图",
            onClick = { navigator.navigateToImageStack() },
            showFreeBadge = navigator.showFreeTrialHint,
        )
        AdobeFunctionItem(
            modifier = Modifier,
            background = Color(0xFFF2E5F6),
            painter = painterResource(id = R.drawable.home_function_pt),
            text = "相片拼贴",
            onClick = navigator::navigateToImageFrameList,
            showFreeBadge = navigator.showFreeTrialHint,
        )
        AdobeFunctionItem(
            modifier = Modifier.padding(end = 16.dp),
            background = Color(0xFFF8E4EE),
            painter = painterResource(id = R.drawable.home_function_lbmy),
            text = "分辨率",
            onClick = { navigator.navigateToResolution() },
        )
    }
}

/**
 * Draws the header, the category tabs, and then either the photo grid or a permission prompt, plus
 * an explanatory popup shown while the system permission request is open.
 */
@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun PhotoPicker(
    navigateToImageFunctions: (Long) -> Unit,
    navigateToAllImage: () -> Unit,
) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp)
            .padding(end = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.SpaceBetween,
    ) {
        Text(text = "编辑", color = Color.Black, fontWeight = FontWeight.Bold)
        TextButton(onClick = navigateToAllImage) {
            Text(text = "全部")
        }
    }

    // 照片分类栏
    val pickStatus = listOf(
        HomePhotoPickStatus.All,
        HomePhotoPickStatus.MineProject,
        HomePhotoPickStatus.Camera,
        HomePhotoPickStatus.NewAdd,
    )
    // The selected tab survives recomposition but starts at All whenever this composable re-enters
    // composition.
    var pickedStatus by remember { mutableStateOf<HomePhotoPickStatus>(HomePhotoPickStatus.All) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        for (status in pickStatus) {
            HomePhotoPickTabItem(
                selected = status == pickedStatus,
                status = status,
                onClick = { pickedStatus = status },
            )
        }
    }

    // 照片列表
    val requiredPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        // On API 33 and above, image access uses READ_MEDIA_IMAGES. Older versions request both
        // external-storage permissions.
        listOf(Manifest.permission.READ_MEDIA_IMAGES)
    } else {
        listOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
        )
    }
    val permissionState = rememberMultiplePermissionsState(permissions = requiredPermission)
    var openPermissionDialog by remember { mutableStateOf(false) }

    // The grid and its photo-list state are created only on this branch, so
    // rememberHomePhotoPickState is never called before access is granted.
    if (permissionState.allPermissionsGranted) {
        Log.e("openPermissionDialog====$openPermissionDialog", "")
        // Closes the explanatory popup as soon as the grant shows up in permissionState.
        openPermissionDialog = false
        val state = rememberHomePhotoPickState()

        // Switching tabs animates from the old grid to the new one. The when must stay exhaustive,
        // so a new HomePhotoPickStatus needs its own branch here.
        AnimatedContent(
            targetState = pickedStatus,
            label = "Photo",
            content = { status ->
                val showList = when (status) {
                    HomePhotoPickStatus.All -> state.imageList
                    HomePhotoPickStatus.Camera -> state.cameraImageList
                    HomePhotoPickStatus.MineProject -> state.mineImageList
                    HomePhotoPickStatus.NewAdd -> state.recentImageList
                }
                val rows = if (showList.size >= 10) 3 else 1
                HomePhotoLazyHorizontalGrid(
                    imageList = showList,
                    rows = rows,
                    navigateToImageFunctions = navigateToImageFunctions,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = 8.dp)
                        .height(if (rows == 1) 100.dp else 300.dp)
                        .animateContentSize()
                )
            },
        )
    } else {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(160.dp),
            contentAlignment = Alignment.Center,
        ) {
            // Sets the popup flag before launching the system request, so the explanation appears
            // together with the system dialog.
            TextButton(onClick = {
                openPermissionDialog = true
                permissionState.launchMultiplePermissionRequest()
            }) {
                Text(text = "获取权限")
            }
        }
    }

    Log.e("openPermissionDialog====$openPermissionDialog", "")
    if (openPermissionDialog) {
        // Dismissed either by a tap outside or by the button below. Both only clear the flag and
        // do not affect the permission request.
        Popup(
            alignment = Alignment.TopCenter,
            onDismissRequest = { openPermissionDialog = false },
        ) {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(Color.White)
                    .padding(16.dp),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.fillMaxWidth(),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    Text(
                        text = "文件读取权限",
                        color = Color.Black,
                        fontSize = 16.sp,
                        modifier = Modifier.padding(20.dp),
                    )
                    Text(
                        text = "首次使用需要获取该权限读取您相册中的照片文件进行编辑",
                        color = Color.Black,
                        fontSize = 14.sp,
                        modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 10.dp)
                    )
                    Row(
                        modifier = Modifier.fillMaxWidth(),
                        horizontalArrangement = Arrangement.End,
                        verticalAlignment = Alignment.Top,
                    ) {
                        TextButton(onClick = { openPermissionDialog = false }) {
                            Text(text = "确定")
                        }
                    }
                }
            }
        }
    }
}

/**
 * A horizontally scrolling grid of square thumbnails. Tapping one passes that image's id to
 * navigateToImageFunctions.
 */
@Composable
fun HomePhotoLazyHorizontalGrid(
    imageList: List<ImageItem>,
    rows: Int,
    navigateToImageFunctions: (Long) -> Unit,
    modifier: Modifier = Modifier,
) {
    // An empty list shows a centred message in a box with the caller's modifier, so the reserved
    // height stays the same and the layout does not jump.
    if (imageList.isEmpty()) {
        Box(
            modifier = modifier,
            contentAlignment = Alignment.Center,
        ) {
            Text("没有找到照片哟~")
        }
        return
    }

    // The row count is fixed by the caller. Items fill each column top to bottom before moving
    // right.
    LazyHorizontalGrid(
        rows = GridCells.Fixed(rows),
        modifier = modifier,
        contentPadding = PaddingValues(start = 16.dp, end = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        // Each cell is a square, rounded thumbnail on a grey backing (HomePhotoGridItem).
        items(imageList.size, itemContent = HomePhotoGridItem(imageList, navigateToImageFunctions))
    }
}

/**
 * Two rows of three equally weighted tiles, each forwarding its tap to a different navigator
 * destination.
 */
@Composable
private fun QuickOperation(navigator: AppNavigator) {
    Text(
        text = "快速操作",
        color = Color.Black,
        fontSize = 14.sp,
        fontWeight = FontWeight.Bold,
        modifier = Modifier.padding(start = 16.dp, top = 8.dp),
    )

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 8.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        QuickOperationItem(
            modifier = Modifier.weight(1f),
            painter = painterResource(R.drawable.img_fun_cleaner),
            text = "橡皮擦",
            onClick = { navigator.navigateToLamaCleaner() },
        )
        QuickOperationItem(
            modifier = Modifier.weight(1f),
            painter = painterResource(R.drawable.img_fun_rmbg),
            text = "背景移除",
            onClick = { navigator.navigateToRemBg() },
        )
        // Opens the image editor directly in filter mode. The shortcut row's photo-edit tile
        // passes ProcessType.None and false instead.
        QuickOperationItem(
            modifier = Modifier.weight(1f),
            painter = painterResource(R.drawable.img_fun_filter),
            text = "滤镜",
            onClick = { navigator.navigateToImageEdit(ProcessType.Filter, true) },
        )
    }

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = 16.dp)
            .padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        QuickOperationItem(
            modifier = Modifier.weight(1f),
            painter = painterResource(R.drawable.img_fun_deoldify),
            text = "黑白上色",
            onClick = { navigator.navigateToDeOldify() },
        )
        QuickOperationItem(
            modifier = Modifier.weight(1f),
            painter = painterResource(R.drawable.img_fun_super_res),
            text = "超分辨率",
            onClick = { navigator.navigateToSuperResolution() },
        )
        QuickOperationItem(
            modifier = Modifier.weight(1f),
            painter = painterResource(R.drawable.img_fun_cartoon),
            text = "卡通化",
            onClick = { navigator.navigateToAnime() },
        )
    }
}

/**
 * A square image with a caption. The image takes the width given by the caller's weight, and its
 * height follows from aspectRatio(1f).
 */
@Composable
fun QuickOperationItem(
    painter: Painter,
    text: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // Only the image is clickable, and the caption underneath is not.
        Image(
            painter = painter,
            contentDescription = "Image",
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1f)
                .clickable { onClick() }
                .clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop,
        )
        Text(
            text = text,
            color = Color.Black,
            fontSize = 12.sp,
        )
    }
}

/**
 * A pill-shaped tab. Selection fills it with the theme's primary colour and turns the text white.
 */
@Composable
private fun HomePhotoPickTabItem(
    status: HomePhotoPickStatus,
    selected: Boolean,
    onClick: () -> Unit,
) {
    Text(
        text = status.title,
        fontSize = 12.sp,
        color = if (selected) Color.White else Color.Black,
        modifier = Modifier
            .background(
                color = if (selected) MaterialTheme.colorScheme.primary else Color.Transparent,
                shape = RoundedCornerShape(4.dp),
            )
            .border(
                width = 0.5.dp,
                color = if (selected) MaterialTheme.colorScheme.primary else Color.Gray,
                shape = RoundedCornerShape(4.dp),
            )
            .clickable { onClick() }
            .padding(horizontal = 16.dp)
            .padding(vertical = 4.dp),
    )
}

/**
 * Draws an image with a vertical gradient laid over its lower two thirds, fading from transparent
 * to the given colour at the bottom edge.
 */
@Composable
internal fun BannerGradientImage(painter: Painter, color: Color, modifier: Modifier = Modifier) {
    Image(
        modifier = modifier.drawWithCache {
            val brush = Brush.verticalGradient(
                colors = listOf(Color.Transparent, color),
                startY = size.height / 3f, endY = size.height,
            )
            onDrawWithContent {
                // Drawing the content before the rectangle places the gradient on top of the image
                // rather than under it.
                drawContent()
                drawRect(brush)
            }
        },
        painter = painter, contentDescription = "Image", contentScale = ContentScale.FillWidth,
    )
}

/**
 * Loads the default frames once and shows their thumbnails in a two-row grid. Tapping one passes
 * the frame's id to onFramePick.
 */
@Composable
private fun FramePreviewList(onFramePick: (Int) -> Unit, navigateToImageFrameList: () -> Unit) {
    val context = LocalContext.current
    // A snapshot list, so adding items triggers recomposition of the grid. Until loading finishes,
    // the grid is empty.
    val frameList = remember { mutableStateListOf<ImageFrameValue>() }
    // The Unit key runs the load once per entry into composition. remember keeps the list across
    // recompositions, so the frames are not added twice during one stay.
    LaunchedEffect(Unit) {
        // The loader runs on an IO thread, and its result is appended there into the
        // snapshot-backed list.
        withContext(Dispatchers.IO) {
            FramePreviewListLoader(frameList, context).load()
        }
    }

    Row(
        modifier = Modifier.fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = "相框",
            color = Color.Black,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.padding(start = 16.dp),
        )
        TextButton(
            onClick = navigateToImageFrameList,
            modifier = Modifier.padding(end = 8.dp),
        ) {
            Text(text = "全部")
        }
    }

    // The fixed 300 dp height gives this lazy grid a bounded size inside the outer vertical
    // scroll, split between 2 rows.
    LazyHorizontalGrid(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
        rows = GridCells.Fixed(2),
    ) {
        // Each thumbnail is loaded through a Coil request built with the current context.
        items(frameList) { frame ->
            AsyncImage(
                model = ImageRequest.Builder(context).data("file:///android_asset/${frame.thumbnailPath}").build(),
                contentDescription = null,
                modifier = Modifier
                    .padding(4.dp)
                    .clickable { onFramePick(frame.id) },
            )
        }
    }
}
