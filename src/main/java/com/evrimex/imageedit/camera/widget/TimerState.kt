/*
 * Closed set of three singleton timer choices, including Off.
 */
package com.evrimex.imageedit.camera.widget

sealed class TimerState {
    object Off : TimerState()
    object ThreeSeconds : TimerState()
    object TenSeconds : TimerState()
}
