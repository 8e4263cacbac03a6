/*
 * Shows a feedback form whose toolbar arrow navigates up. Its submit button launches a
 * lifecycle-bound coroutine that empties the text box, then shows a progress dialog for two
 * seconds, then a confirmation dialog.
 */
package com.selvarex.ps.ui.mine

import android.app.ProgressDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import com.selvarex.ps.databinding.FragmentFeedbackBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint(androidx.fragment.app.Fragment::class)
class FeedbackFragment : Hilt_FeedbackFragment() {

    private lateinit var binding: FragmentFeedbackBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentFeedbackBinding.inflate(inflater, container, false)

        initView()

        return binding.root
    }

    private fun initView() {
        binding.toolbar.setNavigationOnClickListener {
            findNavController().navigateUp()
        }

        binding.commitBtn.setOnClickListener {
            commitFeedback()
        }
    }

    /**
     * The coroutine runs in lifecycleScope, so destroying the fragment cancels the delay. The
     * finally block still dismisses the progress dialog in that case. The cancellation then
     * propagates past it, so the confirmation dialog is not shown.
     */
    private fun commitFeedback() = lifecycleScope.launch {
        val inputText = binding.editView.text
        inputText?.clear()//清空输入框内容
        val progress = ProgressDialog.show(context, "", "提交中...")
        try {
            delay(2000)
        } finally {
            progress.dismiss()
        }
        AlertDialog.Builder(requireContext())
            .setMessage("提交成功").setPositiveButton("确认", null)
            .show()
    }


}
