package com.evrimex.imageedit.picker

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * A row of the date list: a date heading or a photo.
 */
sealed class ImagePickItems {
    data class Head(val text: String) : ImagePickItems()
    data class Image(val uri: Uri) : ImagePickItems()
}

/**
 * An album: its name, the uri of its newest photo and how many photos it holds.
 */
data class ImageFolderItem(val name: String, val uri: Uri, val count: Int)

/**
 * Groups the photos by the day they were added, newest day first, each day under its heading.
 */
fun List<ImageItem>.toImagePickItems(): List<ImagePickItems> {
    val format = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
    return sortedByDescending { it.addDate }
        .groupBy { format.format(Date(it.addDate * 1000)) }
        .flatMap { (day, images) -> listOf(ImagePickItems.Head(day)) + images.map { ImagePickItems.Image(it.uri) } }
}

/**
 * The albums, each once, in the order of their newest photo.
 */
fun List<ImageItem>.toImageFolderItems(): List<ImageFolderItem> =
    sortedByDescending { it.addDate }
        .groupBy { it.folder }
        .map { (name, images) -> ImageFolderItem(name, images.first().uri, images.size) }

/**
 * The picker's photos and albums; an opened album shows its own photos.
 */
class ImagePickState(private val context: Context) {
    var imageList: List<ImageItem> by mutableStateOf(emptyList())
        private set
    var imageFolderList: List<ImageFolderItem> by mutableStateOf(emptyList())
        private set
    var expandedFolderVisible by mutableStateOf(false)
    var selectedFolderName by mutableStateOf("")
        private set
    private var folderImages: List<ImageItem> by mutableStateOf(emptyList())

    /**
     * The photos in view: the open album's, or all of them while none is open.
     */
    var imagesFolderData: List<ImageItem>
        get() = if (expandedFolderVisible) folderImages else imageList
        set(value) {
            folderImages = value
        }

    /**
     * True while the date and album pages show, false while an album is open.
     */
    val imagePickerType: Boolean
        get() = !expandedFolderVisible

    suspend fun load() {
        imageList = context.getAllImage()
        imageFolderList = imageList.toImageFolderItems()
    }

    fun onFolderPick(name: String) {
        selectedFolderName = name
        folderImages = imageList.filter { it.folder == name }
        expandedFolderVisible = true
    }
}

@Composable
fun rememberImagePickState(): ImagePickState {
    val context = LocalContext.current
    val state = remember { ImagePickState(context) }
    LaunchedEffect(state) { state.load() }
    return state
}

/**
 * An album tile: its newest photo, its name and count.
 */
@Composable
fun ImageFolderItem(imageFolderItem: ImageFolderItem, onClick: () -> Unit, context: Context) {
    Column(modifier = Modifier.padding(4.dp).clickable(onClick = onClick)) {
        AsyncImage(
            model = ImageRequest.Builder(context).data(imageFolderItem.uri).size(120).build(),
            contentDescription = imageFolderItem.name,
            modifier = Modifier.fillMaxWidth().aspectRatio(1f).clip(RoundedCornerShape(8.dp)),
            contentScale = ContentScale.Crop
        )
        Text(text = "${imageFolderItem.name} (${imageFolderItem.count})", modifier = Modifier.padding(vertical = 4.dp))
    }
}
