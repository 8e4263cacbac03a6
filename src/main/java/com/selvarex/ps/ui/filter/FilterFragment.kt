/*
 * Shows the original image, a horizontal strip of filter previews and an optional value slider,
 * all driven by FilterViewModel LiveData. Tapping a preview asks the view model for a filtered
 * bitmap, and dragging the slider pushes a new value. Save turns off input until the view model
 * sends a message or the fragment is destroyed. A saved result either opens the preview screen
 * with a shared-element transition or is handed back to the previous destination and popped.
 * Observers are registered before the view setup that starts loading.
 */
package com.selvarex.ps.ui.filter

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.transition.MaterialContainerTransform
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.databinding.FilterFragmentBinding
import com.selvarex.ps.ui.edit.Action
import com.selvarex.ps.util.slideInFromAbove
import com.selvarex.ps.util.slideInFromBelow
import com.selvarex.ps.util.switchUserInteraction
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class FilterFragment : Hilt_FilterFragment(), FilterEffectAdapter.FilterListener {
    private val viewModel: FilterViewModel by viewModels()

    // Save value already used to open the preview; a redelivery to a new view is ignored.
    private var handledSave: Any? = null
    private lateinit var _binding: FilterFragmentBinding
    private val args: FilterFragmentArgs by navArgs()
    /**
     * Built with this fragment as listener, so preview taps land in onFilterPicked; it lives
     * across views and is reattached in initialView.
     */
    private val effectAdapter: FilterEffectAdapter = FilterEffectAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FilterFragmentBinding.inflate(inflater, container, false)
        initialSubscribe()
        initialView()
        return _binding.root
    }

    private fun initialView() {
        _binding.image.load(File(args.origin)) {
            listener(
                onStart = {},
                onCancel = {},
                onSuccess = { _, _ ->
                    startPostponedEnterTransition()
                    slideInFromAbove(_binding.actionLayout)
                },
                onError = { _, _ ->
                    startPostponedEnterTransition()
                    slideInFromAbove(_binding.actionLayout)
                })
        }
        // The shared-element enter transition waits until the original image load finishes. The
        // onSuccess and onError callbacks above are what start it.
        postponeEnterTransition()
        val transform = MaterialContainerTransform()
        // The image grows into place over 400 ms with no scrim darkening the background.
        transform.duration = 400
        transform.scrimColor = Color.TRANSPARENT
        setSharedElementEnterTransition(transform)
        _binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        _binding.recyclerView.adapter = effectAdapter
        // Only user drags reach the view model, so the value the slider observer sets in code does
        // not echo back as an update.
        _binding.slider.addOnChangeListener { _, value, fromUser ->
            if (fromUser) {
                viewModel.updateFilterValue(value)
            }
        }
        _binding.close.setOnClickListener {
            findNavController().navigateUp()
        }
        _binding.save.setOnClickListener {
            viewModel.save()
            // Input stays off until a message arrives or the fragment is destroyed.
            switchUserInteraction(false)
        }
        // Starts loading filters for the original image path; the tiles arrive through effectList.
        viewModel.obtainFilters(args.origin)
    }

    private fun initialSubscribe() {
        viewModel.message.observe(viewLifecycleOwner) {
            // Any message turns input back on after a save turned it off.
            switchUserInteraction(true)
            Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT)
                .show()
        }
        viewModel.progressbar.observe(viewLifecycleOwner) {
            if (it) {
                _binding.progressbar.show()
            } else {
                _binding.progressbar.hide()
            }
        }
        viewModel.filterBitmap.observe(viewLifecycleOwner) {
            _binding.image.setImageBitmap(it)
        }
        viewModel.effectList.observe(viewLifecycleOwner) {
            effectAdapter.submitList(it)
            slideInFromBelow(_binding.recyclerView)
        }
        viewModel.slider.observe(viewLifecycleOwner) {
            // A null slider state hides the whole slider row.
            if (it == null) {
                _binding.sliderLayout.visibility = View.GONE
            } else {
                _binding.sliderLayout.visibility = View.VISIBLE
                _binding.slider.valueFrom = it.startValue
                _binding.slider.valueTo = it.endValue
                _binding.slider.value = it.value
            }
        }
        viewModel.save.observe(viewLifecycleOwner) {
            if (args.singleFeature) {
                // The check compares by identity, so the same save object redelivered to a
                // recreated view does not navigate a second time.
                if (it === handledSave) return@observe
                handledSave = it

                val extras =
                    FragmentNavigatorExtras(_binding.image to getString(R.string.shared_element))
                findNavController().navigate(
                    MobileNavigationDirections.actionGlobalPreviewFragment(
                        it
                    ), extras
                )
            } else {
                // The result is wrapped in Action and stored under "origin" in the previous
                // entry's saved state, which that screen can read after the pop.
                findNavController().previousBackStackEntry?.savedStateHandle?.set("origin", Action(it))
                findNavController().navigateUp()
            }
        }
    }

    override fun onFilterPicked(position: Int, filterInfo: FilterInfo) {
        // Only the filter index goes to the view model; the rendered image comes back through the
        // filterBitmap observer.
        viewModel.obtainFilterBitmap(filterInfo.filterIndex)
    }

    override fun onDestroy() {
        // Restores input in case a save was still pending when the fragment went away.
        switchUserInteraction(true)
        super.onDestroy()
    }
}
