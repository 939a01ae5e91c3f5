/*
 * In one edit, false clears every preference, and true stores false under userPreferencesKey.
 */
package unnamed

import androidx.datastore.preferences.core.edit

suspend fun PreferencesHolder.setFlag(
    value: Boolean) {
    mUserPreferences.edit { if (!value) it.clear() else it[userPreferencesKey] = false }
}
