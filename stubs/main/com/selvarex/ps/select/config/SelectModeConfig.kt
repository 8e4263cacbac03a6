// Stand-in for the picture selector v3 (renamed under the app's package): selection modes.
package com.selvarex.ps.select.config

object SelectModeConfig {
    const val SINGLE = 1
    const val MULTIPLE = 2
}
