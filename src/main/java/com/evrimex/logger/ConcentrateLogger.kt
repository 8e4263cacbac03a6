/*
 * Writes messages to Android's Log under a fixed tag at four levels, turning each lambda's result
 * into text with toString.
 */
package com.evrimex.logger

import android.util.Log

class ConcentrateLogger(
    private val tag: String,
): Logger {

    companion object {
        // Tags the logger with the class name of the given lambda
        fun logger(func: () -> Unit): Logger {
            return ConcentrateLogger(func::class.java.name)
        }
    }

    /**
     * The lambda runs on every call, even when debug output is filtered.
     */
    override fun debug(any: () -> Any) {
        Log.d(tag, any().toString())
    }

    override fun info(any: () -> Any) {
        Log.i(tag, any().toString())
    }

    override fun warn(any: () -> Any) {
        Log.w(tag, any().toString())
    }

    override fun error(any: () -> Any) {
        Log.e(tag, any().toString())
    }
}
