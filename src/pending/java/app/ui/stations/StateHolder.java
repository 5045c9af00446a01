package app.ui.stations;

import runtime.MutableState;

/**
 * Wraps a single MutableState so it can be handed around as one object. The reference is final and
 * never changes after construction.
 */
public final class StateHolder {
    public final MutableState state;

    public StateHolder(MutableState state) {
        this.state = state;
    }
}
