package app.dashboard;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

/** The current state of a data store, as a flow that collectors can follow. */
public final class StoreStateFlow {
    public final MutableStateFlow<StoreState> flow;

    public StoreStateFlow(StoreState initial) {
        this.flow = StateFlowKt.MutableStateFlow(initial);
    }

    public void publish(StoreState state) {
        flow.setValue(state);
    }

    public StoreState getValue() {
        return flow.getValue();
    }
}
