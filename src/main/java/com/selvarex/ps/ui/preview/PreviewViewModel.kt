/*
 * Copies a picture file into a new PNG from createDCIMPNG on the IO dispatcher, passes the new
 * path to updatePNG, then publishes that path through save for observers.
 */
package com.selvarex.ps.ui.preview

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
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import mu.KotlinLogging

@HiltViewModel
class PreviewViewModel @Inject constructor(
  @ApplicationContext private val context: Context
) : ViewModel() {

  private val logger = KotlinLogging.logger { }

  // Logs failures of the save job and runs it on the IO dispatcher
  private val handler = CoroutineExceptionHandler { _, exception ->
    logger.error { exception.stackTraceToString() }
  } + Dispatchers.IO

  private val _save = MutableLiveData<String>()

  val save: LiveData<String>
    get() = _save

  /**
   * Returns the Job so callers can wait for or cancel the copy. copyTo overwrites the target file.
   * If any step throws, the handler logs the error and save gets no new value.
   */
  fun save(picture: String): Job = viewModelScope.launch(handler) {
    val file = createDCIMPNG()
    File(picture).copyTo(file, true)
    updatePNG(context, file.absolutePath)
    // postValue is used because this runs off the main thread. If saves finish close together,
    // observers may see only the latest path.
    _save.postValue(file.absolutePath)
  }
}
