package dialogs;

import android.content.Context;

/**
 * The app's alert dialog as AlertBuilder creates it (an AppCompat AlertDialog, h.l_2); close()
 * dismisses it.
 */
public class ActionDialog extends h.l_2 {

    public ActionDialog(Context context) {
        super(context);
    }

    public ActionDialog(Context context, int theme) {
        super(context, theme);
    }

    /** Dismisses the dialog. */
    public void close() {
        dismiss();
    }

    /**
     * Ends a picker dialog once its value is stored: the dialog is dismissed, and the screen behind
     * it shows the stored value.
     */
    public void refresh() {
        dismiss();
    }
}
