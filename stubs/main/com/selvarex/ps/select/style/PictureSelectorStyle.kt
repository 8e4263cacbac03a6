// Stand-in for the picture selector v3 (renamed under the app's package): its UI style (the app sets the default).
package com.selvarex.ps.select.style

class PictureSelectorStyle
