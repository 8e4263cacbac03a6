/*
 * Keeps an ordered history of edited photo paths with a cursor into it, and publishes the current
 * path and undo/redo availability as LiveData. updatePhoto appends paths and moves the cursor to
 * the newest one. undo and redo step the cursor and repost the path and button states. save copies
 * the photo at the cursor into a new PNG. obtainCurrent, and so save, needs at least one recorded
 * photo.
 */
package com.selvarex.ps.ui.edit

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvarex.ps.util.createDCIMPNG
import com.selvarex.ps.util.updatePNG
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mu.KotlinLogging

/**
 * 功能描述：ViewModel
 */
@HiltViewModel
class EditViewModel @Inject constructor(@ApplicationContext private val context: Context) : ViewModel() {

    private val logger = KotlinLogging.logger { }

    /**
     * Exceptions in save's coroutine are logged instead of crashing. The IO dispatcher joined here
     * is replaced by Dispatchers.Main.immediate in save, because the later dispatcher in a context
     * sum wins.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        logger.error {
            throwable.toString()
        }
    } + Dispatchers.IO

    /**
     * mutableSetOf keeps insertion order, which gives the cursor its indices, and it ignores
     * duplicate paths.
     */
    private val photoHistory = mutableSetOf<String>()
    private var currentIndex = -1

    private val _photo = MutableLiveData<String>()
    val photo: LiveData<String>
        get() {
            return _photo
        }

    private val _doEnable = MutableLiveData<Pair<Boolean, Boolean>>()
    val doEnable: LiveData<Pair<Boolean, Boolean>>
        get() {
            return _doEnable
        }

    private val _save = MutableLiveData<String>()
    val save: LiveData<String>
        get() {
            return _save
        }

    fun updatePhoto(photo: String) {
        // A new path always moves the cursor to the end without dropping later entries. With
        // [a,b,c] undone to b, adding d gives cursor 3 with c kept. A duplicate path changes
        // nothing but still reposts the button states.
        val changed = photoHistory.add(photo)
        if (changed) {
            currentIndex = photoHistory.size - 1
            _photo.postValue(photo)
        }
        val canUndo = currentIndex > 0
        val canRedo = currentIndex < photoHistory.size - 1
        // The first value enables undo and the second enables redo.
        _doEnable.postValue(canUndo to canRedo)
    }

    fun obtainCurrent(): String {
        return photoHistory.toList()[currentIndex]
    }

    fun undo() {
        // If the step goes below zero it is reverted, so undo at the oldest photo (or with an
        // empty history) posts nothing.
        currentIndex--
        if (currentIndex < 0) {
            currentIndex++
        } else {
            if (currentIndex == 0) {
                _doEnable.postValue(false to true)
            } else {
                _doEnable.postValue(true to true)
            }
            _photo.postValue(obtainCurrent())
        }
    }

    fun redo() {
        val list = photoHistory.toList()
        currentIndex++
        if (currentIndex > list.lastIndex) {
            // Redo at the newest photo reverts the step and posts nothing.
            currentIndex--
        } else {
            if (currentIndex == list.lastIndex) {
                _doEnable.postValue(true to false)
            } else {
                _doEnable.postValue(true to true)
            }
            _photo.postValue(obtainCurrent())
        }
    }

    /**
     * The current path is read on the main thread. The copy and the media update run on IO, and
     * the new absolute path is then posted to save.
     */
    fun save() = viewModelScope.launch(handler + Dispatchers.Main.immediate) {
        val source = File(obtainCurrent())
        withContext(Dispatchers.IO) {
            val target = createDCIMPNG()
            source.copyTo(target, overwrite = true)
            updatePNG(context, target.absolutePath)
            _save.postValue(target.absolutePath)
        }
    }
}
