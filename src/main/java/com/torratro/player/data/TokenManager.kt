package com.torratro.player.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Top-level delegate keeps one store per file name; renaming "torratro_prefs" starts an empty store.
 */
private val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "torratro_prefs")
