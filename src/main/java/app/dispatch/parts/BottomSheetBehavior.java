package app.dispatch.parts;

import x1.d_2;

/** A bottom sheet's settling state: M its drag helper, L its state; E moves it to a state. */
public class BottomSheetBehavior {
    public d_2 M;
    public int L;

    public void E(int state) {
        this.L = state;
    }
}
