package com.evrimex.imageedit.picker

import android.net.Uri
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * The content lambda switches on the target type, so changing pickState.imagePickerType swaps
 * screens.
 */
internal fun imagePickerAnimatedContent(
    pickState: ImagePickState,
    navigateUp: () -> Unit,
    onPick: (uri: Uri) -> Unit
): @Composable AnimatedContentScope.(ImagePickerType) -> Unit = { type ->
    when (type) {
        is ImagePickerType.All -> {
            ImagePickHorizontalPager(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding(),
                initialPage = type.page,
                navigateUp = navigateUp,
                imagePickList = pickState.imagePickList,
                imageFolderList = pickState.imageFolderList,
                onPick = onPick,
                onOpenFolder = {
                    pickState.imagePickerType = ImagePickerType.Folder(name = it)
                }
            )
        }

        is ImagePickerType.Folder -> {
            // The list comes from pickState and is not filtered by type.name here.
            ImageFolderExpand(
                modifier = Modifier.fillMaxSize(),
                folderName = type.name,
                navigateUp = {
                    pickState.imagePickerType = ImagePickerType.All(page = 1)
                },
                imagePickList = pickState.imageFolderImageDateList,
                onPick = onPick
            )
        }
    }
}
