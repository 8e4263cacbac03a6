/*
 * A Hilt-injected view model for the crop screen that holds a logger and a coroutine context
 * running on the IO dispatcher, which logs the stack trace of any uncaught exception.
 */
package com.selvarex.ps.ui.crop

import androidx.lifecycle.ViewModel
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import mu.KotlinLogging

@dagger.hilt.android.lifecycle.HiltViewModel
class CropViewModel @Inject constructor() : ViewModel() {
  private val logger = KotlinLogging.logger {}
  private val handler: CoroutineContext = Dispatchers.IO + CoroutineExceptionHandler { _, e ->
    logger.error { e.stackTraceToString() }
  }
}
