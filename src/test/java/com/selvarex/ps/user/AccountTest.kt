/*
 * Tests the login, register and forgot-password screens against the rest backend. Setup resets the
 * store and the users, composes AccountGraph and taps the login entry on mine, so every test
 * starts on the login screen. Fields are found by their label together with a set-text action.
 * Outcomes are checked by the latest toast text, the token in the data store and the backend's
 * users, tokens, codes and calls. Several tests check that a validation failure (empty fields, a
 * mismatched confirmation, an unticked agreement) stops before any request is sent.
 */
package com.selvarex.ps.user

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrimex.datastore.PreferencesKeys
import com.selvarex.ps.standin.RestBackend
import com.selvarex.ps.standin.StandIns
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val rest = StandIns.rest
    private lateinit var nav: NavHostController

    @Before
    fun setUp() {
        startAccount()
        rest.users.clear()
        Robolectric.buildActivity(HostActivity::class.java).setup().get().setContent {
            nav = rememberNavController()
            AccountGraph(nav)
        }
        // Every test starts from the login screen reached from mine.
        rule.onNodeWithText("登录").performClick()
    }

    private fun type(label: String, text: String) = rule.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)

    private fun click(label: String) = rule.onNode(hasText(label) and hasClickAction()).performClick()

    /**
     * Waits for an exact text match; ShadowToast reports only the latest toast, so a different
     * toast shown later makes the wait time out.
     */
    private fun toast(text: String) = rule.waitFor { ShadowToast.getTextOfLatestToast() == text }

    /**
     * Takes the agreement checkbox to be the only toggleable node, since onNode fails if several
     * match.
     */
    private fun agree() = rule.onNode(isToggleable()).performClick()

    @Test
    fun loginKeepsTheTokenAndMineShowsTheAccount() {
        rest.users["13800000001"] = RestBackend.User("secret1", DEVICE)
        type("手机号", "13800000001")
        type("密码", "secret1")
        agree()
        click("登录")
        // The token is stored asynchronously, so the test waits for it before checking the toast
        // and then checks that the backend maps it to the phone.
        rule.waitFor { stored(PreferencesKeys.TOKEN) != null }
        toast("登录成功...")
        rule.onNodeWithText("退出登录").assertExists()
        assertEquals(true, rest.tokens[stored(PreferencesKeys.TOKEN)] == "13800000001")
    }

    @Test
    fun wrongPasswordIsShownAndNoTokenKept() {
        rest.users["13800000001"] = RestBackend.User("secret1", DEVICE)
        type("手机号", "13800000001")
        type("密码", "secret2")
        agree()
        click("登录")
        toast("账号或密码错误")
        assertNull(stored(PreferencesKeys.TOKEN))
        // The agreement links open PrivacyRoute by its own types.
        click("《用户协议》")
        rule.onNodeWithText("用户协议").assertExists()
    }

    @Test
    fun loginStopsOnEmptyFieldsThenOnTheAgreement() {
        // Counts earlier login calls rather than assuming zero, because calls is not cleared in
        // setUp.
        val logins = rest.calls.count { it.endsWith("/login") }
        click("登录")
        toast("账号密码不能为空...")
        type("手机号", "13800000001")
        type("密码", "secret1")
        click("登录")
        toast("请同意用户协议与隐私政策...")
        // Neither refusal sent a login request.
        assertEquals(logins, rest.calls.count { it.endsWith("/login") })
    }

    @Test
    fun registerStopsOnAMismatchedConfirmationThenOnTheAgreement() {
        click("注册")
        type("手机号", "13800000002")
        // The confirmation differs from the phone number, so the first refusal is about the phone.
        type("确认手机号", "13800000009")
        type("密码", "pass22")
        type("确认密码", "pass22")
        click("注册")
        toast("手机号输入错误")
        // performTextReplacement overwrites the field, while performTextInput below appends,
        // turning "pass22" into "pass223" so that the passwords differ.
        rule.onNode(hasText("确认手机号") and hasSetTextAction()).performTextReplacement("13800000002")
        rule.onNode(hasText("确认密码") and hasSetTextAction()).performTextInput("3")
        click("注册")
        toast("两次输入密码不相同")
        rule.onNode(hasText("确认密码") and hasSetTextAction()).performTextReplacement("pass22")
        click("注册")
        toast("请同意用户协议与隐私政策...")
        // The last refusal came from the unticked agreement, so no account was registered.
        assertTrue(rest.users.isEmpty())
    }

    @Test
    fun registerCreatesTheAccountForThisDeviceThenLogsIn() {
        click("注册")
        type("手机号", "13800000002")
        type("确认手机号", "13800000002")
        type("密码", "pass22")
        type("确认密码", "pass22")
        agree()
        click("注册")
        rule.waitFor { stored(PreferencesKeys.TOKEN) != null }
        // Registration sent the device's ANDROID_ID as uuid and then logged in, so the stored
        // token maps to the new phone.
        assertEquals(DEVICE, rest.users["13800000002"]?.uuid)
        assertEquals("13800000002", rest.tokens[stored(PreferencesKeys.TOKEN)])
    }

    @Test
    fun aUsedPhoneIsRefused() {
        // The phone is already registered from another device.
        rest.users["13800000002"] = RestBackend.User("old", "other-device")
        click("注册")
        type("手机号", "13800000002")
        type("确认手机号", "13800000002")
        type("密码", "pass22")
        type("确认密码", "pass22")
        agree()
        click("注册")
        toast("该手机号已注册")
        assertEquals("old", rest.users["13800000002"]?.password)
        // A refused registration stores no token and leaves the old password in place.
        assertNull(stored(PreferencesKeys.TOKEN))
    }

    @Test
    fun forgetSendsACodeThenSetsTheNewPassword() {
        rest.users["13800000003"] = RestBackend.User("lost", DEVICE)
        click("忘记密码")
        type("手机号", "13800000003")
        click("发送")
        // Codes are keyed by purpose and phone; waiting for the key ensures the backend has made a
        // code before the test types it.
        rule.waitFor { rest.codes["forget_password:13800000003"] != null }
        // 发送成功, then the button counts down from 90 seconds and takes no tap meanwhile.
        toast("发送成功")
        rule.waitFor { rule.onAllNodes(hasText("秒", substring = true)).fetchSemanticsNodes().isNotEmpty() }
        rule.onNode(hasText("秒", substring = true)).assertIsNotEnabled()
        // Types the code that the backend generated.
        type("验证码", rest.codes.getValue("forget_password:13800000003"))
        type("新密码", "found")
        click("提交")
        toast("修改成功...")
        assertEquals("found", rest.users["13800000003"]?.password)
    }

    @Test
    fun aBadCodeLeavesThePassword() {
        rest.users["13800000003"] = RestBackend.User("lost", DEVICE)
        click("忘记密码")
        type("手机号", "13800000003")
        click("发送")
        rule.waitFor { rest.codes["forget_password:13800000003"] != null }
        // Picks a code that cannot match: "1111" if the generated code is "0000", otherwise
        // "0000".
        type("验证码", if (rest.codes["forget_password:13800000003"] == "0000") "1111" else "0000")
        type("新密码", "found")
        click("提交")
        toast("验证码错误")
        // The failed submit leaves the password unchanged.
        assertEquals("lost", rest.users["13800000003"]?.password)
    }
}
