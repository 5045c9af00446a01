/*
 * Holds nine composable lambdas as static finals, each a ComposableLambdaImpl around one content
 * value with a distinct key and false, all created in the static block when the class is first
 * used, so every reader shares them.
 */
package app.ui.stations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class TypeTokens {
    public static final ComposableLambda cancelButton;
    public static final ComposableLambda tokenB;
    public static final ComposableLambda tokenC;
    public static final ComposableLambda unlockProTitle;
    public static final ComposableLambda closeIcon;
    public static final ComposableLambda donateButton;
    public static final ComposableLambda activationCodeLabel;
    public static final ComposableLambda doneIcon;
    public static final ComposableLambda unbindButton;

    static {
        // cancelButton, donateButton and unbindButton wrap StationScreenContent values. The other fields wrap
        // ScreenContent values.
        Object stationScreenContent = StationScreenContent.CANCEL_BUTTON_ALT;
        cancelButton = new ComposableLambdaImpl(-1132996934, false, stationScreenContent);
        // tokenB and tokenC wrap unlockScreen and deviceCardScreen, and unlockProTitle wraps
        // upgradeScreen.
        ScreenContent screenContent = ScreenContent.unlockScreen;
        tokenB = new ComposableLambdaImpl(127838526, false, screenContent);
        ScreenContent screenContent2 = ScreenContent.deviceCardScreen;
        tokenC = new ComposableLambdaImpl(1414320831, false, screenContent2);
        ScreenContent screenContent3 = ScreenContent.upgradeScreen;
        unlockProTitle = new ComposableLambdaImpl(-830050770, false, screenContent3);
        // closeIcon wraps doneIconScreen and doneIcon wraps defaultScreen, so check the wrapped
        // value before using either field for a given icon.
        ScreenContent screenContent4 = ScreenContent.doneIconScreen;
        closeIcon = new ComposableLambdaImpl(-200007027, false, screenContent4);
        Object stationScreenContent2 = StationScreenContent.DONATE_BUTTON;
        donateButton = new ComposableLambdaImpl(-1948150208, false, stationScreenContent2);
        ScreenContent screenContent5 = ScreenContent.activationScreen;
        activationCodeLabel = new ComposableLambdaImpl(-1431022766, false, screenContent5);
        ScreenContent screenContent6 = ScreenContent.defaultScreen;
        doneIcon = new ComposableLambdaImpl(1942079580, false, screenContent6);
        Object stationScreenContent3 = StationScreenContent.UNBIND_BUTTON;
        unbindButton = new ComposableLambdaImpl(1913724977, false, stationScreenContent3);
    }
}
