/*
 * Shows three blur options in a radio group and reports the picked one to the listener given to
 * the constructor as index 0, 1 or 2. onShow clears the selection so the same option can be picked
 * again.
 */
package com.selvarex.ps.ui.adjust

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.selvarex.ps.R
import com.selvarex.ps.databinding.FragmentAdjustBlurBinding

class AdjustBlurFragment(private val blurListener: BlurListener) : Fragment() {

    interface BlurListener {
        fun onBlurFilterPicked(index: Int)
    }

    private lateinit var _binding: FragmentAdjustBlurBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = FragmentAdjustBlurBinding.inflate(inflater, container, false)
        initialView()
        return _binding.root
    }

    private fun initialView() {
        _binding.radioGroup.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.gaussian -> if (_binding.gaussian.isChecked) blurListener.onBlurFilterPicked(0)
                R.id.bilateral -> if (_binding.bilateral.isChecked) blurListener.onBlurFilterPicked(1)
                R.id.crosshatch -> if (_binding.crosshatch.isChecked) blurListener.onBlurFilterPicked(
                    2
                )
            }
        }
    }

    fun onShow() {
        // onShow can run before onCreateView, and reading the binding before it is set would
        // throw.
        if (this::_binding.isInitialized) {
            _binding.radioGroup.clearCheck()
        }
    }
}
