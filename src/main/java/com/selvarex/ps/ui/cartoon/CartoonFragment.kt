/*
 * Shows the cartoon version of an image file that is passed as a navigation argument, and lets the
 * user save or close. The original file loads first and ends the postponed shared-element
 * transition; the view model's cartoon bitmap then replaces it. The progress observer blocks
 * touches while the work runs. On save, a single-feature run opens the preview; otherwise the
 * result goes back to the previous screen as an Action stored under "origin".
 */
package com.selvarex.ps.ui.cartoon

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs

import coil.Coil
import coil.request.ImageRequest
import coil.request.ErrorResult
import coil.request.SuccessResult

import com.google.android.material.transition.MaterialContainerTransform
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.databinding.CartoonFragmentBinding
import com.selvarex.ps.ui.edit.Action
import com.selvarex.ps.util.fadeIn
import com.selvarex.ps.util.slideInFromAbove
import com.selvarex.ps.util.switchUserInteraction

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class CartoonFragment : Hilt_CartoonFragment(), View.OnClickListener {

    private lateinit var _binding: CartoonFragmentBinding

    private val args: CartoonFragmentArgs by navArgs()

    private val viewModel: CartoonViewModel by viewModels()

    // Save value already used to open the preview; a redelivery to a new view is ignored.
    private var handledSave: Any? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = CartoonFragmentBinding.inflate(inflater, container, false)

        _binding.clickListener = this

        initialView()

        return _binding.root
    }

    private fun initialView() {
        // Waits up to one second for the original image to load before the shared-element
        // transition starts; onSuccess below releases it sooner.
        postponeEnterTransition(1000L, TimeUnit.MILLISECONDS)

        sharedElementEnterTransition = MaterialContainerTransform().apply {
            duration = 400L
            // A scrim colour of 0 is fully transparent, so the screen behind is not dimmed during
            // the morph.
            scrimColor = 0
        }

        // Touches are turned off while the progress bar shows and turned back on when it hides.
        viewModel.progressbar.observe(viewLifecycleOwner, Observer { show ->
            switchUserInteraction(this, !show)

            if (show) _binding.progressbar.show() else _binding.progressbar.hide()
        })

        val image = _binding.image
        val loader = Coil.imageLoader(image.context)
        val request = ImageRequest.Builder(image.context)
            .data(File(args.origin))
            .target(image)
            .listener(object : ImageRequest.Listener {
                override fun onStart(request: ImageRequest) {

                }

                override fun onCancel(request: ImageRequest) {

                }

                override fun onError(request: ImageRequest, result: ErrorResult) {

                }

                override fun onSuccess(request: ImageRequest, result: SuccessResult) {
                    startPostponedEnterTransition()
                }

            }).build()

        loader.enqueue(request)

        // Replaces the original image with the cartoon result and fades it in.
        viewModel.cartoonBitmap.observe(viewLifecycleOwner, Observer {
            image.setImageBitmap(it)

            _binding.image.fadeIn()
        })

        viewModel.save.observe(viewLifecycleOwner, Observer {
            if (args.singleFeature) {
                // This is an identity check, not an equality check, so only a redelivery of the
                // very same object is skipped; a new but equal save value still navigates.
                if (it === handledSave) return@Observer
                handledSave = it

                val extras = FragmentNavigatorExtras(
                    _binding.image to getString(R.string.shared_element)
                )
                val directions = MobileNavigationDirections.actionGlobalPreviewFragment(it)
                findNavController().navigate(directions, extras)

                return@Observer
            }

            val previousBackStackEntry = findNavController().previousBackStackEntry
            // The previous screen reads the result from its own saved state under "origin". If
            // there is no previous entry, the result is dropped but navigation still goes up.
            previousBackStackEntry?.savedStateHandle?.set(
                "origin",
                Action(it)
            )
            findNavController().navigateUp()
        })

        _binding.actionLayout.slideInFromAbove()

        // Started last, after all observers are attached.
        viewModel.obtainCartoon(args.origin)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.save -> viewModel.save()
            R.id.close -> findNavController().navigateUp()
        }
    }

    override fun onDestroy() {
        // Turns touches back on in case the fragment is destroyed while the progress bar had them
        // turned off.
        switchUserInteraction(this, true)

        super.onDestroy()
    }
}
