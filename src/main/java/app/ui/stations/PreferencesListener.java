/*
 * Listens for SharedPreferences changes, logs each changed key, and for the dark_theme key copies
 * the stored boolean into the activity's darkThemeState.
 */
package app.ui.stations;

import android.content.SharedPreferences;
import android.util.Log;

import com.galnelia.radio.MainActivity;
import kotlin.jvm.internal.Intrinsics;

public final class PreferencesListener implements SharedPreferences.OnSharedPreferenceChangeListener {
    public final MainActivity activity;

    public PreferencesListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Intrinsics.checkNotNullParameter(this.activity, "this$0");
        Log.d("432Radio", "Prefs changed: " + key);
        // A null key, which Android passes when preferences are cleared, is skipped; the hash
        // comparison is only a pre-filter before equals.
        if (key != null && key.hashCode() == -1580279872 && key.equals("dark_theme")) {
            // Defaults to false when the key has been removed.
            boolean darkTheme = sharedPreferences.getBoolean("dark_theme", false);
            Log.d("432Radio", "Dark theme preference updated to: " + darkTheme);
            this.activity.darkThemeState.setValue(darkTheme);
        }

    }
}
