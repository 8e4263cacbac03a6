/*
 * Lets a user reset a password: one text view requests a verification code for the entered phone,
 * and a button submits phone, code and new password to ForgetViewModel. Both actions only check
 * that the required fields are non-empty and show a toast otherwise. Observers tie the view model
 * back to the UI: message shows toasts, sendCode drives the send-code view, and change navigates
 * back.
 */
package com.selvarex.ps.user.forget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selvarex.ps.R
import com.selvarex.ps.databinding.ForgetFragmentBinding
import com.selvarex.ps.util.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class ForgetFragment : Hilt_ForgetFragment() {

    private val viewModel: ForgetViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // attachToParent is false because the fragment framework adds the returned root to
        // container itself.
        val binding = ForgetFragmentBinding.inflate(inflater, container, false)
        initialView(binding)
        return binding.root
    }

    private fun initialView(binding: ForgetFragmentBinding) {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.sendCodeTextView.setOnClickListener {
            val phone = binding.phoneInputText.text.toString()
            if (phone.isNotEmpty()) {
                viewModel.obtainCode(phone)
            } else toast("手机号为空...")
        }
        binding.changeButton.setOnClickListener {
            val phone = binding.phoneInputText.text.toString()
            val code = binding.codeInputText.text.toString()
            val password = binding.passwordInputText.text.toString()
            if (phone.isNotEmpty() && code.isNotEmpty() && password.isNotEmpty()) {
                viewModel.changePassword(phone, code, password)
            } else toast("缺少必须参数")
        }

        // Observing with viewLifecycleOwner stops delivery when the view is destroyed and avoids
        // stacking observers when the view is recreated.
        viewModel.message.observe(viewLifecycleOwner) {
            toast(it)
        }
        viewModel.sendCode.observe(viewLifecycleOwner) {
            binding.sendCodeTextView.apply {
                text = it.second
                // it.first controls both the enabled state and the colour, so true gives an
                // enabled accent-colored view and false a disabled gray one, with it.second as the
                // text.
                isEnabled = it.first
                setTextColor(ContextCompat.getColor(requireContext(), if (it.first) R.color.colorAccent else R.color.gray))
            }
        }
        // The emitted value is ignored; any emission pops back to the previous screen.
        viewModel.change.observe(viewLifecycleOwner) {
            findNavController().navigateUp()
        }
    }
}
