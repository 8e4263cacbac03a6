/*
 * Exercises the profile, logout, account deletion, settings and my projects screens, with
 * startRest() called before each test. Tests sign in with loggedIn(), act on a screen, wait for
 * the effect, then check both the rest object's users, tokens and images maps and the stored
 * preferences. Logout and deletion must each leave the session cleared and start MainActivity;
 * only deletion removes the user.
 */
package com.selvarex.ps.ui.activitys

import android.content.ContentValues
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrimex.imageedit.TestMediaProvider
import com.selvarex.ps.R
import com.selvarex.ps.tools.Constants
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Profile, logout and account deletion, settings and my projects, through their activities. */
@RunWith(AndroidJUnit4::class)
class MineActivitiesTest {
    @Before
    fun setUp() = startRest()

    /**
     * Reading nextStartedActivity consumes it, so a second call sees the next start.
     */
    private fun started(host: android.app.Activity) = shadowOf(host).nextStartedActivity.component!!.className

    /**
     * Signed out means no apptoken or uuid and pay_status false.
     */
    private fun assertSignedOut() {
        assertNull(pref("apptoken"))
        assertNull(pref("uuid"))
        assertEquals(false, pref("pay_status"))
    }

    @Test
    fun editProfileLoadsChangesAndUploadsAvatar() {
        loggedIn()
        // Set on the server side first, so the edit screen must load these values.
        rest.users.getValue(PHONE).apply { nickname = "老王"; signature = "你好" }
        val edit = launch(EditMineDataActivity::class.java)
        waitFor("profile loaded") { edit.findViewById<EditText>(R.id.usernameEdit).text.toString() == "老王" }
        assertEquals("你好", edit.findViewById<EditText>(R.id.signatureEdit).text.toString())

        val photo = File(app.cacheDir, "head.png")
        photo.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        // What the picture selector hands back when the user picks the photo.
        EditMineDataActivity::class.java.getDeclaredField("imagePath").apply { isAccessible = true }.set(edit, photo.path)
        edit.type(R.id.usernameEdit, "小李")
        edit.type(R.id.signatureEdit, "新签名")
        edit.click(R.id.saveClick)
        waitFor("saved") { edit.isFinishing }
        val user = rest.users.getValue(PHONE)
        assertEquals("小李", user.nickname)
        assertEquals("新签名", user.signature)
        // The last segment of the avatar URL is the key into rest.images, and the stored bytes
        // must match the picked file.
        assertArrayEquals(photo.readBytes(), rest.images.getValue(user.avatar!!.substringAfterLast('/')))
    }

    @Test
    fun logoutClearsSessionAndReturnsHome() {
        // The token is kept to check that the server dropped it.
        val token = loggedIn()
        val mine = launch(MineActivity::class.java)
        mine.click(R.id.outClick)
        waitFor("logged out") { pref("apptoken") == null }
        assertSignedOut()
        assertFalse(rest.tokens.containsKey(token))
        assertEquals(MainActivity::class.java.name, started(mine))
        // Logout keeps the account: the same single user remains.
        assertEquals(PHONE, rest.users.keys.single())
    }

    @Test
    fun deleteAccountRemovesItAndClearsSession() {
        loggedIn()
        app.getSharedPreferences("uuid", 0).edit().putString("uuid_key", DEVICE).commit()
        val mine = launch(MineActivity::class.java)
        // Here logoutClick deletes the account, while outClick logs out.
        mine.click(R.id.logoutClick)
        waitFor("account deleted") { rest.users.isEmpty() }
        waitFor("session cleared") { pref("apptoken") == null }
        assertSignedOut()
        assertEquals(MainActivity::class.java.name, started(mine))
    }

    @Test
    fun settingsOpenProfileAndLogOut() {
        loggedIn()
        val settings = launch(SettingActivity::class.java)
        settings.click(R.id.editClick)
        assertEquals(EditMineDataActivity::class.java.name, started(settings))
        settings.click(R.id.outClick)
        // No wait: the token is cleared by the time the click returns.
        assertNull(pref("apptoken"))
        assertEquals(MainActivity::class.java.name, started(settings))
        assertTrue(settings.isFinishing)
    }

    @Test
    fun myProjectsListSavedImagesAndOpenEditor() {
        TestMediaProvider.install()
        val dcim = File(app.getExternalFilesDir(null), "DCIM/ps").apply { mkdirs() }
        // Only the ps_ file should be listed; the IMG_ file is inserted too and must be left out.
        val saved = File(dcim, "ps_24-01-01-10-00-00.png").apply { writeBytes(byteArrayOf(1)) }
        val other = File(dcim, "IMG_0001.jpg").apply { writeBytes(byteArrayOf(2)) }
        for (file in listOf(saved, other)) app.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, ContentValues().apply {
            put(MediaStore.Images.Media.DISPLAY_NAME, file.name)
            put(MediaStore.Images.Media.DATA, file.path)
        })
        // Granted before launch, so the list loads without a permission request.
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(*Constants.notCameraPermissions)

        val projects = launch(MyProjectActivity::class.java)
        val list = projects.findViewById<RecyclerView>(R.id.imageRecyclerView)
        assertEquals(View.VISIBLE, list.visibility)
        assertEquals(1, list.adapter!!.itemCount)
        // Measuring and laying out the list binds its first holder for the click.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val intent = shadowOf(projects).nextStartedActivity
        assertEquals(ImageEditActivity::class.java.name, intent.component!!.className)
        // The editor gets the file's path under PATH.
        assertEquals(saved.path, intent.getStringExtra("PATH"))
    }
}
