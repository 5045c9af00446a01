package app.ui.stations;

import composables.ComposableLambda;

/**
 * Five shared preview lambdas, created once when the class loads. Like the other token classes it
 * is abstract and has no instance members, so it is used only through its static fields.
 */
public abstract class BorderTokens {
    public static final ComposableLambda tokenA;
    public static final ComposableLambda tokenB;
    public static final ComposableLambda tokenC;
    public static final ComposableLambda tokenD;
    public static final ComposableLambda tokenE;

    static {
        SettingsComposable settingsComposable = SettingsComposable.EmptyPreview;
        tokenA = new ComposableLambda(-752232870, settingsComposable, false);
        SettingsComposable settingsComposable2 = SettingsComposable.ArrowDownIconPreview;
        tokenB = new ComposableLambda(990175225, settingsComposable2, false);
        SettingsComposable settingsComposable3 = SettingsComposable.ProBadgePreview;
        tokenC = new ComposableLambda(1401370767, settingsComposable3, false);
        SettingsComposable settingsComposable4 = SettingsComposable.UpgradeButtonPreview;
        tokenD = new ComposableLambda(-670667420, settingsComposable4, false);
        SettingsComposable settingsComposable5 = SettingsComposable.TurnOffPreview;
        tokenE = new ComposableLambda(-1630531013, settingsComposable5, false);
    }
}
