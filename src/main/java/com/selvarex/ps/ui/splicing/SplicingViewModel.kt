/*
 * Decodes picked image files into bitmaps and renders a finished puzzle view to a PNG in the
 * external cache, reporting both through LiveData. Each job launches in viewModelScope on the IO
 * dispatcher with one shared exception handler. Every job raises progressbar first and lowers it
 * at the end, or from the handler after a failure. Results are sent with postValue because the
 * work runs off the main thread.
 */
package com.selvarex.ps.ui.splicing

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvarex.ps.util.createExternalCachePNG
import com.selvarex.ps.util.updatePNG
import com.xiaopo.flying.puzzle.SquarePuzzleView
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.FileOutputStream
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import mu.KotlinLogging

@dagger.hilt.android.lifecycle.HiltViewModel
class SplicingViewModel @Inject constructor(
    @ApplicationContext private val context: Context
) : ViewModel() {

    private val logger = KotlinLogging.logger { }

    /**
     * Combined with Dispatchers.IO into one context, so passing it to launch both moves work off
     * the main thread and catches failures. The lambda reads _progressbar, which is declared
     * below; it only runs after construction, when that field is set.
     */
    private val handler = CoroutineExceptionHandler { _, throwable ->
        logger.error { throwable.stackTraceToString() }
        _progressbar.postValue(false)
    } + Dispatchers.IO

    private val _progressbar = MutableLiveData<Boolean>()
    val progressbar: LiveData<Boolean>
        get() = _progressbar


    private val _bitmaps = MutableLiveData<List<Bitmap>>()
    val bitmaps: LiveData<List<Bitmap>> get() = _bitmaps

    /**
     * Decodes the paths one after another in array order, so the posted list matches pictures
     * index for index; an empty array posts an empty list.
     */
    fun loadBitmaps(pictures: Array<String>) = viewModelScope.launch(handler) {
        _progressbar.postValue(true)
        val bitmaps =
            ArrayList<Bitmap>(pictures.size)
        pictures.forEach {
            bitmaps.add(loadBitmap(it))
        }
        _bitmaps.postValue(bitmaps)
        _progressbar.postValue(false)
    }

    /**
     * Reuses the handler context; callers already run on IO, so the decode stays on that
     * dispatcher.
     */
    private suspend fun loadBitmap(picture: String) = withContext(handler) {
        BitmapFactory.decodeFile(picture)
    }

    private val _save = MutableLiveData<String>()
    val save: LiveData<String> get() = _save
    
    fun savePuzzle(puzzleView: SquarePuzzleView) = viewModelScope.launch(handler) {
        _progressbar.postValue(true)
        val file = createExternalCachePNG(context)
        // Sized to the view's current pixel size; an unmeasured view with zero width or height
        // makes createBitmap throw, and the handler then logs it and clears the progress flag.
        val bitmap = Bitmap.createBitmap(
            puzzleView.width,
            puzzleView.height,
            Bitmap.Config.ARGB_8888,
        )
        puzzleView.draw(android.graphics.Canvas(bitmap))
        // PNG is lossless, so the quality value 100 has no effect; use closes the stream even if
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        updatePNG(context, file.absolutePath)
        // Posted only after the file is written and updatePNG returns, so observers get the path
        // of a finished file.
        _save.postValue(file.absolutePath)
        _progressbar.postValue(false)
    }
}
