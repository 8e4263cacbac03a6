/*
 * Runs MainActivity under Robolectric with storage permissions granted and the policy flag set,
 * navigates its nav host to an editor destination, and gives tests extension helpers that find
 * views in the fragment currently shown, click them and wait. Each helper that acts on the UI ends
 * by pumping the main looper through idle, so work posted by a click or a navigation has run
 * before the next assertion. waitFor repeats that pumping until its condition holds.
 */
package com.selvarex.ps.ui.editors

import android.Manifest
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.selvarex.ps.MainActivity
import com.selvarex.ps.R
import com.selvarex.ps.TestMediaStore
import com.selvarex.ps.ui.policy.PolicyDialog
import com.velrinex.defray.tools.Quick
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

/** Drives MainActivity and its graph for the editors' tests. */
object EditorHost {
    val context: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Five rounds of idling with a 30 ms sleep after each let background work post its results,
     * which the next round then runs; the final idle drains whatever arrived during the last
     * sleep.
     */
    fun idle() {
        repeat(5) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(30)
        }
        ShadowLooper.idleMainLooper()
    }

    fun waitFor(condition: () -> Boolean) {
        // Each failed check costs one idle, about 150 ms of sleep, so 100 checks wait about 15 s;
        // the last assertTrue makes a condition that never holds fail the test.
        repeat(100) { if (condition()) return; idle() }
        assertTrue(condition())
    }

    fun setUp() {
        TestMediaStore.install()
        shadowOf(context as android.app.Application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /** Opens MainActivity (policy agreed) at [destination] with [args]. */
    fun open(destination: Int, args: Bundle, block: (MainActivity) -> Unit) {
        // Written before the launch so the flag is already stored when the activity starts.
        Quick.encode(PolicyDialog.POLICY_FLAG, true)
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            s.onActivity {
                // Lets startup work finish before navigating, and idles again afterwards so the
                // destination fragment has its view when block runs.
                idle()
                it.nav().navigate(destination, args)
                idle()
                block(it)
            }
        }
    }

    fun MainActivity.nav(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The primary navigation fragment is the destination currently shown; the !! fails the test if
     * none is set yet.
     */
    fun MainActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    fun <T : View> MainActivity.view(id: Int): T = current().requireView().findViewById<T>(id)!!

    fun MainActivity.click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    fun MainActivity.clickItem(id: Int, position: Int) {
        val recycler = view<RecyclerView>(id)
        // A fixed 1080 × 1920 measure and layout makes the recycler bind holders without a window;
        // after scrollToPosition a second pass is needed, or findViewHolderForAdapterPosition
        // returns null for rows past the first screen.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        recycler.scrollToPosition(position)
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /** The preview's picture once an editor with singleFeature has saved. */
    fun MainActivity.previewPicture(): String {
        // Saving navigates to previewFragment, so the path is read from that back-stack entry's
        // cachePicture argument.
        waitFor { nav().currentDestination!!.id == R.id.previewFragment }
        return nav().currentBackStackEntry!!.arguments!!.getString("cachePicture")!!
    }
}
