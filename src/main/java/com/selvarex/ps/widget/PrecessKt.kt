/*
 * Holds two reusable row-scoped composable lambdas, such as button content, that draw white
 * "cancel" and "confirm" text labels.
 */
package com.selvarex.ps.widget

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

object PrecessKt {
    val `lambda-1`: @Composable() (RowScope.() -> Unit) = @Composable {
        Text(text = "取消", color = Color.White)
    }

    val `lambda-2`: @Composable() (RowScope.() -> Unit) = @Composable {
        Text(text = "确认", color = Color.White)
    }
}
