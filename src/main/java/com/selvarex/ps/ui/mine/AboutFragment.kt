/*
 * Builds the about screen. It inflates the binding, makes the toolbar's back arrow pop the
 * navigation stack, and shows the launcher icon with the app name followed by the installed
 * version.
 */
package com.selvarex.ps.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import com.selvarex.ps.R
import com.selvarex.ps.databinding.FragmentAboutBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class AboutFragment : Hilt_AboutFragment() {

    /**
     * 使用viewBingding，减少对view的操作
     */
    private lateinit var binding: FragmentAboutBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentAboutBinding.inflate(inflater, container, false)

        initView()

        return binding.root
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        val packageManager = requireContext().packageManager
        // The version comes from this app's own package info. With a versionName of 1.2, the title
        // reads the app name followed by " V1.2". requireContext() works here because the fragment
        // is attached while onCreateView runs.
        val packageInfo = packageManager.getPackageInfo(requireContext().packageName, 0)

        binding.iconImage.setImageResource(R.drawable.ic_launcher)
        binding.nameTextView.text = getString(R.string.app_name) + " V" + packageInfo.versionName
    }

}
