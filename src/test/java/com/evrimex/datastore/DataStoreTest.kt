/*
 * Checks that preferences written through the context.dataStore property come back when read
 * through getDataStore(), so both must reach the same store.
 */
package com.evrimex.datastore

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith

@RunWith(AndroidJUnit4::class)
class DataStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun startRouteFlagsAreStoredAndReadBackUnderBothSpellings() = runBlocking {
        // The flag must be unset at the start, so the test needs an empty store.
        assertNull(context.dataStore.data.first()[PreferencesKeys.POLICY_FLAG])
        context.dataStore.edit {
            it[PreferencesKeys.POLICY_FLAG] = true
            it[PreferencesKeys.UNIQUELY_ID] = "device-1"
        }
        val read = context.getDataStore().data.first()
        assertEquals(true, read[PreferencesKeys.POLICY_FLAG])
        assertEquals("device-1", read[PreferencesKeys.UNIQUELY_ID])
        // Keys never written stay null after the edit.
        assertNull(read[PreferencesKeys.TOKEN])
    }
}
