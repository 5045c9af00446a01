/*
 * Keeps fourteen composable lambdas for icons, labels and cards as static final fields, so each
 * caller reuses one instance per field. Each is built in the static block by passing a distinct
 * integer key, false and one content value to ComposableLambdaImpl; the block runs once at class
 * initialisation, in field order, and another class reading any field waits until all of them are
 * set.
 */
package app.ui.stations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared lambdas drawn from three content sources, all built once in the static block. proLabel to
 * settingsIcon and moreIcon to liveLabel wrap SettingsComposable previews.
 */
public abstract class IconTokens {
    public static final ComposableLambda proLabel;
    public static final ComposableLambda upgradeIcon;
    public static final ComposableLambda addStationIcon;
    public static final ComposableLambda settingsIcon;
    public static final ComposableLambda searchHint;
    public static final ComposableLambda searchIcon;
    public static final ComposableLambda closeIcon;
    public static final ComposableLambda proUpgradeCard;
    public static final ComposableLambda searchResultsHeader;
    public static final ComposableLambda addButton;
    public static final ComposableLambda moreIcon;
    public static final ComposableLambda deleteLabel;
    public static final ComposableLambda deleteIcon;
    public static final ComposableLambda liveLabel;

    static {
        // proLabel and upgradeIcon take ProTextPreview and UpgradeSecondPreview; what each field
        // renders comes from the preview value, not from its name.
        SettingsComposable settingsComposable = SettingsComposable.ProTextPreview;
        proLabel = new ComposableLambdaImpl(-1542228000, false, settingsComposable);
        SettingsComposable settingsComposable2 = SettingsComposable.UpgradeSecondPreview;
        upgradeIcon = new ComposableLambdaImpl(-115879691, false, settingsComposable2);
        SettingsComposable settingsComposable3 = SettingsComposable.AddStationPreview;
        addStationIcon = new ComposableLambdaImpl(444242969, false, settingsComposable3);
        SettingsComposable settingsComposable4 = SettingsComposable.SettingsIconPreview;
        settingsIcon = new ComposableLambdaImpl(-87862270, false, settingsComposable4);
        // searchHint to closeIcon wrap ScreenContent values and proUpgradeCard to addButton wrap
        // StationScreenContent values. Changing a field's source changes what its users render.
        ScreenContent screenContent = ScreenContent.searchHintScreen;
        searchHint = new ComposableLambdaImpl(-1156305401, false, screenContent);
        ScreenContent screenContent2 = ScreenContent.searchIconScreen;
        searchIcon = new ComposableLambdaImpl(-628064952, false, screenContent2);
        // closeIcon takes backIconScreen as its content, so a change to that screen value also
        // shows through closeIcon.
        ScreenContent screenContent3 = ScreenContent.backIconScreen;
        closeIcon = new ComposableLambdaImpl(-478604159, false, screenContent3);
        // StationScreenContent values are stored in Object locals before construction, unlike the
        // typed SettingsComposable and ScreenContent locals around them.
        Object stationScreenContent = StationScreenContent.PRO_UPGRADE_CARD;
        proUpgradeCard = new ComposableLambdaImpl(-1010279245, false, stationScreenContent);
        // searchResultsHeader takes SEARCH_RESULTS_ITEM as its content.
        Object stationScreenContent2 = StationScreenContent.SEARCH_RESULTS_ITEM;
        searchResultsHeader = new ComposableLambdaImpl(-1545286550, false, stationScreenContent2);
        Object stationScreenContent3 = StationScreenContent.ADD_BUTTON;
        addButton = new ComposableLambdaImpl(-327980247, false, stationScreenContent3);
        // From moreIcon onward the fields wrap SettingsComposable previews again; each keeps its
        // own key, so reordering these lines does not change which lambda a field holds.
        SettingsComposable settingsComposable5 = SettingsComposable.MoreVertIconPreview;
        moreIcon = new ComposableLambdaImpl(1776655198, false, settingsComposable5);
        SettingsComposable settingsComposable6 = SettingsComposable.DeleteLabelPreview;
        deleteLabel = new ComposableLambdaImpl(-1252729800, false, settingsComposable6);
        SettingsComposable settingsComposable7 = SettingsComposable.DeleteIconPreview;
        deleteIcon = new ComposableLambdaImpl(-211142891, false, settingsComposable7);
        SettingsComposable settingsComposable8 = SettingsComposable.LivePreview;
        liveLabel = new ComposableLambdaImpl(305472151, false, settingsComposable8);
    }
}
