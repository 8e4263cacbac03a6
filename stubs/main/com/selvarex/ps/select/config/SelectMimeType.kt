// Stand-in for the picture selector v3 (renamed under the app's package; its served package clashes with v2): media kinds.
package com.selvarex.ps.select.config

object SelectMimeType {
    fun ofImage() = 1

    fun ofVideo() = 2
}
