package app.chronos.callbacks;

import android.app.Dialog;
import android.view.View;

import refs.DialogRef;

/**
 * Close button of a dialog whose holder is filled after the dialog is created: the click closes
 * the dialog (kind tells which screen's dialog it is; all close the same way).
 */
public final class DismissClickListener implements View.OnClickListener {
    public final int kind;
    public final DialogRef dialogRef;

    public DismissClickListener(int kind, DialogRef dialogRef) {
        this.kind = kind;
        this.dialogRef = dialogRef;
    }

    @Override
    public final void onClick(View view) {
        ((Dialog) dialogRef.value).dismiss();
    }
}
