package app.listeners;

import android.view.View;

/**
 * Confirm button of a dialog: it runs the shared click handler (app.chronos.callbacks
 * ActionClickListener) of the given kind for the screen and item, with the dialog holder; kind 8
 * removes a daily dial and closes the dialog.
 */
public final class ConfirmClickListener implements View.OnClickListener {
    public final be.o_2 dialogRef;
    public final Object screen;
    public final Object item;
    public final int kind;

    public ConfirmClickListener(be.o_2 dialogRef, Object screen, Object item, int kind) {
        this.dialogRef = dialogRef;
        this.screen = screen;
        this.item = item;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        new app.chronos.callbacks.ActionClickListener(screen, (Object) dialogRef, item, kind).onClick(view);
    }
}
