/*
 * Holds seventeen composable lambdas for labels, hints, icons, banners, fades and a save button as
 * static finals. Thirteen wrap SettingsComposable values and four wrap StationScreenContent
 * values; each is built in the static block with a distinct integer key and false, once, when the
 * class is first used.
 */
package app.ui.stations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ThemeTokens {
    public static final ComposableLambda dragHandle;
    public static final ComposableLambda stationNameLabel;
    public static final ComposableLambda stationNameHint;
    public static final ComposableLambda radioIcon;
    public static final ComposableLambda streamUrlLabel;
    public static final ComposableLambda streamUrlHint;
    public static final ComposableLambda linkIcon;
    public static final ComposableLambda logoUrlLabel;
    public static final ComposableLambda logoUrlHint;
    public static final ComposableLambda imageIcon;
    public static final ComposableLambda successBanner;
    public static final ComposableLambda fadeTintedBackground;
    public static final ComposableLambda errorBanner;
    public static final ComposableLambda fadePrimaryAlpha;
    public static final ComposableLambda infoBanner;
    public static final ComposableLambda fadePlainSurface;
    public static final ComposableLambda saveButton;

    static {
        // dragHandle wraps DefaultContent and stationNameHint wraps UrlHintPreview; the wrapped
        // value, not the field name, decides what is drawn.
        SettingsComposable settingsComposable = SettingsComposable.DefaultContent;
        dragHandle = new ComposableLambdaImpl(1980945469, false, settingsComposable);
        SettingsComposable settingsComposable2 = SettingsComposable.StationNamePreview;
        stationNameLabel = new ComposableLambdaImpl(470875149, false, settingsComposable2);
        SettingsComposable settingsComposable3 = SettingsComposable.UrlHintPreview;
        stationNameHint = new ComposableLambdaImpl(1422706988, false, settingsComposable3);
        // Label, hint and icon fields come in threes for station name, stream URL and logo URL,
        // each with its own preview value.
        SettingsComposable settingsComposable4 = SettingsComposable.IconPreview;
        radioIcon = new ComposableLambdaImpl(-1920428469, false, settingsComposable4);
        SettingsComposable settingsComposable5 = SettingsComposable.StreamUrlLabelPreview;
        streamUrlLabel = new ComposableLambdaImpl(-1319492284, false, settingsComposable5);
        SettingsComposable settingsComposable6 = SettingsComposable.StreamUrlPreview;
        streamUrlHint = new ComposableLambdaImpl(-1437129053, false, settingsComposable6);
        SettingsComposable settingsComposable7 = SettingsComposable.LinkIconPreview;
        linkIcon = new ComposableLambdaImpl(-1554765822, false, settingsComposable7);
        SettingsComposable settingsComposable8 = SettingsComposable.LogoUrlLabelPreview;
        logoUrlLabel = new ComposableLambdaImpl(892923653, false, settingsComposable8);
        SettingsComposable settingsComposable9 = SettingsComposable.UrlPlaceholderPreview;
        logoUrlHint = new ComposableLambdaImpl(775286884, false, settingsComposable9);
        SettingsComposable settingsComposable10 = SettingsComposable.ImageIconPreview;
        imageIcon = new ComposableLambdaImpl(657650115, false, settingsComposable10);
        SettingsComposable settingsComposable11 = SettingsComposable.SuccessPreview;
        // In field order each banner is followed by one fade value: successBanner by
        // fadeTintedBackground, errorBanner by fadePrimaryAlpha, infoBanner by fadePlainSurface.
        successBanner = new ComposableLambdaImpl(-773973914, false, settingsComposable11);
        // fadeTintedBackground wraps a StationScreenContent value rather than a SettingsComposable,
        // unlike its neighbours.
        Object stationScreenContent = StationScreenContent.FADE_TINTED_BACKGROUND;
        fadeTintedBackground = new ComposableLambdaImpl(1377131723, false, stationScreenContent);
        SettingsComposable settingsComposable12 = SettingsComposable.ErrorPreview;
        errorBanner = new ComposableLambdaImpl(676433757, false, settingsComposable12);
        // Like fadeTintedBackground, fadePrimaryAlpha, fadePlainSurface and saveButton take
        // StationScreenContent values held in Object locals.
        Object stationScreenContent2 = StationScreenContent.FADE_PRIMARY_ALPHA;
        fadePrimaryAlpha = new ComposableLambdaImpl(2009681538, false, stationScreenContent2);
        SettingsComposable settingsComposable13 = SettingsComposable.InfoPreview;
        infoBanner = new ComposableLambdaImpl(-1406117602, false, settingsComposable13);
        Object stationScreenContent3 = StationScreenContent.FADE_PLAIN_SURFACE;
        fadePlainSurface = new ComposableLambdaImpl(-72869821, false, stationScreenContent3);
        Object stationScreenContent4 = StationScreenContent.SAVE_BUTTON;
        saveButton = new ComposableLambdaImpl(1498131354, false, stationScreenContent4);
    }
}
