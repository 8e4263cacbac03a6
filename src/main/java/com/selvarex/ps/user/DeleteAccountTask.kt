/*
 * Removes the stored token from DataStore, then emits true on deleteAccountState.
 */
package com.selvarex.ps.user

import androidx.datastore.preferences.core.edit

import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.dataStore

// 清除本地登录 token 后通知注销完成
class DeleteAccountTask(private val viewModel: UserViewModel) {
    suspend fun run() {
        viewModel.application.dataStore.edit {
            it.remove(PreferencesKeys.TOKEN)
        }
        // edit suspends until the change is written, so observers of this state see the token
        // already gone.
        viewModel.deleteAccountState.emit(true)
    }
}
