/*
 * Shows the policy popup layout as a dialog on a transparent window and closes it from its ok
 * button.
 */
package com.selvarex.ps.user.pay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.selvarex.ps.databinding.PopupPolicyBinding

/** [onDismiss] runs when the dialog closes; one that the system builds again on a restart has none. */
class CustomerDialog(
  private val onDismiss: () -> Unit = {}
) : DialogFragment() {
  private lateinit var _binding: PopupPolicyBinding

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View {
    _binding = PopupPolicyBinding.inflate(inflater, container, false)
    initialView()
    return _binding.root
  }

  private fun initialView() {
    _binding.okClick.setOnClickListener { dialog?.dismiss() }
  }

  override fun onStart() {
    super.onStart()
    // Clearing the window background lets the inflated layout's own background be the visible
    // shape.
    dialog?.let { dialog ->
      dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
    // The listener is set on each start, so closing by the ok button or any other way reaches
    // onDismiss.
    dialog?.setOnDismissListener { onDismiss() }
  }
}
