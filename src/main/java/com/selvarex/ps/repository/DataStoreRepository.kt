package com.selvarex.ps.repository

import android.content.Context
import com.evrimex.datastore.dataStore

/**
 * The app's preferences store, as one Koin single.
 */
class DataStoreRepository(context: Context) {
    val dataStore = context.dataStore
}
