/*
 * The registration screen inflates its layout and wires the toolbar, policy link, send-code and
 * register clicks either to navigation or to RegisterViewModel. It then reflects the view model's
 * LiveData back into the view. Here input is only checked for being non-empty, and the requests
 * themselves go through the view model. Observers are bound to viewLifecycleOwner, so they are
 * registered inside onCreateView and detach when the view is destroyed.
 */
package com.selvarex.ps.user.register

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.velrinex.idphoto.user.register.RegisterViewModel
import com.selvarex.ps.R
import com.selvarex.ps.databinding.RegisterFragmentBinding
import com.selvarex.ps.ui.mine.PrivacyFragment
import com.selvarex.ps.util.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class RegisterFragment : Hilt_RegisterFragment() {

    /**
     * Scoped to this fragment by viewModels(), so it outlives configuration changes while the
     * fragment exists.
     */
    private val viewModel: RegisterViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = RegisterFragmentBinding.inflate(inflater, container, false)
        // Listeners and observers are set before the root is returned; the binding is not stored
        // in a field, so only these lambdas keep it.
        initialView(binding)
        return binding.root
    }

    private fun initialView(binding: RegisterFragmentBinding) {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.policyTextView.setOnClickListener {
            // Opens the privacy screen with PrivacyFragment.USER_AGREEMENT as its action argument.
            val direction = RegisterFragmentDirections
                .actionRegisterFragmentToPrivacyFragment(PrivacyFragment.USER_AGREEMENT)
            findNavController().navigate(direction)
        }
        binding.sendCodeTextView.setOnClickListener {
            val phone = binding.phoneInputText.text.toString()
            if (phone.isNotEmpty()) {
                viewModel.obtainCode(phone)
            } else {
                toast("手机号为空...")
            }
        }
        binding.registerButton.setOnClickListener {
            val phone = binding.phoneInputText.text.toString()
            val code = binding.codeInputText.text.toString()
            val password = binding.passwordInputText.text.toString()
            // All three fields must be non-empty, though text made only of spaces still passes
            // this check.
            if (phone.isNotEmpty() && code.isNotEmpty() && password.isNotEmpty()) {
                viewModel.register(phone, code, password)
            } else {
                toast("缺少必须参数")
            }
        }
        viewModel.message.observe(viewLifecycleOwner, {
            toast(it)
        })
        // The pair's first value enables the text view and picks accent or gray color, and its
        // second is the label shown; a false first greys it out and blocks repeat taps.
        viewModel.sendCode.observe(viewLifecycleOwner, { result ->
            binding.sendCodeTextView.apply {
                text = result.second
                isEnabled = result.first
                setTextColor(
                    ContextCompat.getColor(
                        requireContext(),
                        if (result.first) R.color.colorAccent else R.color.gray
                    )
                )
            }
        })
        // Any emitted value is treated as success and returns to the previous screen, and the
        // value itself is ignored.
        viewModel.register.observe(viewLifecycleOwner, {
            findNavController().navigateUp()
        })
    }

}
