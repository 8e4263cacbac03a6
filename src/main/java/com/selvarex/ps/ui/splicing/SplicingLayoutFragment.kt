/*
 * Shows every layout returned by PuzzleUtils.getAllPuzzleLayouts in a three-column grid and, when
 * one is tapped, opens the picker asking for as many pictures as that layout holds. onCreateView
 * inflates the binding before initialView wires the toolbar, grid and adapter, so the binding must
 * exist before any view setup runs.
 */
package com.selvarex.ps.ui.splicing

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.GridLayoutManager
import com.velrinex.picture.splicing.playground.PuzzleAdapter
import com.velrinex.picture.splicing.playground.PuzzleUtils
import com.selvarex.ps.databinding.SplicingLayoutFragmentBinding
import com.xiaopo.flying.puzzle.PuzzleLayout
import com.xiaopo.flying.puzzle.slant.SlantPuzzleLayout
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class SplicingLayoutFragment : Hilt_SplicingLayoutFragment(), PuzzleAdapter.OnItemClickListener {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: SplicingLayoutFragmentBinding
    /**
     * Built with the fragment itself as the click listener, so taps come back to onItemClick.
     */
    private val layoutAdapter = PuzzleAdapter(this)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without attaching; the fragment manager adds the returned root to the container
        // itself.
        _binding = SplicingLayoutFragmentBinding.inflate(inflater, container, false)
        initialView()
        return _binding.root
    }

    private fun initialView() = _binding.run {
        toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        layoutRecycler.run {
            // Three layouts per row.
            layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = layoutAdapter
        }

        layoutAdapter.refreshData(PuzzleUtils.getAllPuzzleLayouts(), null)
    }

    override fun onItemClick(puzzleLayout: PuzzleLayout, themeId: Int) {
        // slant layouts use splice type 0, straight layouts use 1
        val splicType = if (puzzleLayout is SlantPuzzleLayout) 0 else 1
        // pickCount takes the layout's area count, so a layout with 4 areas asks the picker for 4
        // pictures; feature keeps its default.
        findNavController().navigate(
            SplicingLayoutFragmentDirections.actionSplicingLayoutFragmentToPickerFragment(
                pickCount = puzzleLayout.areaCount,
                splicType = splicType,
                splicThemeId = themeId
            )
        )
    }

}
