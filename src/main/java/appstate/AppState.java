package appstate;

import app.state.StateHolder;

/** App-wide state: the holder of state listeners, cache and store, once it has been made. */
public final class AppState {
    public static volatile StateHolder stateHolder;

    private AppState() {
    }
}
