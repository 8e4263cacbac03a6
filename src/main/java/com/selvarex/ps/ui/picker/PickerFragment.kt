/*
 * Shows the device's photos from PickerViewModel in a three-column grid and, when the adapter
 * reports a pick, navigates on to an editing screen. The navigation arguments steer the flow:
 * pickCount goes to PickerPictureAdapter, feature chooses the destination for a single picture,
 * and the splicing values are passed on when several pictures are picked. The view binding exists
 * only between onCreateView and onDestroyView, so every helper that reads it must run within that
 * span. After a single-pick navigation, false is passed to switchUserInteraction, and true is
 * passed again in onDestroy.
 */
package com.selvarex.ps.ui.picker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.GridLayoutManager
import com.velrinex.defray.Defray
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.material.transition.MaterialFadeThrough
import com.selvarex.ps.ad.AdManager
import com.selvarex.ps.databinding.PickerFragmentBinding
import com.selvarex.ps.ui.edit.FeaturesType
import com.selvarex.ps.ui.layer.Layer
import com.selvarex.ps.util.runWithFreeTimes
import com.selvarex.ps.util.screenWidthX
import com.selvarex.ps.util.switchUserInteraction
import com.selvarex.ps.util.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class PickerFragment : Hilt_PickerFragment(), PicturePickerListener {

    /**
     * Non-null only from onCreateView until onDestroyView; the helpers read it with !! and would
     * throw if called outside that span.
     */
    private var _binding: PickerFragmentBinding? = null

    private val viewModel: PickerViewModel by viewModels()
    private val args: PickerFragmentArgs by navArgs()
    /**
     * Lazy, so args are read only on first use, after the fragment has its arguments; the adapter
     * belongs to the fragment, so one instance is reused if the view is recreated.
     */
    private val adapter: PickerPictureAdapter by lazy {
        PickerPictureAdapter(this, args.pickCount)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PickerFragmentBinding.inflate(inflater, container, false)
        val binding = _binding!!

        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }

        // Observed with the view lifecycle so updates stop at onDestroyView; each emission reruns
        // the grid setup and resubmits the whole list.
        viewModel.photos.observe(viewLifecycleOwner) { photos ->
            initialRecyclerView(photos)
        }

        initialAdView()

        return binding.root
    }

    // Banner ad is only shown when the pay switch is on.
    private fun initialAdView() {
        if (Defray.obtainPaySwitch()) {
            val binding = _binding!!
            val adRequest = AdRequest.Builder().build()
            val adView = AdView(requireContext())
            // Adaptive banner height is computed for the current orientation from the width in
            // screenWidthX.
            val adaptiveAdSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(
                requireContext(),
                screenWidthX
            )

            adView.setAdSize(adaptiveAdSize)
            adView.adUnitId = AdManager.bannerAdUnitId

            // Inserted as child index 2, so binding.layout must already hold at least two children
            // at this point.
            binding.layout.addView(adView, 2)
            adView.loadAd(adRequest)
        }
    }

    private fun initialRecyclerView(photos: List<Picture>) {
        val binding = _binding!!
        // An empty list shows the empty hint and a toast and returns before any adapter is set, so
        // no pick callback can arrive.
        if (photos.isEmpty()) {
            binding.emptyHit.visibility = View.VISIBLE
            toast(this, "您的手机中没有照片哟，赶快去拍照吧~")
            return
        }

        binding.recyclerView.apply {
            // Three columns; the layout manager and adapter are assigned again on every call.
            layoutManager = GridLayoutManager(this@PickerFragment.context, 3)
            adapter = this@PickerFragment.adapter
        }

        adapter.submitList(photos)
    }

    /**
     * Called by the adapter for a single selection; the exit transition is set before navigating
     * so the 300 ms fade-through applies when this screen leaves.
     */
    override fun onSinglePicturePicker(picture: Picture) {
        exitTransition = MaterialFadeThrough().apply { duration = 300 }
        // Every editor gets the path plus true; Brush, Text and Sticker share the layer screen and
        // differ only by the Layer value, All goes to the general editor with the path alone, and
        // any other feature throws instead of navigating.
        val direction = when (args.feature) {
            FeaturesType.Filter -> PickerFragmentDirections.actionPickerFragmentToFilterFragment(
                picture.path, true
            )
            FeaturesType.Crop -> PickerFragmentDirections.actionPickerFragmentToCropFragment(
                picture.path,
                true
            )
            FeaturesType.Special -> PickerFragmentDirections.actionPickerFragmentToSpecialFragment(
                picture.path,
                true
            )
            FeaturesType.Adjust -> PickerFragmentDirections.actionPickerFragmentToAdjustFragment(
                picture.path,
                true
            )
            FeaturesType.Pixel -> PickerFragmentDirections.actionPickerFragmentToPixelFragment(
                picture.path,
                true
            )
            FeaturesType.Brush -> PickerFragmentDirections.actionPickerFragmentToLayerFragment(
                picture.path,
                Layer.Brush,
                true
            )
            FeaturesType.Text -> PickerFragmentDirections.actionPickerFragmentToLayerFragment(
                picture.path,
                Layer.Text,
                true
            )
            FeaturesType.Sticker -> PickerFragmentDirections.actionPickerFragmentToLayerFragment(
                picture.path,
                Layer.Sticker,
                true
            )
            FeaturesType.Thin -> PickerFragmentDirections.actionPickerFragmentToThinFragment(
                picture.path,
                true
            )
            FeaturesType.Cartoon -> PickerFragmentDirections.actionPickerFragmentToCartoonFragment(
                picture.path,
                true
            )
            FeaturesType.Style -> PickerFragmentDirections.actionPickerFragmentToStyleFragment(
                picture.path,
                true
            )
            FeaturesType.Segmentation -> PickerFragmentDirections.actionPickerFragmentToSegmentationFragment(
                picture.path,
                true
            )
            FeaturesType.CutOut -> PickerFragmentDirections.actionPickerFragmentToCutOutFragment(
                picture.path,
                true
            )
            FeaturesType.All -> PickerFragmentDirections.actionPickerFragmentToEditFragment(picture.path)
            else -> throw Throwable("Picked no feature...")
        }

        // Navigation and the interaction switch happen only inside the block handed to
        // runWithFreeTimes.
        runWithFreeTimes(this) {
            findNavController().navigate(direction)

            switchUserInteraction(this, false)
        }
    }

    /**
     * Passes args' type and theme id, a count taken from the size of the picked list, and the
     * paths in pick order as an array.
     */
    override fun onMultiplePicturePicked(pictures: List<Picture>) {
        findNavController().navigate(
            PickerFragmentDirections.actionPickerFragmentToSplicingFragment(
                splicType = args.splicType,
                splicCount = pictures.size,
                themeId = args.splicThemeId,
                pictures = pictures.map { it.path }.toTypedArray()
            )
        )
    }

    override fun onDestroyView() {
        // Detached because the adapter outlives the view through the lazy field and would
        // otherwise keep the old RecyclerView referenced.
        _binding?.recyclerView?.adapter = null
        _binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        // Turns interaction back on after it was switched off by a single-pick navigation; this
        // runs at fragment destruction, not when the view goes.
        switchUserInteraction(this, true)
        super.onDestroy()
    }

}
