package com.selvarex.ps.ui.activitys

import android.app.Activity
import android.content.Context
import android.os.Looper
import android.os.SystemClock
import android.provider.Settings
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.selvarex.ps.MyApplication
import com.selvarex.ps.standin.RestBackend
import com.selvarex.ps.standin.StandIns
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowUiAutomation

const val PHONE = "13800000001"
const val DEVICE = "a1b2c3d4e5f60718"

val app: Context get() = ApplicationProvider.getApplicationContext()
val rest: RestBackend get() = StandIns.rest

/** The REST stand-in up and empty, the app's preferences cleared, the device id set. */
fun startRest() {
    StandIns.start()
    rest.users.clear(); rest.tokens.clear(); rest.codes.clear(); rest.paid.clear(); rest.orders.clear()
    rest.calls.clear(); rest.authorizations.clear()
    rest.goods.clear(); rest.goods.addAll(RestBackend().goods)
    MyApplication.instans = ApplicationProvider.getApplicationContext()
    Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, DEVICE)
    for (file in listOf("apptoken", "uuid", "pay_status", "command", "order")) {
        app.getSharedPreferences(file, Context.MODE_PRIVATE).edit().clear().commit()
    }
}

/** An account on the stand-in, logged in: its token in the app's preferences as the login stores it. */
fun loggedIn(): String {
    rest.users[PHONE] = RestBackend.User("secret1", DEVICE)
    val token = "t0k3n"
    rest.tokens[token] = PHONE
    app.getSharedPreferences("apptoken", Context.MODE_PRIVATE).edit().putString("apptoken_key", token).commit()
    return token
}

fun <T : Activity> launch(type: Class<T>): T = Robolectric.buildActivity(type).setup().get()

fun pref(file: String): Any? = app.getSharedPreferences(file, Context.MODE_PRIVATE).all["${file}_key"]

/** Runs the main looper until the condition holds (the stand-in answers on its own threads). */
fun waitFor(what: String, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!condition() && System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
    assertTrue(what, condition())
}

fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)

fun Activity.click(id: Int) = assertTrue(findViewById<View>(id).performClick())

/** A finger's tap at the view's centre on screen, through the window manager's touchable windows. */
fun View.tap() {
    val at = IntArray(2).also { getLocationOnScreen(it) }
    val time = SystemClock.uptimeMillis()
    for (action in listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP)) {
        ShadowUiAutomation.injectInputEvent(MotionEvent.obtain(time, time, action, at[0] + width / 2f, at[1] + height / 2f, 0))
    }
    shadowOf(Looper.getMainLooper()).idle()
}

fun toast(): String? = ShadowToast.getTextOfLatestToast()
