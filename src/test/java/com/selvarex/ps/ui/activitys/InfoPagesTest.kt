/*
 * Starts each info page the way the app does. started() launches VersionActivity as a host
 * context, calls the page's static startActivity with it and builds the page from the recorded
 * intent. The checks read the title, which text view is visible and how many StyleSpan or URLSpan
 * objects the spanned text holds, so edits to those texts change the expected counts.
 */
package com.selvarex.ps.ui.activitys

import android.content.Intent
import android.text.Spanned
import android.text.style.StyleSpan
import android.text.style.URLSpan
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.selvarex.ps.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** The privacy and info lists, the version page and the web page, each started as the app starts it. */
@RunWith(AndroidJUnit4::class)
class InfoPagesTest {
    /**
     * Reified T lets one helper build any page type from the intent the host recorded.
     */
    private inline fun <reified T : android.app.Activity> started(start: (android.content.Context) -> Unit): T {
        val host = launch(VersionActivity::class.java)
        start(host)
        val intent: Intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(T::class.java, intent).setup().get()
    }

    /**
     * Casts the text to Spanned; plain text would throw ClassCastException.
     */
    private fun TextView.spans(type: Class<*>) = (text as Spanned).getSpans(0, text.length, type)

    @Test
    fun privacyPolicyWithLinksAndAgreement() {
        // Type 0 opens the privacy policy and type 1, below, the user agreement.
        val privacy = started<PrivacyActivity> { PrivacyActivity.startActivity(it, 0) }
        assertEquals("隐私政策", privacy.findViewById<TextView>(R.id.titleTv).text)
        val text = privacy.findViewById<TextView>(R.id.privacyText)
        assertEquals(View.VISIBLE, text.visibility)
        assertEquals(View.GONE, privacy.findViewById<View>(R.id.agreementText).visibility)
        // Only the last link in the policy text is checked.
        assertEquals("https://www.umeng.com/page/policy", (text.spans(URLSpan::class.java).last() as URLSpan).url)
        assertEquals(19, text.spans(StyleSpan::class.java).size)

        val agreement = started<PrivacyActivity> { PrivacyActivity.startActivity(it, 1) }
        assertEquals("用户协议", agreement.findViewById<TextView>(R.id.titleTv).text)
        assertEquals(View.VISIBLE, agreement.findViewById<View>(R.id.agreementText).visibility)
    }

    @Test
    fun infoListAndSdkList() {
        val info = started<InfoTextActivity> { InfoTextActivity.startActivity(it, "个人信息收集清单", 1) }
        assertEquals("个人信息收集清单", info.findViewById<TextView>(R.id.titleTv).text)
        val infoText = info.findViewById<TextView>(R.id.infoText)
        assertEquals(View.VISIBLE, infoText.visibility)
        assertEquals(11, infoText.spans(StyleSpan::class.java).size)

        val sdk = started<InfoTextActivity> { InfoTextActivity.startActivity(it, "第三方SDK目录", 0) }
        val sdkText = sdk.findViewById<TextView>(R.id.thirdPartyText)
        assertEquals(View.VISIBLE, sdkText.visibility)
        assertEquals(4, sdkText.spans(URLSpan::class.java).size)
    }

    @Test
    fun versionShowsVersionCode() {
        val version = launch(VersionActivity::class.java)
        // The page shows V followed by the version code, which is 1 in this test build.
        assertEquals("V 1", version.findViewById<TextView>(R.id.packCodeText).text)
    }

    @Test
    fun webPageLoadsUrlUnderTitle() {
        val web = started<WebActivity> { WebActivity.startActivity(it, "https://support.example/web/im", "客服") }
        assertEquals("客服", web.findViewById<TextView>(R.id.titleText).text)
        // The shadow records the URL passed to loadUrl.
        assertEquals("https://support.example/web/im", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        web.click(R.id.backClick)
        assertTrue(web.isFinishing)
    }
}
