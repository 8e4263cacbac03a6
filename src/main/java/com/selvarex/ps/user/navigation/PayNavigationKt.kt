/*
 * Adds the pay screen to a navigation graph: PayNavigation's route hosts PayRoute wrapped in
 * DarkTheme and backed by a BackendViewModel that Koin supplies for that back stack entry. Going
 * back and opening privacy pages are handled by lambdas the caller passes in.
 */
@file:JvmName("PayNavigationKt")

package com.selvarex.ps.user.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import com.selvarex.ps.theme.DarkTheme
import com.selvarex.ps.user.BackendViewModel
import com.selvarex.ps.user.ui.PayRoute
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.payGraph(
    navigateUp: () -> Unit,
    navigateToPrivacy: (Int) -> Unit
) {
    composable(route = PayNavigation.route) {
        val backendViewModel = koinViewModel<BackendViewModel>()
        DarkTheme { PayRoute(
            model = backendViewModel,
            navigateUp = navigateUp,
            navigateToPrivacy = navigateToPrivacy,
        ) }
    }
}
