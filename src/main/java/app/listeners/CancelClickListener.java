package app.listeners;

import android.app.Dialog;
import android.view.View;

/**
 * Cancel button of a dialog whose holder is filled after the dialog is created: the click closes
 * the dialog (kind tells which screen's dialog it is; all close the same way).
 */
public final class CancelClickListener implements View.OnClickListener {
    public final int kind;
    public final be.o_2 dialogRef;

    public CancelClickListener(int kind, be.o_2 dialogRef) {
        this.kind = kind;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        ((Dialog) dialogRef.a).dismiss();
    }
}
