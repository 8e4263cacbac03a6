package com.selvarex.ps.repository

import android.content.Context

/**
 * The app's preferences store as a Koin single; no caller reads a member of it yet.
 */
class DataStoreRepository(context: Context)
