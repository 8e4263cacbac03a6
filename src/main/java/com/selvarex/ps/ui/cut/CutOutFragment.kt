/*
 * Runs a cut-out editing screen: the view model loads the image named by the origin argument, and
 * the fragment shows it in the drawing view, slides in both toolbars and resumes the postponed
 * shared-element transition. Button clicks go through onClick to undo, redo, close or save. The
 * radio group switches the drawing view between auto clear, manual clear and zoom, and pan and
 * zoom gestures are on only while zoom is selected. When the view model emits a save result,
 * singleFeature decides whether the fragment opens the preview or hands the result back to the
 * previous screen.
 */
package com.selvarex.ps.ui.cut

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.velrinex.picture.cutout.DrawView
import com.google.android.material.transition.MaterialContainerTransform
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.databinding.CutOutFragmentBinding
import com.selvarex.ps.ui.edit.Action
import com.selvarex.ps.util.slideInFromAbove
import com.selvarex.ps.util.slideInFromBelow
import com.selvarex.ps.util.switchUserInteraction
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

/**
 * Serves as its own click listener, through the binding's clickListener variable, and as the radio
 * group's listener.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class CutOutFragment : Hilt_CutOutFragment(), View.OnClickListener, RadioGroup.OnCheckedChangeListener {
    /**
     * Valid only after onCreateView assigns it; every observer and listener reads views through
     * it.
     */
    private lateinit var _binding: CutOutFragmentBinding
    private val viewModel: CutOutViewModel by viewModels()

    // Save value already used to open the preview; a redelivery to a new view is ignored.
    private var handledSave: Any? = null
    private val args: CutOutFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The layout routes button clicks to onClick through this variable.
        _binding = CutOutFragmentBinding.inflate(inflater, container, false).apply {
            clickListener = this@CutOutFragment
        }

        // Must run after _binding is assigned, because it reads binding views and registers
        // observers on viewLifecycleOwner.
        initialView()

        return _binding.root
    }

    private fun initialView() {
        // The enter transition waits until the bitmap observer calls
        // startPostponedEnterTransition, or at most 1000 ms, so the container transform animates
        // onto a view that already shows the image.
        postponeEnterTransition(1000, TimeUnit.MILLISECONDS)

        sharedElementEnterTransition = MaterialContainerTransform().apply {
            duration = 400
            scrimColor = Color.TRANSPARENT
        }

        // 给定一张图片 显示图片内容。
        viewModel.bitmap.observe(viewLifecycleOwner) { bitmap ->
            _binding.drawView.setBitmap(bitmap)

            _binding.actionLayout.slideInFromAbove()
            _binding.controlLayout.slideInFromBelow()

            startPostponedEnterTransition()
        }

        viewModel.progressbar.observe(viewLifecycleOwner) { show ->
            if (show) {
                _binding.progressbar.show()
            } else {
                _binding.progressbar.hide()
            }
        }

        viewModel.save.observe(viewLifecycleOwner) { position ->
            if (args.singleFeature) {
                // The comparison is by identity, so only the exact object already handled is
                // skipped; a new save result that is equal to it still navigates.
                if (position === handledSave) return@observe
                handledSave = position

                val extras = FragmentNavigatorExtras(_binding.drawView to getString(R.string.shared_element))
                findNavController().navigate(
                    MobileNavigationDirections.actionGlobalPreviewFragment(position),
                    extras
                )
            } else {
                // The result is wrapped in Action and stored under the key origin in the previous
                // entry's saved state, so that screen can read it after navigateUp.
                findNavController().previousBackStackEntry?.savedStateHandle?.set("origin", Action(position))
                findNavController().navigateUp()
            }
        }

        // 给定一张图片，设置处理事件。
        bindCutout()

        // Loading starts only after every observer and the cut-out listeners are in place.
        viewModel.obtainBitmap(args.origin)
    }

    /**
     * Sets an initial stroke width of 15, which the slider later replaces. It passes the undo and
     * redo buttons and the progress bar to the drawing view, uses manual clear as the starting
     * action and keeps gestures off to match.
     */
    private fun bindCutout() {
        _binding.radioGroup.setOnCheckedChangeListener(this)

        _binding.drawView.apply {
            isDrawingCacheEnabled = true
            setStrokeWidth(15)
            setButtons(_binding.undo, _binding.redo)
            setLayerType(View.LAYER_TYPE_HARDWARE, null)
            setAction(DrawView.DrawViewAction.MANUAL_CLEAR)
            setLoadingModal(_binding.progressbar)
        }

        // 滑块改变事件
        _binding.slider.addOnChangeListener { s, value, b ->
            _binding.drawView.setStrokeWidth(value.toInt())
        }

        // 默认不活动缩放手势。
        deactivateGestureView()
    }

    /**
     * Called only from zoom mode. It enables pan, zoom and double tap, with a maximum zoom of 2,
     * an overzoom factor of 2 and no overscroll distance.
     */
    private fun activateGestureView() {
        _binding.gestureFrameLayout.controller
            .settings
            .setMaxZoom(2f)
            .setDoubleTapZoom(-1f)
            .setPanEnabled(true)
            .setZoomEnabled(true)
            .setDoubleTapEnabled(true)
            .setOverscrollDistance(0f, 0f);

        _binding.gestureFrameLayout.controller
            .settings
            .setOverzoomFactor(2f);
    }

    /**
     * Turns off pan, zoom and double tap but leaves the zoom limits set by activateGestureView
     * unchanged.
     */
    private fun deactivateGestureView() {
        _binding.gestureFrameLayout.controller
            .settings
            .setPanEnabled(false)
            .setZoomEnabled(false)
            .setDoubleTapEnabled(false)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> findNavController().navigateUp()
            R.id.redo -> _binding.drawView.redo()
            // The drawing view itself goes to the view model, and its result comes back through
            // the save observer.
            R.id.save -> viewModel.save(_binding.drawView)
            R.id.undo -> _binding.drawView.undo()
        }
    }

    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        // Each mode sets the drawing action first and then toggles gestures; a checked id that
        // matches none of the three changes nothing.
        when(checkedId) {
            R.id.auto_radio -> {
                _binding.drawView.setAction(DrawView.DrawViewAction.AUTO_CLEAR)
                deactivateGestureView()
            }
            R.id.manual_radio -> {
                _binding.drawView.setAction(DrawView.DrawViewAction.MANUAL_CLEAR)
                deactivateGestureView()
            }
            R.id.zoom_radio -> {
                _binding.drawView.setAction(DrawView.DrawViewAction.ZOOM)
                activateGestureView()
            }
        }
    }

    override fun onDestroy() {
        // Runs on every destroy, whichever way the screen was left, and before super.onDestroy.
        switchUserInteraction(true)
        super.onDestroy()
    }
}
