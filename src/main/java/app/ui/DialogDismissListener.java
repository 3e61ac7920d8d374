/*
 * Reacts to a dialog being dismissed, with the behaviour chosen by an integer variant fixed at
 * construction. Variants 0 to 14 each read one static field from a fragment class and then log
 * with an empty argument array. Any other value reads the default Bluetooth adapter field and logs
 * nothing. No branch examines the dismissed dialog passed in.
 */
package app.ui;

import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;

import app.logging.Logger2;
import com.cyrevia.chronos.fragments.AdvancedFragment;
import com.cyrevia.chronos.fragments.DeveloperFragment;
import com.cyrevia.chronos.fragments.ReminderFragment;
import com.cyrevia.chronos.fragments.UploadFragment;
import com.cyrevia.chronos.fragments.UserFragment;
import com.cyrevia.chronos.fragments.WatchFragment;

import java.util.ArrayList;

public final class DialogDismissListener implements DialogInterface.OnDismissListener {
    /**
     * Selects the branch in onDismiss. It is final, so one instance always behaves the same way,
     * and a different behaviour needs a new listener.
     */
    public final int variant;

    public DialogDismissListener(int i) {
        this.variant = i;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Variants map to fragments in groups: 0 to 3 read from AdvancedFragment, 4 and 5 from
        // DeveloperFragment, 6 and 7 from ReminderFragment, 8 and 9 from UploadFragment, and 10 to
        // 14 from UserFragment.
        switch (this.variant) {
            case 0:
                int i0 = AdvancedFragment.NO_FLAGS;
                Logger2.log(new Object[0]);
                return;
            case 1:
                int i1 = AdvancedFragment.NO_FLAGS;
                Logger2.log(new Object[0]);
                return;
            case 2:
                int i2 = AdvancedFragment.NO_FLAGS;
                Logger2.log(new Object[0]);
                return;
            case 3:
                int i3 = AdvancedFragment.NO_FLAGS;
                Logger2.log(new Object[0]);
                return;
            case 4:
                int i4 = DeveloperFragment.defaultMode;
                Logger2.log(new Object[0]);
                return;
            case 5:
                int i5 = DeveloperFragment.defaultMode;
                Logger2.log(new Object[0]);
                return;
            case 6:
                int i6 = ReminderFragment.DEFAULT_VALUE;
                Logger2.log(new Object[0]);
                return;
            case 7:
                int i7 = ReminderFragment.DEFAULT_VALUE;
                Logger2.log(new Object[0]);
                return;
            case 8:
                ArrayList localFaces = UploadFragment.localFaces;
                Logger2.log(new Object[0]);
                return;
            case 9:
                ArrayList localFaces2 = UploadFragment.localFaces;
                Logger2.log(new Object[0]);
                return;
            case 10:
                int i10 = UserFragment.ZERO_VALUE;
                Logger2.log(new Object[0]);
                return;
            case 11:
                int i11 = UserFragment.ZERO_VALUE;
                Logger2.log(new Object[0]);
                return;
            case 12:
                int i12 = UserFragment.ZERO_VALUE;
                Logger2.log(new Object[0]);
                return;
            case 13:
                int i13 = UserFragment.ZERO_VALUE;
                Logger2.log(new Object[0]);
                return;
            case 14:
                int i14 = UserFragment.ZERO_VALUE;
                Logger2.log(new Object[0]);
                return;
            // Negative values and anything above 14 land here, and unlike every other branch this
            // one returns without calling the logger.
            default:
                BluetoothAdapter defaultAdapter = WatchFragment.defaultAdapter;
                return;
        }
    }
}
