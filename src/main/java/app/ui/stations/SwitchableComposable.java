package app.ui.stations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of a screen taking two callbacks: kind 1 reruns UpgradeScreens.UpgradeScreen.
 */
public final class SwitchableComposable implements Function2<Composer, Integer, Unit> {
    public final Function0 first;
    public final Function0 second;
    public final int changed;
    public final int kind;

    public SwitchableComposable(Function0 first, Function0 second, int changed, int kind) {
        this.first = first;
        this.second = second;
        this.changed = changed;
        this.kind = kind;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        switch (kind) {
            default:
                UpgradeScreens.UpgradeScreen(first, second, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
