package com.selvarex.ps.select.entity

// Pending the picture selector of issue 11.
class LocalMedia(var path: String? = null, var realPath: String? = null)
