package app.ui.stations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of the app root (kind 0): recomposition reruns SplashScreen.Content with its changed flags.
 */
public final class SplashRestartLambda implements Function2<Composer, Integer, Unit> {
    public final int changed;
    public final int kind;

    public SplashRestartLambda(int changed, int kind) {
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        SplashScreen.Content(composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }
}
