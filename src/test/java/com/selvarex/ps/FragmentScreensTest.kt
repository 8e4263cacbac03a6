package com.selvarex.ps

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selvarex.ps.ui.policy.PolicyDialog
import com.velrinex.defray.tools.Quick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** The fragment screens' jobs, each through SplashActivity or MainActivity and the graph. */
@RunWith(AndroidJUnit4::class)
class FragmentScreensTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    private fun idle() = ShadowLooper.idleMainLooper()

    private fun MainActivity.nav(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    private fun MainActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /** Opens MainActivity with the policy already agreed to (the policy test agrees itself). */
    private fun main(agreed: Boolean = true, block: (MainActivity) -> Unit) {
        Quick.encode(PolicyDialog.POLICY_FLAG, agreed)
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            s.onActivity { idle(); block(it) }
        }
    }

    @Test
    fun splashStartsTheMainScreenWithBottomNavigation() {
        ActivityScenario.launch(SplashActivity::class.java).use { s ->
            // No ad shows, so the splash goes straight on and finishes.
            assertEquals(androidx.lifecycle.Lifecycle.State.DESTROYED, s.state)
        }
        val next = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        main { activity ->
            assertEquals(R.id.navigation_home, activity.nav().currentDestination!!.id)
            val navView = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)!!
            assertEquals(View.VISIBLE, navView.visibility)
            navView.selectedItemId = R.id.navigation_mine
            idle()
            assertEquals(R.id.navigation_mine, activity.nav().currentDestination!!.id)
        }
    }
}
