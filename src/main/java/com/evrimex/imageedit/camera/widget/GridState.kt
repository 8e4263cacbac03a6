/*
 * Closed set of overlay modes that CameraLine switches on; Off draws nothing.
 */
package com.evrimex.imageedit.camera.widget

sealed class GridState {
    object Off : GridState()
    object RuleOfThirds : GridState()  // 三分法
    object GoldenRatio : GridState()   // 黄金分割线
    object Spiral : GridState()        // 螺旋法
}
