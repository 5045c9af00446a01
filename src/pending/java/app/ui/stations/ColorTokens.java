package app.ui.stations;

import composables.ComposableLambda;

/**
 * Seven shared lambdas created once when the class loads. Only tokenA and tokenG come from
 * StationScreenContent; the rest wrap ScreenContent values.
 */
public abstract class ColorTokens {
    public static final ComposableLambda tokenA;
    public static final ComposableLambda tokenB;
    public static final ComposableLambda tokenC;
    public static final ComposableLambda tokenD;
    public static final ComposableLambda tokenE;
    public static final ComposableLambda tokenF;
    public static final ComposableLambda tokenG;

    static {
        StationScreenContent stationScreenContent = StationScreenContent.CANCEL_BUTTON;
        tokenA = new ComposableLambda(428506386, stationScreenContent, false);
        ScreenContent screenContent = ScreenContent.connectedScreen;
        tokenB = new ComposableLambda(1385539990, screenContent, false);
        ScreenContent screenContent2 = ScreenContent.unbindScreen;
        tokenC = new ComposableLambda(911514007, screenContent2, false);
        ScreenContent screenContent3 = ScreenContent.settingsScreen;
        tokenD = new ComposableLambda(-489847162, screenContent3, false);
        ScreenContent screenContent4 = ScreenContent.backButtonScreen;
        tokenE = new ComposableLambda(-1072913307, screenContent4, false);
        ScreenContent screenContent5 = ScreenContent.closeScreen;
        tokenF = new ComposableLambda(1672524995, screenContent5, false);
        StationScreenContent stationScreenContent2 = StationScreenContent.TUNING_INFO_CARD;
        tokenG = new ComposableLambda(-506472193, stationScreenContent2, false);
    }
}
