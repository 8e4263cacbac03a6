/*
 * Maps each picker type to its screen inside an animated content scope, with both screens fed from
 * the shared ImagePickState. The All case shows a pager of images and folders that starts at the
 * requested page, and folder picks go back to the state. The Folder case shows one folder
 * expanded. Image picks from either screen reach the same onPick callback.
 */
package com.evrimex.imageedit.picker

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun imagePickerAnimatedContent(
    pickState: ImagePickState,
    navigateUp: () -> Unit,
    onPick: (uri: Uri) -> Unit
): @Composable AnimatedContentScope.(ImagePickerType) -> Unit = { type ->
    when (type) {
        is ImagePickerType.All -> {
            // type.page is only the starting page passed to the pager.
            ImagePickHorizontalPager(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding(),
                initPage = type.page,
                navigateUp = navigateUp,
                imageDataList = pickState.imagesFolderData.toImagePickItems(),
                imageFolderList = pickState.imageFolderList,
                onImagePick = onPick,
                onFolderPick = pickState::onFolderPick
            )
        }

        is ImagePickerType.Folder -> {
            // Back only clears expandedFolderVisible on the shared state instead of calling
            // navigateUp.
            ImageFolderExpand(
                modifier = Modifier.fillMaxSize(),
                folder = type.name,
                onBack = {
                    pickState.expandedFolderVisible = false
                },
                imageFolderImageDateList = pickState.imagesFolderData.toImagePickItems(),
                onImagePick = onPick
            )
        }
    }
}
