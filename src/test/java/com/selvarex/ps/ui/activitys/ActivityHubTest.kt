/*
 * Tests MainActivity's home and mine tabs with Robolectric against the REST backend rest. setUp
 * resets rest, the preference files and the queue of started activities. hub() then launches
 * MainActivity and runs the main looper. Each click is checked by the Intent that started() takes
 * from the app's queue, by the preferences and by what rest holds afterwards. TestMediaStore
 * supplies the photos for the picker and the gallery lists, and ShadowDialog exposes the dialogs
 * the tabs open.
 */
package com.selvarex.ps.ui.activitys

import android.app.Application
import android.content.ContentValues
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import android.view.ViewGroup
import android.widget.GridView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selvarex.ps.R
import com.selvarex.ps.TestMediaStore
import com.selvarex.ps.select.basic.PictureSelectorActivity
import com.selvarex.ps.tools.Constants
import com.selvarex.ps.ui.fragments.HomeFragment
import com.selvarex.ps.ui.fragments.MineFragment
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The activity screens' hub: its VIP query, rating dialog, home tab (tile → picker → tool) and mine tab. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class ActivityHubTest {
    /**
     * The getter runs shadowOf again on every use, on the same application context.
     */
    private val shadowApp get() = shadowOf(app as Application)

    @Before
    fun setUp() {
        startRest()
        // log_click is emptied here because startRest does not clear it. That way launch-dependent
        // behaviour such as the rating dialog starts the same in every test.
        app.getSharedPreferences("log_click", Context.MODE_PRIVATE).edit().clear().commit()
        // Drops intents from earlier tests so started() sees only this test's activities.
        shadowApp.clearNextStartedActivities()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun hub(): MainActivity = launch(MainActivity::class.java).also { idle() }

    /**
     * single() fails if the fragment manager holds no fragment of type T, or more than one.
     */
    private inline fun <reified T : Fragment> MainActivity.tab(): T = supportFragmentManager.fragments.filterIsInstance<T>().single()

    /** The next activity that the app starts, waiting for the stand-ins' answers. */
    private fun started(): Intent {
        // nextStartedActivity removes the intent it returns, so the first non-null one is kept and
        // not polled again.
        var next: Intent? = null
        waitFor("an activity started") { if (next == null) next = shadowApp.nextStartedActivity; next != null }
        return next!!
    }

    private fun payOn(paid: Boolean) {
        // Sets command_key to true. When paid is set, DEVICE is also added to rest.paid so the VIP
        // check answers true.
        app.getSharedPreferences("command", Context.MODE_PRIVATE).edit().putBoolean("command_key", true).commit()
        if (paid) rest.paid += DEVICE
    }

    @Test
    fun hubStoresTheVipAnswerAndShowsTheHomeTab() {
        // With DEVICE in rest.paid the VIP answer is true, and the hub stores it as pay_status.
        rest.paid += DEVICE
        val hub = hub()
        waitFor("VIP stored") { pref("pay_status") == true }
        val home = hub.tab<HomeFragment>().requireView()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.functionLayout).visibility)
        assertTrue(home.isShown)
        // The start command (README) keeps what shows: target/activity-screens.png
        val root = hub.window.decorView
        // The picture is saved under target, relative to the working directory.
        val shot = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(shot))
        File("target/activity-screens.png").outputStream().use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // The mine tab through its button.
        hub.click(R.id.mineClick)
        idle()
        assertTrue(hub.tab<MineFragment>().requireView().isShown)
    }

    @Test
    fun ratingDialogShowsOnTheSecondLaunchOnly() {
        // The first launch shows no dialog.
        hub()
        assertNull(ShadowDialog.getLatestDialog())
        hub()
        // The second launch shows the rating dialog. Clicking noClick closes it.
        val dialog = ShadowDialog.getLatestDialog()
        assertTrue(dialog.isShowing)
        assertTrue(dialog.findViewById<View>(R.id.noClick).performClick())
        assertFalse(dialog.isShowing)
        // reset() clears the shadow's record of past dialogs, so a third launch that shows none
        // gives null.
        ShadowDialog.reset()
        hub()
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun homeTilePicksAPhotoAndStartsItsTool() {
        TestMediaStore.install()
        // A single green photo, so the picker's grid has exactly one item.
        val photo = TestMediaStore.photo(app, "beach", Color.GREEN)
        shadowApp.grantPermissions(*Constants.notCameraPermissions)
        payOn(paid = true)
        val hub = hub()
        waitFor("VIP stored") { pref("pay_status") == true }
        hub.click(R.id.function14Click)
        val pick = started()
        assertEquals(PictureSelectorActivity::class.java.name, pick.component!!.className)
        // The picker is built with the intent that was fired, so it gets the same extras as in the
        // app.
        val picker = Robolectric.buildActivity(PictureSelectorActivity::class.java, pick).setup().get()
        val grid = grid(picker.window.decorView)!!
        assertEquals(1, grid.adapter.count)
        // Clicking item 0 must start ResolutionActivity with the photo's path in PATH.
        grid.performItemClick(null, 0, 0)
        val tool = started()
        assertEquals(ResolutionActivity::class.java.name, tool.component!!.className)
        assertEquals(photo.path, tool.getStringExtra("PATH"))
    }

    @Test
    fun galleryTabsListTheSavedWorkOrEveryPhotoAndOpenTheEditor() {
        TestMediaStore.install()
        val dcim = File(app.getExternalFilesDir(null), "DCIM/ps").apply { mkdirs() }
        // Only the ps_ file is kept, because the destructuring takes the first element. Each file
        // is also inserted into MediaStore with its path as DATA.
        val (work) = listOf("ps_24-01-01-10-00-00.png", "IMG_0001.png").map { name ->
            File(dcim, name).apply { writeBytes(byteArrayOf(1)) }.also {
                app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
                    put(MediaStore.Images.Media.DISPLAY_NAME, it.name)
                    put(MediaStore.Images.Media.DATA, it.path)
                })
            }
        }
        shadowApp.grantPermissions(*Constants.notCameraPermissions)
        val hub = hub()
        val list = hub.findViewById<RecyclerView>(R.id.imageRecyclerView)
        hub.click(R.id.cameraClick)
        // cameraClick lists both photos and myProjectClick only the ps_ one. The tap on item 0
        // must open the editor with that file's path.
        assertEquals(2, list.adapter!!.itemCount)
        hub.click(R.id.myProjectClick)
        assertEquals(1, list.adapter!!.itemCount)
        list.tap(0)
        val edit = started()
        assertEquals(ImageEditActivity::class.java.name, edit.component!!.className)
        assertEquals(work.path, edit.getStringExtra("PATH"))
    }

    @Test
    fun payGateSendsAnUnpaidUserToPayInsteadOfThePicker() {
        shadowApp.grantPermissions(*Constants.notCameraPermissions)
        payOn(paid = false)
        val hub = hub()
        // Waits until rest has received the VIP query, then idles so its answer is handled before
        // the tile click.
        waitFor("VIP answered") { rest.calls.any { "user/checkVipStatus" in it } }
        idle()
        hub.click(R.id.function1Click)
        assertEquals(PayActivity::class.java.name, started().component!!.className)
        // An unpaid user gets only PayActivity, and nothing else is queued after it.
        assertNull(shadowApp.nextStartedActivity)
        // Collage and templates are free at entry.
        hub.click(R.id.function5Click)
        assertEquals(TemplateActivity::class.java.name, started().component!!.className)
    }

    private fun mine(): Pair<MainActivity, View> {
        // Each call launches a new hub, so a changed login state shows in the new tab's views.
        val hub = hub()
        hub.click(R.id.mineClick)
        idle()
        return hub to hub.tab<MineFragment>().requireView()
    }

    /**
     * The click must be handled, and idle() then lets its effects run.
     */
    private fun View.press(id: Int) = assertTrue(findViewById<View>(id).performClick()).also { idle() }

    @Test
    fun mineTabShowsTheLoginStateAndLogsOut() {
        val (_, signedOut) = mine()
        assertEquals(View.VISIBLE, signedOut.findViewById<View>(R.id.noLoginLayout).visibility)
        assertEquals(View.GONE, signedOut.findViewById<View>(R.id.loginLayout).visibility)
        signedOut.press(R.id.loginClick)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<View>(R.id.phoneClick).performClick())
        assertEquals(NowLoginActivity::class.java.name, started().component!!.className)
        // Logging in writes a token into the preferences. The old started intents are dropped so
        // that started() sees only the logout's restart.
        val token = loggedIn()
        shadowApp.clearNextStartedActivities()
        val (_, mine) = mine()
        assertEquals(View.GONE, mine.findViewById<View>(R.id.noLoginLayout).visibility)
        assertEquals(View.VISIBLE, mine.findViewById<View>(R.id.loginLayout).visibility)
        mine.press(R.id.outClick)
        assertEquals(MainActivity::class.java.name, started().component!!.className)
        // Logging out clears the token, sets pay_status to false and makes rest forget the token.
        assertNull(pref("apptoken"))
        assertEquals(false, pref("pay_status"))
        assertFalse(rest.tokens.containsKey(token))
    }

    @Test
    fun mineTabDeletesTheAccount() {
        loggedIn()
        // The device id is stored so the test can check it is removed when the account is deleted.
        app.getSharedPreferences("uuid", Context.MODE_PRIVATE).edit().putString("uuid_key", DEVICE).commit()
        val (_, mine) = mine()
        mine.press(R.id.logoutClick)
        assertEquals(MainActivity::class.java.name, started().component!!.className)
        // logoutClick here removes the account from rest and clears both apptoken and uuid.
        assertTrue(rest.users.isEmpty())
        assertNull(pref("apptoken"))
        assertNull(pref("uuid"))
    }

    @Test
    fun customerServiceOpensOnlyForVip() {
        val (_, mine) = mine()
        mine.press(R.id.messageClick)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.h5Click).performClick()
        idle()
        // Without VIP the h5Click entry only shows a toast and starts no activity.
        assertEquals("成为会员即可解锁VIP专属服务特权", toast())
        assertNull(shadowApp.nextStartedActivity)

        // With pay_status set to true, the same entry opens a confirm dialog whose positive button
        // starts WebActivity.
        app.getSharedPreferences("pay_status", Context.MODE_PRIVATE).edit().putBoolean("pay_status_key", true).commit()
        mine.press(R.id.messageClick)
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.h5Click).performClick()
        idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        assertEquals(WebActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun mineTabClearsTheCacheAndOpensMyProjects() {
        // A 64-byte file in a subfolder of the cache directory. It must be gone after clearClick.
        val junk = File(app.cacheDir, "junk/old.png").apply { parentFile!!.mkdirs(); writeBytes(ByteArray(64)) }
        val (_, mine) = mine()
        mine.press(R.id.clearClick)
        assertFalse(junk.exists())
        assertEquals(app.getString(R.string.qinglichenggong), toast())
        mine.press(R.id.myProjectClick)
        assertEquals(MyProjectActivity::class.java.name, started().component!!.className)
    }

    /**
     * Depth-first search that returns the first GridView found in the view tree, or null if there
     * is none.
     */
    private fun grid(view: View): GridView? = view as? GridView
        ?: (0 until ((view as? ViewGroup)?.childCount ?: 0)).firstNotNullOfOrNull { grid((view as ViewGroup).getChildAt(it)) }
}
