/*
 * Shows one of three text documents, picked by the integer `action` navigation argument, on a
 * screen with a toolbar and a text view. `onCreateView` inflates the binding and then calls
 * `initView`, which reads `args` and sets both the title and the body. The binding has to be
 * assigned before `initView` runs because it is `lateinit`. Each body is a string resource whose
 * placeholder words are swapped for real values by plain substring replacement.
 */
package com.selvarex.ps.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selvarex.ps.R
import com.selvarex.ps.databinding.FragmentPrivacyBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class PrivacyFragment : Hilt_PrivacyFragment() {

    /**
     * Parsed from the fragment's arguments on first access. A missing `action` key yields 0, so
     * the privacy agreement is the default.
     */
    private val args: PrivacyFragmentArgs by navArgs()

    private lateinit var binding: FragmentPrivacyBinding

    /**
     * Callers pass these values as the `action` argument to choose which document appears.
     */
    companion object {
        const val PRIVACY_AGREEMENT = 0
        const val USER_AGREEMENT = 1
        const val NOTICE = 2
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPrivacyBinding.inflate(inflater, container, false)
        initView()
        return binding.root
    }

    private fun initView() {
        // The navigation icon leaves the screen by moving up one destination.
        binding.toolbar.setNavigationOnClickListener { findNavController().navigateUp() }
        // A value other than 0, 1 or 2 matches no branch, so the title and text from the layout
        // stay unchanged.
        when (args.action) {
            PRIVACY_AGREEMENT -> {
                binding.toolbar.title = "隐私协议"
                // `replace` swaps every occurrence of the literal word `app_name`, including any
                // appearance that is meant as ordinary text.
                binding.messageTextView.text =
                    getString(R.string.privacy_text)
                        .replace("app_name", getString(R.string.app_name))
            }
            USER_AGREEMENT -> {
                binding.toolbar.title = "用户协议"
                binding.messageTextView.text =
                    getString(R.string.user_agreement_text)
                        .replace("app_name", getString(R.string.app_name))
                        .replace("company", getString(R.string.company_name))
            }
            NOTICE -> {
                binding.toolbar.title = "购买须知"
                // Unlike the other placeholders, `fun_list` is filled from an inline literal
                // rather than from a string resource.
                binding.messageTextView.text =
                    getString(R.string.notice)
                        .replace("app_name", getString(R.string.app_name))
                        .replace("fun_list", "心情日记、每日提醒")
            }
        }
    }
}
