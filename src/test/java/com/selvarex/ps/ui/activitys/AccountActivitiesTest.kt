/*
 * Runs the login, register and forgotten-password screens against the REST backend rest. Each test
 * checks what rest ends up holding (users, tokens, codes) and what the app writes to its
 * preferences. An activity is launched and filled in with type and click. waitFor then turns the
 * main looper until the backend's answer has been handled. setUp calls startRest, which empties
 * rest and the preference files, so each test seeds its own account.
 */
package com.selvarex.ps.ui.activitys

import android.widget.CheckBox
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selvarex.ps.R
import com.selvarex.ps.standin.RestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Log in, register with the sent code, reset a forgotten password: through their activities. */
@RunWith(AndroidJUnit4::class)
class AccountActivitiesTest {
    @Before
    fun setUp() = startRest()

    @Test
    fun loginStoresTokenAndVipState() {
        // Seeds the account with DEVICE, the same value startRest writes as ANDROID_ID.
        rest.users[PHONE] = RestBackend.User("secret1", DEVICE)
        val login = launch(NowLoginActivity::class.java)
        login.type(R.id.loginUserNameEdit, PHONE)
        login.type(R.id.loginPassWordEdit, "secret1")
        login.findViewById<CheckBox>(R.id.checkBox).isChecked = true
        login.click(R.id.toLoginOrRegister)
        waitFor("logged in") { login.isFinishing && pref("pay_status") != null }
        // The stored app token must be one that rest maps back to PHONE.
        assertEquals(PHONE, rest.tokens[pref("apptoken")])
        assertEquals(DEVICE, pref("uuid"))
        // The value is false because startRest left rest.paid empty, so DEVICE has no paid record.
        assertEquals(false, pref("pay_status"))
    }

    /** Login's register button opens the register screen through its shared element. */
    @Test
    fun loginOpensRegister() {
        val login = launch(LoginActivity::class.java)
        login.click(R.id.registerClick)
        assertEquals(RegisterActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
    }

    @Test
    fun registerWithSentCode() {
        val register = launch(RegisterActivity::class.java)
        register.type(R.id.userName, PHONE)
        register.click(R.id.getCodeClick)
        // rest keeps each sent code under "register:" plus the phone number. The test reads that
        // code back and types it in.
        waitFor("code sent") { rest.codes.containsKey("register:$PHONE") }
        register.type(R.id.codeEdit, rest.codes.getValue("register:$PHONE"))
        register.type(R.id.passWord, "secret1")
        register.type(R.id.affPassWord, "secret1")
        register.findViewById<CheckBox>(R.id.check).isChecked = true
        register.click(R.id.registerClick)
        waitFor("registered") { rest.users.containsKey(PHONE) }
        assertEquals("secret1", rest.users.getValue(PHONE).password)
    }

    @Test
    fun forgetPasswordSetsTheNewOne() {
        rest.users[PHONE] = RestBackend.User("old", DEVICE)
        val forget = launch(ForgetActivity::class.java)
        forget.type(R.id.phoneEdit, PHONE)
        forget.click(R.id.getCodeClick)
        // Codes for this flow are kept under "forget_password:" plus the phone number.
        waitFor("code sent") { rest.codes.containsKey("forget_password:$PHONE") }
        forget.type(R.id.codeEdit, rest.codes.getValue("forget_password:$PHONE"))
        forget.type(R.id.passwordEdit, "new-one")
        forget.click(R.id.pushClick)
        waitFor("reset") { forget.isFinishing }
        assertEquals("new-one", rest.users.getValue(PHONE).password)
    }

    /** A wrong code is refused: the password stays and the screen stays open with the server's word. */
    @Test
    fun forgetWithWrongCodeKeepsPassword() {
        rest.users[PHONE] = RestBackend.User("old", DEVICE)
        val forget = launch(ForgetActivity::class.java)
        forget.type(R.id.phoneEdit, PHONE)
        // No code was requested and startRest emptied rest.codes, so no sent code exists for
        // "0000" to match.
        forget.type(R.id.codeEdit, "0000")
        forget.type(R.id.passwordEdit, "new-one")
        forget.click(R.id.pushClick)
        // Waits for the exact toast text that comes back for a bad code. The screen must still be
        // open and the old password kept.
        waitFor("answered") { toast() == "验证码错误" }
        assertFalse(forget.isFinishing)
        assertEquals("old", rest.users.getValue(PHONE).password)
    }
}
