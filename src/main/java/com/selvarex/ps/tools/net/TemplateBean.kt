/*
 * Data class wrapping a single mutable Int stored as image.
 */
package com.selvarex.ps.tools.net

data class TemplateBean(
    var image: Int
)
