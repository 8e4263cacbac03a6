/*
 * Tests the pay screen and the pay callback activity against the proto backend. Setup empties
 * orders and paid and stores "dev-pay" as the unique id, which placed orders carry and which paid
 * is matched against. It then composes AccountGraph in an activity controller kept in host.
 * bindAfterResume pauses and resumes that controller, taps the completed-payment button and waits
 * to land back on mine; the tests then read the stored VIP flag.
 */
package com.selvarex.ps.user

import androidx.activity.compose.setContent
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.datastore.preferences.core.edit
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.dataStore
import com.selvarex.ps.standin.ProtoBackend
import com.selvarex.ps.standin.StandIns
import com.tencent.mm.opensdk.modelpay.PayResp
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast

@RunWith(AndroidJUnit4::class)
@Config(qualifiers = "w411dp-h891dp")
class PayTest {
    @get:Rule
    val rule = createEmptyComposeRule()
    private val proto = StandIns.proto
    private lateinit var nav: NavHostController
    /**
     * Kept as a controller, not just the activity, so that bindAfterResume can drive pause and
     * resume.
     */
    private lateinit var host: ActivityController<HostActivity>

    @Before
    fun setUp() {
        startAccount()
        proto.orders.clear()
        proto.paid.clear()
        // Orders are placed under this id, and proto.paid is checked for it.
        runBlocking { context.dataStore.edit { it[PreferencesKeys.UNIQUELY_ID] = "dev-pay" } }
        host = Robolectric.buildActivity(HostActivity::class.java).setup()
        host.get().setContent {
            nav = rememberNavController()
            AccountGraph(nav)
        }
    }

    private fun click(label: String) = rule.onNode(hasText(label) and hasClickAction()).performClick()

    /** Back from the pay app: the screen resumes, the user confirms, the backend is asked. */
    private fun bindAfterResume() {
        host.pause().resume()
        click("已完成支付")
        // Returning to mine shows that the backend's answer has been handled.
        rule.waitFor { nav.currentDestination?.route == "mine" }
    }

    @Test
    fun productsFromTheBackendAreBoughtThroughWechatOrAlipay() {
        // navigate runs on the UI thread that owns the NavController.
        rule.runOnUiThread { nav.navigate("pay") }
        rule.waitFor { rule.onAllNodes(hasText("年度会员")).fetchSemanticsNodes().isNotEmpty() }
        click("￥18.0 · 月度会员")
        // The order reaches the backend before the screen reports that the pay app is not
        // installed.
        rule.waitFor { proto.orders.isNotEmpty() }
        rule.waitFor { ShadowToast.getTextOfLatestToast() == "未安装微信..." }
        click("支付宝支付")
        click("年度会员")
        click("￥68.0 · 年度会员")
        rule.waitFor { proto.orders.size == 2 }
        // The last field is 1 for the monthly item and 2 for the yearly one, in the order they
        // were tapped, and each order keeps the pay method chosen at the time.
        assertEquals(
            listOf(ProtoBackend.Order("00000001", "wechat", "dev-pay", 1), ProtoBackend.Order("00000002", "alipay", "dev-pay", 2)),
            proto.orders
        )
    }

    @Test
    fun vipIsBoundOnResumeOnlyWhenTheBackendSaysPaid() {
        rule.runOnUiThread { nav.navigate("pay") }
        rule.waitFor { rule.onAllNodes(hasText("年度会员")).fetchSemanticsNodes().isNotEmpty() }
        bindAfterResume()
        // Without "dev-pay" in paid the flag is stored as false, not left absent.
        assertEquals(false, stored(PreferencesKeys.IS_VIP))

        // Once "dev-pay" is marked paid, reopening pay and running the same resume flow stores VIP
        // as true.
        proto.paid += "dev-pay"
        rule.runOnUiThread { nav.navigate("pay") }
        rule.waitForIdle()
        bindAfterResume()
        assertEquals(true, stored(PreferencesKeys.IS_VIP))
    }

    @Test
    fun wechatPayCallbackEndsInTheBackendAnswer() {
        var finished = false
        WechatActivity.setPayCallback { finished = true }
        val activity = Robolectric.buildActivity(WechatActivity::class.java).setup().get()
        // A non-zero errCode shows the unfinished-payment toast and does not invoke the callback.
        activity.onResp(PayResp().apply { errCode = -2 })
        assertEquals("未完成支付..", ShadowToast.getTextOfLatestToast())
        assertEquals(false, finished)
        val paid = Robolectric.buildActivity(WechatActivity::class.java).setup().get()
        // errCode 0 invokes the callback and finishes the activity; the VIP flag is stored later,
        // so the test waits for it.
        paid.onResp(PayResp().apply { errCode = 0 })
        assertTrue(finished && paid.isFinishing)
        rule.waitFor { stored(PreferencesKeys.IS_VIP) == true }
    }
}
