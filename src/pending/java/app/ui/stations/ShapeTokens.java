package app.ui.stations;

import composables.ComposableLambda;

/**
 * Two shared lambdas, both created when the class loads: a back-button preview and the
 * empty-stations item.
 */
public abstract class ShapeTokens {
    public static final ComposableLambda tokenA;
    public static final ComposableLambda tokenB;

    static {
        SettingsComposable settingsComposable = SettingsComposable.BackButtonPreview;
        tokenA = new ComposableLambda(1730985522, settingsComposable, false);
        StationScreenContent stationScreenContent = StationScreenContent.EMPTY_STATIONS_ITEM;
        tokenB = new ComposableLambda(-102584886, stationScreenContent, false);
    }
}
