/*
 * A suspend function object whose invocation writes the token it was built with under the TOKEN
 * key of the app's preferences store, replacing any earlier value.
 */
package com.selvarex.ps.user

import androidx.datastore.preferences.core.edit

import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.dataStore

import kotlinx.coroutines.CoroutineScope

// 注册后登录成功，保存返回的 token
class RegisterLoginCoroutine(
    private val model: UserViewModel,
    private val token: String
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        model.application.dataStore.edit {
            it[PreferencesKeys.TOKEN] = token
        }
    }
}
