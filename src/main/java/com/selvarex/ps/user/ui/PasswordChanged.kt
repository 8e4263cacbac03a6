/*
 * Writes each new password text into the shared Compose state, replacing the old value.
 */
package com.selvarex.ps.user.ui

import androidx.compose.runtime.MutableState

class PasswordChanged(
    private val password: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        password.value=it
    }

}
