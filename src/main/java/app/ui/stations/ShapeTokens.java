/*
 * Holds two shared lambdas built once at class load: backButton around the BackButtonPreview
 * settings value and emptyStationsItem around the EMPTY_STATIONS_ITEM station screen value, each
 * with its own integer key.
 */
package app.ui.stations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ShapeTokens {
    public static final ComposableLambda backButton;
    public static final ComposableLambda emptyStationsItem;

    static {
        SettingsComposable settingsComposable = SettingsComposable.BackButtonPreview;
        backButton = new ComposableLambdaImpl(1730985522, false, settingsComposable);
        Object stationScreenContent = StationScreenContent.EMPTY_STATIONS_ITEM;
        emptyStationsItem = new ComposableLambdaImpl(-102584886, false, stationScreenContent);
    }
}
