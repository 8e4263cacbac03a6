/*
 * Shows the login form and wires its links to navigation: the policy text opens the privacy screen
 * with the user agreement, and the others go to registration and password recovery. The login
 * button checks its inputs and calls LoginViewModel.login. The fragment toasts each message and
 * navigates back when login emits.
 */
package com.selvarex.ps.user.login

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import com.selvarex.ps.databinding.LoginFragmentBinding
import com.selvarex.ps.ui.mine.PrivacyFragment
import com.selvarex.ps.util.toast
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class LoginFragment : Hilt_LoginFragment() {

    /**
     * Scoped to this fragment, so the model survives configuration changes but not leaving the
     * screen.
     */
    private val viewModel: LoginViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // run applies initialView to the binding and returns its root as the fragment's view.
        return LoginFragmentBinding.inflate(inflater, container, false).run {
            initialView(this)
            root
        }
    }

    private fun initialView(binding: LoginFragmentBinding) {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }
        binding.policyTextView.setOnClickListener {
            findNavController()
                .navigate(LoginFragmentDirections.actionLoginFragmentToPrivacyFragment(PrivacyFragment.USER_AGREEMENT))
        }
        binding.registerTextView.setOnClickListener {
            findNavController()
                .navigate(LoginFragmentDirections.actionLoginFragmentToRegisterFragment())
        }
        binding.forgetTextView.setOnClickListener {
            findNavController()
                .navigate(LoginFragmentDirections.actionLoginFragmentToForgetFragment())
        }
        binding.loginButton.setOnClickListener {
            val phone = binding.phoneInputText.text.toString()
            val password = binding.passwordInputText.text.toString()
            // Only empty strings are rejected, so whitespace-only input still reaches login.
            if(phone.isNotEmpty() && password.isNotEmpty()){
                viewModel.login(phone, password)
            }else{
                toast("参数不能为空")
            }
        }
        // Observing with viewLifecycleOwner ties both observers to the view, so each recreated
        // view registers fresh ones and the old ones are dropped.
        viewModel.message.observe(viewLifecycleOwner){
            toast(it)
        }
        // Any emitted value counts as success, and the payload is ignored.
        viewModel.login.observe(viewLifecycleOwner){
            findNavController().navigateUp()
        }
    }
}
