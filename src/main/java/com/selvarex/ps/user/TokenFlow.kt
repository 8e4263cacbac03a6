/*
 * Turns a Preferences flow into a flow of the saved token: each Preferences from source yields one
 * emission, which is null when TOKEN is absent, and repeated values are passed on.
 */
package com.selvarex.ps.user

import androidx.datastore.preferences.core.Preferences

import com.evrimex.datastore.PreferencesKeys

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// 将 Preferences 映射为其中保存的 token
class TokenFlow(
    private val source: Flow<Preferences>
) : Flow<String?> {
    override suspend fun collect(collector: FlowCollector<String?>) {
        source.collect { preferences ->
            collector.emit(preferences[PreferencesKeys.TOKEN])
        }
    }
}
