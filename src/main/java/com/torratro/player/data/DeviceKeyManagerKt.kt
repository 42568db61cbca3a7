package com.torratro.player.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/** DataStore de preferencias "torratro_device" del dispositivo. */
internal val Context.torratroDataStore: DataStore<Preferences> by preferencesDataStore(name = "torratro_device")
