/*
 * Touch callbacks a brush receives for press, drag and release.
 */
package com.evrimex.stablediffusion.state

interface LamaCleanerBrush {

    fun onDown(x: Float, y: Float)

    fun onEnd(x: Float, y: Float)

    fun onMove(x: Float, y: Float)
}
