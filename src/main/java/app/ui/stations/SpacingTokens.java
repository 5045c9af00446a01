package app.ui.stations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared toolbar and spacer preview lambdas, both created once when the class loads.
 */
public abstract class SpacingTokens {
    public static final ComposableLambda tokenA;
    public static final ComposableLambda tokenB;

    static {
        SettingsComposable settingsComposable = SettingsComposable.ToolbarPreview;
        tokenA = new ComposableLambdaImpl(1251075846, false, settingsComposable);
        SettingsComposable settingsComposable2 = SettingsComposable.SpacerPreview;
        tokenB = new ComposableLambdaImpl(-1168182869, false, settingsComposable2);
    }
}
