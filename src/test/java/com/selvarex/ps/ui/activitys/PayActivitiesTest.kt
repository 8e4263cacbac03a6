package com.selvarex.ps.ui.activitys

import android.content.DialogInterface
import android.graphics.Rect
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selvarex.ps.R
import com.selvarex.ps.tools.JudgeUtils
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The pay page against the REST stand-in: goods, order, channel, status after the wait, restore; and the pay gate. */
@RunWith(AndroidJUnit4::class)
class PayActivitiesTest {
    @Before
    fun setUp() = startRest()

    private fun payPage(): PayActivity {
        val pay = launch(PayActivity::class.java)
        waitFor("goods listed") { pay.findViewById<TextView>(R.id.productText1).text == "月度会员" }
        return pay
    }

    @Test
    fun wechatOrderThenStatusStaysUnpaid() {
        val pay = payPage()
        pay.click(R.id.wxClick)
        assertEquals("20.00", pay.findViewById<TextView>(R.id.order2Text).text)
        pay.click(R.id.order2Layout)
        pay.click(R.id.toPayClick)
        // WeChat is not installed here: its SDK refuses the request.
        waitFor("channel answered") { toast() == "未安装微信或微信版本过低" }
        val order = rest.orders.getValue(pref("order") as String)
        assertEquals(5, order.goodsId)
        assertEquals(DEVICE, order.uuid)
        assertTrue(rest.calls.contains("POST /api/v1/pay"))

        pay.isPay()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor("status checked") { rest.calls.contains("POST /api/v1/order/checkPayStatus") && toast() == "暂未查询到支付结果，请稍后重试" }
        assertNull(pref("pay_status"))
        assertFalse(pay.isFinishing)
    }

    /** Whole inside the window: the layout keeps the goods, the channels and 立即支付 on screen. */
    private fun PayActivity.onScreen(id: Int) {
        val view = findViewById<View>(id)
        val seen = Rect()
        assertTrue(view.getGlobalVisibleRect(seen) && seen.width() == view.width && seen.height() == view.height)
    }

    @Test
    fun alipayOrderHandedToAlipay() {
        val pay = payPage()
        listOf(R.id.order1Layout, R.id.order3Layout, R.id.zfbClick, R.id.wxClick, R.id.toPayClick).forEach { pay.onScreen(it) }
        assertTrue(pay.findViewById<CheckBox>(R.id.zfbCheck).isChecked)
        pay.click(R.id.order3Layout)
        pay.click(R.id.toPayClick)
        waitFor("paid order made") { rest.calls.contains("POST /api/v1/pay") }
        val order = rest.orders.getValue(pref("order") as String)
        assertEquals(3, order.goodsId)
        // Alipay is not installed here: its SDK answers that the payment did not go through.
        waitFor("alipay answered") { toast() == "支付失败，请重试" }
        assertNull(pref("pay_status"))
    }

    @Test
    fun restoreAsksVipAndStaysUnpaid() {
        val pay = payPage()
        pay.click(R.id.recoverClick)
        waitFor("vip checked") { toast() == "恢复失败,请联系客服人员协助您处理" }
        assertNull(pref("pay_status"))
    }

    @Test
    fun protocolPageOpensFromPay() {
        val pay = payPage()
        pay.click(R.id.payPrivacyClick)
        val next = shadowOf(pay).nextStartedActivity
        assertEquals(PayProtocolActivity::class.java.name, next.component!!.className)
        val protocol = launch(PayProtocolActivity::class.java)
        val text = protocol.findViewById<TextView>(R.id.vipText).text
        assertTrue(text.startsWith("PS 会员服务协议") && text.contains("联系 ${app.getString(R.string.company_name)} 客服"))
        protocol.click(R.id.backClick)
        assertTrue(protocol.isFinishing)
    }

    /** Fewer than six goods: nothing is bound and pay refuses to order. */
    @Test
    fun goodsListNeedsSixItems() {
        rest.goods.removeAt(5)
        val pay = launch(PayActivity::class.java)
        waitFor("goods refused") { toast() == "商品信息加载失败，请稍后重试" }
        pay.click(R.id.toPayClick)
        assertEquals("商品信息加载中，请稍后", toast())
        assertTrue(rest.orders.isEmpty())
    }

    /** The gate: with the pay switch on and no payment it opens the pay page; with it off it lets through. */
    @Test
    fun payJudgeFollowsSwitchAndPayment() {
        val host = launch(VersionActivity::class.java)
        assertTrue(JudgeUtils.payJudge(host))
        assertNull(shadowOf(host).nextStartedActivity)

        app.getSharedPreferences("command", 0).edit().putBoolean("command_key", true).commit()
        assertFalse(JudgeUtils.payJudge(host))
        assertEquals(PayActivity::class.java.name, shadowOf(host).nextStartedActivity.component!!.className)

        app.getSharedPreferences("pay_status", 0).edit().putBoolean("pay_status_key", true).commit()
        assertTrue(JudgeUtils.payJudge(host))
        assertNull(shadowOf(host).nextStartedActivity)
    }

    /** Requests without a token of their own carry the stored one as a Bearer token. */
    @Test
    fun storedTokenSentAsBearer() {
        val token = loggedIn()
        payPage()
        assertEquals("Bearer $token", rest.authorizations.last())
    }
}
