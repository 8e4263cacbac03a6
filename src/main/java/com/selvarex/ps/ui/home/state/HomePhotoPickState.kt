/*
 * Loads the images returned by getAllImage once, on an IO scope, when remembered. It exposes them
 * as a snapshot list plus three filtered views that recompute whenever that list changes.
 * Forgetting or abandoning the state cancels the load.
 */
package com.selvarex.ps.ui.home.state

import android.content.Context

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateListOf

import com.evrimex.imageedit.picker.ImageItem
import com.evrimex.imageedit.picker.getAllImage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class HomePhotoPickState(private val context: Context) : RememberObserver {
    private val scope = CoroutineScope(Dispatchers.IO)
    val imageList = mutableStateListOf<ImageItem>()
    val mineImageList by derivedStateOf {
        // Case-sensitive match of PS_ anywhere in the display name.
        imageList.filter { it.displayName.contains("PS_") }
    }

    val cameraImageList by derivedStateOf {
        imageList.filter { it.folder == "Camera" }
    }

    // Newest 20 images
    val recentImageList by derivedStateOf {
        val list = imageList.sortedByDescending { it.addDate }
        // Example: with 35 images, the 20 with the largest addDate are kept; with 12, all 12 come
        // back newest first.
        if (list.size <= 20) list else list.subList(0, 20)
    }

    override fun onRemembered() {
        scope.launch {
            imageList.addAll(context.getAllImage())
        }
    }

    override fun onAbandoned() {
        scope.cancel()
    }

    override fun onForgotten() {
        scope.cancel()
    }
}
