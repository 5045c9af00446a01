package app.ui.stations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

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
        Object stationScreenContent = StationScreenContent.CANCEL_BUTTON;
        tokenA = new ComposableLambdaImpl(428506386, false, stationScreenContent);
        ScreenContent screenContent = ScreenContent.connectedScreen;
        tokenB = new ComposableLambdaImpl(1385539990, false, screenContent);
        ScreenContent screenContent2 = ScreenContent.unbindScreen;
        tokenC = new ComposableLambdaImpl(911514007, false, screenContent2);
        ScreenContent screenContent3 = ScreenContent.settingsScreen;
        tokenD = new ComposableLambdaImpl(-489847162, false, screenContent3);
        ScreenContent screenContent4 = ScreenContent.backButtonScreen;
        tokenE = new ComposableLambdaImpl(-1072913307, false, screenContent4);
        ScreenContent screenContent5 = ScreenContent.closeScreen;
        tokenF = new ComposableLambdaImpl(1672524995, false, screenContent5);
        Object stationScreenContent2 = StationScreenContent.TUNING_INFO_CARD;
        tokenG = new ComposableLambdaImpl(-506472193, false, stationScreenContent2);
    }
}
