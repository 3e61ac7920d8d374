/*
 * Reacts to a dialog closing in one of two ways, chosen by kind. Kind 0 drops a shown alert from
 * MainActivity's pending queue, and any other kind reschedules WatchFragment measurements from a
 * list of integer settings.
 */
package app.chronos.callbacks;

import android.content.Context;
import android.content.DialogInterface;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.fragments.WatchFragment;

import java.util.ArrayList;

import p1.Dimension;
import watchface.AlertItem;

public final class DismissHandler implements DialogInterface.OnDismissListener {
    public final Object target;
    public final Object payload;
    public final int kind;

    public DismissHandler(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override public final void onDismiss(DialogInterface dialogInterface) {
        switch (kind) {
            case 0: {
                MainActivity activity = (MainActivity) target;
                AlertItem alert = (AlertItem) payload;
                ArrayList<AlertItem> alerts = activity.pendingMessages;
                // remove(Object) matches by equals and drops only the first equal entry; if the
                // alert is absent, nothing changes.
                if (alerts.contains(alert)) {
                    alerts.remove(alert);
                }
                return;
            }
            default: {
                WatchFragment this$0 = (WatchFragment) target;
                ArrayList<Integer> settings = (ArrayList<Integer>) payload;
                Context context = this$0.requireContext();
                // Needs at least six entries, and index 0 is not read. Example: [x, 8, 0, 20, 30,
                // 0] gives enabled0 false and dimensions (8, 0, 2) and (20, 30, 2). A null at
                // index 5 counts as enabled.
                Integer v0 = settings.get(5);
                boolean enabled0 = v0 == null || v0 != 0;
                Dimension d1 = new Dimension(settings.get(1), settings.get(2), 2);
                Dimension d2 = new Dimension(settings.get(3), settings.get(4), 2);
                WatchFragment.Companion.scheduleMeasurements(context, enabled0, d1, d2);
                return;
            }
        }
    }
}
