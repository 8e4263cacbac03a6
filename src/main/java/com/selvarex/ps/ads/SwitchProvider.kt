/*
 * Exposes the ad switch from the app's preferences DataStore as a Boolean flow that emits again
 * whenever the stored preferences change.
 */
package com.selvarex.ps.ads

import android.content.Context
import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.getDataStore
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

class SwitchProvider(
    context: Context
) {
    // Enabled unless the stored switch says otherwise
    val adSwitchFlow: Flow<Boolean> = context.getDataStore().data.mapLatest { preferences ->
        preferences[PreferencesKeys.AD_SWITCH] ?: true
    }
}
