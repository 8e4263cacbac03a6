/*
 * Writes the given VIP flag to DataStore under IS_VIP, replacing any earlier value; run suspends
 * until the edit is applied.
 */
package com.selvarex.ps.user

import androidx.datastore.preferences.core.edit

import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.dataStore

// 将 VIP 状态保存到本地
class SaveVipTask(private val viewModel: UserViewModel, private val isVip: Boolean) {
    suspend fun run() {
        viewModel.application.dataStore.edit {
            it[PreferencesKeys.IS_VIP] = isVip
        }
    }
}
