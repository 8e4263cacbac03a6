/*
 * Carries the `action` argument and converts it to and from a `Bundle` under the key "action".
 * Because the constructor and `fromBundle` both default to 0, a bundle without the key gives the
 * same result as building the class with no argument.
 */
package com.selvarex.ps.ui.mine

import android.os.Bundle
import androidx.navigation.NavArgs

data class PrivacyFragmentArgs(
    val action: Int = 0
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("action", this.action)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PrivacyFragmentArgs {
            bundle.setClassLoader(PrivacyFragmentArgs::class.java.classLoader)
            val __action : Int
            // A key that is present is read directly. A missing key falls back to 0 instead of
            // failing.
            if (bundle.containsKey("action")) {
                __action = bundle.getInt("action")
            } else {
                __action = 0
            }
            return PrivacyFragmentArgs(__action)
        }
    }
}
