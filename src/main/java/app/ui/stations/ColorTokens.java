/*
 * Exposes station-screen lambdas as static finals, each a ComposableLambdaImpl around one content
 * value with its own integer key and false as the second argument. The static block runs once when
 * the class is first used, in field order, so all readers share these instances.
 */
package app.ui.stations;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Seven shared lambdas created once when the class loads. Only cancelButton and tuningInfoCard
 * come from StationScreenContent; the rest wrap ScreenContent values.
 */
public abstract class ColorTokens {
    public static final ComposableLambda cancelButton;
    public static final ComposableLambda tokenB;
    public static final ComposableLambda tokenC;
    public static final ComposableLambda settingsTitle;
    public static final ComposableLambda backIcon;
    public static final ComposableLambda unbindRow;
    public static final ComposableLambda tuningInfoCard;

    static {
        // StationScreenContent values are held as Object while ScreenContent values keep their
        // type; the constructor accepts either as the lambda body.
        Object stationScreenContent = StationScreenContent.CANCEL_BUTTON;
        cancelButton = new ComposableLambdaImpl(428506386, false, stationScreenContent);
        ScreenContent screenContent = ScreenContent.connectedScreen;
        tokenB = new ComposableLambdaImpl(1385539990, false, screenContent);
        ScreenContent screenContent2 = ScreenContent.unbindScreen;
        tokenC = new ComposableLambdaImpl(911514007, false, screenContent2);
        ScreenContent screenContent3 = ScreenContent.settingsScreen;
        settingsTitle = new ComposableLambdaImpl(-489847162, false, screenContent3);
        ScreenContent screenContent4 = ScreenContent.backButtonScreen;
        backIcon = new ComposableLambdaImpl(-1072913307, false, screenContent4);
        // unbindRow wraps closeScreen, and tokenB and tokenC wrap connectedScreen and
        // unbindScreen; the wrapped value, not the field name, decides what is drawn.
        ScreenContent screenContent5 = ScreenContent.closeScreen;
        unbindRow = new ComposableLambdaImpl(1672524995, false, screenContent5);
        Object stationScreenContent2 = StationScreenContent.TUNING_INFO_CARD;
        tuningInfoCard = new ComposableLambdaImpl(-506472193, false, stationScreenContent2);
    }
}
