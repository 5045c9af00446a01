package app.ui.stations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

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
        tokenA = new ComposableLambdaImpl(-1542228000, false, settingsComposable);
        SettingsComposable settingsComposable2 = SettingsComposable.UpgradeSecondPreview;
        tokenB = new ComposableLambdaImpl(-115879691, false, settingsComposable2);
        SettingsComposable settingsComposable3 = SettingsComposable.AddStationPreview;
        tokenC = new ComposableLambdaImpl(444242969, false, settingsComposable3);
        SettingsComposable settingsComposable4 = SettingsComposable.SettingsIconPreview;
        tokenD = new ComposableLambdaImpl(-87862270, false, settingsComposable4);
        // tokenE to tokenG wrap ScreenContent values and tokenH to tokenJ wrap
        // StationScreenContent values. Changing a field's source changes what its users render.
        ScreenContent screenContent = ScreenContent.searchHintScreen;
        tokenE = new ComposableLambdaImpl(-1156305401, false, screenContent);
        ScreenContent screenContent2 = ScreenContent.searchIconScreen;
        tokenF = new ComposableLambdaImpl(-628064952, false, screenContent2);
        ScreenContent screenContent3 = ScreenContent.backIconScreen;
        tokenG = new ComposableLambdaImpl(-478604159, false, screenContent3);
        Object stationScreenContent = StationScreenContent.PRO_UPGRADE_CARD;
        tokenH = new ComposableLambdaImpl(-1010279245, false, stationScreenContent);
        Object stationScreenContent2 = StationScreenContent.SEARCH_RESULTS_ITEM;
        tokenI = new ComposableLambdaImpl(-1545286550, false, stationScreenContent2);
        Object stationScreenContent3 = StationScreenContent.ADD_BUTTON;
        tokenJ = new ComposableLambdaImpl(-327980247, false, stationScreenContent3);
        SettingsComposable settingsComposable5 = SettingsComposable.MoreVertIconPreview;
        tokenK = new ComposableLambdaImpl(1776655198, false, settingsComposable5);
        SettingsComposable settingsComposable6 = SettingsComposable.DeleteLabelPreview;
        tokenL = new ComposableLambdaImpl(-1252729800, false, settingsComposable6);
        SettingsComposable settingsComposable7 = SettingsComposable.DeleteIconPreview;
        tokenM = new ComposableLambdaImpl(-211142891, false, settingsComposable7);
        SettingsComposable settingsComposable8 = SettingsComposable.LivePreview;
        tokenN = new ComposableLambdaImpl(305472151, false, settingsComposable8);
    }
}
