/*
 * Runs the picture-splicing screen. It builds a puzzle layout from the navigation arguments, sets
 * up the puzzle view and a degree seek bar, and asks the view model to load the chosen pictures.
 * Loaded bitmaps go from the view model's bitmaps LiveData into the puzzle view, while the
 * progress LiveData toggles the spinner and blocks touches during work. Toolbar clicks change the
 * puzzle view directly, except save, which passes the view to the view model; the save value that
 * comes back opens the preview with a shared-element transition. One seek bar serves two controls,
 * and controlFlag decides which property it drives.
 */
package com.selvarex.ps.ui.splicing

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
import com.velrinex.picture.splicing.playground.DegreeSeekBar
import com.velrinex.picture.splicing.playground.PuzzleUtils
import com.selvarex.ps.MobileNavigationDirections
import com.selvarex.ps.R
import com.selvarex.ps.databinding.SplicingFragmentBinding
import com.selvarex.ps.util.switchUserInteraction
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class SplicingFragment : Hilt_SplicingFragment(), View.OnClickListener {

    /**
     * Assigned in onCreateView; any access before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: SplicingFragmentBinding
    private val args: SplicingFragmentArgs by navArgs()
    private val viewModel: SplicingViewModel by viewModels()

    // Save value already used to open the preview; a redelivery to a new view is ignored.
    private var handledSave: Any? = null

    // Selects what the degree seek bar adjusts: line size or piece corner radius
    private var controlFlag = 0
    /**
     * controlFlag starts at 0, which matches neither value, so scrolling before border or corner
     * is pressed changes nothing.
     */
    private val flagControlLineSize = 1
    private val flagControlCorner = 2

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = SplicingFragmentBinding.inflate(inflater, container, false)
        _binding.clickListener = this

        // Runs on every view creation, so observers and the bitmap load are set up again after the
        // view is recreated.
        initialView()

        return _binding.root
    }

    private fun initialView() {

        // The same type, count and theme always yield the same layout; the pictures argument only
        // supplies the bitmaps.
        val puzzleLayout = PuzzleUtils.getPuzzleLayout(args.splicType, args.splicCount, args.themeId)

        _binding.puzzleView.apply {
            setPuzzleLayout(puzzleLayout)
            setTouchEnable(true)
            // Lines start hidden; btn_border toggles them later.
            setNeedDrawLine(false)
            setNeedDrawOuterLine(false)
            setLineSize(4)
            setLineColor(Color.BLACK)
            setSelectedLineColor(Color.parseColor("#FF03DAC5"))
            setHandleBarColor(Color.BLACK)
            setAnimateDuration(300)
            setPiecePadding(10F)
        }

        _binding.degreeSeekBar.apply {
            // Starts at the line size just set (4) within the line-size range 0..30.
            currentDegrees = _binding.puzzleView.lineSize
            setDegreeRange(0, 30)
            setScrollingListener(object : DegreeSeekBar.ScrollingListener {
                override fun onScroll(currentDegrees: Int) {
                    // Scroll values are used as they are, so in corner mode a value of 50 sets
                    // pieceRadian to 50f.
                    if (controlFlag == flagControlLineSize) {
                        _binding.puzzleView.lineSize = currentDegrees
                    } else if (controlFlag == flagControlCorner) {
                        _binding.puzzleView.pieceRadian = currentDegrees.toFloat()
                    }
                }

                override fun onScrollStart() {

                }

                override fun onScrollEnd() {

                }
            })
        }

        // While show is true, user interaction is switched off and the spinner is visible; false
        // undoes both.
        viewModel.progressbar.observe(viewLifecycleOwner, Observer { show ->

            switchUserInteraction(!show)

            if (show){
                _binding.progressbar.show()
            }else{
                _binding.progressbar.hide()
            }
        })

        // Each delivered list is added to the puzzle as pieces.
        viewModel.bitmaps.observe(viewLifecycleOwner, Observer { bitmaps ->
            _binding.puzzleView.addPieces(bitmaps)
        })

        viewModel.save.observe(viewLifecycleOwner, Observer { cachePicture ->
            if (cachePicture === handledSave) return@Observer
            // The check uses identity (===), so only the exact same object is skipped; an equal
            // but distinct value still navigates.
            handledSave = cachePicture

            // Pairs the puzzle view with the shared-element name so the preview can animate from
            // it.
            val extras =
                FragmentNavigatorExtras(_binding.puzzleView to getString(R.string.shared_element))
            findNavController().navigate(
                MobileNavigationDirections.actionGlobalPreviewFragment(cachePicture),
                extras
            )
        })

        // Loading starts only after the observers above are registered.
        viewModel.loadBitmaps(args.pictures)
    }

    override fun onClick(view: View) {

        val puzzleView = _binding.puzzleView

        when (view.id) {
            R.id.close -> findNavController().navigateUp()

            R.id.save -> {
                puzzleView.apply {
                    // The handling state is cleared and the view redrawn before the view model
                    // receives the view to save.
                    clearHandling()
                    invalidate()
                }

                viewModel.savePuzzle(puzzleView)
            }

            R.id.btn_border -> {
                // The flag switches to line size even when this press hides the seek bar.
                controlFlag = flagControlLineSize
                puzzleView.isNeedDrawLine = !puzzleView.isNeedDrawLine

                if (puzzleView.isNeedDrawLine) {
                    _binding.degreeSeekBar.apply {
                        visibility = View.VISIBLE
                        currentDegrees = puzzleView.lineSize
                        // The range is set back to 0..30 because corner mode widens it to 0..100.
                        setDegreeRange(0, 30)
                    }
                } else {
                    _binding.degreeSeekBar.visibility = View.INVISIBLE
                }
            }
            R.id.btn_corner -> {
                _binding.apply {
                    when {
                        // A second corner press while the corner seek bar is showing hides it. In
                        // any other state, such as border mode with the bar visible, the bar
                        // switches to corner mode, loaded with the current radius.
                        controlFlag == flagControlCorner && degreeSeekBar.visibility == View.VISIBLE -> {
                            _binding.degreeSeekBar.visibility = View.INVISIBLE
                        }
                        else -> {
                            _binding.degreeSeekBar.apply {
                                currentDegrees = puzzleView.pieceRadian.toInt()
                                controlFlag = flagControlCorner
                                visibility = View.VISIBLE
                                setDegreeRange(0, 100)
                            }
                        }

                    }
                }
            }

            // Each press rotates by a fixed 90 degrees.
            R.id.btn_rotate -> puzzleView.rotate(90f)
            R.id.btn_flip_horizontal -> puzzleView.flipHorizontally()
            R.id.btn_flip_vertical -> puzzleView.flipVertically()
        }

    }

}
