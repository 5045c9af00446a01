package app.ui.stations;

import android.os.Bundle;

import androidx.compose.runtime.MutableState;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

/**
 * Wraps a single MutableState so it can be handed around as one object. The reference is final and
 * never changes after construction.
 * As the NavController's destination listener, it sets the state to the route of each new destination.
 */
public final class StateHolder implements NavController.OnDestinationChangedListener {
    public final MutableState state;

    public StateHolder(MutableState state) {
        this.state = state;
    }

    @Override
    public void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        state.setValue(destination.getRoute());
    }
}
