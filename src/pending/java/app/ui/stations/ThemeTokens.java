package app.ui.stations;

import composables.ComposableLambda;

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
        tokenA = new ComposableLambda(1980945469, settingsComposable, false);
        SettingsComposable settingsComposable2 = SettingsComposable.StationNamePreview;
        tokenB = new ComposableLambda(470875149, settingsComposable2, false);
        SettingsComposable settingsComposable3 = SettingsComposable.UrlHintPreview;
        tokenC = new ComposableLambda(1422706988, settingsComposable3, false);
        SettingsComposable settingsComposable4 = SettingsComposable.IconPreview;
        tokenD = new ComposableLambda(-1920428469, settingsComposable4, false);
        SettingsComposable settingsComposable5 = SettingsComposable.StreamUrlLabelPreview;
        tokenE = new ComposableLambda(-1319492284, settingsComposable5, false);
        SettingsComposable settingsComposable6 = SettingsComposable.StreamUrlPreview;
        tokenF = new ComposableLambda(-1437129053, settingsComposable6, false);
        SettingsComposable settingsComposable7 = SettingsComposable.LinkIconPreview;
        tokenG = new ComposableLambda(-1554765822, settingsComposable7, false);
        SettingsComposable settingsComposable8 = SettingsComposable.LogoUrlLabelPreview;
        tokenH = new ComposableLambda(892923653, settingsComposable8, false);
        SettingsComposable settingsComposable9 = SettingsComposable.UrlPlaceholderPreview;
        tokenI = new ComposableLambda(775286884, settingsComposable9, false);
        SettingsComposable settingsComposable10 = SettingsComposable.ImageIconPreview;
        tokenJ = new ComposableLambda(657650115, settingsComposable10, false);
        SettingsComposable settingsComposable11 = SettingsComposable.SuccessPreview;
        tokenK = new ComposableLambda(-773973914, settingsComposable11, false);
        // tokenL wraps a StationScreenContent value rather than a SettingsComposable, unlike its
        // neighbours. The field letter does not tell which content set a token comes from.
        StationScreenContent stationScreenContent = StationScreenContent.FADE_TINTED_BACKGROUND;
        tokenL = new ComposableLambda(1377131723, stationScreenContent, false);
        SettingsComposable settingsComposable12 = SettingsComposable.ErrorPreview;
        tokenM = new ComposableLambda(676433757, settingsComposable12, false);
        StationScreenContent stationScreenContent2 = StationScreenContent.FADE_PRIMARY_ALPHA;
        tokenN = new ComposableLambda(2009681538, stationScreenContent2, false);
        SettingsComposable settingsComposable13 = SettingsComposable.InfoPreview;
        tokenO = new ComposableLambda(-1406117602, settingsComposable13, false);
        StationScreenContent stationScreenContent3 = StationScreenContent.FADE_PLAIN_SURFACE;
        tokenP = new ComposableLambda(-72869821, stationScreenContent3, false);
        StationScreenContent stationScreenContent4 = StationScreenContent.SAVE_BUTTON;
        tokenQ = new ComposableLambda(1498131354, stationScreenContent4, false);
    }
}
