/*
 * Checks the registration form in a fixed order and shows a short toast at the first failure. Only
 * if all checks pass does it hand the mobile, password and device id to the view model.
 */
package com.selvarex.ps.user.ui

import android.content.Context
import android.widget.Toast
import androidx.compose.runtime.MutableState
import com.velrinex.backend.api.net.MathUtils
import com.selvarex.ps.user.UserViewModel

class RegisterClick(
    private val context: Context,
    private val checked: Boolean,
    private val viewModel: UserViewModel,
    private val mobile: MutableState<String>,
    private val checkMobile: MutableState<String>,
    private val password: MutableState<String>,
    private val checkPassword: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        // The mobile number must be non-blank and match its confirmation.
        if (mobile.value.isBlank() || mobile.value != checkMobile.value) {
            Toast.makeText(context, "手机号输入错误", Toast.LENGTH_SHORT).show()
            return
        }
        if (password.value.isBlank() || password.value != checkPassword.value) {
            Toast.makeText(context, "两次输入密码不相同", Toast.LENGTH_SHORT).show()
            return
        }
        // The agreement check runs last, after both field pairs pass.
        if (!checked) {
            Toast.makeText(context, "请同意用户协议与隐私政策...", Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.register(mobile.value, password.value, MathUtils.getBlueId(context))

    }
}
