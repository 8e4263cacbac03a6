package com.selvarex.ps.util

import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.findNavController
import com.selvarex.ps.MobileNavigationDirections
import com.velrinex.defray.Defray
import com.velrinex.defray.tools.Quick

/** Key in Quick of the number of free editor uses taken so far. */
const val FREE_TIMES_KEY = "free_times"

/** Editor uses that are free while the pay switch is on. */
const val FREE_TIMES = 3

fun Fragment.toast(message: String?) {
    Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

/**
 * Turns touches on the whole window on or off: off while an editor works or the screen navigates.
 * Touches come back on when this screen's view goes away (it is left for the next screen, or
 * destroyed), so no later screen stays blocked.
 */
fun Fragment.switchUserInteraction(enable: Boolean) {
    val window = activity?.window ?: return
    val screen = viewLifecycleOwnerLiveData.value?.lifecycle
    if (enable) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
        screen?.removeObserver(TouchesBack(window))
    } else if (screen != null && screen.currentState != Lifecycle.State.DESTROYED) {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
        screen.addObserver(TouchesBack(window))
    }
}

/** Clears the flag when the screen's view is destroyed; equal per window, so added once a view. */
private data class TouchesBack(val window: Window) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    }
}

/**
 * The free-use gate of the editors: with the pay switch off everything is free; with it on, the
 * first [FREE_TIMES] uses run [block] and count, after that the pay screen opens instead.
 */
fun runWithFreeTimes(fragment: Fragment, block: () -> Unit) {
    if (!Defray.obtainPaySwitch()) {
        block()
        return
    }
    val used = Quick.decode(FREE_TIMES_KEY, 0)
    if (used < FREE_TIMES) {
        Quick.encode(FREE_TIMES_KEY, used + 1)
        block()
    } else {
        fragment.toast("免费次数已用完，开通会员后继续使用")
        fragment.findNavController().navigate(MobileNavigationDirections.actionGlobalPayFragment())
    }
}
