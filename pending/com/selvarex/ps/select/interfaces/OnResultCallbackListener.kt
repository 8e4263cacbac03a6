package com.selvarex.ps.select.interfaces

// Pending the picture selector of issue 11.
interface OnResultCallbackListener<T> {
    fun onResult(result: java.util.ArrayList<T>)
    fun onCancel()
}
