// Stand-in for Material Components' SideSheetBehavior (com.google.android.material:material 1.8+),
// which the served material 1.6.0 lacks: only the members the project calls.
package com.google.android.material.sidesheet;

import android.view.View;

import java.lang.ref.WeakReference;

/** A side sheet's behaviour: p references the sheet's view; state is where it rests. */
public class SideSheetBehavior<V extends View> {
    public WeakReference<V> p;
    public int state = 5;

    public void setView(V view) {
        p = new WeakReference<>(view);
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getState() {
        return state;
    }
}
