package callbacks;

import android.app.Dialog;
import android.view.View;

import com.cyrevia.chronos.LaunchActivity;

import kotlin.jvm.internal.Ref;

/**
 * OK of LaunchActivity's disclaimer dialog (kind 0): closes the dialog and marks the disclaimer
 * as read (state 2), so the next press of the continue button leaves the launch screen.
 */
public final class DialogOkListener implements View.OnClickListener {
    private final int kind;
    private final Ref.ObjectRef dialogRef;
    private final LaunchActivity activity;

    public DialogOkListener(int kind, Ref.ObjectRef dialogRef, LaunchActivity activity) {
        this.kind = kind;
        this.dialogRef = dialogRef;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (dialogRef.element != null) {
            ((Dialog) dialogRef.element).dismiss();
        }
        if (kind == 0) {
            activity.state = 2;
        }
    }
}
