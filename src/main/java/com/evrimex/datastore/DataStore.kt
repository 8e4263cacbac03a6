package com.evrimex.datastore

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/** The app's one preferences store, read and written under [PreferencesKeys]. */
val Context.dataStore by preferencesDataStore(name = "settings")

@JvmName("dataStoreOf")
fun Context.getDataStore() = dataStore
