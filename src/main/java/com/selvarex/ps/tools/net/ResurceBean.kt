/*
 * Data class holding one mutable image string named img.
 */
package com.selvarex.ps.tools.net

data class ResurceBean(
    var img: String
)
