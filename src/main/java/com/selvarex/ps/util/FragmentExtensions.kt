package com.selvarex.ps.util

import android.view.WindowManager
import android.widget.Toast
import androidx.fragment.app.Fragment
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

/** Turns touches on the whole window on or off (off while an editor works or navigates). */
fun Fragment.switchUserInteraction(enable: Boolean) {
    val window = activity?.window ?: return
    if (enable) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE)
    } else {
        window.setFlags(
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
            WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
        )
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
