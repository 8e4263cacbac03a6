package com.velrinex.backend

import android.os.Looper
import androidx.datastore.preferences.core.edit
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.dataStore
import com.selvarex.ps.standin.RestBackend
import com.selvarex.ps.standin.StandIns
import com.selvarex.ps.user.DEVICE
import com.selvarex.ps.user.context
import com.selvarex.ps.user.startAccount
import com.selvarex.ps.user.stored
import com.velrinex.backend.constants.MarketChannel
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

@RunWith(AndroidJUnit4::class)
class ContrastBackendTest {
    private val rest = StandIns.rest
    private val proto = StandIns.proto

    @Before
    fun setUp() = startAccount()

    @After
    fun tearDown() {
        StandIns.start()
        rest.switches[4] = RestBackend.Switch()
    }

    /**
     * Polls the condition until it holds, or fails with "timed out" after 10 seconds. Between
     * tries it idles Robolectric's main looper so posted main-thread work runs, then sleeps 20 ms
     * so background work can progress.
     */
    private fun waitFor(what: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!what()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun startSetUpStoresSwitchesVipAndThePermitAndReportsTheDevice() {
        // Worked mapping checked below: pay_switch 0 and ad_switch 1 come back as PAY_SWITCH false
        // and AD_SWITCH true, try_num 5 as TRIAL_TIMES 5, and the custom_params JSON's is_skip and
        // package_name as SKIP_SWITCH and PACKAGE_NAME.
        rest.switches[4] = RestBackend.Switch(pay_switch = 0, ad_switch = 1, try_num = 5, custom_params = """{"is_skip":true,"package_name":"com.example.market"}""")
        ContrastBackend.getInstance(context, 1, "YOUR_BACKEND_APP_ID")
        waitFor { stored(PreferencesKeys.TRIAL_TIMES) == 5 && stored(PreferencesKeys.IS_VIP) != null && stored(PreferencesKeys.GRPC_TARGET) != null }
        waitFor { proto.active.any { it.uniquelyId == DEVICE } && rest.downloads[DEVICE] != null }
        assertEquals(DEVICE, stored(PreferencesKeys.UNIQUELY_ID))
        assertEquals(false, stored(PreferencesKeys.PAY_SWITCH))
        assertEquals(true, stored(PreferencesKeys.AD_SWITCH))
        assertEquals(true, stored(PreferencesKeys.SKIP_SWITCH))
        assertEquals("com.example.market", stored(PreferencesKeys.PACKAGE_NAME))
        assertEquals(false, stored(PreferencesKeys.IS_VIP))
        assertEquals(true, stored(PreferencesKeys.GRPC_SWITCH))
        assertEquals(proto.grpcTarget, stored(PreferencesKeys.GRPC_TARGET))
        assertEquals(proto.secret, stored(PreferencesKeys.GRPC_SECRET))
        assertEquals(MarketChannel.XIAOMI, proto.active.last { it.uniquelyId == DEVICE }.marketChannel)
        assertEquals(1, proto.permits.last().appVersion)
    }

    @Test
    fun aNewerServerVersionForcesPayAndAdsOnAndAPaidDeviceIsVip() {
        // The server sends version "2" while the constructor gets 1, and the test expects pay and
        // ads both stored as true even though the server sends 0 for each.
        rest.switches[4] = RestBackend.Switch(pay_switch = 0, ad_switch = 0, version = "2")
        rest.paid += DEVICE
        ContrastBackend(context, 1, "YOUR_BACKEND_APP_ID", 1)
        waitFor { stored(PreferencesKeys.PAY_SWITCH) != null && stored(PreferencesKeys.IS_VIP) != null }
        assertEquals(true, stored(PreferencesKeys.PAY_SWITCH))
        assertEquals(true, stored(PreferencesKeys.AD_SWITCH))
        assertEquals(true, stored(PreferencesKeys.IS_VIP))
        rest.paid -= DEVICE
    }

    @Test
    fun withTheBackendsDownTheDeviceIdIsKeptAndStoredStateStays() {
        runBlocking {
            context.dataStore.edit {
                it[PreferencesKeys.IS_VIP] = true
                it[PreferencesKeys.GRPC_TARGET] = "127.0.0.1:1"
            }
        }
        StandIns.stop()
        ContrastBackend(context, 1, "YOUR_BACKEND_APP_ID", 1)
        assertEquals(DEVICE, stored(PreferencesKeys.UNIQUELY_ID))
        // Gives any background work half a second and a looper pass, then checks that the seeded
        // values survive and that PAY_SWITCH was never written.
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(true, stored(PreferencesKeys.IS_VIP))
        assertEquals("127.0.0.1:1", stored(PreferencesKeys.GRPC_TARGET))
        assertEquals(null, stored(PreferencesKeys.PAY_SWITCH))
    }
}
