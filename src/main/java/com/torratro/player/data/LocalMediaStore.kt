package com.torratro.player.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

// Preferences DataStore "torratro_media" for locally stored media data
internal val Context.mediaDataStore: DataStore<Preferences> by preferencesDataStore(name = "torratro_media")
