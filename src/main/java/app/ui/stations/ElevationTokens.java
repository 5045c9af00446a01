/*
 * Holds one shared lambda, backButton, built once at class initialisation by wrapping the
 * BackButtonAltPreview value in a ComposableLambdaImpl with a fixed key.
 */
package app.ui.stations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ElevationTokens {
    public static final ComposableLambda backButton;

    static {
        SettingsComposable settingsComposable = SettingsComposable.BackButtonAltPreview;
        backButton = new ComposableLambdaImpl(-2063880243, false, settingsComposable);
    }
}
