/*
 * Builds and parses the editor route, which carries the image id, the process type and the
 * single-page flag as route arguments. createRoute turns a ProcessType into a fixed integer code
 * from 0 to 11, and fromNavArgs maps the code back, so both tables must change together. Missing
 * or unknown values fall back to the same defaults that ImageEditArgs uses.
 */
package com.selvarex.ps.ui.eidt.navigation

import androidx.navigation.NavBackStackEntry
import com.evrimex.imageedit.edit.state.ProcessType
import com.selvarex.ps.navigation.NavigationDestination

object ImageEditNavigation : NavigationDestination {
    const val imageIdKey = "image_id_key"
    const val processTypeKey = "process_type_key"
    const val singlePageKey = "single_page_key"

    /**
     * This is the pattern registered with the nav graph, and each placeholder name must match the
     * argument name given to navArgument.
     */
    override val route: String =
        "image_edit?$imageIdKey={$imageIdKey}?$processTypeKey={$processTypeKey}?$singlePageKey={$singlePageKey}"

    override val destination: String = "image_edit_destination"
    fun createRoute(
        imageId: Long = -1,
        processType: ProcessType = ProcessType.None,
        singlePage: Boolean = false
    ): String =
        "image_edit?$imageIdKey=$imageId?$processTypeKey=${
            when (processType) {
                ProcessType.None -> 0
                ProcessType.Adjust -> 1
                ProcessType.Blend -> 2
                ProcessType.Brush -> 3
                ProcessType.Crop -> 4
                ProcessType.Filter -> 5
                ProcessType.Segmenter -> 6
                ProcessType.Side -> 7
                ProcessType.Sticker -> 8
                ProcessType.Style -> 9
                ProcessType.Text -> 10
                ProcessType.Beauty -> 11
            }
        }?$singlePageKey=$singlePage"

    /**
     * For example, process_type_key=4 gives ProcessType.Crop, while a code of 12 or a missing
     * arguments bundle gives ProcessType.None.
     */
    fun fromNavArgs(entry: NavBackStackEntry): ImageEditArgs = ImageEditArgs(
        processType = when (entry.arguments?.getInt(
            processTypeKey,
            0
        ) ?: 0) {
            0 -> ProcessType.None
            1 -> ProcessType.Adjust
            2 -> ProcessType.Blend
            3 -> ProcessType.Brush
            4 -> ProcessType.Crop
            5 -> ProcessType.Filter
            6 -> ProcessType.Segmenter
            7 -> ProcessType.Side
            8 -> ProcessType.Sticker
            9 -> ProcessType.Style
            10 -> ProcessType.Text
            11 -> ProcessType.Beauty
            else -> ProcessType.None
        },
        imageId = entry.arguments?.getLong(imageIdKey, -1L) ?: -1L,
        singlePage = entry.arguments?.getBoolean(singlePageKey, false) ?: false
    )
}
