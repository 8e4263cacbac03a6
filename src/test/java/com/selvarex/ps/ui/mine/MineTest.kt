/*
 * Tests the mine screen and its menu in Compose under Robolectric. Each test resets the settings
 * and the rest backend's users, may write a token into the data store, and then hosts AccountGraph
 * in a HostActivity and drives it by visible labels. Assertions check the UI and also the
 * backend's users, tokens and calls and the stored token, so a click is followed through to the
 * backend and the store.
 */
package com.selvarex.ps.ui.mine

import android.app.Application
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Context
import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.dataStore
import com.selvarex.ps.standin.RestBackend
import com.selvarex.ps.standin.StandIns
import com.selvarex.ps.user.AccountGraph
import com.selvarex.ps.user.DEVICE
import com.selvarex.ps.user.HostActivity
import com.selvarex.ps.user.context
import com.selvarex.ps.user.startAccount
import com.selvarex.ps.user.stored
import com.selvarex.ps.user.waitFor
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class MineTest {
    /**
     * An empty compose rule: the content comes from setContent on the activity built in show, not
     * from the rule.
     */
    @get:Rule
    val rule = createEmptyComposeRule()
    private val rest = StandIns.rest
    private lateinit var nav: NavHostController

    @Before
    fun setUp() {
        startAccount()
        // Clears accounts seeded by earlier tests; tokens are not cleared here, so each test seeds
        // its own keys.
        rest.users.clear()
    }

    private fun show(vip: Boolean = false, token: String? = null) {
        // Written before the activity is built, so the token is already stored when the graph is
        // first composed; vip goes to the navigator proxy's isVip.
        if (token != null) runBlocking { context.dataStore.edit { it[PreferencesKeys.TOKEN] = token } }
        Robolectric.buildActivity(HostActivity::class.java).setup().get().setContent {
            nav = rememberNavController()
            AccountGraph(nav, vip)
        }
    }

    /**
     * Label and click action are matched together because onNode fails when more than one node
     * matches, and a label can also appear as plain text.
     */
    private fun click(label: String) = rule.onNode(hasText(label) and hasClickAction()).performClick()

    /**
     * Runs navigateUp on the UI thread that owns the composition and its NavController.
     */
    private fun back() = rule.runOnUiThread { nav.navigateUp() }

    @Test
    fun logoutDropsTheTokenAndDeleteRemovesTheAccount() {
        // Seeds an account and a token that maps to it, so a logoff sent with "tok-a" resolves to
        // a known user.
        rest.users["13800000004"] = RestBackend.User("pw", DEVICE)
        rest.tokens["tok-a"] = "13800000004"
        show(token = "tok-a")
        rule.waitFor { rule.onAllNodes(hasText("注销账号")).fetchSemanticsNodes().isNotEmpty() }
        click("注销账号")
        click("确认注销")
        // The logoff clears the stored token, and the account is then gone from the backend's
        // users.
        rule.waitFor { stored(PreferencesKeys.TOKEN) == null }
        assertNull(rest.users["13800000004"])
        rule.waitFor { rule.onAllNodes(hasText("注销账号")).fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("登录").assertExists()

        // Writing "tok-b" straight into the store, with no backend mapping, brings back the
        // signed-in menu, which shows that the screen follows the stored token.
        runBlocking { context.dataStore.edit { it[PreferencesKeys.TOKEN] = "tok-b" } }
        rule.waitFor { rule.onAllNodes(hasText("退出登录")).fetchSemanticsNodes().isNotEmpty() }
        click("退出登录")
        rule.waitFor { stored(PreferencesKeys.TOKEN) == null }
        rule.onNodeWithText("登录").assertExists()
    }

    @Test
    fun logoffWithATokenTheBackendDoesNotKnowIsRefused() {
        rest.users["13800000005"] = RestBackend.User("pw", DEVICE)
        // "stale" is in no token map, so the backend cannot resolve it to a user.
        show(token = "stale")
        rule.waitFor { rule.onAllNodes(hasText("注销账号")).fetchSemanticsNodes().isNotEmpty() }
        click("注销账号")
        click("确认注销")
        // Waits until the request has arrived and then idles, so the check that the confirm dialog
        // is still shown runs after the reply has been handled.
        rule.waitFor { "POST /api/v1/logoff" in rest.calls }
        rule.waitForIdle()
        rule.onNodeWithText("确认注销").assertExists()
        // A refused logoff leaves the account and its password unchanged.
        assertEquals("pw", rest.users["13800000005"]?.password)
    }

    @Test
    fun menuOpensAboutFeedbackPrivacyCacheAndContact() {
        show()
        // When vip is false the member agreement item is not shown.
        rule.onNodeWithText("会员服务协议").assertDoesNotExist()
        click("关于我们")
        rule.onNodeWithText("PS V1.0").assertExists()
        back()
        click("意见反馈")
        rule.onNode(hasSetTextAction()).performTextInput("很好用")
        click("提交")
        rule.onNodeWithText("感谢您的反馈").assertExists()
        click("确定")
        back()
        click("隐私政策")
        rule.onNodeWithText("隐私协议").assertExists()
        rule.onNodeWithText("7.个人信息的收集", substring = true).assertExists()
        back()
        click("清除缓存")
        click("确定")
        // Confirming closes the clear-cache dialog.
        rule.onNodeWithText("确定清除缓存吗？").assertDoesNotExist()
        click("联系客服")
        click("复制")
        // The copy button puts "example_wx" on the clipboard and also starts the activity whose
        // component is asserted below.
        val clip = (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip!!
        assertEquals("example_wx", clip.getItemAt(0).text)
        val started = shadowOf(context as Application).nextStartedActivity
        assertEquals(ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"), started.component)
        // The contact dialog has closed after the copy.
        rule.onNodeWithText("如您在使用过程中遇到任何问题", substring = true).assertDoesNotExist()
    }

    @Test
    fun vipUsersSeeTheVipAgreement() {
        show(vip = true)
        click("会员服务协议")
        rule.onNodeWithText("会员在有效期内", substring = true).assertExists()
    }
}
