/*
 * Shows the picture at the origin path, lets the user restyle it with one of the bundled style
 * images, and on save either opens a preview or hands the result back to the previous screen. A
 * tap on a thumbnail goes through onStylePicked to obtainStyleBitmap in the view model, and the
 * result arrives on contextStyle and replaces the displayed image. The save button calls save() in
 * the view model, and the picture arrives on the save LiveData, which drives navigation. The
 * progressbar LiveData blocks user input while work runs.
 */
package com.selvarex.ps.ui.style

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.Coil
import coil.request.ImageRequest
import coil.request.ErrorResult
import coil.request.SuccessResult
import com.google.android.material.transition.MaterialContainerTransform
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.databinding.StyleFragmentBinding
import com.selvarex.ps.ui.edit.Action
import com.selvarex.ps.util.slideInFromAbove
import com.selvarex.ps.util.slideInFromBelow
import com.selvarex.ps.util.switchUserInteraction
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(Fragment::class)
class StyleFragment : Hilt_StyleFragment(), StylesAdapter.StylePickListener, View.OnClickListener {

    private lateinit var _binding: StyleFragmentBinding
    private val args: StyleFragmentArgs by navArgs()
    private val _viewModel: StyleViewModel by viewModels()

    // Save value already used to open the preview; a redelivery to a new view is ignored.
    private var handledSave: Any? = null
    /**
     * Paths "styles/style0.jpg" through "styles/style25.jpg", with indices 0 to 25.
     */
    private val styles =
        List(26) { "styles/style$it.jpg" }
    /**
     * Created once per fragment instance, so it outlives each view created in onCreateView; this
     * fragment receives its picks.
     */
    private val stylesAdapter = StylesAdapter(this)


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StyleFragmentBinding.inflate(inflater, container, false)
        _binding.clickListener = this
        initialView()
        return _binding.root
    }

    /**
     * Initial subviews.
     */
    private fun initialView() {
        // If the origin image never loads, because onError and onCancel do nothing, the transition
        // still starts once the 1000 ms timeout passes.
        postponeEnterTransition(1000L, TimeUnit.MILLISECONDS)
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            duration = 400L
            scrimColor = Color.TRANSPARENT
        }
        Coil.imageLoader(_binding.image.context).enqueue(ImageRequest.Builder(_binding.image.context)
            .data(File(args.origin))
            .target(_binding.image)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {}

                override fun onCancel(request: ImageRequest) {}

                override fun onError(request: ImageRequest, result: ErrorResult) {}

                // Only a successful load starts the transition early and slides in the action
                // layout.
                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    startPostponedEnterTransition()
                    _binding.actionLayout.slideInFromAbove()
                }
            })
            .build())
        _viewModel.message.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // While the value is true, input is disabled and the bar is shown; false reverses both.
        _viewModel.progressbar.observe(viewLifecycleOwner) {
            switchUserInteraction(!it)
            if (it) _binding.progressbar.show() else _binding.progressbar.hide()
        }
        _binding.styleRecycler.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            adapter = stylesAdapter
        }
        stylesAdapter.submitList(styles)
        _binding.styleRecycler.slideInFromBelow()
        // Each style result replaces the image that Coil loaded from the origin file.
        _viewModel.contextStyle.observe(viewLifecycleOwner) { bitmap ->
            _binding.image.setImageBitmap(bitmap)
        }
        _viewModel.save.observe(viewLifecycleOwner) { picture ->
            if (args.singleFeature) {
                // LiveData hands its last value to an observer on a new view, for example after
                // returning from the preview, so without this identity check the same picture
                // would navigate again.
                if (picture === handledSave) return@observe
                handledSave = picture

                findNavController().navigate(
                    MobileNavigationDirections.actionGlobalPreviewFragment(picture),
                    FragmentNavigatorExtras(_binding.image to getString(R.string.shared_element))
                )
            } else {
                // The result goes back under the key "origin", wrapped in Action, on the previous
                // back stack entry, where the caller can read it before this screen is popped.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "origin",
                    Action(picture)
                )
                findNavController().navigateUp()
            }
        }
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.close -> findNavController().navigateUp()
            R.id.save -> _viewModel.save()
        }
    }

    /**
     * The style path is paired with the origin path, and the result comes back through
     * contextStyle.
     */
    override fun onStylePicked(style: String) {
        _viewModel.obtainStyleBitmap(args.origin, style)
    }

    override fun onDestroy() {
        // Re-enables input in case the fragment is destroyed while progress is still shown.
        switchUserInteraction(true)
        super.onDestroy()
    }
}
