/*
 * Holds one image's media-store display name and data path.
 */
package com.selvarex.ps.ui.picker

data class Picture(val name: String, val path: String)
