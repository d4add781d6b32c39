package de.meldalio.herzrasen.data.preference

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * The one preferences store of the app; any context reaches the same file.
 */
val Context.dataStore: DataStore<Preferences> by preferencesDataStore(name = "herzrasen_preferences")
