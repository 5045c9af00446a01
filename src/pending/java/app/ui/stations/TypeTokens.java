package app.ui.stations;

import composables.ComposableLambda;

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
        StationScreenContent stationScreenContent = StationScreenContent.CANCEL_BUTTON_ALT;
        tokenA = new ComposableLambda(-1132996934, stationScreenContent, false);
        ScreenContent screenContent = ScreenContent.unlockScreen;
        tokenB = new ComposableLambda(127838526, screenContent, false);
        ScreenContent screenContent2 = ScreenContent.deviceCardScreen;
        tokenC = new ComposableLambda(1414320831, screenContent2, false);
        ScreenContent screenContent3 = ScreenContent.upgradeScreen;
        tokenD = new ComposableLambda(-830050770, screenContent3, false);
        ScreenContent screenContent4 = ScreenContent.doneIconScreen;
        tokenE = new ComposableLambda(-200007027, screenContent4, false);
        StationScreenContent stationScreenContent2 = StationScreenContent.DONATE_BUTTON;
        tokenF = new ComposableLambda(-1948150208, stationScreenContent2, false);
        ScreenContent screenContent5 = ScreenContent.activationScreen;
        tokenG = new ComposableLambda(-1431022766, screenContent5, false);
        ScreenContent screenContent6 = ScreenContent.defaultScreen;
        tokenH = new ComposableLambda(1942079580, screenContent6, false);
        StationScreenContent stationScreenContent3 = StationScreenContent.UNBIND_BUTTON;
        tokenI = new ComposableLambda(1913724977, stationScreenContent3, false);
    }
}
