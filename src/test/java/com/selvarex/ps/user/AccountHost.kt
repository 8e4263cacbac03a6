/*
 * Shared setup for the account tests. startAccount starts the backends, sets a fixed ANDROID_ID
 * and empties the data store, while stored and waitFor read results that arrive from other
 * threads. AccountGraph joins the mine, about, feedback, privacy, user and pay routes into one
 * NavHost. The mine screen's navigation requests go through a java.lang.reflect.Proxy of
 * AppNavigator: equals, hashCode and toString work by identity, isVip returns the flag, and any
 * other method name becomes a route, so navigateToFeedback leads to "feedback" and
 * navigateToAboutUs to "aboutus", which is then replaced by "about".
 */
package com.selvarex.ps.user

import android.content.Context
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.Composable
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.test.core.app.ApplicationProvider
import com.evrimex.datastore.dataStore
import com.selvarex.ps.navigation.AppNavigator
import com.selvarex.ps.standin.StandIns
import com.selvarex.ps.ui.mine.navigation.PrivacyNavigation
import com.selvarex.ps.ui.mine.navigation.aboutGraph
import com.selvarex.ps.ui.mine.navigation.feedbackGraph
import com.selvarex.ps.ui.mine.navigation.mineGraph
import com.selvarex.ps.ui.mine.navigation.privacyGraph
import com.selvarex.ps.user.navigation.payGraph
import com.selvarex.ps.user.navigation.userGraph
import java.lang.reflect.Proxy
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/** The host the launcher will be: an AppCompatActivity (PayRoute casts to one). */
class HostActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        // The theme must be set before super.onCreate, because AppCompatActivity requires a
        // Theme.AppCompat descendant.
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
        super.onCreate(savedInstanceState)
    }
}

/**
 * startAccount stores this as ANDROID_ID, and the tests compare a registered user's uuid against
 * it.
 */
const val DEVICE = "a1b2c3d4e5f60718"

val context: Context get() = ApplicationProvider.getApplicationContext()

/** Stand-ins up, settings cleared, device id set (Koin is the application's). */
fun startAccount() {
    StandIns.start()
    Settings.Secure.putString(context.contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
    // Clears every key, the token among them, so each test starts signed out.
    runBlocking { context.dataStore.edit { it.clear() } }
}

/**
 * Blocks on the data store's first emission, which is its current contents; returns null when the
 * key is absent.
 */
fun <T> stored(key: Preferences.Key<T>): T? = runBlocking { context.dataStore.data.first()[key] }

/** Waits for work on other threads (the stand-ins) while the main looper runs. */
fun ComposeTestRule.waitFor(what: () -> Boolean) = waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); what() }

/** The navigator that MyAppState will be, reduced to the routes of these screens. */
fun navigator(nav: NavHostController, vip: Boolean): AppNavigator =
    Proxy.newProxyInstance(AppNavigator::class.java.classLoader, arrayOf(AppNavigator::class.java)) { proxy, method, args ->
        when (method.name) {
            "isVip" -> vip
            "equals" -> proxy === args[0]
            "hashCode" -> System.identityHashCode(proxy)
            "toString" -> "navigator"
            "navigateUp" -> nav.navigateUp().let { null }
            "navigateToPrivacy" -> nav.navigate(PrivacyNavigation.createNavigationRoute(args[0] as Int)).let { null }
            else -> nav.navigate(method.name.removePrefix("navigateTo").lowercase().replace("aboutus", "about")).let { null }
        }
    } as AppNavigator

/** The account routes joined as NavGraph joins them, starting at mine. */
@Composable
fun AccountGraph(nav: NavHostController, vip: Boolean = false) {
    // The proxy's derived route strings, such as "about" and "feedback", must match the routes
    // these graph builders register, or navigate throws.
    NavHost(nav, startDestination = "mine") {
        mineGraph(navigator(nav, vip))
        aboutGraph { nav.navigateUp() }
        feedbackGraph { nav.navigateUp() }
        privacyGraph { nav.navigateUp() }
        // The login, register and forget callbacks navigate by literal route names; the last
        // callback does nothing.
        userGraph(
            navigateUp = { nav.navigateUp() },
            navigateToLogin = { nav.navigate("login") },
            navigateToRegister = { nav.navigate("register") },
            navigateToForget = { nav.navigate("forget") },
            navigateToPrivacy = { nav.navigate(PrivacyNavigation.createNavigationRoute(it)) },
            onVivoLogin = {},
        )
        // The pay and user screens both reach privacy through
        // PrivacyNavigation.createNavigationRoute with the Int they pass.
        payGraph(navigateUp = { nav.navigateUp() }, navigateToPrivacy = { nav.navigate(PrivacyNavigation.createNavigationRoute(it)) })
    }
}
