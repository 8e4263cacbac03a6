/*
 * Holds the fixed route and destination strings for the feedback screen, which feedbackGraph
 * registers under "feedback".
 */
package com.selvarex.ps.ui.mine.navigation

import com.selvarex.ps.navigation.NavigationDestination

/**
 * 意见与反馈
 */
object FeedBackNavigation : NavigationDestination {
    override val route: String = "feedback"
    override val destination: String = "feedback_destination"
}
