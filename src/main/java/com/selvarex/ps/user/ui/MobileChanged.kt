/*
 * Writes each new mobile-number text into the shared Compose state, replacing the old value.
 */
package com.selvarex.ps.user.ui

import androidx.compose.runtime.MutableState

class MobileChanged(
    private val mobile: MutableState<String>
) : (String) -> Unit {
    override fun invoke(it: String) {
        mobile.value=it
    }

}
