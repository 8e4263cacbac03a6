package com.selvarex.ps.select.style

// Pending the picture selector of issue 11.
class PictureSelectorStyle
