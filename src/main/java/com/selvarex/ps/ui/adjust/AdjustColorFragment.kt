/*
 * Inflates a ColorPalette view and registers the listener given to the constructor on it, so color
 * picks go straight to the caller and not through this fragment.
 */
package com.selvarex.ps.ui.adjust

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.velrinex.picture.adjust.ColorPalette
import com.selvarex.ps.databinding.FragmentAdjustColorBinding

class AdjustColorFragment(private val colorPickerListener: ColorPalette.PickColorListener) : Fragment() {

    private lateinit var _binding: FragmentAdjustColorBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAdjustColorBinding.inflate(inflater, container, false)
        initialView()
        return _binding.root
    }

    private fun initialView() {
        // This runs on every onCreateView, so a recreated view registers the listener on its new
        // palette.
        _binding.colorPalette.addPickColorListener(colorPickerListener)
    }
}
