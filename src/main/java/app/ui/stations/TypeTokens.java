package app.ui.stations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Nine shared lambdas created once when the class loads. They mix StationScreenContent buttons
 * with ScreenContent screens.
 */
public abstract class TypeTokens {
    public static final ComposableLambda tokenA;
    public static final ComposableLambda tokenB;
    public static final ComposableLambda tokenC;
    public static final ComposableLambda tokenD;
    public static final ComposableLambda tokenE;
    public static final ComposableLambda tokenF;
    public static final ComposableLambda tokenG;
    public static final ComposableLambda tokenH;
    public static final ComposableLambda tokenI;

    static {
        // tokenA, tokenF and tokenI wrap StationScreenContent values. The other fields wrap
        // ScreenContent values.
        Object stationScreenContent = StationScreenContent.CANCEL_BUTTON_ALT;
        tokenA = new ComposableLambdaImpl(-1132996934, false, stationScreenContent);
        ScreenContent screenContent = ScreenContent.unlockScreen;
        tokenB = new ComposableLambdaImpl(127838526, false, screenContent);
        ScreenContent screenContent2 = ScreenContent.deviceCardScreen;
        tokenC = new ComposableLambdaImpl(1414320831, false, screenContent2);
        ScreenContent screenContent3 = ScreenContent.upgradeScreen;
        tokenD = new ComposableLambdaImpl(-830050770, false, screenContent3);
        ScreenContent screenContent4 = ScreenContent.doneIconScreen;
        tokenE = new ComposableLambdaImpl(-200007027, false, screenContent4);
        Object stationScreenContent2 = StationScreenContent.DONATE_BUTTON;
        tokenF = new ComposableLambdaImpl(-1948150208, false, stationScreenContent2);
        ScreenContent screenContent5 = ScreenContent.activationScreen;
        tokenG = new ComposableLambdaImpl(-1431022766, false, screenContent5);
        ScreenContent screenContent6 = ScreenContent.defaultScreen;
        tokenH = new ComposableLambdaImpl(1942079580, false, screenContent6);
        Object stationScreenContent3 = StationScreenContent.UNBIND_BUTTON;
        tokenI = new ComposableLambdaImpl(1913724977, false, stationScreenContent3);
    }
}
