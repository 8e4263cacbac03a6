// Stand-in for the picture selector v3 (renamed under the app's package): the app's compressor of the picked images.
package com.selvarex.ps.select.engine

import android.content.Context
import android.net.Uri
import com.selvarex.ps.select.interfaces.OnKeyValueResultCallbackListener

/** Compresses [source] and answers each one through [call] (source, compressed path or null). */
fun interface CompressFileEngine {
    fun onStartCompress(context: Context, source: ArrayList<Uri>, call: OnKeyValueResultCallbackListener?)
}
