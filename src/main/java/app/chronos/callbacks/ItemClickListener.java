package app.chronos.callbacks;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Row click of the watch-face and card lists. Kind 5 hands action 0 (a plain tap) and the item to
 * a Function2 listener; kind 6 (and any other) hands the item to a Function1 listener.
 */
public final class ItemClickListener implements View.OnClickListener {
    public final int kind;
    public final Object listener;
    public final Object item;

    public ItemClickListener(int kind, Object listener, Object item) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 5:
                ((Function2) listener).invoke(0, item);
                return;
            default:
                ((Function1) listener).invoke(item);
        }
    }
}
