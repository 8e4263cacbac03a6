// Stand-in for the picture selector v3 (renamed under the app's package): the picked media or a cancel.
package com.selvarex.ps.select.interfaces

interface OnResultCallbackListener<T> {
    fun onResult(result: java.util.ArrayList<T>)
    fun onCancel()
}
