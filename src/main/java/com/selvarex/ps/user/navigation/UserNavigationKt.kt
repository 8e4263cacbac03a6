/*
 * Registers the account flow into a navigation graph: the login, register and forget routes each
 * host their screen with a UserViewModel from Koin, and a separate dialog route hosts
 * VivoLoginDialog. Every navigation move arrives as a lambda, so the caller decides where each
 * action leads.
 */
@file:JvmName("UserNavigationKt")

package com.selvarex.ps.user.navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable
import androidx.navigation.compose.dialog
import com.selvarex.ps.user.UserViewModel
import com.selvarex.ps.user.ui.ForgetScreen
import com.selvarex.ps.user.ui.LoginScreen
import com.selvarex.ps.user.ui.RegisterScreen
import com.selvarex.ps.user.ui.VivoLoginDialog
import org.koin.androidx.compose.koinViewModel

fun NavGraphBuilder.userGraph(
    navigateUp: () -> Unit,
    navigateToLogin: () -> Unit,
    navigateToRegister: () -> Unit,
    navigateToForget: () -> Unit,
    navigateToPrivacy: (Int) -> Unit,
    onVivoLogin: () -> Unit,
) {
    composable(route = LoginNavigation.route) {
        // koinViewModel resolves against the current back stack entry, so the login, register and
        // forget screens each get their own UserViewModel and share no state.
        val userViewModel = koinViewModel<UserViewModel>()
        LoginScreen(
            viewModel = userViewModel,
            navigateUp = navigateUp,
            navigateToRegister = navigateToRegister,
            navigateToForget = navigateToForget,
            navigateToPrivacy = navigateToPrivacy,
        )
    }

    composable(route = RegisterNavigation.route) {
        val userViewModel = koinViewModel<UserViewModel>()
        RegisterScreen(
            viewModel = userViewModel,
            navigateUp = navigateUp,
            navigateToPrivacy = navigateToPrivacy,
        )
    }

    composable(route = ForgetNavigation.route) {
        val userViewModel = koinViewModel<UserViewModel>()
        ForgetScreen(
            viewModel = userViewModel,
            navigateUp = navigateUp,
        )
    }

    // This route is a string literal rather than a NavigationDestination object. The dialog draws
    // over the current screen, gets no view model, and reports a login only through onVivoLogin.
    dialog(
        route = "vivoLoginDialog",
    ) {
        VivoLoginDialog(
            navigateUp = navigateUp,
            onLogin = onVivoLogin,
        )
    }
}
