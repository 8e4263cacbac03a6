/*
 * Closed set of four singleton states: Normal, Timer, Flash, Grid.
 */
package com.evrimex.imageedit.camera.widget

sealed class TopControlState {
    object Normal : TopControlState()
    object Timer : TopControlState()
    object Flash : TopControlState()

    object Grid : TopControlState()

}
