/*
 * Unregisters the held lifecycle observer when Compose disposes the effect, so it stops receiving
 * events once the composition leaves.
 */
package com.selvarex.ps.user.ui

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver

private class BindingDialogDisposable(
    private val lifecycle: Lifecycle,
    private val observer: LifecycleEventObserver
) : DisposableEffectResult {
    override fun dispose() = lifecycle.removeObserver(observer)
}
