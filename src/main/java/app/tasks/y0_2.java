package app.tasks;

import app.dispatch.parts.BottomSheetBehavior;

/**
 * Settles a bottom sheet in a state after a drag: e is the sheet's behaviour, c the target state,
 * b set while a settle is posted; b(state) applies the state.
 */
public class y0_2 {
    public boolean b;
    public int c;
    public final Object e;

    public y0_2(BottomSheetBehavior behavior, int state) {
        this.e = behavior;
        this.c = state;
    }

    public void b(int state) {
        ((BottomSheetBehavior) e).E(state);
    }
}
