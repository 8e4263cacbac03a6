/*
 * Turns a serializable pair of comma-separated strings into box points: four corners become edge
 * midpoints, and the center string becomes the center.
 */
package com.evrimex.imageedit.frame.entity

import androidx.compose.ui.geometry.Offset
import kotlinx.serialization.Serializable

@Serializable
data class Coordinate(
    val data: String,
    val center: String
) {
    fun toBoxCoordinate(): ImageFrameBoxCoordinate {
        // The center string must be x,y; fewer than two parts throws on indexing.
        val array = center.split(",")
        val center = Offset(array[0].toFloat(), array[1].toFloat())
        // Corners come as x-y pairs in the order top-left, top-right, bottom-right, bottom-left.
        val coordinates = data.split(",")
        val topLeft = coordinates[0].split("-").let {
            Offset(it[0].toFloat(), it[1].toFloat())
        }
        val topRight = coordinates[1].split("-").let {
            Offset(x = it[0].toFloat(), y = it[1].toFloat())
        }
        val bottomRight = coordinates[2].split("-").let {
            Offset(it[0].toFloat(), it[1].toFloat())
        }
        val bottomLeft = coordinates[3].split("-").let {
            Offset(it[0].toFloat(), it[1].toFloat())
        }

        // Each edge point averages its two corners, so 0-0 and 10-0 give a topCenter of (5, 0).
        return ImageFrameBoxCoordinate(
            topCenter = (topLeft + topRight) / 2f,
            rightCenter = (topRight + bottomRight) / 2f,
            bottomCenter = (bottomRight + bottomLeft) / 2f,
            leftCenter = (bottomLeft + topLeft) / 2f,
            center = center
        )
    }
}
