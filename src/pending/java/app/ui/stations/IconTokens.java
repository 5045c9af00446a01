package app.ui.stations;

import composables.ComposableLambda;

/**
 * Shared lambdas drawn from three content sources, all built once in the static block. tokenA to
 * tokenD and tokenK to tokenN wrap SettingsComposable previews.
 */
public abstract class IconTokens {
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

    static {
        SettingsComposable settingsComposable = SettingsComposable.ProTextPreview;
        tokenA = new ComposableLambda(-1542228000, settingsComposable, false);
        SettingsComposable settingsComposable2 = SettingsComposable.UpgradeSecondPreview;
        tokenB = new ComposableLambda(-115879691, settingsComposable2, false);
        SettingsComposable settingsComposable3 = SettingsComposable.AddStationPreview;
        tokenC = new ComposableLambda(444242969, settingsComposable3, false);
        SettingsComposable settingsComposable4 = SettingsComposable.SettingsIconPreview;
        tokenD = new ComposableLambda(-87862270, settingsComposable4, false);
        // tokenE to tokenG wrap ScreenContent values and tokenH to tokenJ wrap
        // StationScreenContent values. Changing a field's source changes what its users render.
        ScreenContent screenContent = ScreenContent.searchHintScreen;
        tokenE = new ComposableLambda(-1156305401, screenContent, false);
        ScreenContent screenContent2 = ScreenContent.searchIconScreen;
        tokenF = new ComposableLambda(-628064952, screenContent2, false);
        ScreenContent screenContent3 = ScreenContent.backIconScreen;
        tokenG = new ComposableLambda(-478604159, screenContent3, false);
        StationScreenContent stationScreenContent = StationScreenContent.PRO_UPGRADE_CARD;
        tokenH = new ComposableLambda(-1010279245, stationScreenContent, false);
        StationScreenContent stationScreenContent2 = StationScreenContent.SEARCH_RESULTS_ITEM;
        tokenI = new ComposableLambda(-1545286550, stationScreenContent2, false);
        StationScreenContent stationScreenContent3 = StationScreenContent.ADD_BUTTON;
        tokenJ = new ComposableLambda(-327980247, stationScreenContent3, false);
        SettingsComposable settingsComposable5 = SettingsComposable.MoreVertIconPreview;
        tokenK = new ComposableLambda(1776655198, settingsComposable5, false);
        SettingsComposable settingsComposable6 = SettingsComposable.DeleteLabelPreview;
        tokenL = new ComposableLambda(-1252729800, settingsComposable6, false);
        SettingsComposable settingsComposable7 = SettingsComposable.DeleteIconPreview;
        tokenM = new ComposableLambda(-211142891, settingsComposable7, false);
        SettingsComposable settingsComposable8 = SettingsComposable.LivePreview;
        tokenN = new ComposableLambda(305472151, settingsComposable8, false);
    }
}
