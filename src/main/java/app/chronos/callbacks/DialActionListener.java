package app.chronos.callbacks;

import android.view.View;

/**
 * A button of the developer dial dialog that runs the shared click handler (ActionClickListener)
 * of the given kind for the dial, the developer screen and what the holder holds at click time;
 * kind 6 shares the dial.
 */
public final class DialActionListener implements View.OnClickListener {
    public final Object dial;
    public final be.o_2 holder;
    public final Object fragment;
    public final int kind;

    public DialActionListener(Object dial, be.o_2 holder, Object fragment, int kind) {
        this.dial = dial;
        this.holder = holder;
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        be.o_2 ref = new be.o_2();
        ref.a = holder.a;
        new ActionClickListener(dial, (Object) ref, fragment, kind).onClick(view);
    }
}
