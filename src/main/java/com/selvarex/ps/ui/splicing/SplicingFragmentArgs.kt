/*
 * Holds the splicing screen's navigation arguments and converts them to and from a Bundle under
 * the keys splicType, splicCount, themeId and pictures. The three ints default to 0 when absent.
 * pictures is required and non-null, so fromBundle throws IllegalArgumentException if the key is
 * missing or holds null.
 */
package com.selvarex.ps.ui.splicing

import android.os.Bundle
import androidx.navigation.NavArgs

data class SplicingFragmentArgs(
    val splicType: Int = 0,
    val splicCount: Int = 0,
    val themeId: Int = 0,
    val pictures: Array<String>
) : NavArgs {
    /**
     * Every field is written, defaults included, so fromBundle on this result rebuilds an equal
     * set of values.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putInt("splicType", this.splicType)
        result.putInt("splicCount", this.splicCount)
        result.putInt("themeId", this.themeId)
        result.putStringArray("pictures", this.pictures)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SplicingFragmentArgs {
            // The class loader is set before any value is read from the bundle.
            bundle.classLoader = SplicingFragmentArgs::class.java.classLoader
            val __splicType : Int
            if (bundle.containsKey("splicType")) {
                __splicType = bundle.getInt("splicType")
            } else {
                __splicType = 0
            }
            val __splicCount : Int
            if (bundle.containsKey("splicCount")) {
                __splicCount = bundle.getInt("splicCount")
            } else {
                __splicCount = 0
            }
            val __themeId : Int
            if (bundle.containsKey("themeId")) {
                __themeId = bundle.getInt("themeId")
            } else {
                __themeId = 0
            }
            // The key check comes first so a missing argument and an explicit null produce
            // separate error messages.
            if (!bundle.containsKey("pictures")) {
                throw IllegalArgumentException("Required argument \"pictures\" is missing and does not have an android:defaultValue")
            }
            val __pictures : Array<String>?
            __pictures = bundle.getStringArray("pictures")
            if (__pictures == null) {
                throw IllegalArgumentException("Argument \"pictures\" is marked as non-null but was passed a null value.")
            }
            return SplicingFragmentArgs(__splicType, __splicCount, __themeId, __pictures)
        }
    }
}
