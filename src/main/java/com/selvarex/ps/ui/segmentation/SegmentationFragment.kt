/*
 * Shows the picture at the path passed in as an argument and asks SegmentationViewModel to segment
 * it, then lets the user pick a replacement background from a horizontal list. The fragment only
 * observes the view model's LiveData. A progress flag shows or hides the spinner and toggles user
 * interaction. Both the segmentation and background bitmaps are drawn into the same image view. A
 * save value either opens the preview screen or hands the result back to the previous screen.
 */
package com.selvarex.ps.ui.segmentation

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import com.google.android.material.transition.MaterialContainerTransform
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.databinding.SegmentationFragmentBinding
import com.selvarex.ps.ui.edit.Action
import com.selvarex.ps.util.slideInFromBelow
import com.selvarex.ps.util.switchUserInteraction
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class SegmentationFragment : Hilt_SegmentationFragment(),
    View.OnClickListener,
    BackgroundAdapter.PickedBackgroundListener {

    private lateinit var _binding: SegmentationFragmentBinding
    private val args: SegmentationFragmentArgs by navArgs()
    private val _viewModel: SegmentationViewModel by viewModels()

    // Save value already used to open the preview; a redelivery to a new view is ignored.
    private var handledSave: Any? = null
    /**
     * Created once per fragment instance, so it outlives view recreation. The fragment itself is
     * its pick listener.
     */
    private val backgroundAdapter = BackgroundAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A new binding is inflated on every onCreateView. The binding's clickListener variable
        // routes the close and save clicks to onClick.
        _binding = SegmentationFragmentBinding.inflate(inflater, container, false).apply {
            clickListener = this@SegmentationFragment
        }

        initialView()
        return _binding.root
    }

    private fun initialView() {
        // 初始相关设置
        postponeEnterTransition(1000, TimeUnit.MILLISECONDS)
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            duration = 400L
            scrimColor = Color.TRANSPARENT
        }
        _binding.image.load(File(args.origin)) {
            listener(onSuccess = { _, _ ->
                startPostponedEnterTransition()
            })
        }

        // 后景图列表
        _binding.backgroundRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = backgroundAdapter
        }

        // 加载中
        _viewModel.progressbar.observe(viewLifecycleOwner, Observer {
            switchUserInteraction(!it)

            if (it) {
                _binding.progressbar.show()
            } else {
                _binding.progressbar.hide()
            }
        })
        _viewModel.backgrounds.observe(viewLifecycleOwner, Observer {
            initialBackgrounds(it)
        })
        // This observer and the background observer below write to the same view, so whichever
        // bitmap is emitted last is the one shown.
        _viewModel.segmentationBitmap.observe(viewLifecycleOwner, Observer {
            _binding.image.setImageBitmap(it)
        })
        _viewModel.backgroundBitmap.observe(viewLifecycleOwner, Observer {
            _binding.image.setImageBitmap(it)
        })
        // The save value is used as the navigation argument in the single-feature case, or wrapped
        // in an Action for the caller otherwise.
        _viewModel.save.observe(viewLifecycleOwner, Observer {
            if (args.singleFeature) {
                // LiveData hands its last value to each new observer. Without this identity check,
                // coming back from the preview would recreate the view and navigate to the preview
                // again.
                if (it === handledSave) return@Observer
                handledSave = it

                val extras = FragmentNavigatorExtras(_binding.image to getString(R.string.shared_element))
                findNavController().navigate(
                    MobileNavigationDirections.actionGlobalPreviewFragment(it),
                    extras
                )
            } else {
                // The previous screen reads its result from its own saved state under the key
                // "origin".
                findNavController().previousBackStackEntry?.savedStateHandle?.set("origin", Action(it))
                findNavController().navigateUp()
            }
        })

        // This runs every time a view is created, so segmentation restarts after view recreation.
        _viewModel.processSegmentation(args.origin)
    }

    private fun initialBackgrounds(backgrounds: List<Pair<String, Bitmap>>) {
        backgroundAdapter.submitList(backgrounds)
        // The control layout only slides in once the background list has arrived.
        slideInFromBelow(_binding.controlLayout)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.close -> findNavController().navigateUp()
            // The save result arrives asynchronously through the save LiveData observed above.
            R.id.save -> _viewModel.save()
        }
    }

    override fun onBackPicked(pair: Pair<String, Bitmap>) {
        // Only the pair's string is passed to the view model. The bitmap is used for display in
        // the list alone.
        _viewModel.updateBackground(pair.first)
    }

    override fun onDestroy() {
        // Interaction is restored here in case the fragment is destroyed while progress had it
        // switched off.
        switchUserInteraction(true)
        super.onDestroy()
    }

}
