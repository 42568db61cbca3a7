package com.torratro.player.data

import android.content.Context
import androidx.datastore.preferences.preferencesDataStore

/**
 * The top-level delegate keeps one DataStore per process for this file.
 */
internal val Context.parentalDataStore by preferencesDataStore("torratro_parental")
