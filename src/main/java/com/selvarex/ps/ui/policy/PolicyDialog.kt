/*
 * Shows a non-cancelable consent dialog whose message has two blue, clickable ranges, and each one
 * closes the dialog and opens the privacy screen with a different agreement constant. Confirming
 * passes POLICY_FLAG and true to Quick.encode before dismissing, while cancelling only dismisses.
 * onStart wires everything through the binding, so onCreateView must have run first.
 */
package com.selvarex.ps.ui.policy

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.findNavController
import com.velrinex.defray.tools.Quick
import com.selvarex.ps.R
import com.selvarex.ps.databinding.DialogFragmentPolicyBinding
import com.selvarex.ps.ui.home.HomeFragmentDirections
import com.selvarex.ps.ui.mine.PrivacyFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(DialogFragment::class)
class PolicyDialog @Inject constructor(
) : Hilt_PolicyDialog() {
    /**
     * Set in onCreateView and read in onStart and initialText; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var _binding: DialogFragmentPolicyBinding

    companion object {
        const val POLICY_FLAG = "policy"
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = DialogFragmentPolicyBinding.inflate(inflater, container, false)
        return _binding.root
    }

    override fun onStart() {
        super.onStart()
        // dialog is null when the fragment is not shown as a dialog, and then no listeners or text
        // are set.
        dialog?.let { dialogs ->
            dialogs.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Back presses and outside taps no longer close it, so only the buttons or the two
            // links do.
            this.isCancelable = false
            initialText()
            _binding.cancelButton.setOnClickListener {
                dialogs.dismiss()
            }
            _binding.confirmButton.setOnClickListener {
                Quick.encode(POLICY_FLAG, true)
                dialogs.dismiss()
            }
        }
    }

    private fun initialText() {
        val spannableString = SpannableString(getString(R.string.dialog))
        val foregroundColorSpanA = ForegroundColorSpan(Color.BLUE)
        val foregroundColorSpanB = ForegroundColorSpan(Color.BLUE)
        // 17–23 and 24–30 are character offsets into the dialog string, six characters each; the
        // resource text in every locale must be at least 30 characters long, or setSpan throws
        // IndexOutOfBoundsException.
        spannableString.setSpan(foregroundColorSpanA, 17, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(foregroundColorSpanB, 24, 30, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PolicyDialog.dismiss()
                // Dismisses before navigating. The action comes from HomeFragmentDirections, so
                // the current destination must be the one that defines it, or navigate throws.
                findNavController().navigate(
                    HomeFragmentDirections.actionNavigationHomeToPrivacyFragment(
                        PrivacyFragment.USER_AGREEMENT
                    )
                )
            }

            // Not calling super keeps ClickableSpan from applying its link colour and underline,
            // so the separate blue ForegroundColorSpan supplies the colour.
            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

        }, 17, 23, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                this@PolicyDialog.dismiss()
                findNavController().navigate(
                    HomeFragmentDirections.actionNavigationHomeToPrivacyFragment(
                        PrivacyFragment.PRIVACY_AGREEMENT
                    )
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }

        }, 24, 30, Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
        // A transparent highlight hides the coloured box drawn behind a tapped link;
        // LinkMovementMethod is what lets the ClickableSpans receive taps.
        _binding.messageText.highlightColor =
            Color.TRANSPARENT
        _binding.messageText.movementMethod =
            LinkMovementMethod.getInstance()
        _binding.messageText.text = spannableString
    }
}
