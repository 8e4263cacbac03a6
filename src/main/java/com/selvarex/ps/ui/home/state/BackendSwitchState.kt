/*
 * Mirrors three stored preference values into Compose state, so any UI reading paySwitch, aiSwitch
 * or trialTimes recomposes when the preference store changes. Collection starts when the object is
 * remembered. It stops when the object is forgotten or abandoned, because both callbacks cancel
 * the one shared scope.
 */
package com.selvarex.ps.ui.home.state

import android.content.Context
import android.util.Log

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

import com.evrimex.datastore.PreferencesKeys
import com.evrimex.datastore.getDataStore

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

class BackendSwitchState(private val context: Context) : RememberObserver {

    private val scope = CoroutineScope(Dispatchers.Main)

    var paySwitch by mutableStateOf(false)
    var aiSwitch by mutableStateOf(false)
    var trialTimes by mutableIntStateOf(0)

    /**
     * Runs on the main dispatcher, so the state writes below happen on the main thread.
     * collectLatest drops an unfinished update when a newer snapshot arrives.
     */
    override fun onRemembered() {
        scope.launch {
            context.getDataStore().data
                .collectLatest {
                    // Keys missing from the stored preferences fall back to false or 0, so an
                    // empty store reads both switches off and zero trials.
                    aiSwitch = it[PreferencesKeys.GRPC_SWITCH] ?: false
                    paySwitch = it[PreferencesKeys.PAY_SWITCH] ?: false
                    Log.e("AD_SWITCH33333333===", "$paySwitch}")
                    trialTimes = it[PreferencesKeys.TRIAL_TIMES] ?: 0
                }
        }
    }

    override fun onAbandoned() {
        scope.cancel()
    }

    override fun onForgotten() {
        scope.cancel()
    }
}
