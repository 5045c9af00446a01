/*
 * Switch callback that copies the new boolean into the Compose state and saves it under
 * "default_432hz" for kind 0 or "dark_theme" otherwise.
 */
package app.ui.stations

import android.content.SharedPreferences
import androidx.compose.runtime.MutableState

class PreferenceToggleSetter(
    private val preferences: SharedPreferences,
    private val state: MutableState<Boolean>,
    private val kind: Int
) : Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        when (kind) {
            0 -> {
                state.value = p1
                // apply() writes in the background, so the state above is what updates the UI
                // right away.
                preferences.edit().putBoolean("default_432hz", p1).apply()
            }
            else -> {
                state.value = p1
                preferences.edit().putBoolean("dark_theme", p1).apply()
            }
        }
    }
}
