/*
 * Writes each new confirm-password text into the shared Compose state, replacing the old value.
 */
package com.selvarex.ps.user.ui

import androidx.compose.runtime.MutableState

class CheckPasswordChanged(
    private val checkPassword: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        checkPassword.value=it
    }

}
