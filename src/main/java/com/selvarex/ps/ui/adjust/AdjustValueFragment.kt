/*
 * Shows the given adjust filters as a horizontal list and passes item picks to the listener it was
 * built with. The adapter is created along with the fragment, and each new view attaches it and
 * resubmits the same list.
 */
package com.selvarex.ps.ui.adjust

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.selvarex.ps.databinding.FragmentAdjustValueBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AdjustValueFragment(
    private val adjustFilters: List<AdjustFilter>,
    valueFilterListener: AdjustValueAdapter.ValueFilterListener
) : Hilt_AdjustValueFragment() {

    private lateinit var _binding: FragmentAdjustValueBinding

    /**
     * Created once for each fragment instance, so a recreated view reuses this adapter and the
     * listener it holds.
     */
    private val _adapter = AdjustValueAdapter(valueFilterListener)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentAdjustValueBinding.inflate(inflater, container, false)

        initialView()

        return _binding.root
    }

    private fun initialView() {
        _binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        _binding.recyclerView.adapter = _adapter

        _adapter.submitList(adjustFilters)
    }
}
