/*
 * Hosts the photo editing screen, where the current photo path lives in EditViewModel and every
 * change to it is loaded into the image view through Coil. Undo and redo buttons follow the view
 * model's enable pair, and the save button opens the preview with the current path. Tapping a
 * feature opens its sub-editor with the current path and the image as a shared element. A result
 * comes back as an Action stored under ORIGIN in this back stack entry's saved state and is passed
 * to updatePhoto. Back presses and the close button ask for confirmation before leaving.
 */
package com.selvarex.ps.ui.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import coil.Coil
import coil.request.ImageRequest
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.databinding.EditFragmentBinding
import com.selvarex.ps.ui.layer.Layer
import com.selvarex.ps.util.fadeIn
import com.selvarex.ps.util.slideInFromAbove
import com.selvarex.ps.util.slideInFromBelow
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class EditFragment : Hilt_EditFragment(), FeaturesAdapter.FeaturesListener, View.OnClickListener {

    companion object {
        /**
         * Key read from this entry's savedStateHandle for sub-editor results; it has the same name
         * as the navigation argument, so the handle can also hold the plain path.
         */
        const val ORIGIN = "origin"
    }

    /**
     * Injected list submitted as it is to the features adapter, so the strip shows items in list
     * order.
     */
    @Inject
    lateinit var editFeatures: List<EditFeatures>

    private val args: EditFragmentArgs by navArgs()

    private val viewModel: EditViewModel by viewModels()
    /**
     * Assigned in onCreateView and never cleared; every other method reads it after that point.
     */
    private lateinit var _binding: EditFragmentBinding
    private val featuresAdapter = FeaturesAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = EditFragmentBinding.inflate(inflater, container, false)
        // Both buttons stay disabled until doEnable emits its first pair.
        _binding.undo.isEnabled = false
        _binding.redo.isEnabled = false
        // Tied to viewLifecycleOwner, so it is removed with the view; since it is created enabled,
        // every back press shows the dialog instead of popping, and only the positive button
        // navigates up.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    MaterialAlertDialogBuilder(requireContext())
                        .setMessage(R.string.give_up_editing)
                        .setNegativeButton(R.string.cancel, null)
                        .setPositiveButton(R.string.quit) { _, _ ->
                            findNavController().navigateUp()
                        }
                        .show()
                }
            }
        )
        initialSubscribe()
        initialView()
        return _binding.root
    }

    private fun initialSubscribe() {
        viewModel.photo.observe(viewLifecycleOwner) { updatePhoto(it) }
        // The first value of the pair drives undo and the second drives redo.
        viewModel.doEnable.observe(viewLifecycleOwner) { pair ->
            _binding.undo.isEnabled = pair.first
            _binding.redo.isEnabled = pair.second
        }
        // Each emission of save shows a toast and then leaves this screen.
        viewModel.save.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), "已保存至相册...", Toast.LENGTH_SHORT).show()
            findNavController().navigateUp()
        }
    }

    private fun initialView() {
        // Holds the enter transition until Coil has loaded the photo into the image view. It is
        // resumed in that load's onSuccess or onError callback.
        postponeEnterTransition()
        _binding.setClickListener(this)
        // Seeds the view model with the navigation argument path; the photo observer then loads
        // it.
        viewModel.updatePhoto(args.origin)
        _binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            adapter = featuresAdapter
        }
        featuresAdapter.submitList(editFeatures)
    }

    override fun onClick(view: View) {
        when (view.id) {
            // Goes through the activity's back dispatcher, so it reaches the same confirmation
            // dialog as a back press.
            R.id.close -> requireActivity().onBackPressed()
            R.id.undo -> viewModel.undo()
            R.id.redo -> viewModel.redo()
            // Opens the preview with the path that is current at the time of the tap.
            R.id.save -> findNavController().navigate(
                MobileNavigationDirections.actionGlobalPreviewFragment(viewModel.obtainCurrent())
            )
        }
    }

    /**
     * Treats the string as a file path. Both listener callbacks resume the postponed transition,
     * so a failed load does not leave it held; only a successful load also fades the image in.
     */
    private fun updatePhoto(photo: String) {
        val imageView = _binding.image
        val file = File(photo)
        val coil = Coil.imageLoader(imageView.context)
        val request = ImageRequest.Builder(imageView.context)
            .data(file)
            .target(imageView)
            .listener(
                onError = { _, _ ->
                    startPostponedEnterTransition()
                },
                onSuccess = { _, _ ->
                    fadeIn(_binding.image)
                    startPostponedEnterTransition()
                }
            )
            .build()
        coil.enqueue(request)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        slideInFromAbove(_binding.actionLayout)
        slideInFromBelow(_binding.recyclerView)
        // Typed as Any because the key can also hold the String argument, which the check below
        // skips.
        findNavController().currentBackStackEntry
            ?.savedStateHandle
            ?.getLiveData<Any>(ORIGIN)
            ?.observe(viewLifecycleOwner) {
                // The handle also holds the nav argument "origin" (a path); only Actions count.
                if (it !is Action<*>) return@observe
                @Suppress("UNCHECKED_CAST")
                it as Action<String>
                // A non-null content is passed to updatePhoto, and the photo observer then reloads
                // the image; a null content is ignored.
                it.getContentIfNotHandled()?.let { photo -> viewModel.updatePhoto(photo) }
            }
    }

    override fun onFeaturesClick(features: EditFeatures) {
        // Maps the image view to the shared element transition name, so it animates into the
        // sub-editor.
        val extras = FragmentNavigatorExtras(
            _binding.image to getString(R.string.shared_element)
        )
        // Each feature type chooses its destination with the current path; Brush, Text and Sticker
        // share one layer destination and differ only in the Layer value passed.
        val directions = when (features.features) {
            FeaturesType.Filter -> EditFragmentDirections.actionEditFragmentToFilterFragment(
                viewModel.obtainCurrent()
            )
            FeaturesType.Crop -> EditFragmentDirections.actionEditFragmentToCropFragment(
                viewModel.obtainCurrent()
            )
            FeaturesType.Special -> EditFragmentDirections.actionEditFragmentToSpecialFragment(
                viewModel.obtainCurrent()
            )
            FeaturesType.Adjust -> EditFragmentDirections.actionEditFragmentToAdjustFragment(
                viewModel.obtainCurrent()
            )
            FeaturesType.Pixel -> EditFragmentDirections.actionEditFragmentToPixelFragment(
                viewModel.obtainCurrent()
            )
            FeaturesType.Brush -> EditFragmentDirections.actionEditFragmentToLayerFragment(
                viewModel.obtainCurrent(), Layer.Brush
            )
            FeaturesType.Text -> EditFragmentDirections.actionEditFragmentToLayerFragment(
                viewModel.obtainCurrent(), Layer.Text
            )
            FeaturesType.Sticker -> EditFragmentDirections.actionEditFragmentToLayerFragment(
                viewModel.obtainCurrent(), Layer.Sticker
            )
            FeaturesType.Thin -> EditFragmentDirections.actionEditFragmentToThinFragment(
                viewModel.obtainCurrent()
            )
            FeaturesType.Cartoon -> EditFragmentDirections.actionEditFragmentToCartoonFragment(
                viewModel.obtainCurrent()
            )
            FeaturesType.Style -> EditFragmentDirections.actionEditFragmentToStyleFragment(
                viewModel.obtainCurrent()
            )
            FeaturesType.Segmentation -> EditFragmentDirections.actionEditFragmentToSegmentationFragment(
                viewModel.obtainCurrent()
            )
            FeaturesType.CutOut -> EditFragmentDirections.actionEditFragmentToCutOutFragment(
                viewModel.obtainCurrent()
            )
            // All has no destination, so selecting it throws.
            FeaturesType.All -> throw Throwable("Picker All Feature")
        }
        findNavController().navigate(directions, extras)
    }
}
