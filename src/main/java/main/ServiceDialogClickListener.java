package main;

import android.app.AlertDialog;
import android.view.View;
import android.widget.CheckBox;

import com.cyrevia.chronos.MainActivity;

import kotlin.jvm.internal.Ref;

/**
 * The confirm button of MainActivity's service dialog: stores whether the service resumes on the
 * next start, stops the service (kind 1) and closes the dialog.
 */
public final class ServiceDialogClickListener implements View.OnClickListener {
    private final MainActivity activity;
    private final CheckBox restartChecked;
    private final Ref.ObjectRef<AlertDialog> dialog;
    private final int kind;

    public ServiceDialogClickListener(MainActivity activity, CheckBox restartChecked, Ref.ObjectRef<AlertDialog> dialog, int kind) {
        this.activity = activity;
        this.restartChecked = restartChecked;
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        activity.pref.edit().putBoolean("resume_service", restartChecked.isChecked()).apply();
        if (kind == 1) {
            activity.disableService();
        }
        if (dialog.element != null) {
            dialog.element.dismiss();
        }
    }
}
