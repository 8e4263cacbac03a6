// Stand-in for the picture selector v3 (renamed under the app's package): one engine answer per source.
package com.selvarex.ps.select.interfaces

fun interface OnKeyValueResultCallbackListener {
    fun onCallback(srcPath: String?, resultPath: String?)
}
