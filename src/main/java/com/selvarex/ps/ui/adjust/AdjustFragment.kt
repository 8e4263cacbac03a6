package com.selvarex.ps.ui.adjust

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.slider.Slider
import com.google.android.material.tabs.TabLayoutMediator
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.databinding.AdjustFragmentBinding
import com.selvarex.ps.ui.edit.Action
import com.velrinex.picture.adjust.ColorPalette
import dagger.hilt.android.AndroidEntryPoint
import jp.co.cyberagent.android.gpuimage.filter.GPUImageFilter

/**
 * Three tabs under the photo: the value filters, the blurs and the colour tint. Up to three
 * sliders above the tabs set the picked filter's values.
 */
@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AdjustFragment : Hilt_AdjustFragment(),
    View.OnClickListener,
    Slider.OnChangeListener,
    AdjustValueAdapter.ValueFilterListener,
    AdjustBlurFragment.BlurListener,
    ColorPalette.PickColorListener {

    private lateinit var _binding: AdjustFragmentBinding
    private val args: AdjustFragmentArgs by navArgs()
    private val viewModel: AdjustViewModel by viewModels()

    // Save value already used to open the preview; a redelivery to a new view is ignored.
    private var handledSave: Any? = null

    /** Set while a blur is picked: the sliders then set the blur's values. */
    private var blurPicked = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = AdjustFragmentBinding.inflate(inflater, container, false).apply {
            clickListener = this@AdjustFragment
            sliderListener = this@AdjustFragment
        }
        initialSubscribe()
        viewModel.setupData(args.origin)
        return _binding.root
    }

    private fun initialSubscribe() {
        viewModel.progressbar.observe(viewLifecycleOwner) {
            if (it) _binding.progressbar.show() else _binding.progressbar.hide()
        }
        viewModel.effectBitmap.observe(viewLifecycleOwner) {
            _binding.image.setImageBitmap(it)
        }
        viewModel.valueSliders.observe(viewLifecycleOwner) {
            _binding.sliderVisList = it
        }
        // The value tab needs the rendered filters, so the tabs are set up once they arrive.
        viewModel.valueFilterEffects.observe(viewLifecycleOwner) {
            if (_binding.viewPager.adapter == null) initialTabs(it)
        }
        viewModel.save.observe(viewLifecycleOwner) {
            if (args.singleFeature) {
                if (it === handledSave) return@observe
                handledSave = it

                val extras = FragmentNavigatorExtras(_binding.image to getString(R.string.shared_element))
                findNavController().navigate(
                    MobileNavigationDirections.actionGlobalPreviewFragment(it), extras
                )
            } else {
                findNavController().previousBackStackEntry?.savedStateHandle?.set("origin", Action(it))
                findNavController().navigateUp()
            }
        }
    }

    private fun initialTabs(valueFilters: List<AdjustFilter>) {
        val blurFragment = AdjustBlurFragment(this)
        val pages = listOf(AdjustValueFragment(valueFilters, this), blurFragment, AdjustColorFragment(this))
        _binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = pages.size
            override fun createFragment(position: Int): Fragment = pages[position]
        }
        _binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                if (pages[position] === blurFragment) blurFragment.onShow()
            }
        })
        val titles = resources.getStringArray(R.array.adjust_titles)
        TabLayoutMediator(_binding.tabLayout, _binding.viewPager) { tab, position ->
            tab.text = titles[position]
        }.attach()
    }

    override fun onValueFilterPicked(filter: AdjustFilter) {
        blurPicked = false
        viewModel.applyNormalFilter(filter)
    }

    override fun onBlurFilterPicked(index: Int) {
        blurPicked = true
        viewModel.applyBlurFilter(index)
        _binding.sliderVisList = blurSliders[index]
    }

    override fun onColorPicked(color: Int) {
        blurPicked = false
        // The tint has no values to slide.
        _binding.sliderVisList = listOf(null, null, null)
        viewModel.applySingleColorFilter(color)
    }

    override fun onValueChange(slider: Slider, value: Float, fromUser: Boolean) {
        // Values set by the binding (a newly picked filter's defaults) are not the user's.
        if (!fromUser) return
        if (blurPicked) {
            viewModel.applyBlurValue(_binding.slider0.value, _binding.slider1.value)
        } else {
            viewModel.applyNormalFilterValue(
                _binding.slider0.value, _binding.slider1.value, _binding.slider2.value
            )
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.close -> findNavController().navigateUp()
            R.id.save -> viewModel.save()
            // Back to the photo as it came: the plain filter changes nothing.
            R.id.recover -> onValueFilterPicked(AdjustFilter("", GPUImageFilter()))
        }
    }

    companion object {
        /**
         * The blurs' sliders, by the blur tab's index (gaussian, bilateral, crosshatch), each from
         * the filter's default: blur size, distance normalization, crosshatch spacing and line width.
         */
        private val blurSliders = listOf(
            listOf(ValueSlider("模糊", 0f, 4f, 1f), null, null),
            listOf(ValueSlider("距离", 1f, 16f, 8f), null, null),
            listOf(ValueSlider("间距", 0.01f, 0.1f, 0.03f), ValueSlider("线宽", 0.001f, 0.01f, 0.003f), null),
        )
    }
}
