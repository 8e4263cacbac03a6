/*
 * Drives the pixel effect editor: the user adds circle, diamond or square shapes from a popup
 * menu, picks one, and tunes it with four sliders. The adapter's current list holds every shape.
 * Each edit pushes that whole list to the view model, whose effect bitmap replaces the displayed
 * image. The progress flag blocks user input while work runs. The save result either opens the
 * preview screen or hands an Action back to the previous back stack entry and pops this screen.
 */
package com.selvarex.ps.ui.pixel

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.PopupMenu
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager

import coil.load
import coil.request.ImageRequest
import coil.request.SuccessResult

import com.velrinex.picture.pixel.PixelLayer
import com.google.android.material.slider.Slider
import com.google.android.material.transition.MaterialContainerTransform
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.databinding.PixelFragmentBinding
import com.selvarex.ps.ui.edit.Action
import com.selvarex.ps.util.slideInFromAbove
import com.selvarex.ps.util.slideInFromBelow
import com.selvarex.ps.util.switchUserInteraction

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class PixelFragment : Hilt_PixelFragment(),
    View.OnClickListener,
    Slider.OnChangeListener,
    PixelShapeAdapter.PixelShapeClickListener,
    PopupMenu.OnMenuItemClickListener {

    /**
     * Set in onCreateView before any observer or view setup runs, so it must not be touched
     * earlier.
     */
    private lateinit var _binding: PixelFragmentBinding

    private val args: PixelFragmentArgs by navArgs()
    private val _viewModel: PixelViewModel by viewModels()

    // Save value already used to open the preview; a redelivery to a new view is ignored.
    private var handledSave: Any? = null

    /**
     * Lives as long as the fragment rather than the view, so added shapes survive view recreation;
     * its currentList is what save and applyPixelShapeList receive.
     */
    private val pixelAdapter =PixelShapeAdapter(this)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = PixelFragmentBinding.inflate(inflater, container, false)
        this._binding = binding

        binding.setClickListener(this)
        binding.setSliderChangeListener(this)

        // Observers are attached before initialView starts pixelation, so the first effect and
        // progress values reach the view.
        _viewModel.apply {
            initialObserve()
        }
        initialView()

        return binding.root
    }

    private fun PixelViewModel.initialObserve() {
        effect.observe(viewLifecycleOwner, {
            _binding.image.setImageBitmap(it)
        })

        progressbar.observe(viewLifecycleOwner, {
            // While true, interaction is switched off for the whole fragment until a false value
            // or onDestroy turns it back on.
            if (it) {
                _binding.progressbar.show()
                this@PixelFragment.switchUserInteraction(false)
            } else {
                _binding.progressbar.hide()
                this@PixelFragment.switchUserInteraction(true)
            }
        })

        save.observe(viewLifecycleOwner,object : Observer<String> {
            override fun onChanged(cachePicture: String) {
                // singleFeature true goes forward to the preview with the image as shared element;
                // otherwise the saved path is returned under "origin" to the screen below.
                if (args.singleFeature) {
                    // === compares identity, so a later save whose path text is equal still
                    // navigates.
                    if (cachePicture === handledSave) return
                    handledSave = cachePicture

                    val extras = FragmentNavigatorExtras(_binding.image to getString(R.string.shared_element))
                    findNavController().navigate(
                        MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture),
                        extras
                    )
                } else {
                    findNavController().previousBackStackEntry?.savedStateHandle?.set("origin", Action(cachePicture) )
                    findNavController().navigateUp()
                }
            }
        })
    }

    private fun initialView() {
        // The enter transition waits until the Coil load below succeeds or 1000 ms pass, whichever
        // is first.
        postponeEnterTransition(1000, TimeUnit.MILLISECONDS)
        sharedElementEnterTransition =
            MaterialContainerTransform().apply {
                duration = 400L
                scrimColor = Color.TRANSPARENT
            }

        // Starts pixelation of the source file; the result arrives through effect.
        _viewModel.pixelated(args.origin)

        postponeEnterTransition(1000, TimeUnit.MILLISECONDS)
        // Only success starts the postponed transition; a failed load falls back to the timeout.
        _binding.image.load(File(args.origin)) {
            listener(object : ImageRequest.Listener {
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    startPostponedEnterTransition()
                }
            })
        }

        with(LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)) {
            _binding.shapeRecyclerView.layoutManager = this
        }

        _binding.shapeRecyclerView.adapter = pixelAdapter

        _binding.actionLayout.slideInFromAbove()
        _binding.controlLayout.slideInFromBelow()
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Saving needs both the source path and the full shape list.
            R.id.save -> _viewModel.save(args.origin, pixelAdapter.currentList)
            R.id.close -> findNavController().navigateUp()
            R.id.add_shape -> showShapePicker()
        }
    }

    private fun showShapePicker() {
        val popup = PopupMenu(requireContext(), _binding.addShape)
        popup.menuInflater.inflate(R.menu.menu_pixel_shapes, popup.menu)
        popup.setOnMenuItemClickListener(this@PixelFragment)
        popup.show()
    }

    override fun onValueChange(
        slider: Slider,
        value: Float,
        fromUser: Boolean
    ) {
        // Only user drags re-render; values set from code are skipped.
        if (!fromUser) return
        // All four sliders are read no matter which one moved, so the selected entry gets a full,
        // consistent set in one call.
        val resolution = _binding.resolutionSlier.value
        val pixelOffset = _binding.offsetSlier.value
        val shapeSize = _binding.sizeSlier.value
        val shapeAlpha = _binding.alphaSlier.value

        pixelAdapter.changeSelectedValue(resolution, pixelOffset, shapeSize, shapeAlpha)

        // Every drag step re-renders with the whole list, not just the changed entry.
        _viewModel.applyPixelShapeList(pixelAdapter.currentList)
    }

    override fun onPixelShapePicked(pixelShape: PixelShapeInfo) {
        // The slider group stays hidden until a shape is picked; the picked entry is handed to the
        // layout binding.
        _binding.sliderGroup.visibility = View.VISIBLE
        _binding.pixelInfo = pixelShape
    }

    override fun onMenuItemClick(item: MenuItem): Boolean  {
        // Any menu id other than the three shapes throws.
        val shape = when (item.itemId) {
            R.id.menu_circle -> {
                PixelLayer.Shape.Circle
            }
            R.id.menu_diamond -> {
                PixelLayer.Shape.Diamond
            }
            R.id.menu_square -> {
                PixelLayer.Shape.Square
            }
            else -> throw Throwable("has no shape")
        }
        // The new entry is built from its shape alone and then the whole list is re-rendered.
        pixelAdapter.addItem(PixelShapeInfo(shape))
        _viewModel.applyPixelShapeList(pixelAdapter.currentList)
        return true
    }

    override fun onDestroy() {
        // Restores input if the fragment is destroyed while progress still had it disabled.
        this@PixelFragment.switchUserInteraction(true)
        super.onDestroy()
    }
}
