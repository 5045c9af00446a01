package app.ui.stations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Holds one shared ComposableLambda per preview or screen piece. Each is built once in the static
 * initializer, so every caller gets the same instance.
 */
public abstract class ThemeTokens {
    /**
     * Every field is static final, so the static block must assign each one exactly once; the
     * compiler rejects a missing or repeated assignment.
     */
    public static final ComposableLambda tokenA;
    public static final ComposableLambda tokenB;
    public static final ComposableLambda tokenC;
    public static final ComposableLambda tokenD;
    public static final ComposableLambda tokenE;
    public static final ComposableLambda tokenF;
    public static final ComposableLambda tokenG;
    public static final ComposableLambda tokenH;
    public static final ComposableLambda tokenI;
    public static final ComposableLambda tokenJ;
    public static final ComposableLambda tokenK;
    public static final ComposableLambda tokenL;
    public static final ComposableLambda tokenM;
    public static final ComposableLambda tokenN;
    public static final ComposableLambda tokenO;
    public static final ComposableLambda tokenP;
    public static final ComposableLambda tokenQ;

    static {
        SettingsComposable settingsComposable = SettingsComposable.DefaultContent;
        // The first argument is a fixed integer that differs from every other one in these token
        // classes. The third argument is false for all of them.
        tokenA = new ComposableLambdaImpl(1980945469, false, settingsComposable);
        SettingsComposable settingsComposable2 = SettingsComposable.StationNamePreview;
        tokenB = new ComposableLambdaImpl(470875149, false, settingsComposable2);
        SettingsComposable settingsComposable3 = SettingsComposable.UrlHintPreview;
        tokenC = new ComposableLambdaImpl(1422706988, false, settingsComposable3);
        SettingsComposable settingsComposable4 = SettingsComposable.IconPreview;
        tokenD = new ComposableLambdaImpl(-1920428469, false, settingsComposable4);
        SettingsComposable settingsComposable5 = SettingsComposable.StreamUrlLabelPreview;
        tokenE = new ComposableLambdaImpl(-1319492284, false, settingsComposable5);
        SettingsComposable settingsComposable6 = SettingsComposable.StreamUrlPreview;
        tokenF = new ComposableLambdaImpl(-1437129053, false, settingsComposable6);
        SettingsComposable settingsComposable7 = SettingsComposable.LinkIconPreview;
        tokenG = new ComposableLambdaImpl(-1554765822, false, settingsComposable7);
        SettingsComposable settingsComposable8 = SettingsComposable.LogoUrlLabelPreview;
        tokenH = new ComposableLambdaImpl(892923653, false, settingsComposable8);
        SettingsComposable settingsComposable9 = SettingsComposable.UrlPlaceholderPreview;
        tokenI = new ComposableLambdaImpl(775286884, false, settingsComposable9);
        SettingsComposable settingsComposable10 = SettingsComposable.ImageIconPreview;
        tokenJ = new ComposableLambdaImpl(657650115, false, settingsComposable10);
        SettingsComposable settingsComposable11 = SettingsComposable.SuccessPreview;
        tokenK = new ComposableLambdaImpl(-773973914, false, settingsComposable11);
        // tokenL wraps a StationScreenContent value rather than a SettingsComposable, unlike its
        // neighbours. The field letter does not tell which content set a token comes from.
        Object stationScreenContent = StationScreenContent.FADE_TINTED_BACKGROUND;
        tokenL = new ComposableLambdaImpl(1377131723, false, stationScreenContent);
        SettingsComposable settingsComposable12 = SettingsComposable.ErrorPreview;
        tokenM = new ComposableLambdaImpl(676433757, false, settingsComposable12);
        Object stationScreenContent2 = StationScreenContent.FADE_PRIMARY_ALPHA;
        tokenN = new ComposableLambdaImpl(2009681538, false, stationScreenContent2);
        SettingsComposable settingsComposable13 = SettingsComposable.InfoPreview;
        tokenO = new ComposableLambdaImpl(-1406117602, false, settingsComposable13);
        Object stationScreenContent3 = StationScreenContent.FADE_PLAIN_SURFACE;
        tokenP = new ComposableLambdaImpl(-72869821, false, stationScreenContent3);
        Object stationScreenContent4 = StationScreenContent.SAVE_BUTTON;
        tokenQ = new ComposableLambdaImpl(1498131354, false, stationScreenContent4);
    }
}
