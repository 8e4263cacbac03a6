package com.selvarex.ps.select.config

// Pending the picture selector of issue 11.
object SelectMimeType {
    fun ofImage() = 1
}
