/*
 * Drives the profile tab. The binding sends every wired click to this fragment, and onClick
 * branches on the view id. It can open the about, feedback, privacy or login screens, show a
 * cache-cleared dialog after a delay, or log out. The login button's label follows
 * Defray.isLogin() and is set again after logout.
 */
package com.selvarex.ps.ui.mine

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.velrinex.defray.Defray
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.selvarex.ps.R
import com.selvarex.ps.databinding.FragmentMineBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class MineFragment : Hilt_MineFragment(), View.OnClickListener {

    /**
     * viewBinding 减少findViewById开销
     */
    private lateinit var _binding: FragmentMineBinding


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentMineBinding.inflate(inflater, container, false)
        // The layout's data-binding variable routes its click handlers here. Any id without a
        // branch in onClick's when is silently ignored.
        _binding.clickListener = this
        setupView()
        return _binding.root
    }

    private fun setupView() {
        _binding.loginButton.text =
            if (Defray.isLogin()) getString(R.string.button_logout) else getString(R.string.button_login)
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.feature_about -> {//跳转关于我们
                findNavController().navigate(MineFragmentDirections.actionNavigationMineToAboutFragment())
            }
            R.id.feature_feedback -> {//用户反馈-功能开发中
                findNavController().navigate(MineFragmentDirections.actionNavigationMineToFeedbackFragment())
            }
            R.id.feature_privacy -> {//跳转隐私政策
                findNavController().navigate(MineFragmentDirections.actionNavigationMineToPrivacyFragment())
            }
            R.id.feature_clear -> {//清理缓存-功能开发中
                // The coroutine is tied to the fragment's lifecycle, so destroying the fragment
                // within the one-second delay cancels it and no dialog appears.
                lifecycleScope.launch {
                    delay(1000)
                    MaterialAlertDialogBuilder(requireContext())
                        .setMessage("清理缓存成功")
                        .setPositiveButton("确认", null)
                        .show()
                }
            }
            // When logged in, the fragment logs out and relabels the button in place without
            // navigating. When logged out, it opens the login screen, and the label is read again
            // from Defray.isLogin() the next time onCreateView runs.
            R.id.login_button -> {
                if (Defray.isLogin()) {
                    Defray.logout()
                    setupView()
                } else {
                    findNavController().navigate(MineFragmentDirections.actionNavigationMineToLoginFragment())
                }
            }
        }
    }
}
