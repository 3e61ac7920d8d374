/*
 * Copies the "settings/navigation" value into the static NotificationListener.enabled flag on each
 * change, combined with the permission flag as it stands at that moment.
 */
package handlers;

import com.cyrevia.chronos.MainActivity;
import com.cyrevia.chronos.interfaces.NotificationListener;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.ValueEventListener;

import kotlin.jvm.internal.Ref;

/**
 * Listens to "settings/navigation". Notification forwarding stays on only while the permission
 * state allows it (notificationUpdate) and the setting is not false.
 */
public final class NavigationSettingsListener implements ValueEventListener {
    /**
     * Held by reference and read only inside onDataChange, so a later permission change takes
     * effect on the next data change.
     */
    private final Ref.BooleanRef notificationUpdate;
    private final MainActivity activity;
    private final int kind;

    public NavigationSettingsListener(Ref.BooleanRef notificationUpdate, MainActivity activity, int kind) {
        this.notificationUpdate = notificationUpdate;
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onDataChange(DataSnapshot snapshot) {
        Object value = snapshot.getValue();
        // Only an explicit false disables forwarding. A missing node (null) or any other value
        // keeps it on when the permission flag is true.
        NotificationListener.enabled = notificationUpdate.element && !Boolean.FALSE.equals(value);
    }

    /**
     * A cancelled listener leaves enabled as it was last set.
     */
    @Override
    public void onCancelled(DatabaseError error) {
    }
}
