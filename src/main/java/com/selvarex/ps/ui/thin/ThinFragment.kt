/*
 * Shows an original image, loaded from the `origin` argument through ThinViewModel, and lets the
 * user close the screen or save the edited image. Each observer is registered before
 * `obtainOriginBitmap` runs, so the loaded bitmap reaches the view and plays the slide-in
 * animations. While the progress value is true, user interaction is switched off. A save result
 * goes one of two ways, decided by `singleFeature`: it either opens the preview screen with a
 * shared-element transition, or is handed back to the previous screen before leaving.
 */
package com.selvarex.ps.ui.thin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.FragmentNavigatorExtras
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.google.android.material.transition.MaterialContainerTransform
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ThinFragmentBinding
import com.selvarex.ps.ui.edit.Action
import com.selvarex.ps.util.slideInFromAbove
import com.selvarex.ps.util.slideInFromBelow
import com.selvarex.ps.util.switchUserInteraction
import dagger.hilt.android.AndroidEntryPoint
import java.util.concurrent.TimeUnit

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class ThinFragment : Hilt_ThinFragment(), View.OnClickListener {

    private val _viewModel by viewModels<ThinViewModel>()

    // Save value already used to open the preview; a redelivery to a new view is ignored.
    private var handledSave: Any? = null
    private val args by navArgs<ThinFragmentArgs>()
    /**
     * Set in onCreateView, and used by every observer and click handler afterwards.
     */
    private lateinit var _binding: ThinFragmentBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ThinFragmentBinding.inflate(inflater, container, false).apply {
            clickListener = this@ThinFragment
        }
        initialView()
        return _binding.root
    }

    private fun initialView() {

        // At the latest, the framework starts the postponed enter transition once 1000 ms have
        // passed.
        postponeEnterTransition(1000, TimeUnit.MILLISECONDS)
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            duration = 400
            // A scrim color of 0 is fully transparent, so nothing behind the morphing container is
            // dimmed.
            scrimColor = 0
        }

        // Each new bitmap replaces the displayed one and replays both slide-in animations.
        _viewModel.originBitmap.observe(viewLifecycleOwner) {
            _binding.image.setBitmap(it)

            // 展示动画
            _binding.actionLayout.slideInFromAbove()
            _binding.thinHit.slideInFromBelow()
        }

        _viewModel.progressbar.observe(viewLifecycleOwner) {
            // Interaction is off while loading or saving is in progress, and back on when the
            // value turns false.
            switchUserInteraction(!it)

            if (it) _binding.progressbar.show()
            else _binding.progressbar.hide()
        }

        _viewModel.save.observe(viewLifecycleOwner) {
            if (args.singleFeature) {
                // The check uses identity (===), so a new result object still navigates even if it
                // equals the previous one.
                if (it === handledSave) return@observe
                handledSave = it

                val v = _binding.image
                // The image view is paired with the shared-element name, so the preview's
                // container transform animates from it.
                val extras = FragmentNavigatorExtras(v to getString(R.string.shared_element))
                findNavController().navigate(
                    MobileNavigationDirections.actionGlobalPreviewFragment(it),
                    extras
                )
            } else {
                // The result is passed back as Action(it) under the key "origin". If there is no
                // previous entry, the safe calls skip the write, but navigateUp still runs.
                findNavController().previousBackStackEntry?.savedStateHandle?.set(
                    "origin",
                    Action(it)
                )

                // 无论保存是否成功都必须退出该界面
                findNavController().navigateUp()
            }
        }

        // 加载原图
        _viewModel.obtainOriginBitmap(args.origin)
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.close -> findNavController().navigateUp()
            // The view model receives the image view itself. Its result comes back through the
            // save observer above.
            R.id.save -> _viewModel.save(_binding.image)
        }
    }

    override fun onDestroy() {
        // Restores interaction in case the fragment is destroyed while a progress state still has
        // it disabled.
        switchUserInteraction(true)
        super.onDestroy()
    }

}
