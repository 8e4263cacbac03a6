/*
 * Writes each new confirm-mobile text into the shared Compose state.
 */
package com.selvarex.ps.user.ui

import androidx.compose.runtime.MutableState

class CheckMobileChanged(
    private val checkMobile: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        checkMobile.value=it
    }

}
