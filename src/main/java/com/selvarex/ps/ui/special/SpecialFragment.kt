/*
 * Shows an origin image under a horizontal list of effects, and lets the user blend a chosen
 * effect over it with a slider. SpecialViewModel's LiveData drives the screen. The effect list
 * fills the adapter and builds the tabs once, progress blocks touch input, a new bitmap replaces
 * the overlay, and a save result either opens the preview screen or is returned to the previous
 * back-stack entry. Tabs and list follow each other, guarded by a flag that is set only while the
 * user drags. The enter transition waits for the origin image load.
 */
package com.selvarex.ps.ui.special

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import coil.load

import com.google.android.material.tabs.TabLayout
import com.google.android.material.transition.MaterialContainerTransform
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.databinding.SpecialFragmentBinding
import com.selvarex.ps.ui.edit.Action
import com.selvarex.ps.util.slideInFromAbove
import com.selvarex.ps.util.slideInFromBelow
import com.selvarex.ps.util.switchUserInteraction

import dagger.hilt.android.AndroidEntryPoint

import java.io.File

import mu.KotlinLogging

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class SpecialFragment : Hilt_SpecialFragment(), View.OnClickListener, SpecialAdapter.SpecialClickListener {
    /**
     * Assigned in onCreateView before initialView runs, and reassigned for every new view, so
     * reading it before the first onCreateView throws.
     */
    private lateinit var _binding: SpecialFragmentBinding
    private val logger = KotlinLogging.logger { }
    private val args: SpecialFragmentArgs by navArgs()
    private val _viewModel by viewModels<SpecialViewModel>()

    // Save value already used to open the preview; a redelivery to a new view is ignored.
    private var handledSave: Any? = null
    /**
     * Kept at fragment level, so it outlives view recreation, and the effects observer resubmits
     * its list to each new RecyclerView.
     */
    private val specialAdapter = SpecialAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SpecialFragmentBinding.inflate(inflater, container, false)
        _binding.setClickListener(this)
        initialView()

        return _binding.root
    }

    private fun initialView() {
        // Only starts the request; the result arrives through the effects LiveData observed below.
        _viewModel.obtainEffects(args.origin)

        _binding.originImage.load(File(args.origin)) {
            listener(onSuccess = { _, _ ->
                startPostponedEnterTransition()
            }, onError = { _, _ ->
                startPostponedEnterTransition()
            })
        }
        // The enter transition is held until Coil's load of the origin image ends (see its
        // listeners above), so the shared-element animation runs with the picture in place.
        postponeEnterTransition()
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            duration = 400L
            scrimColor = Color.TRANSPARENT
        }

        _binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(
                requireContext(),
                LinearLayoutManager.HORIZONTAL,
                false
            )
            adapter = specialAdapter
        }
        // The slider value is used directly as the overlay's alpha, so 0.5 shows the effect half
        // transparent over the origin and 1 covers it fully.
        _binding.slider.addOnChangeListener { _, value, _ ->
            _binding.specialImage.alpha = value
        }

        _viewModel.run {
            message.observe(viewLifecycleOwner) { message ->
                Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
            }
            progressbar.observe(viewLifecycleOwner) {
                // Touch input is blocked for as long as progress is true and restored when it
                // turns false.
                switchUserInteraction(!it)
                if (it) _binding.progressbar.show()
                else _binding.progressbar.hide()
            }
            effects.observe(viewLifecycleOwner) {
                specialAdapter.submitList(it)
                // Tabs are built only while the tab layout is empty, so a repeated delivery to the
                // same view doesn't add a second set.
                if (_binding.tabLayout.tabCount == 0) setupTabLayout()
                _binding.controlLayout.apply {
                    isVisible = true
                    slideInFromBelow()
                }
            }
            specialBitmap.observe(viewLifecycleOwner) {
                // Each new effect bitmap starts fully opaque, whatever the slider was left at for
                // the previous effect.
                _binding.slider.value = 1f
                _binding.specialImage.alpha = 1f
                _binding.specialImage.setImageBitmap(it)
            }
            save.observe(viewLifecycleOwner) {
                if (args.singleFeature) {
                    // LiveData hands its last value to each new observer, for example when this
                    // view is recreated on return from the preview, so without this identity check
                    // the preview would open again.
                    if (it === handledSave) return@observe
                    handledSave = it

                    val extras = FragmentNavigatorExtras(
                        _binding.originImage to getString(R.string.shared_element)
                    )
                    findNavController().navigate(
                        MobileNavigationDirections.actionGlobalPreviewFragment(it),
                        extras
                    )
                } else {
                    // The previous destination reads the result under the "origin" key; if there
                    // is no previous entry, nothing is stored but navigateUp still runs.
                    findNavController().previousBackStackEntry?.savedStateHandle?.set(
                        "origin",
                        Action(it)
                    )
                    findNavController().navigateUp()
                }
            }
        }
        _binding.actionLayout.slideInFromAbove()
    }

    private fun setupTabLayout() {
        resources.getStringArray(R.array.special_titles).forEach {
            _binding.tabLayout.newTab().apply {
                text = it
                _binding.tabLayout.addTab(this)
            }
        }
        // True while the user drags the list, so list scrolling and tab selection don't drive each other
        var isUserScrolled = false

        _binding.tabLayout.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Selections made by the scroll listener during a drag are ignored here; otherwise
                // each one would smooth-scroll the list back against the user's drag.
                if (isUserScrolled) return
                specialAdapter.currentList.apply {
                    // Scrolls to the first effect belonging to the tab; if no effect has that
                    // tabIndex, nothing happens.
                    firstOrNull { it.tabIndex == tab.position }?.also {
                        _binding.recyclerView.smoothScrollToPosition(indexOf(it))
                    }
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
        })
        _binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                super.onScrolled(recyclerView, dx, dy)
                // Only scrolling that began with a drag updates the tabs, and that includes the
                // fling after it, since the flag is cleared only at IDLE. The smooth scroll
                // started by a tab tap is not followed.
                if (!isUserScrolled) return
                specialAdapter.currentList.apply {
                    val position = (recyclerView.layoutManager as LinearLayoutManager)
                        .findFirstCompletelyVisibleItemPosition()
                    // NO_POSITION comes back when no item is fully visible, for example on an
                    // empty list.
                    if (position == RecyclerView.NO_POSITION) return
                    val effect = get(position)
                    if (effect.tabIndex != _binding.tabLayout.selectedTabPosition) {
                        // getTabAt returns null for an out-of-range tabIndex, so such an effect
                        // selects no tab.
                        _binding.tabLayout.getTabAt(effect.tabIndex)?.select()
                    }
                }
            }

            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                when (newState) {
                    RecyclerView.SCROLL_STATE_DRAGGING -> {
                        isUserScrolled = true
                    }
                    RecyclerView.SCROLL_STATE_IDLE -> {
                        isUserScrolled = false
                    }
                    else -> {
                    }
                }
            }
        })
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.save -> {
                // The current slider value is passed along with the origin path, so the saved
                // result uses the opacity the user sees.
                _viewModel.save(args.origin, _binding.slider.value)
            }
            R.id.close -> {
                findNavController().navigateUp()
            }
            else -> {
            }
        }
    }

    override fun onSpecialPicked(specialEffect: SpecialEffect) {
        // The slider is hidden until the first effect is picked.
        _binding.slider.isVisible = true
        _viewModel.obtainSpecial(specialEffect.path)
    }

    override fun onDestroy() {
        // Restores touch input in case the fragment is destroyed while progress is still true.
        switchUserInteraction(true)
        super.onDestroy()
    }
}
