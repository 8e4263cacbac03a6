/*
 * Click handler for the login button that checks the captured fields and agreement flag before
 * asking the view model to log in.
 */
package com.selvarex.ps.user.ui

import android.content.Context
import android.widget.Toast
import com.selvarex.ps.user.UserViewModel

internal class LoginClickAction(
    private val mobile: String,
    private val password: String,
    private val context: Context,
    private val checked: Boolean,
    private val viewModel: UserViewModel
) : Function0<Unit> {
    override fun invoke() {
        // Checks run in order: an empty mobile or password takes precedence over an unchecked
        // agreement, and each failure shows a short toast instead of calling login.
        if (mobile.isEmpty() || password.isEmpty()) {
            Toast.makeText(context, "账号密码不能为空...", Toast.LENGTH_SHORT).show()
        } else if (!checked) {
            Toast.makeText(context, "请同意用户协议与隐私政策...", Toast.LENGTH_SHORT).show()
        } else {
            viewModel.login(mobile, password)
        }
    }
}
