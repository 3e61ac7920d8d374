package callbacks;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Row click of the device and online-face lists. Kind 4 hands the item to a Function1 listener;
 * kind 9 (and any other) hands action 0 (a plain tap) and the item to a Function2 listener.
 */
public final class ActionCallback implements View.OnClickListener {
    public final int kind;
    public final Object listener;
    public final Object item;

    public ActionCallback(int kind, Object listener, Object item) {
        this.kind = kind;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4:
                ((Function1) listener).invoke(item);
                return;
            default:
                ((Function2) listener).invoke(0, item);
        }
    }
}
