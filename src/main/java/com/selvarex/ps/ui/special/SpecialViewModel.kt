/*
 * Builds blended previews of photo effects stored as asset images, and renders a chosen effect
 * onto the full-size photo. A flow lists the effect assets and decodes each one at reduced size.
 * obtainEffects overlays each of them on a small copy of the origin photo and publishes the
 * results with a category. obtainSpecial loads one effect at full size with its alpha baked in;
 * save must follow it, because save reads that bitmap, draws it over the origin and posts the path
 * of the PNG it writes. Every job runs on the IO dispatcher and turns the progress bar LiveData on
 * and off around its work.
 */
package com.selvarex.ps.ui.special

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.selvarex.ps.util.createExternalCachePNG
import dagger.hilt.android.qualifiers.ApplicationContext
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch
import mu.KotlinLogging
import kotlin.math.min
import kotlin.math.roundToInt

@dagger.hilt.android.lifecycle.HiltViewModel
class SpecialViewModel @Inject constructor(@ApplicationContext private val context: Context) :
    ViewModel() {
    companion object {
        /**
         * Asset folder that holds the effect images; every asset path below is built as this
         * folder plus a file name.
         */
        const val BlendLooks = "blendlooks_styles"
    }

    private val logger = KotlinLogging.logger {}
    /**
     * If any job throws, the error is only logged and the spinner hidden, so the observers get no
     * message and no result.
     */
    private val handler = Dispatchers.IO + CoroutineExceptionHandler { _, ex ->
        logger.error {
            ex.stackTraceToString()
        }
        _progressbar.postValue(false)
    }
    private val _message = MutableLiveData<String>()
    private val _progressbar = MutableLiveData<Boolean>()
    private val _effects = MutableLiveData<List<SpecialEffect>>()
    private val _specialBitmap = MutableLiveData<Bitmap>()
    private val _save = MutableLiveData<String>()

    /**
     * Cold flow: each collect lists the folder again and decodes every asset anew, emitting a
     * single list of file name and bitmap pairs.
     */
    private val specials = flow {
        val array = context.assets.list(BlendLooks) ?: throw IOException()
        emit(array.map {
            val op = BitmapFactory.Options().apply {
                // Loads the effects at about one sixth of their width and height, since they only
                // serve as small overlays.
                inSampleSize = 6
            }
            val bitmap = context.assets.open("$BlendLooks/$it").use { input ->
                BitmapFactory.decodeStream(input, null, op)
            } ?: Bitmap.createBitmap(0, 0, Bitmap.Config.RGB_565)
            Pair(it, bitmap)
        })
    }

    val message: LiveData<String> get() = _message
    val progressbar: LiveData<Boolean> get() = _progressbar
    val effects: LiveData<List<SpecialEffect>> get() = _effects

    val specialBitmap: LiveData<Bitmap> get() = _specialBitmap
    val save: LiveData<String> get() = _save

    fun obtainEffects(origin: String) = viewModelScope.launch(handler) {
        _progressbar.postValue(true)
        specials.collect { list ->
            // Decode the origin scaled down to roughly 80px on its shorter side for previews
            val op = BitmapFactory.Options().apply {
                inJustDecodeBounds = true
            }
            BitmapFactory.decodeFile(origin, op)
            // For a 4000x3000 photo this gives 3000/80 = 37, which the decoder rounds down to 32,
            // so the preview is about 125x93; a photo under 80px gives 0 and is decoded at full
            // size.
            op.inSampleSize = min(op.outWidth, op.outHeight) / 80
            op.inJustDecodeBounds = false
            val temp = BitmapFactory.decodeFile(origin, op)

            val effects = list.map {
                val paint = Paint()
                val bitmap = Bitmap.createBitmap(
                    temp.width,
                    temp.height,
                    Bitmap.Config.ARGB_8888
                )
                val canvas = Canvas(bitmap)
                canvas.drawBitmap(temp, 0f, 0f, paint)
                // The source is the whole effect and the destination the whole preview, so the
                // overlay is stretched to fit regardless of aspect ratio.
                val src = Rect(0, 0, it.second.width, it.second.height)
                val dst = Rect(0, 0, temp.width, temp.height)
                it.second.setHasAlpha(true)
                // 160 out of 255 draws the effect at about 63 percent over the photo.
                paint.alpha = 160
                canvas.drawBitmap(it.second, src, dst, paint)
                // The tag is the file name before its first dot, so "a.b.png" gives "a".
                val tag = it.first.split(".").first()

                // Checks run in order and are case-sensitive, so the first match wins: "GR1"
                // becomes 2 because "GR" comes before "R", while "BR1" becomes 0.
                val category = when {
                    it.first.contains("B") -> 0
                    it.first.contains("C") -> 1
                    it.first.contains("GR") -> 2
                    it.first.contains("L") -> 3
                    it.first.contains("P") -> 4
                    it.first.contains("R") -> 5
                    it.first.contains("W") -> 6
                    else -> 0
                }
                SpecialEffect(tag, category, bitmap, it.first)
            }
            _effects.postValue(effects)
            _progressbar.postValue(false)
        }
    }

    fun obtainSpecial(path: String) = viewModelScope.launch(handler) {
        _progressbar.postValue(true)
        // Decodes the effect at full resolution, unlike the sampled previews.
        val bitmap = context.assets.open("$BlendLooks/$path").use { input ->
            BitmapFactory.decodeStream(input)
        }
        val paint = Paint()
        // Draws the effect into a new ARGB copy at alpha 200, so that transparency is stored in
        // the pixels that save later scales.
        paint.alpha = 200
        val special = Bitmap.createBitmap(
            bitmap.width,
            bitmap.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(special)
        canvas.drawBitmap(bitmap, 0f, 0f, paint)
        _specialBitmap.postValue(special)
        _progressbar.postValue(false)
    }

    fun save(origin: String, value: Float) = viewModelScope.launch(handler) {
        _progressbar.postValue(true)
        // Reads the last value set by obtainSpecial; until one has been delivered, the job posts a
        // message and stops.
        val specialBitmap = _specialBitmap.value
        if (specialBitmap == null) {
            _message.postValue("没有选择特效...")
            _progressbar.postValue(false)
            return@launch
        }
        val temp = BitmapFactory.decodeFile(origin)
        val bitmap = Bitmap.createBitmap(
            temp.width,
            temp.height,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        val paint = Paint()
        canvas.drawBitmap(temp, 0f, 0f, paint)
        // The effect bitmap already holds its alpha of 200, so the slider's value scales it as the
        // preview's view alpha does: 1 draws it as loaded and 0.5 at half.
        paint.alpha = (255 * value).roundToInt()
        // Stretches the effect to the origin's exact size with filtering, so it covers the whole
        // photo.
        val scaled = Bitmap.createScaledBitmap(
            specialBitmap,
            temp.width,
            temp.height,
            true
        )
        canvas.drawBitmap(scaled, 0f, 0f, paint)
        val file = createExternalCachePNG(context)
        FileOutputStream(file).use { out ->
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
        }
        // Observers get the absolute path of the written PNG only after the file stream is closed.
        _save.postValue(file.absolutePath)
        _progressbar.postValue(false)
    }
}
