/*
 * Holds the eight arguments of one SegmentedToggle call in public final fields and replays them
 * whenever it is invoked with a Composer. The Integer argument is ignored, and only the changed
 * flags are altered on each replay.
 */
package app.ui.stations;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart block of PlayerDetailScreenKt.SegmentedToggle: recomposition reruns it with the same arguments.
 */
public final class SegmentedToggleRestart implements Function2<Composer, Integer, Unit> {
    public final String leftLabel;
    public final String rightLabel;
    public final boolean selected;
    public final Function0 onLeftTap;
    public final Function0 onRightTap;
    public final Modifier modifier;
    public final int changed;
    /**
     * Passed through to SegmentedToggle untouched, unlike changed.
     */
    public final int defaults;

    public SegmentedToggleRestart(String leftLabel, String rightLabel, boolean selected, Function0 onLeftTap, Function0 onRightTap, Modifier modifier, int changed, int defaults) {
        this.leftLabel = leftLabel;
        this.rightLabel = rightLabel;
        this.selected = selected;
        this.onLeftTap = onLeftTap;
        this.onRightTap = onRightTap;
        this.modifier = modifier;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public Unit invoke(Composer composer, Integer ignored) {
        // The expression changed | 1 sets bit 0 of the stored flags before updateChangedFlags gets
        // them. For example, changed = 4 goes in as 5. The field is final, so every replay starts
        // from the same stored value.
        PlayerDetailScreenKt.SegmentedToggle(leftLabel, rightLabel, selected, onLeftTap, onRightTap, modifier, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }
}
