package app.ui.stations;

import composables.ComposableLambda;

/**
 * Single shared lambda for the alternate back-button preview, created once when the class loads.
 */
public abstract class ElevationTokens {
    public static final ComposableLambda tokenA;

    static {
        SettingsComposable settingsComposable = SettingsComposable.BackButtonAltPreview;
        tokenA = new ComposableLambda(-2063880243, settingsComposable, false);
    }
}
