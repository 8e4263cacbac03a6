/*
 * Adds face-based beauty edits to the basic edit scope: ML Kit detects faces in currentBitmap,
 * then lip or eyebrow contours of the first face become Compose paths scaled to imageIntSize.
 * beautyIdentifyFace must finish first, since both path builders return at once while
 * beautyFaceList is empty. beautyCancel clears the faces and paths.
 */
package com.evrimex.imageedit.edit.state.scope

import android.graphics.Bitmap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.unit.IntSize
import com.evrimex.imageedit.edit.state.ImageEditBasicScope
import com.evrimex.imageedit.edit.state.ProcessType
import com.google.mlkit.vision.common.InputImage
import com.google.mlkit.vision.face.Face
import com.google.mlkit.vision.face.FaceContour
import com.google.mlkit.vision.face.FaceDetector
import com.google.mlkit.vision.face.FaceDetectorOptions
import kotlinx.coroutines.launch

interface BeautyStateScope : ImageEditBasicScope {

    /**
     * Set true when detection finds no face or fails; nothing in this interface sets it back to
     * false.
     */
    var beautyNoFace: Boolean

    val beautyFaceList: MutableList<Face>

    val beautyFaceDetector: FaceDetector

    val imageIntSize: IntSize

    var beautyEyebrowPath: Path?

    var beautyLipPath: Path?

    fun beautyIdentifyFace() {
        // Rotation 0 treats the bitmap as upright; results arrive later through the listeners, so
        // beautyFaceList fills after this returns.
        beautyFaceDetector.process(InputImage.fromBitmap(currentBitmap, 0))
            .addOnSuccessListener {
                if (it.isEmpty()) beautyNoFace = true
                else beautyFaceList.addAll(it)
            }
            .addOnFailureListener {
                beautyNoFace = true
            }
    }

    fun getBeautyOptions(): FaceDetectorOptions {
        // Contour mode ALL supplies the lip and eyebrow points read below.
        return FaceDetectorOptions.Builder()
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setLandmarkMode(FaceDetectorOptions.LANDMARK_MODE_ALL)
            .setContourMode(FaceDetectorOptions.CONTOUR_MODE_ALL)
            .setClassificationMode(FaceDetectorOptions.CLASSIFICATION_MODE_ALL)
            .setMinFaceSize(0.15f)
            .enableTracking()
            .build()
    }

    fun beautyChangeLipColor() {
        // With no detected face, no coroutine starts and processing is left unchanged.
        val face = beautyFaceList.firstOrNull() ?: return
        rememberScope?.launch {
            processing = true
            // Maps bitmap pixels to imageIntSize, using width for both axes; e.g. bitmap width
            // 1080 shown at 540 gives 0.5, so point (400, 600) becomes (200, 300).
            val scale = imageIntSize.width.toFloat() / currentBitmap.width.toFloat()
            val path = Path()
            listOf(
                FaceContour.UPPER_LIP_TOP,
                FaceContour.UPPER_LIP_BOTTOM,
                FaceContour.LOWER_LIP_TOP,
                FaceContour.LOWER_LIP_BOTTOM
            ).forEach { faceContour ->
                val points = face.getContour(faceContour)?.points
                if (points.isNullOrEmpty()) return@forEach
                val point = points.first().run { Offset(x, y) * scale }
                // Each contour opens its own subpath, and the loop below also draws a zero-length
                // line back to the first point.
                path.moveTo(point.x, point.y)
                points.forEach {
                    val offset = Offset(it.x, it.y) * scale
                    path.lineTo(offset.x, offset.y)
                }
            }
            // If every contour is missing, the previous beautyLipPath is kept.
            if (!path.isEmpty) beautyLipPath = path
            processing = false
        }
    }

    fun beautyChangeEyebrowColor() {
        // Follows beautyChangeLipColor step for step, with the four eyebrow contours.
        val face = beautyFaceList.firstOrNull() ?: return
        rememberScope?.launch {
            processing = true
            val scale = imageIntSize.width.toFloat() / currentBitmap.width.toFloat()
            val path = Path()
            listOf(
                FaceContour.LEFT_EYEBROW_TOP,
                FaceContour.LEFT_EYEBROW_BOTTOM,
                FaceContour.RIGHT_EYEBROW_TOP,
                FaceContour.RIGHT_EYEBROW_BOTTOM
            ).forEach { faceContour ->
                val points = face.getContour(faceContour)?.points
                if (points.isNullOrEmpty()) return@forEach
                val point = points.first().run { Offset(x, y) * scale }
                path.moveTo(point.x, point.y)
                points.forEach {
                    val offset = Offset(it.x, it.y) * scale
                    path.lineTo(offset.x, offset.y)
                }
            }
            if (!path.isEmpty) beautyEyebrowPath = path
            processing = false
        }
    }

    fun beautyCancel() {
        beautyFaceList.clear()
        beautyLipPath = null
        beautyEyebrowPath = null
        processType = ProcessType.None
    }

    fun beautyCacheBitmap(): Bitmap {
        return currentBitmap
    }
}
