package unnamed

import android.content.SharedPreferences
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.map

/** Emits the key each time one of [keys] changes in [prefs]; with no keys, every changed key. */
fun keyChanges(prefs: SharedPreferences, keys: Array<out String>): Flow<String> = callbackFlow {
    val listener = SharedPreferences.OnSharedPreferenceChangeListener { _, key ->
        if (key != null && (keys.isEmpty() || key in keys)) trySend(key)
    }
    prefs.registerOnSharedPreferenceChangeListener(listener)
    awaitClose { prefs.unregisterOnSharedPreferenceChangeListener(listener) }
}

/** Emits the new value of the boolean setting [key] each time it changes. */
fun booleanChanges(prefs: SharedPreferences, key: String): Flow<Boolean> =
    keyChanges(prefs, arrayOf(key)).map { prefs.getBoolean(it, false) }
