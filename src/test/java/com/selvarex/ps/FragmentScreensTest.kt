/*
 * Robolectric tests run the photo app's fragment screens through SplashActivity or MainActivity
 * and its navigation graph, checking destinations, their arguments and what the screens show.
 * Before each test, photos() installs TestMediaStore, points external storage at the parent of
 * DCIM and grants the storage permissions. Each scenario then goes through main(), which writes
 * the policy flag to Quick before launching MainActivity. Helpers find views in the navigation
 * host's primary fragment, and idle() pumps the main looper with short sleeps so work on other
 * threads can post back. State shared between steps lives in Quick (the policy flag and the
 * free-use count), the TestMediaStore photos and, for the account and pay tests, the recorded
 * calls and users of StandIns.rest.
 */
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
import com.selvarex.ps.standin.RestBackend
import com.selvarex.ps.standin.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper
import android.Manifest
import android.graphics.BitmapFactory
import android.graphics.Color
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selvarex.ps.ui.edit.Action
import com.selvarex.ps.ui.edit.EditFragment
import com.selvarex.ps.ui.edit.FeaturesType
import com.selvarex.ps.util.FREE_TIMES_KEY
import com.selvarex.ps.ui.activitys.tap
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Before
import java.io.File

/** The fragment screens' jobs, each through SplashActivity or MainActivity and the graph. */
@RunWith(AndroidJUnit4::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FragmentScreensTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    /**
     * Five rounds of main-looper idling with a 50 ms sleep after each, about 250 ms in all, give
     * work finishing on other threads time to post back; the last idle runs whatever the final
     * sleep let in.
     */
    private fun idle() {
        repeat(5) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(50)
        }
        ShadowLooper.idleMainLooper()
    }

    @Before
    fun photos() {
        TestMediaStore.install()
        // As on a device, the public folders (DCIM) lie in the external storage that the
        // FileProvider's external-path names.
        org.robolectric.shadows.ShadowEnvironment.setExternalStorageDirectory(
            android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM).parentFile!!.toPath()
        )
        shadowOf(context as android.app.Application).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
    }

    /**
     * Looks the id up in the shown destination fragment's view, not in the activity's; the !!
     * throws if that fragment has no such view.
     */
    private fun <T : View> MainActivity.view(id: Int): T = current().requireView().findViewById<T>(id)!!

    private fun MainActivity.click(id: Int) {
        view<View>(id).performClick()
        idle()
    }

    /** Clicks the grid cell at [position] of the recycler view [id] of the current screen. */
    private fun MainActivity.clickItem(id: Int, position: Int) {
        val recycler = view<RecyclerView>(id)
        // The list is measured and laid out at 1080x1920 first, because
        // findViewHolderForAdapterPosition only finds holders of laid-out children and returns
        // null otherwise.
        recycler.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        recycler.layout(0, 0, 1080, 1920)
        recycler.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    private fun MainActivity.nav(): NavController =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The primary navigation fragment of the host's child manager is the fragment of the current
     * destination.
     */
    private fun MainActivity.current(): Fragment =
        (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment)
            .childFragmentManager.primaryNavigationFragment!!

    /**
     * Opens MainActivity with the policy already agreed to (the policy test agrees itself); [then]
     * goes on with its scenario after [block].
     */
    private fun main(agreed: Boolean = true, then: ActivityScenario<MainActivity>.() -> Unit = {}, block: (MainActivity) -> Unit) {
        // Written before the launch, so the activity starts with the wanted flag; use closes the
        // scenario once block and then have both run.
        Quick.encode(PolicyDialog.POLICY_FLAG, agreed)
        ActivityScenario.launch(MainActivity::class.java).use { s ->
            s.onActivity { idle(); block(it) }
            // then runs on the still open scenario after block has returned, as the restart of the
            // pay test does.
            s.then()
        }
    }

    @Test
    fun splashStartsTheMainScreenWithBottomNavigation() {
        ActivityScenario.launch(SplashActivity::class.java).use { s ->
            // No ad shows, so the splash goes straight on and finishes.
            assertEquals(androidx.lifecycle.Lifecycle.State.DESTROYED, s.state)
        }
        // nextStartedActivity takes the intent the splash started, which must name MainActivity.
        val next = shadowOf(context as android.app.Application).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        main { activity ->
            assertEquals(R.id.navigation_home, activity.nav().currentDestination!!.id)
            val navView = activity.findViewById<com.google.android.material.bottomnavigation.BottomNavigationView>(R.id.nav_view)!!
            assertEquals(View.VISIBLE, navView.visibility)
            // The start command (README) keeps what shows: target/fragment-screens.png
            val root = activity.window.decorView
            // Draws the whole decor view into an ARGB_8888 bitmap of its size and writes it as a
            // PNG under target.
            val shot = android.graphics.Bitmap.createBitmap(root.width, root.height, android.graphics.Bitmap.Config.ARGB_8888)
            root.draw(android.graphics.Canvas(shot))
            File("target/fragment-screens.png").outputStream().use { shot.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, it) }
            // Setting the bottom bar's selected item is expected to navigate to the mine
            // destination.
            navView.selectedItemId = R.id.navigation_mine
            idle()
            assertEquals(R.id.navigation_mine, activity.nav().currentDestination!!.id)
        }
    }

    @Test
    fun editButtonAsksForStorageAndOpensThePickerWithThePhotos() {
        // Four photos, so the picker's grid needs a second row.
        for ((name, color) in listOf("a" to Color.RED, "b" to Color.BLUE, "c" to Color.GREEN, "d" to Color.YELLOW)) TestMediaStore.photo(context, name, color)
        main { activity ->
            // A finger on 编辑, which lies over the bottom bar.
            activity.findViewById<View>(R.id.feature_edit)!!.tap()
            idle()
            assertEquals(R.id.pickerFragment, activity.nav().currentDestination!!.id)
            idle()
            val photos = activity.view<RecyclerView>(R.id.recycler_view)
            assertEquals(4, photos.adapter!!.itemCount)
            // Rows of three as high as their photos: the second row shows under the first.
            val secondRow = photos.findViewHolderForAdapterPosition(3)?.itemView
            assertTrue(secondRow != null && secondRow.bottom <= photos.height)
        }
    }

    @Test
    fun homeOpensThePickerWithAFeatureAndThePrivacyPolicy() {
        main { activity ->
            // The first banner shows the filter feature.
            val pager = activity.view<androidx.viewpager2.widget.ViewPager2>(R.id.banner)
            // Measures and lays out the pager at 1080x540 so its first page is bound; its child 0
            // is the RecyclerView that ViewPager2 keeps its pages in, and position 0 is the first
            // banner.
            pager.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(540, View.MeasureSpec.EXACTLY))
            pager.layout(0, 0, 1080, 540)
            (pager.getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            idle()
            assertEquals(R.id.pickerFragment, activity.nav().currentDestination!!.id)
            // The picker gets a serializable feature argument, here FeaturesType.Filter.
            assertEquals(FeaturesType.Filter, activity.nav().currentBackStackEntry!!.arguments!!.getSerializable("feature"))
            activity.nav().popBackStack()
            idle()
            activity.click(R.id.feature_privacy)
            assertEquals(R.id.privacyFragment, activity.nav().currentDestination!!.id)
            val text = activity.view<TextView>(R.id.message_text_view)
            // The policy text must start with its title and contain neither the literal app_name
            // nor company.
            assertTrue(text.text.startsWith("PS 隐私政策") && !text.text.contains(Regex("app_name|company")))
            // The toolbar (back, title) on top, the text under it.
            val toolbar = activity.view<View>(R.id.toolbar)
            // Compares screen y positions: the toolbar's top plus its height must not pass the top
            // of the text.
            assertTrue(IntArray(2).also { toolbar.getLocationOnScreen(it) }[1] + toolbar.height <= IntArray(2).also { text.getLocationOnScreen(it) }[1])
        }
    }

    @Test
    fun pickingOnePhotoOpensTheEditHubAndCountsAFreeUse() {
        val photo = TestMediaStore.photo(context, "one", Color.GREEN)
        main { activity ->
            activity.nav().navigate(R.id.action_global_pickerFragment)
            idle()
            activity.clickItem(R.id.recycler_view, 0)
            assertEquals(R.id.editFragment, activity.nav().currentDestination!!.id)
            // The picked photo's absolute path reaches the edit hub as its origin argument.
            assertEquals(photo.absolutePath, activity.nav().currentBackStackEntry!!.arguments!!.getString("origin"))
            // One pick is expected to leave the free-use count at 1.
            assertEquals(1, Quick.decode(FREE_TIMES_KEY, 0))
        }
    }

    @Test
    fun afterAPickTheHubsToolsShowSeveralInARowAndTakeATouch() {
        TestMediaStore.photo(context, "touch", Color.GREEN)
        main { activity ->
            activity.nav().navigate(R.id.action_global_pickerFragment)
            idle()
            activity.clickItem(R.id.recycler_view, 0)
            assertEquals(R.id.editFragment, activity.nav().currentDestination!!.id)
            // The fourth tool (调节) lies on screen, and a touch on it opens its editor.
            val tile = activity.view<RecyclerView>(R.id.recycler_view).findViewHolderForAdapterPosition(3)!!.itemView
            val at = IntArray(2).also { tile.getLocationOnScreen(it) }
            // The tile's right edge must lie within the decor width, so the fourth tool is fully
            // on screen horizontally.
            assertTrue(at[0] + tile.width <= activity.window.decorView.width)
            tile.tap()
            idle()
            assertEquals(R.id.adjustFragment, activity.nav().currentDestination!!.id)
        }
    }

    @Test
    fun editHubUndoesAndRedoesEditorResultsAndSavesToThePreview() {
        val first = TestMediaStore.photo(context, "first", Color.GREEN)
        val edited = TestMediaStore.photo(context, "edited", Color.YELLOW)
        main { activity ->
            activity.nav().navigate(R.id.editFragment, android.os.Bundle().apply { putString("origin", first.absolutePath) })
            idle()
            assertTrue(activity.current() is EditFragment)
            // The hub lists 13 tools, and with only the origin in its history undo starts
            // disabled.
            assertEquals(13, activity.view<RecyclerView>(R.id.recycler_view).adapter!!.itemCount)
            assertFalse(activity.view<View>(R.id.undo).isEnabled)
            // An editor hands its result back like this.
            activity.nav().currentBackStackEntry!!.savedStateHandle[EditFragment.ORIGIN] = Action(edited.absolutePath)
            // Setting ORIGIN on the current entry's saved state adds the edited path to the
            // history, which enables undo and leaves redo off.
            idle()
            assertTrue(activity.view<View>(R.id.undo).isEnabled)
            assertFalse(activity.view<View>(R.id.redo).isEnabled)
            // Undo goes back to the first photo, so save then opens the preview with the first
            // path.
            activity.click(R.id.undo)
            assertTrue(activity.view<View>(R.id.redo).isEnabled)
            assertFalse(activity.view<View>(R.id.undo).isEnabled)
            activity.click(R.id.save)
            assertEquals(R.id.previewFragment, activity.nav().currentDestination!!.id)
            assertEquals(first.absolutePath, activity.nav().currentBackStackEntry!!.arguments!!.getString("cachePicture"))
            // Popping the preview returns to the hub with its history kept, and redo brings the
            // edited path back for the second save.
            activity.nav().popBackStack()
            idle()
            activity.click(R.id.redo)
            activity.click(R.id.save)
            assertEquals(edited.absolutePath, activity.nav().currentBackStackEntry!!.arguments!!.getString("cachePicture"))
        }
    }

    private fun waitFor(condition: () -> Boolean) {
        // Tries the condition up to 100 times with an idle() between tries, at most about 25 s of
        // sleep (100 × 250 ms); the final assert fails if it still does not hold.
        repeat(100) { if (condition()) return; idle() }
        assertTrue(condition())
    }

    @Test
    fun previewSavesToDcimAndSharesThroughTheFileProvider() {
        val picture = TestMediaStore.photo(context, "result", Color.MAGENTA, 30, 20)
        // Saved pictures are expected in a PS folder under DCIM.
        val dcim = File(android.os.Environment.getExternalStoragePublicDirectory(android.os.Environment.DIRECTORY_DCIM), "PS")
        main { activity ->
            activity.nav().navigate(R.id.action_global_previewFragment, android.os.Bundle().apply { putString("cachePicture", picture.absolutePath) })
            idle()
            activity.click(R.id.save)
            waitFor { dcim.listFiles()?.isNotEmpty() == true }
            // single() fails unless exactly one file was written; the copy must keep the 30x20
            // size and the magenta colour of the source.
            val saved = dcim.listFiles()!!.single().inputStream().use { BitmapFactory.decodeStream(it) }
            assertEquals(30, saved.width)
            assertEquals(Color.MAGENTA, saved.getPixel(10, 10))
            // The preview is opened again, so the share button is pressed on a fresh screen.
            activity.nav().navigate(R.id.action_global_previewFragment, android.os.Bundle().apply { putString("cachePicture", picture.absolutePath) })
            idle()
            activity.click(R.id.share)
            // peekNextStartedActivity leaves the intent in place; nextStartedActivity below then
            // takes the chooser, whose EXTRA_INTENT holds the ACTION_SEND.
            waitFor { shadowOf(activity).peekNextStartedActivity() != null }
            val chooser = shadowOf(activity).nextStartedActivity
            val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
            assertEquals(Intent.ACTION_SEND, send.action)
            val uri = send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!
            // The stream uri must come from the app's FileProvider authority.
            assertEquals("com.selvarex.ps.fileprovider", uri.authority)
            // The shared file is a second saved copy of the picture.
            context.contentResolver.query(uri, null, null, null, null)!!.use {
                it.moveToFirst()
                // The provider's SIZE column must equal the byte length of the source file.
                assertEquals(picture.length(), it.getLong(it.getColumnIndexOrThrow(android.provider.OpenableColumns.SIZE)))
            }
        }
    }

    @Test
    fun mineShowsAboutAndLoginState() {
        main { activity ->
            activity.nav().navigate(R.id.navigation_mine)
            idle()
            // While logged out, the login button reads 登录.
            assertEquals("登录", activity.view<TextView>(R.id.login_button).text.toString())
            activity.click(R.id.feature_about)
            assertEquals(R.id.aboutFragment, activity.nav().currentDestination!!.id)
            // The about screen shows the name and the version as one text.
            assertEquals("PS V1.0", activity.view<TextView>(R.id.name_text_view).text.toString())
            activity.nav().popBackStack()
            idle()
            activity.click(R.id.feature_feedback)
            activity.view<TextView>(R.id.edit_view).text = "好用"
            activity.click(R.id.commit_btn)
            // Committing feedback clears the input field.
            assertEquals("", activity.view<TextView>(R.id.edit_view).text.toString())
        }
    }

    @Test
    fun policyDialogShowsUntilAgreedAndItsLinkOpensTheUserAgreement() {
        main(agreed = false) { activity ->
            val home = activity.current()
            val dialog = home.childFragmentManager.findFragmentByTag("policy") as PolicyDialog
            val message = dialog.requireView().findViewById<TextView>(R.id.message_text)!!
            // getSpans(17, 23) must find exactly one ClickableSpan over that character range of
            // the message, or single() fails.
            val link = (message.text as android.text.Spanned).getSpans(17, 23, android.text.style.ClickableSpan::class.java).single()
            link.onClick(message)
            idle()
            assertEquals(R.id.privacyFragment, activity.nav().currentDestination!!.id)
            // The link opens the privacy screen with action argument 1, and its text contains
            // neither app_name nor company.
            assertEquals(1, activity.nav().currentBackStackEntry!!.arguments!!.getInt("action"))
            assertFalse(activity.view<TextView>(R.id.message_text_view).text.contains(Regex("app_name|company")))
            // Following the link does not agree to the policy: the flag, read with default false,
            // stays false.
            assertFalse(Quick.decode(PolicyDialog.POLICY_FLAG, false))
        }
        // A second launch, again with the flag false, shows the dialog again; confirm stores true
        // and removes it.
        main(agreed = false) { activity ->
            val dialog = activity.current().childFragmentManager.findFragmentByTag("policy") as PolicyDialog
            dialog.requireView().findViewById<View>(R.id.confirm_button)!!.performClick()
            idle()
            assertTrue(Quick.decode(PolicyDialog.POLICY_FLAG, false))
            assertFalse(dialog.isAdded)
        }
    }

    /**
     * Sets the text directly, without focus or key events.
     */
    private fun MainActivity.type(id: Int, text: String) {
        view<TextView>(id).text = text
    }

    @Test
    fun afterTheFreeUsesPickingOpensThePayScreenWhoseBuyAnswersUnpaid() {
        TestMediaStore.photo(context, "gate", Color.GREEN)
        // One use short of the limit: the first pick below brings the count to FREE_TIMES and
        // still opens the hub, and the second opens the pay screen and leaves the count at
        // FREE_TIMES.
        Quick.encode(FREE_TIMES_KEY, com.selvarex.ps.util.FREE_TIMES - 1)
        // Started before the launch, so the requests the screens make are recorded in
        // StandIns.rest.calls.
        StandIns.start()
        // A restart (a rotation, say) builds the shown pay dialog again.
        val restart: ActivityScenario<MainActivity>.() -> Unit = {
            recreate()
            onActivity { activity -> idle(); assertNotNull(activity.current().childFragmentManager.findFragmentByTag("pay dialog")) }
        }
        // The restart lambda runs through then after block, when the pay dialog is already shown,
        // and recreate must keep that dialog in the child fragment manager.
        run {
            main(then = restart) { activity ->
                activity.nav().navigate(R.id.action_global_pickerFragment)
                idle()
                activity.clickItem(R.id.recycler_view, 0)
                assertEquals(R.id.editFragment, activity.nav().currentDestination!!.id)
                activity.nav().navigate(R.id.action_global_pickerFragment)
                idle()
                activity.clickItem(R.id.recycler_view, 0)
                assertEquals(R.id.payFragment, activity.nav().currentDestination!!.id)
                assertEquals(com.selvarex.ps.util.FREE_TIMES, Quick.decode(FREE_TIMES_KEY, 0))
                // waitFor polls until the products list holds one row per good in
                // StandIns.rest.goods.
                waitFor { activity.view<RecyclerView>(R.id.products).adapter!!.itemCount == StandIns.rest.goods.size }
                assertEquals("￥10.0", activity.view<TextView>(R.id.price).text.toString())
                activity.click(R.id.pay_button)
                waitFor { activity.current().childFragmentManager.findFragmentByTag("pay dialog") != null }
                assertTrue("GET /api/v1/goods" in StandIns.rest.calls)
            }
        }
    }

    @Test
    fun loginSignsInAgainstTheRestApiAndMineOffersLogout() {
        StandIns.start()
        StandIns.rest.users["13800000000"] = RestBackend.User("secret", "u-1")
        // Counts the recorded calls first, so the wrong-password attempt shows up as exactly one
        // new call.
        val calls = StandIns.rest.calls.size
        run {
            main { activity ->
                activity.nav().navigate(R.id.navigation_mine)
                idle()
                activity.click(R.id.login_button)
                assertEquals(R.id.loginFragment, activity.nav().currentDestination!!.id)
                activity.type(R.id.phone_input_text, "13800000000")
                activity.type(R.id.password_input_text, "wrong")
                activity.click(R.id.login_button)
                waitFor { StandIns.rest.calls.size == calls + 1 }
                idle()
                // A refused login stays on the login screen.
                assertEquals(R.id.loginFragment, activity.nav().currentDestination!!.id)
                activity.type(R.id.password_input_text, "secret")
                activity.click(R.id.login_button)
                // The right password returns to the mine screen, where the button turns into
                // logout; a click logs out at once, with no wait.
                waitFor { activity.nav().currentDestination!!.id == R.id.navigation_mine }
                assertEquals("退出登录", activity.view<TextView>(R.id.login_button).text.toString())
                activity.click(R.id.login_button)
                assertEquals("登录", activity.view<TextView>(R.id.login_button).text.toString())
            }
        }
    }

    @Test
    fun forgetPasswordSetsANewPasswordByCode() {
        StandIns.start()
        StandIns.rest.users["13800000001"] = RestBackend.User("secret", "u-1")
        run {
            main { activity ->
                activity.nav().navigate(R.id.loginFragment)
                idle()
                activity.click(R.id.forget_text_view)
                assertEquals(R.id.forgetFragment, activity.nav().currentDestination!!.id)
                activity.type(R.id.phone_input_text, "13800000001")
                activity.click(R.id.send_code_text_view)
                // The send-code label is disabled once the code is requested, and the code is then
                // read from StandIns.rest.codes under forget_password plus the phone number.
                waitFor { !activity.view<TextView>(R.id.send_code_text_view).isEnabled }
                activity.type(R.id.code_input_text, StandIns.rest.codes.getValue("forget_password:13800000001"))
                activity.type(R.id.password_input_text, "fresh")
                activity.click(R.id.change_button)
                waitFor { activity.nav().currentDestination!!.id == R.id.loginFragment }
                // The user's stored password is replaced.
                assertEquals("fresh", StandIns.rest.users.getValue("13800000001").password)
            }
        }
    }

    @Test
    fun registerCreatesTheAccountByCode() {
        StandIns.start()
        run {
            main { activity ->
                activity.nav().navigate(R.id.loginFragment)
                idle()
                activity.click(R.id.register_text_view)
                assertEquals(R.id.registerFragment, activity.nav().currentDestination!!.id)
                activity.type(R.id.phone_input_text, "13800000002")
                activity.type(R.id.code_input_text, "6688")
                activity.type(R.id.password_input_text, "mine")
                activity.click(R.id.register_button)
                waitFor { activity.nav().currentDestination!!.id == R.id.loginFragment }
                // The last recorded call must be the register POST, and the new user must carry
                // the typed password.
                assertEquals("POST /api/v1/register", StandIns.rest.calls.last())
                assertEquals("mine", StandIns.rest.users.getValue("13800000002").password)
            }
        }
    }

    @Test
    fun editHistoryIgnoresRepeatsAndStopsAtItsEnds() {
        val model = com.selvarex.ps.ui.edit.EditViewModel(context)
        // updatePhoto is called with a, b, then a again; the current photo is still b afterwards,
        // so the third call does not enter the history.
        model.updatePhoto("a")
        model.updatePhoto("b")
        model.updatePhoto("a")
        assertEquals("b", model.obtainCurrent())
        model.undo()
        // Two undos from b reach a and stop there; the second does not move past the first entry.
        model.undo()
        assertEquals("a", model.obtainCurrent())
        idle()
        // idle() runs pending main-looper work before doEnable is read; the pair reads (undo
        // enabled, redo enabled), so at the start of the history it is false to true.
        assertEquals(false to true, model.doEnable.value)
        model.redo()
        // In the same way, two redos stop at b, where the pair becomes true to false.
        model.redo()
        assertEquals("b", model.obtainCurrent())
        idle()
        assertEquals(true to false, model.doEnable.value)
    }

    @Test
    fun declinedPolicyShowsAgainOnTheNextStart() {
        repeat(2) {
            // Each launch must find the policy dialog by its tag, or the as-cast fails.
            main(agreed = false) { activity ->
                val dialog = activity.current().childFragmentManager.findFragmentByTag("policy") as PolicyDialog
                dialog.requireView().findViewById<View>(R.id.cancel_button)!!.performClick()
                idle()
                assertFalse(dialog.isAdded)
            }
        }
        // Read with default true, this passes only if false is stored.
        assertFalse(Quick.decode(PolicyDialog.POLICY_FLAG, true))
    }
}
