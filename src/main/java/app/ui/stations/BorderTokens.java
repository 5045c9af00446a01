/*
 * Holds five composable lambdas as static finals, each built once in the static block by passing
 * an integer key, false and one SettingsComposable preview value to ComposableLambdaImpl, so every
 * reader shares the same instances for the life of the class.
 */
package app.ui.stations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class BorderTokens {
    public static final ComposableLambda emptyContent;
    public static final ComposableLambda arrowDownIcon;
    public static final ComposableLambda tokenC;
    public static final ComposableLambda tokenD;
    public static final ComposableLambda turnOffLabel;

    static {
        // Each field takes one preview value and its own key; tokenC and tokenD hold
        // ProBadgePreview and UpgradeButtonPreview, so go by the value, not the field name.
        SettingsComposable settingsComposable = SettingsComposable.EmptyPreview;
        emptyContent = new ComposableLambdaImpl(-752232870, false, settingsComposable);
        SettingsComposable settingsComposable2 = SettingsComposable.ArrowDownIconPreview;
        arrowDownIcon = new ComposableLambdaImpl(990175225, false, settingsComposable2);
        SettingsComposable settingsComposable3 = SettingsComposable.ProBadgePreview;
        tokenC = new ComposableLambdaImpl(1401370767, false, settingsComposable3);
        SettingsComposable settingsComposable4 = SettingsComposable.UpgradeButtonPreview;
        tokenD = new ComposableLambdaImpl(-670667420, false, settingsComposable4);
        SettingsComposable settingsComposable5 = SettingsComposable.TurnOffPreview;
        turnOffLabel = new ComposableLambdaImpl(-1630531013, false, settingsComposable5);
    }
}
