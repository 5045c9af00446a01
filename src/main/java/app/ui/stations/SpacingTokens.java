/*
 * Holds two composable lambdas, toolbarTitle and spacer, created once when the class initialises
 * by wrapping the ToolbarPreview and SpacerPreview settings values, so every user shares the same
 * instances.
 */
package app.ui.stations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SpacingTokens {
    public static final ComposableLambda toolbarTitle;
    public static final ComposableLambda spacer;

    static {
        SettingsComposable settingsComposable = SettingsComposable.ToolbarPreview;
        toolbarTitle = new ComposableLambdaImpl(1251075846, false, settingsComposable);
        SettingsComposable settingsComposable2 = SettingsComposable.SpacerPreview;
        spacer = new ComposableLambdaImpl(-1168182869, false, settingsComposable2);
    }
}
