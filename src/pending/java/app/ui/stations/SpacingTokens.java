package app.ui.stations;

import composables.ComposableLambda;

/**
 * Shared toolbar and spacer preview lambdas, both created once when the class loads.
 */
public abstract class SpacingTokens {
    public static final ComposableLambda tokenA;
    public static final ComposableLambda tokenB;

    static {
        SettingsComposable settingsComposable = SettingsComposable.ToolbarPreview;
        tokenA = new ComposableLambda(1251075846, settingsComposable, false);
        SettingsComposable settingsComposable2 = SettingsComposable.SpacerPreview;
        tokenB = new ComposableLambda(-1168182869, settingsComposable2, false);
    }
}
