/*
 * Content-type lambda that ignores its item and always returns null.
 */
package com.selvarex.ps.ui.home

object DefaultContentType : Function1<Any?, Any?> {
    override fun invoke(item: Any?): Any? {
        return null
    }
}
