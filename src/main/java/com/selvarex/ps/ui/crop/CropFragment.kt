/*
 * Loads the image file named by the navigation argument into a crop view, lets the user rotate it
 * and pick an aspect ratio, then crops and saves it as a PNG. Creating the view postpones the
 * shared-element enter transition, and the image load listener resumes it. Clicks reach onClick
 * through the binding, and ratio choices arrive from the adapter through onRatioPicked. After a
 * successful save, the singleFeature argument decides the next step: open the preview screen, or
 * hand the result back to the previous back stack entry and return.
 */
package com.selvarex.ps.ui.crop

import android.content.res.Resources
import android.graphics.Bitmap.CompressFormat.PNG
import android.graphics.Color.TRANSPARENT
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.OnClickListener
import android.view.ViewGroup
import android.widget.Toast
import android.widget.Toast.LENGTH_SHORT
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager.HORIZONTAL
import com.velrinex.picture.crop.TransformImageView.TransformImageListener
import com.velrinex.picture.crop.callback.BitmapCropCallback
import com.velrinex.picture.crop.widget.HorizontalProgressWheelView.ScrollingListener
import com.google.android.material.transition.MaterialContainerTransform
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.databinding.CropFragmentBinding
import com.selvarex.ps.ui.crop.CropRatioAdapter.RatioListener
import com.selvarex.ps.ui.edit.Action
import com.selvarex.ps.util.fadeIn
import com.selvarex.ps.util.slideInFromAbove
import com.selvarex.ps.util.slideInFromBelow
import com.selvarex.ps.util.switchUserInteraction
import dagger.hilt.android.AndroidEntryPoint
import mu.KotlinLogging
import java.io.File
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class CropFragment : Hilt_CropFragment(), RatioListener, OnClickListener {
    /**
     * Assigned in onCreateView, and every listener and callback reads it, so none of them may run
     * before the view exists.
     */
    private lateinit var _binding: CropFragmentBinding

    /**
     * Handed to the ratio adapter in initialView; the ratioX of the chosen entry selects the crop
     * mode in onRatioPicked.
     */
    @Inject
    lateinit var ratios: List<CropRatio>

    private val logger = KotlinLogging.logger {}

    private val args: CropFragmentArgs by navArgs()

    private val ratioAdapter: CropRatioAdapter = CropRatioAdapter(this)

    /**
     * On success it resumes the postponed transition, hides the progress bar and fades the crop
     * view in. On failure it hides the progress bar and shows a toast, leaving the transition to
     * the postpone timeout.
     */
    private val transformListener = object : TransformImageListener {
        override fun onLoadComplete() {
            startPostponedEnterTransition()
            _binding.progressbar.hide()
            _binding.cropView.fadeIn()
        }

        override fun onLoadFailure(e: Exception) {
            Toast.makeText(requireContext(), "Image load failure...", LENGTH_SHORT).show()
            logger.error { e.stackTraceToString() }
            _binding.progressbar.hide()
        }

        override fun onRotate(currentAngle: Float) {
            // For example, an angle of 12.345 shows as "12.3°", with the decimal separator of the
            // default locale.
            _binding.rotate.text = String.format(Locale.getDefault(), "%.1f°", currentAngle)
        }

        override fun onScale(currentScale: Float) {

        }
    }

    /**
     * Links the horizontal wheel to rotation: a scroll start cancels running animations, each
     * scroll step rotates the image, and a scroll end refits the image to the crop bounds.
     */
    private val onHorizontalProgressListener = object : ScrollingListener {
        override fun onScrollEnd() {
            _binding.cropView.cropImageView.setImageToWrapCropBounds()
        }

        override fun onScroll(delta: Float, totalDistance: Float) {
            // With a coefficient of 42, a scroll delta of 84 rotates the image by 2.
            _binding.cropView.cropImageView.postRotate(delta / ROTATE_WIDGET_SENSITIVITY_COEFFICIENT)
        }

        override fun onScrollStart() {
            _binding.cropView.cropImageView.cancelAllAnimations()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CropFragmentBinding.inflate(inflater, container, false)
        _binding.clickListener = this
        // The same name is used for the navigator extras in saveImage, so the container transform
        // can match the view on both screens.
        _binding.cropView.cropImageView.transitionName = getString(R.string.shared_element)
        initialView()
        return _binding.root
    }

    private fun initialView() {
        // Waits up to 1000 ms for onLoadComplete before the enter transition runs anyway.
        postponeEnterTransition(1000, TimeUnit.MILLISECONDS)
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            duration = 400
            scrimColor = TRANSPARENT
        }
        with(_binding.cropView) {
            // 1 = 自由裁剪
            overlayView.setFreestyleCropMode(1)
            // args.origin is treated as a local file path.
            cropImageView.setImageUri(Uri.fromFile(File(args.origin)), null)
            cropImageView.setTransformImageListener(transformListener)
        }

        _binding.ratioRecyclerView.run {
            layoutManager = LinearLayoutManager(requireContext(), HORIZONTAL, false)
            adapter = ratioAdapter
            ratioAdapter.submitList(ratios)
        }

        _binding.actionLayout.run {
            slideInFromAbove()
        }
        _binding.controlLayout.run {
            slideInFromBelow()
        }
        _binding.horizontalProgress.setScrollingListener(onHorizontalProgressListener)
    }

    override fun onClick(v: View) {
        when (v.id) {
            //重置旋转
            R.id.cancel_dress -> {
                _binding.cropView.cropImageView.apply {
                    // Rotating by the negative of the current angle brings the total back to 0;
                    // for example, at 37.5 it rotates by -37.5. The image is then refitted to
                    // cover the crop bounds.
                    postRotate(-currentAngle)
                    setImageToWrapCropBounds()
                }
            }
            //正确
            R.id.save -> saveImage()
            //关闭
            R.id.close -> findNavController().navigateUp()
            //左旋转
            R.id.rotate_90_angle -> {
                _binding.cropView.cropImageView.run {
                    // Each press adds -90 to the current angle, so four presses return to the
                    // starting angle.
                    postRotate(-90F)
                    setImageToWrapCropBounds()
                }
            }
        }
    }

    private fun saveImage() {
        // Blocks input and shows progress while the crop runs; both callbacks below undo this.
        switchUserInteraction(false)
        _binding.progressbar.show()
        with(_binding.cropView) {
            cropImageView.cropAndSaveImage(PNG, 100, object :
                BitmapCropCallback {
                override fun onBitmapCropped(
                    resultUri: Uri,
                    offsetX: Int,
                    offsetY: Int,
                    imageWidth: Int,
                    imageHeight: Int
                ) {
                    logger.info { resultUri.path }
                    _binding.progressbar.hide()
                    switchUserInteraction(true)
                    if (args.singleFeature) {
                        // With a null path the screen stays put, though input has already been
                        // re-enabled.
                        val result = resultUri.path ?: return
                        val extras = FragmentNavigatorExtras(
                            _binding.cropView.cropImageView to getString(R.string.shared_element)
                        )
                        findNavController().navigate(
                            MobileNavigationDirections.actionGlobalPreviewFragment(result),
                            extras
                        )
                    } else {
                        //直接回到Edit
                        findNavController().previousBackStackEntry
                            ?.savedStateHandle
                            .apply {
                                // The result is stored under "origin" as an Action wrapping the
                                // path. With no previous entry nothing is stored, but navigateUp
                                // still runs.
                                resultUri.path?.let {
                                    this?.set("origin", Action(it))
                                }
                            }
                        findNavController().navigateUp()
                    }
                }

                // Restores input and hides progress but stays on this screen, so the user can
                // retry.
                override fun onCropFailure(t: Throwable) {
                    switchUserInteraction(true)
                    logger.error { t.stackTraceToString() }
                    Toast.makeText(requireContext(), "Image save failure.", LENGTH_SHORT).show()
                    _binding.progressbar.hide()
                }
            })
        }
    }

    /**
     * Negative ratioX values act as markers: -3 is freestyle, -1 uses the screen's aspect, and -2
     * uses the image view's own aspect. Any other value divides ratioX by ratioY.
     */
    override fun onRatioPicked(ratio: CropRatio) {
        with(_binding.cropView) {
            // 1 = 自由裁剪, 0 = 固定比例
            when (ratio.ratioX) {
                -3 -> overlayView.setFreestyleCropMode(1)
                -1 -> {
                    overlayView.setFreestyleCropMode(0)
                    // For example, a 1080x2400 display gives a target ratio of 0.45.
                    overlayView.setTargetAspectRatio(
                        Resources.getSystem().displayMetrics.run { widthPixels / heightPixels.toFloat() })
                }
                -2 -> {
                    overlayView.setFreestyleCropMode(0)
                    // Uses the laid-out size of the view; for example, 1080x1350 gives 0.8.
                    overlayView.setTargetAspectRatio(cropImageView.width / cropImageView.height.toFloat())
                }
                else -> {
                    overlayView.setFreestyleCropMode(0)
                    // Converting ratioY to a float avoids integer division: a 4:3 entry gives
                    // 1.333 rather than 1.
                    overlayView.setTargetAspectRatio(ratio.ratioX / ratio.ratioY.toFloat())
                }
            }
        }
    }

    companion object {
        /**
         * The divisor that turns wheel scroll deltas into rotation amounts in onScroll.
         */
        const val ROTATE_WIDGET_SENSITIVITY_COEFFICIENT = 42
    }
}
