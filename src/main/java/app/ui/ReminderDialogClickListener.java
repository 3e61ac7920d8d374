package app.ui;

import android.content.DialogInterface;

import com.cyrevia.chronos.fragments.ReminderFragment;

/**
 * Holds no state, so a single instance can serve any dialog that needs a do-nothing button.
 */
public final class ReminderDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface di, int which) {
        // Nothing to do besides letting the dialog close
        int defaultValue = ReminderFragment.DEFAULT_VALUE;
    }
}
